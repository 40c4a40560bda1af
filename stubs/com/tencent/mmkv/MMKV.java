// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store; its native library can't load
// here), under the obfuscated member names com.ui.cache.AppPrefs calls. Backed by SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.ui.app.AppContext;

/**
 * a(key, default) reads, b(key, value) writes. Each store is the SharedPreferences file
 * "mmkv.&lt;id&gt;" of com.ui.app.AppContext's context.
 */
public class MMKV {
    private final String name;

    private MMKV(String id) {
        this.name = "mmkv." + id;
    }

    /** The default store. */
    public static MMKV a() {
        return new MMKV("default");
    }

    /** The store with this id; the mode (e.g. 2, multi-process) is not used. */
    public static MMKV c(String id, int mode) {
        return new MMKV(id);
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean a(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int a(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long a(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String a(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean b(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean b(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean b(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean b(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }
}
