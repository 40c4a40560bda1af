/*
 * Reads and sets the quick-clean enabled flag, reports support, records whether the permission
 * dialog was shown, and takes a change callback.
 */
package com.ui.listener;

/**
 * The stored quick-clean (floating window) settings.
 */
public interface QuickCleanConfig {
    void onQuickCleanChanged(boolean isEnable);

    boolean isQuickCleanEnabled();

    boolean isSupported();

    void setGrantFloatPermissionDialogShown(boolean isShown);

    void setQuickCleanEnabled(boolean isEnable);
}
