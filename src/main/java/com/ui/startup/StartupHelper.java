package com.ui.startup;

import android.content.Context;

import com.ui.cache.AppPrefs;

/**
 * Start-up work of the home page.
 */
public class StartupHelper {
    /**
     * Records the install time on the first start (later starts keep it).
     */
    public static void init(Context context) {
        AppPrefs.saveInstallTimeIfAbsent();
    }
}
