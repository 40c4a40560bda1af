/*
 * Keeps the quick-clean switch and the float-permission dialog flag in global shared preferences,
 * behind one lazily created instance. Support is always reported as false, and change
 * notifications do nothing.
 */
package com.ui.clean;

import com.ui.cleaner.SharedPrefs;
import com.ui.listener.QuickCleanConfig;

public class QuickCleanSettings implements QuickCleanConfig {

    private static QuickCleanSettings instance;

    public static QuickCleanSettings getInstance() {
        if (instance == null) {
            synchronized (QuickCleanSettings.class) {
                if (instance == null)
                    instance = new QuickCleanSettings();
            }
        }
        return instance;
    }

    @Override
    public void onQuickCleanChanged(boolean isEnable) {

    }

    @Override
    public boolean isQuickCleanEnabled() {
        // Reads the value that setQuickCleanEnabled writes under the same key; before any write it
        // reports false.
        return SharedPrefs.getGlobal().getBoolean(
                "SettingsQuickCleanSwitchState", false);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void setGrantFloatPermissionDialogShown(boolean isShown) {
        // Only written here; nothing in this class reads the key back.
        SharedPrefs.getGlobal().putBoolean(
                "GrantFloatPermissionDialogState", isShown);
    }

    @Override
    public void setQuickCleanEnabled(boolean isEnable) {
        SharedPrefs.getGlobal().putBoolean(
                "SettingsQuickCleanSwitchState", isEnable);
    }
}
