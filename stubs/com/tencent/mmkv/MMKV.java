// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store; its native library can't load
// here), with the members com.ui.cache.AppPrefs calls. Backed by SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.ui.app.AppContext;

/**
 * decode*(key, default) reads, encode(key, value) writes. Each store is the SharedPreferences file
 * "mmkv.&lt;id&gt;" of com.ui.app.AppContext's context.
 */
public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private final String name;

    private MMKV(String id) {
        this.name = "mmkv." + id;
    }

    /** The default store. */
    public static MMKV defaultMMKV() {
        return new MMKV("default");
    }

    /** The store with this id; the mode (e.g. MULTI_PROCESS_MODE) is not used. */
    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        // Always true here, even though apply() may not have written yet; MMKV's encode returns
        // false when the write fails.
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        return true;
    }
}
