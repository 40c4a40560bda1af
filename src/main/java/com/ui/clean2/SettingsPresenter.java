package com.ui.clean2;

import android.content.Context;

import com.ui.clean.QuickCleanSettings;

/**
 * The quick-clean (floating window) setting, stored by QuickCleanSettings. isAutoMode is whether
 * the user turned quick clean on; setAutoMode records that the permission dialog sent the user to
 * grant the overlay permission.
 */
public class SettingsPresenter {
    private static SettingsPresenter instance;

    /**
     * synchronized so two threads creating it at the same moment end up with the same instance.
     */
    public static synchronized SettingsPresenter getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsPresenter();
        }
        return instance;
    }

    public boolean isAutoMode() {
        return QuickCleanSettings.getInstance().isQuickCleanEnabled();
    }

    public void setAutoMode(boolean autoMode) {
        QuickCleanSettings.getInstance().setGrantFloatPermissionDialogShown(autoMode);
    }

    /**
     * Turns quick clean on or off, which isAutoMode then reports.
     */
    public void setEnabled(boolean enabled) {
        QuickCleanSettings.getInstance().setQuickCleanEnabled(enabled);
    }
}
