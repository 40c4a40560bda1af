/*
 * Wraps a named SharedPreferences file with typed getters and setters. getByName keeps each loaded
 * file in a shared map of soft references, so a file is fetched again from the application context
 * only after the garbage collector clears it. Every call returns a new wrapper around the cached
 * instance, and each put commits a single value through apply.
 */
package com.ui.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

import com.ui.app.AppContext;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SharedPrefs {

    public SharedPreferences prefs;

    /**
     * Keyed by file name. A cleared soft reference simply triggers a reload in getByName.
     */
    public static Map<String, SoftReference<SharedPreferences>> instanceCache
            = new HashMap<>();

    public SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs getGlobal() {
        return getByName("global");
    }

    public static SharedPrefs getByName(String name) {
        SoftReference<SharedPreferences> softRef = null;
        SharedPreferences sharedPreferences = null;
        // A key whose reference was cleared leaves sharedPreferences null, which falls through to
        // the reload below.
        if (instanceCache.containsKey(name)) {
            softRef = instanceCache.get(name);
            if (softRef != null) {
                sharedPreferences = softRef.get();
            }
        }
        if (sharedPreferences == null) {
            sharedPreferences = AppContext.getContext()
                    .getSharedPreferences(name, Context.MODE_PRIVATE);
            instanceCache.put(name, new SoftReference<>(sharedPreferences));
        }
        // A new wrapper each time, so callers should not rely on wrapper identity.
        return new SharedPrefs(sharedPreferences);
    }

    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public String getString(String flagName) {
        // Absent keys read as null here and as -1 from getInt(String).
        return prefs.getString(flagName, null);
    }

    public String getString(String flagName, String defaultVal) {
        return prefs.getString(flagName, defaultVal);
    }

    public void putString(String flagName, String flagValue) {
        // apply updates the in-memory values at once and writes to disk in the background, with no
        // result reported.
        edit().putString(flagName, flagValue).apply();
    }

    public int getInt(String flagName) {
        return prefs.getInt(flagName, -1);
    }

    public int getInt(String flagName, int defaultVal) {
        return prefs.getInt(flagName, defaultVal);
    }

    public void putInt(String flagName, int flagValue) {
        edit().putInt(flagName, flagValue).apply();
    }

    public boolean getBoolean(String flagName, boolean defaultVal) {
        return prefs.getBoolean(flagName, defaultVal);
    }

    public void putBoolean(String flagName, boolean flagValue) {
        edit().putBoolean(flagName, flagValue).apply();
    }

    public long getLong(String flagName, long defaultVal) {
        return prefs.getLong(flagName, defaultVal);
    }

    public void putLong(String flagName, long flagValue) {
        edit().putLong(flagName, flagValue).apply();
    }

    public float getFloat(String flagName, float defaultVal) {
        return prefs.getFloat(flagName, defaultVal);
    }

    public void putFloat(String flagName, float flagValue) {
        edit().putFloat(flagName, flagValue).apply();
    }

    public Set<String> getStringSet(String flagName, Set<String> defaultVal) {
        return prefs.getStringSet(flagName, defaultVal);
    }

    public void putStringSet(String flagName, Set<String> flagValue) {
        edit().putStringSet(flagName, flagValue).apply();
    }
}
