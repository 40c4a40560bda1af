/*
 * Static key-value facade over two stores: SharedPrefs.getGlobal() and MMKV, both the default
 * instance and a multi-process instance opened with ID KEY_KEP_AE. Most methods read or write one
 * fixed key with a fixed default, so a getter returns that default until its setter has run. Three
 * values (userInfo, floatWindowPermissionFirst, showTabMsg) are also cached in public static
 * fields. Their getters read the store only while the field is null, and their setters update both
 * the field and the store. The consume methods use a one-shot pattern: they read a flag that
 * defaults to true, persist false when it is still true, and return what they read, so they return
 * true only on the first call.
 */
package com.ui.cache;

import com.google.gson.Gson;
import com.daltarel.clean.bean.response.UserInfo;
import com.tencent.mmkv.MMKV;
import com.ui.cleaner.SharedPrefs;

import java.util.Set;

public class AppPrefs {

    // ---------- User ----------
    public static UserInfo userInfo;

    /**
     * Once the field is set, later calls return it without rereading the store, so a change to the
     * stored value made elsewhere is not seen in this process.
     */
    public static boolean isFloatWindowPermissionFirst() {
        if (floatWindowPermissionFirst == null) {
            floatWindowPermissionFirst = SharedPrefs.getGlobal().getBoolean(KEY_FLOAT_PERMISSION_FIRST, true);
        }
        // The Boolean is unboxed here and cannot be null, because the branch above assigns it
        // whenever it was null.
        return floatWindowPermissionFirst;
    }

    /**
     * Null means "not loaded yet"; because the field is public, assigning it directly changes what
     * the getter returns without touching the store.
     */
    public static Boolean floatWindowPermissionFirst;

    /**
     * Field and store are written together so the cached getter and a fresh process agree; within
     * this class only this method writes the key, and only ever false.
     */
    public static void resetFloatWindowPermissionFirst() {
        floatWindowPermissionFirst = false;
        SharedPrefs.getGlobal().putBoolean(KEY_FLOAT_PERMISSION_FIRST, false);
    }

    /**
     * The getter keeps returning this same instance rather than a parsed copy. Passing null stores
     * Gson's JSON "null", which parses back to null, so the next load after a restart falls back
     * to an empty UserInfo.
     */
    public static void setUserInfo(UserInfo userInfo) {
        AppPrefs.userInfo = userInfo;
        SharedPrefs.getGlobal().putString(KEY_LOGIN_INFO, new Gson().toJson(userInfo));
    }

    /**
     * Never returns null: a missing entry or a stored "null" gives a new empty UserInfo. That
     * fallback is cached in the field but not written to the store.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            // Gson's fromJson returns null for a null string, which is the default here when
            // nothing was ever saved.
            userInfo = new Gson().fromJson(SharedPrefs.getGlobal().getString(KEY_LOGIN_INFO, null), UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static void setCookies(Set<String> cookies) {
        SharedPrefs.getGlobal().putStringSet(KEY_COOKIE, cookies);
    }

    public static Set<String> getCookies() {
        // The default is null, so callers get null, not an empty set, before any cookies have been
        // saved.
        return SharedPrefs.getGlobal().getStringSet(KEY_COOKIE, null);
    }

    // ---------- Home Module ----------
    public static void clearNewFlash() {
        // The "new" flags default to true and only their clear method writes false; reading them
        // never changes them, unlike the consume methods below.
        SharedPrefs.getGlobal().putBoolean("NEWFLASH", false);
    }

    public static boolean isNewFlash() {
        return SharedPrefs.getGlobal().getBoolean("NEWFLASH", true);
    }

    public static void clearNewOpen() {
        SharedPrefs.getGlobal().putBoolean("NEWOPEN", false);
    }

    public static boolean isNewOpen() {
        return SharedPrefs.getGlobal().getBoolean("NEWOPEN", true);
    }

    public static void clearNewOpenTab() {
        SharedPrefs.getGlobal().putBoolean("NewOpenTab", false);
    }

    public static boolean isNewOpenTab() {
        return SharedPrefs.getGlobal().getBoolean("NewOpenTab", true);
    }

    public static int getHomePanelHeight() {
        // Returns 0 both when nothing was saved and when 0 was saved, so the two cases cannot be
        // told apart.
        return SharedPrefs.getGlobal().getInt("HomePanelHeight", 0);
    }

    public static void setHomePanelHeight(int height) {
        SharedPrefs.getGlobal().putInt("HomePanelHeight", height);
    }

    public static void setSelectedWallpaperResId(int resId) {
        SharedPrefs.getGlobal().putInt("SELECTED_WALLPAPER_RES_ID", resId);
    }

    /**
     * Time values are longs that callers pass in; each getter returns 0 until the matching key has
     * been written.
     */
    public static long getDeepCleanToRedTime() {
        return SharedPrefs.getGlobal().getLong("deepCleanToRedTime", 0);
    }

    public static void setDeepCleanToRedTime(long time) {
        SharedPrefs.getGlobal().putLong("deepCleanToRedTime", time);
    }

    public static long getFastCleanToRedTime() {
        return SharedPrefs.getGlobal().getLong("fastCleanToRedTime", 0);
    }

    public static float getFastCleanRandomValue() {
        return SharedPrefs.getGlobal().getFloat("FastCleanRandomValue", 0f);
    }

    public static long getDeepCleanTime() {
        return SharedPrefs.getGlobal().getLong(KEY_DEEP_CLEAN_TIME, 0);
    }

    public static void setDeepCleanTime(long time) {
        SharedPrefs.getGlobal().putLong(KEY_DEEP_CLEAN_TIME, time);
    }

    /**
     * This key is an inline literal shared with setGarbageCleanTime, so both strings must change
     * together or the getter will read a key nobody writes.
     */
    public static long getGarbageCleanTime() {
        return SharedPrefs.getGlobal().getLong("Garbage_CLEAN_TIme", 0);
    }

    public static long getAccelerationTime() {
        return SharedPrefs.getGlobal().getLong("PHONE_ACCELERATION_TIME", 0);
    }

    public static void setAccelerationTime(long time) {
        SharedPrefs.getGlobal().putLong("PHONE_ACCELERATION_TIME", time);
    }

    public static void setGarbageCleanTime(long time) {
        SharedPrefs.getGlobal().putLong("Garbage_CLEAN_TIme", time);
    }

    public static void setGarbageCleanDate(String date) {
        SharedPrefs.getGlobal().putString(KEY_GARBAGE_CLEAN_DATE, date);
    }

    public static long getCoolingTime() {
        return SharedPrefs.getGlobal().getLong("PHONE_COOLING_TIME", 0);
    }

    public static void setCoolingTime(long time) {
        SharedPrefs.getGlobal().putLong("PHONE_COOLING_TIME", time);
    }

    /**
     * Each key is always written and read through the same typed pair; these three use floats, and
     * the av value below uses ints.
     */
    public static float getDeepCleanValue() {
        return SharedPrefs.getGlobal().getFloat("shdcv", 0f);
    }

    public static void setDeepCleanValue(float value) {
        SharedPrefs.getGlobal().putFloat("shdcv", value);
    }

    public static float getVideoCleanValue() {
        return SharedPrefs.getGlobal().getFloat("shvcv", 0f);
    }

    public static void setVideoCleanValue(float value) {
        SharedPrefs.getGlobal().putFloat("shvcv", value);
    }

    public static float getWxCleanValue() {
        return SharedPrefs.getGlobal().getFloat("shwxcv", 0f);
    }

    public static void setWxCleanValue(float value) {
        SharedPrefs.getGlobal().putFloat("shwxcv", value);
    }

    /**
     * Int-typed, unlike its float neighbours; the getter and setter must keep the same type for
     * this key.
     */
    public static int getAvCleanValue() {
        return SharedPrefs.getGlobal().getInt("shavcv", 0);
    }

    public static void setAvCleanValue(int value) {
        SharedPrefs.getGlobal().putInt("shavcv", value);
    }

    public static long getWxCleanTime() {
        return SharedPrefs.getGlobal().getLong("WX_CLEAN_TIME", 0);
    }

    public static void setWxCleanTime(long time) {
        SharedPrefs.getGlobal().putLong("WX_CLEAN_TIME", time);
    }

    public static long getVideoCleanTime() {
        return SharedPrefs.getGlobal().getLong("VIDEO_CLEAN_TIME", 0);
    }

    public static void setVideoCleanTime(long time) {
        SharedPrefs.getGlobal().putLong("VIDEO_CLEAN_TIME", time);
    }

    public static void setVideoCleanSize(long size) {
        SharedPrefs.getGlobal().putLong(KEY_VIDEO_CLEAN_SIZE, size);
    }

    /**
     * Paired with getWxCleanToRedTime further down; both use the same literal key.
     */
    public static void setWxCleanToRedTime(long time) {
        SharedPrefs.getGlobal().putLong("WxCleanToRedTime", time);
    }

    public static void setHomeVideoToRedTime(long time) {
        SharedPrefs.getGlobal().putLong("HomeVideoToRedTime", time);
    }

    public static long getHomeVideoToRedTime() {
        return SharedPrefs.getGlobal().getLong("HomeVideoToRedTime", 0);
    }

    public static long getWxCleanToRedTime() {
        return SharedPrefs.getGlobal().getLong("WxCleanToRedTime", 0);
    }

    /**
     * One-shot: a fresh install reads true, writes false, and returns true; every later call reads
     * false, skips the write, and returns false.
     */
    public static boolean consumeDeepCleanProcessFirst() {
        boolean first = SharedPrefs.getGlobal().getBoolean("isDeepCleanProcessFirst", true);
        if (first) {
            SharedPrefs.getGlobal().putBoolean("isDeepCleanProcessFirst", false);
        }
        return first;
    }

    public static boolean consumePhoneAccelerationProcessFirst() {
        boolean first = SharedPrefs.getGlobal().getBoolean("isPhoneAccelerationProcessFirst", true);
        if (first) {
            SharedPrefs.getGlobal().putBoolean("isPhoneAccelerationProcessFirst", false);
        }
        return first;
    }

    public static boolean consumeQuickGarbageCleanProcessFirst() {
        boolean first = SharedPrefs.getGlobal().getBoolean("isQuickGarbageCleanProcessFirst", true);
        if (first) {
            SharedPrefs.getGlobal().putBoolean("isQuickGarbageCleanProcessFirst", false);
        }
        return first;
    }

    public static boolean consumeHomeGarbageCleanClickFirst() {
        boolean first = SharedPrefs.getGlobal().getBoolean("isHomeGarbageCleanClickFirst", true);
        if (first) {
            SharedPrefs.getGlobal().putBoolean("isHomeGarbageCleanClickFirst", false);
        }
        return first;
    }

    public static void setFirstShowDeepCleanDone() {
        SharedPrefs.getGlobal().putBoolean("setFirstShowDeepCleanFalse", false);
    }

    public static void setFirstShowAccelerateResultPageDone() {
        SharedPrefs.getGlobal().putBoolean("IF_FIRST_SHOW_ACCELERATE_SCAN_RESULT_PAGE", false);
    }

    public static void setFirstShowAccelerateScanPageDone() {
        SharedPrefs.getGlobal().putBoolean("IF_FIRST_SHOW_ACCELERATE_SCAN_PAGE", false);
    }

    public static void setDataCleanForPermission(String json) {
        SharedPrefs.getGlobal().putString(KEY_EDU_PERMISSION_DATA_CLEAN, json);
    }

    /**
     * Returns an empty string rather than null when no JSON has been saved.
     */
    public static String getDataCleanForPermission() {
        return SharedPrefs.getGlobal().getString(KEY_EDU_PERMISSION_DATA_CLEAN, "");
    }

    public static String getPrivacyAgreement() {
        // Uses the one-argument getString, so the value when the key is absent is whatever
        // SharedPrefs uses as its own default.
        return SharedPrefs.getGlobal().getString(KEY_PRIVACY_AGREE);
    }

    public static void setPrivacyAgreement(String value) {
        SharedPrefs.getGlobal().putString(KEY_PRIVACY_AGREE, value);
    }

    public static boolean isShowNotificationDialog() {
        // Defaults to false, the opposite of the one-shot flags, so the dialog state reads as not
        // shown until it is set.
        return SharedPrefs.getGlobal().getBoolean(KEY_NOTIFICATION_DIALOG, false);
    }

    public static void setShowNotificationDialog(boolean value) {
        SharedPrefs.getGlobal().putBoolean(KEY_NOTIFICATION_DIALOG, value);
    }

    public static String getInstallDate() {
        return SharedPrefs.getGlobal().getString("INSTALL_DATE", "");
    }

    public static void setInstallDate(String date) {
        SharedPrefs.getGlobal().putString("INSTALL_DATE", date);
    }

    /**
     * Writes the current millis only when the stored value is 0 or less. The first call stores,
     * for example, a positive timestamp T, and later calls see T > 0 and keep it, so the first
     * install time is preserved.
     */
    public static void saveInstallTimeIfAbsent() {
        if (getInstallTime() <= 0) {
            SharedPrefs.getGlobal().putLong("sp_install_time_a", System.currentTimeMillis());
        }
    }

    public static long getInstallTime() {
        return SharedPrefs.getGlobal().getLong("sp_install_time_a", 0);
    }

    public static void setUpdateNum(int i) {
        SharedPrefs.getGlobal().putInt("ne_sp_up_num", i);
    }

    public static int getUpdateNum() {
        // One-argument getInt, so the value for a missing key comes from SharedPrefs' own default,
        // not from this class.
        return SharedPrefs.getGlobal().getInt("ne_sp_up_num");
    }

    /**
     * Captures System.currentTimeMillis() at call time; getUpdateTime returns 0 until this has run
     * once.
     */
    public static void setUpdateTimeNow() {
        SharedPrefs.getGlobal().putLong("ne_sp_u_tme", System.currentTimeMillis());
    }

    public static long getUpdateTime() {
        return SharedPrefs.getGlobal().getLong("ne_sp_u_tme", 0);
    }

    /**
     * These stamps and the check count are only written in this class; no getter for them is
     * declared here.
     */
    public static void saveUpdateTryTime() {
        SharedPrefs.getGlobal().putLong("ne_sp_tt_te", System.currentTimeMillis());
    }

    public static void saveApkCheckTime() {
        SharedPrefs.getGlobal().putLong("a_p_c_k_tme", System.currentTimeMillis());
    }

    public static void setApkCheckCount(int i) {
        SharedPrefs.getGlobal().putInt("a_p_c_k_cnt", i);
    }

    /**
     * Used both as the MMKV store ID and, in isKepAeEnabled, as a key inside that same store.
     */
    private static final String KEY_KEP_AE = "kep_ae";
    private static final String KEY_INIT = "init";

    /**
     * Reads KEY_INIT from the multi-process MMKV store KEY_KEP_AE with a default of false.
     * markKepInitialized writes true to the same store.
     */
    public static boolean isKepInit() {
        return MMKV.mmkvWithID(KEY_KEP_AE, MMKV.MULTI_PROCESS_MODE).decodeBool(KEY_INIT, false);
    }

    /**
     * Multi-process mode lets other processes of the app open the same store, so the flag written
     * here is seen by isKepInit in any of them.
     */
    public static void markKepInitialized() {
        MMKV.mmkvWithID(KEY_KEP_AE, MMKV.MULTI_PROCESS_MODE).encode(KEY_INIT, true);
    }

    /**
     * Reads a key with the same name as its store, defaulting to false; this class has no setter
     * for it.
     */
    public static boolean isKepAeEnabled() {
        return MMKV.mmkvWithID(KEY_KEP_AE, MMKV.MULTI_PROCESS_MODE).decodeBool(KEY_KEP_AE, false);
    }

    /**
     * Sets the cache and the store together; this class has no method that turns the flag back
     * off.
     */
    public static void setShowTabMsg() {
        showTabMsg = true;
        SharedPrefs.getGlobal().putBoolean("show_tab_msg", true);
    }

    public static Boolean showTabMsg;

    /**
     * Loaded lazily with a default of false, then served from the field on every later call.
     */
    public static boolean isShowTabMsg() {
        if (showTabMsg == null) {
            showTabMsg = SharedPrefs.getGlobal().getBoolean("show_tab_msg", false);
        }
        return showTabMsg;
    }

    public static int getCleanTimes() {
        return SharedPrefs.getGlobal().getInt("TIMES_USE_CLEAN", 0);
    }

    /**
     * Stores an absolute count, so an increment is a read-modify-write by the caller, for example
     * getCleanTimes() returning 3 followed by setCleanTimes(4).
     */
    public static void setCleanTimes(int timesUseClean) {
        SharedPrefs.getGlobal().putInt("TIMES_USE_CLEAN", timesUseClean);
    }

    private static final String KEY_ARP_CHECK_NUM = "arp_check_num";

    public static int getArpCheckNum() {
        return SharedPrefs.getGlobal().getInt(KEY_ARP_CHECK_NUM, 0);
    }

    public static void setArpCheckNum(int i) {
        SharedPrefs.getGlobal().putInt(KEY_ARP_CHECK_NUM, i);
    }

    private static final String KEY_MAINFRAGMENT = "first_show_main_fragment";

    /**
     * Defaults to true on a fresh install; this class never writes the key, so it stays true until
     * another writer sets it.
     */
    public static boolean isFirstShowMainFragment() {
        return SharedPrefs.getGlobal().getBoolean(KEY_MAINFRAGMENT, true);
    }

    /**
     * Start-up is done once the home page is no longer shown for the first time; until then
     * MainActivity posts the start-up events.
     */
    public static boolean isStartupDone() {
        // On a fresh install isFirstShowMainFragment() is true, so this returns false until that
        // key is stored as false.
        return !isFirstShowMainFragment();
    }

    /**
     * 0 until the Wi-Fi acceleration has run once.
     */
    public static long getLastSpeedUpTime() {
        return SharedPrefs.getGlobal().getLong("WIFI_SPEED_UP_TIME", 0);
    }

    /**
     * Stores the current millis, which makes getLastSpeedUpTime non-zero from then on.
     */
    public static void saveSpeedUpTime() {
        SharedPrefs.getGlobal().putLong("WIFI_SPEED_UP_TIME", System.currentTimeMillis());
    }
    public static void setHadShowQuickCleanDialog(boolean b) {
        SharedPrefs.getGlobal().putBoolean("HAD_SHOW_QUICK_CLEAN_DIALOG", b);
    }

    public static void setHadCleanWx(boolean b) {
        SharedPrefs.getGlobal().putBoolean("HAD_CLEAN_WX", b);
    }
    private static final String KEY_DOWNLOAD_SPEED = "saveDownloadSpeed";

    public static void setDownloadSpeed(String avSpeed) {
        // Stored in the default MMKV as a String, not in SharedPrefs like most other values here.
        MMKV.defaultMMKV().encode(KEY_DOWNLOAD_SPEED, avSpeed);
    }
    // =================== KEY_COOKIE ====================
    private static final String KEY_COOKIE = "COOKIE";
    private static final String KEY_PRIVACY_AGREE = "AGREEPRIVACYANDAGREEMENT";

    /**
     * The caller's key is prefixed before use, so "x" becomes "sp_first_key_x". Callers passing
     * equal keys share one flag, and a null key becomes "sp_first_key_null" through string
     * concatenation.
     */
    public static boolean consumeFirstFlag(String key) {
        String spKey = "sp_first_key_" + key;
        boolean first = SharedPrefs.getGlobal().getBoolean(spKey, true);
        if (first) {
            SharedPrefs.getGlobal().putBoolean(spKey, false);
        }
        return first;
    }

    // =================== Flags ====================
    public static boolean getBooleanFlag(String spKey) {
        // An absent flag reads as true, so callers turn a flag off by writing false. These keys
        // live in the default MMKV, apart from SharedPrefs keys that have the same name.
        return MMKV.defaultMMKV().decodeBool(spKey, true);
    }

    public static void setBooleanFlag(String spKey, boolean b) {
        MMKV.defaultMMKV().encode(spKey, b);
    }

    public static int getIntFlag(String spKey) {
        // An absent int flag reads as 0.
        return MMKV.defaultMMKV().decodeInt(spKey, 0);
    }

    public static void setIntFlag(String spKey, int i) {
        MMKV.defaultMMKV().encode(spKey, i);
    }

    /**
     * Same one-shot pattern as the SharedPrefs consume methods, but backed by the default MMKV.
     */
    public static boolean consumeStartFirstOptimize() {
        boolean first = MMKV.defaultMMKV().decodeBool(KEY_START_FIRST_OPTIMIZE, true);
        if (first) {
            MMKV.defaultMMKV().encode(KEY_START_FIRST_OPTIMIZE, false);
        }
        return first;
    }

    public static boolean consumeShowOptimizeBestTimes() {
        boolean first = MMKV.defaultMMKV().decodeBool(KEY_OPTIMIZE_BEST_TIMES, true);
        if (first) {
            MMKV.defaultMMKV().encode(KEY_OPTIMIZE_BEST_TIMES, false);
        }
        return first;
    }

    public static boolean consumeStartShowOptimizeTimes() {
        boolean first = MMKV.defaultMMKV().decodeBool(KEY_START_SHOW_OPT_TIMES, true);
        if (first) {
            MMKV.defaultMMKV().encode(KEY_START_SHOW_OPT_TIMES, false);
        }
        return first;
    }

    /**
     * Each step number gets its own flag: i=2 uses "start_show_optimize_step_times_2", so step 2
     * returns true once no matter how often other steps are consumed.
     */
    public static boolean consumeShowOptimizeStepTimes(int i) {
        String key = KEY_START_SHOW_OPT_STEP_PREFIX + i;
        boolean first = MMKV.defaultMMKV().decodeBool(key, true);
        if (first) {
            MMKV.defaultMMKV().encode(key, false);
        }
        return first;
    }

    /**
     * Uses a different prefix from the step variant, so the same i here and there maps to two
     * separate flags.
     */
    public static boolean consumeShowOptimizeResultStepTimes(int i) {
        String key = KEY_START_SHOW_OPT_RESULT_STEP_PREFIX + i;
        boolean first = MMKV.defaultMMKV().decodeBool(key, true);
        if (first) {
            MMKV.defaultMMKV().encode(key, false);
        }
        return first;
    }

    public static void setResultUseOptimizeScore(int score) {
        MMKV.defaultMMKV().encode(KEY_RESULT_USE_OPT_SCORE, score);
    }

    public static int getResultUseOptimizeScore() {
        // Returns 0 until a score has been saved, the same as a stored score of 0.
        return MMKV.defaultMMKV().decodeInt(KEY_RESULT_USE_OPT_SCORE, 0);
    }

    // ---------- Home Recommended Values ----------
    public static int getRecommendedCleanValue() {
        // The recommended values default to 0 in the default MMKV; each setter replaces the stored
        // value rather than adding to it.
        return MMKV.defaultMMKV().decodeInt("home_recommended_clean_value", 0);
    }

    public static void setRecommendedCleanValue(int value) {
        MMKV.defaultMMKV().encode("home_recommended_clean_value", value);
    }

    public static int getRecommendedTempValue() {
        return MMKV.defaultMMKV().decodeInt("home_recommended_temp_value", 0);
    }

    public static void setRecommendedTempValue(int value) {
        MMKV.defaultMMKV().encode("home_recommended_temp_value", value);
    }

    public static int getRecommendedWxValue() {
        return MMKV.defaultMMKV().decodeInt("home_recommended_wx_value", 0);
    }

    public static void setRecommendedWxValue(int value) {
        MMKV.defaultMMKV().encode("home_recommended_wx_value", value);
    }

    public static int getRecommendedAccelerationValue() {
        return MMKV.defaultMMKV().decodeInt("home_recommended_acceleration_value", 0);
    }

    public static void setRecommendedAccelerationValue(int value) {
        MMKV.defaultMMKV().encode("home_recommended_acceleration_value", value);
    }

    public static int getRecommendedDeepCleanValue() {
        return MMKV.defaultMMKV().decodeInt("home_recommended_deepclean_value", 0);
    }

    public static void setRecommendedDeepCleanValue(int value) {
        MMKV.defaultMMKV().encode("home_recommended_deepclean_value", value);
    }

    // ----------Phone optimize score------
    public static int getPhoneFunScore() {
        return MMKV.defaultMMKV().decodeInt("opt_phone_fun_score", 0);
    }

    public static void setPhoneFunScore(int value) {
        MMKV.defaultMMKV().encode("opt_phone_fun_score", value);
    }

    public static long getPhoneFunTime() {
        // Read as a long with default 0L; it must stay paired with the long encode in
        // setPhoneFunTime.
        return MMKV.defaultMMKV().decodeLong("opt_phone_fun_time", 0L);
    }

    public static void setPhoneFunTime(long time) {
        MMKV.defaultMMKV().encode("opt_phone_fun_time", time);
    }

    public static int getHomeEyeCount() {
        return MMKV.defaultMMKV().decodeInt(KEY_HOME_EYE_COUNT, 0);
    }

    /**
     * Stores an absolute count; the caller reads it with getHomeEyeCount and writes back the new
     * total.
     */
    public static void setHomeEyeCount(int count) {
        MMKV.defaultMMKV().encode(KEY_HOME_EYE_COUNT, count);
    }

    /**
     * Only written in this class; no getter for the last time is declared here.
     */
    public static void setHomeEyeLastTime(long time) {
        MMKV.defaultMMKV().encode(KEY_HOME_EYE_LAST_TIME, time);
    }

    /**
     * Constants declared after the methods that use them still compile, because static final
     * fields can be referenced from anywhere in the class body.
     */
    private static final String KEY_HOME_EYE_COUNT = "home_eye_count";

    private static final String KEY_HOME_EYE_LAST_TIME = "home_eye_l_time";

    private static final String KEY_EDU_PERMISSION_DATA_CLEAN = "DATA_CLEAN_FOR_PERMISSION";

    public static void setFirstAcceDone() {
        SharedPrefs.getGlobal().putBoolean("FIRST_ACCE", false);
    }

    /**
     * Key strings are stored as written, so changing any of them makes values saved under the old
     * spelling unreachable.
     */
    private static final String KEY_FLOAT_PERMISSION_FIRST = "FIRST_STATISTIC_FLAOT_WINDOW_PERMISSION";

    private static final String KEY_NOTIFICATION_DIALOG = "IS_SHOW_NOTIFICATION_DIALOG";

    /**
     * Holds the Gson JSON form of UserInfo written by setUserInfo and parsed by getUserInfo.
     */
    private static final String KEY_LOGIN_INFO = "LOGIN_INFO";

    private static final String KEY_START_FIRST_OPTIMIZE = "start_first_optimize_key";

    private static final String KEY_OPTIMIZE_BEST_TIMES = "show_optimize_best_times";

    private static final String KEY_START_SHOW_OPT_TIMES = "start_show_optimize_times";

    /**
     * Step keys are this prefix with the step number appended, as built in
     * consumeShowOptimizeStepTimes.
     */
    private static final String KEY_START_SHOW_OPT_STEP_PREFIX = "start_show_optimize_step_times_";

    private static final String KEY_START_SHOW_OPT_RESULT_STEP_PREFIX = "start_show_optimize_result_step_times_";

    private static final String KEY_RESULT_USE_OPT_SCORE = "result_use_optimize_score";

    private static final String KEY_GARBAGE_CLEAN_DATE = "GARBAGE_CLEAN_DATE";

    private static final String KEY_VIDEO_CLEAN_SIZE = "SIZE_VIDEO_CLEAN";

    private static final String KEY_DEEP_CLEAN_TIME = "DEEP_CLEAN_TIME";

}
