/*
 * Singleton facade over one SharedPrefs file. Each get or put looks the file up again by name and
 * passes the key and value through, so every read and write of long, int and boolean lands there.
 */
package com.ui.prefs;

import com.ui.cleaner.SharedPrefs;

/**
 * The usage-statistics values, kept in their own preferences file "statistics".
 */
public class PreferenceStore {
    private static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    /**
     * No handle is kept here; what getByName returns for repeated calls is up to SharedPrefs.
     */
    private SharedPrefs prefs() {
        return SharedPrefs.getByName("statistics");
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs().putLong(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().putInt(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().putBoolean(key, value);
    }
}
