// Stand-in for com.cleaner.util.NativeUtil, the maker's native junk-scanning library (its .so and
// rules are not available). Pure Java: walks external storage and reports through ICallback.
package com.cleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.ui.app.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Every method is blocking: it scans, calls the callback on the calling thread and returns. No
 * method throws; a failed scan reports what it found so far, and an exception thrown by the
 * callback is logged.
 */
public class NativeUtil {
    private static final String TAG = "NativeUtil";

    private static final int TYPE_LARGE_FILE = 1;
    private static final int TYPE_APK = 2;
    private static final int TYPE_JUNK_FILE = 3;
    private static final int TYPE_VIDEO_CACHE = 4;

    /** Non-APK files of at least this many bytes are reported as large files. */
    private static final long LARGE_FILE_BYTES = 10L * 1000 * 1000;
    private static final int MAX_DEPTH = 10;
    /** The storage-wide file walk stops this long after the given start time. */
    private static final long FILE_WALK_BUDGET_MS = 6000;

    /** Folder names (lower case) of ad SDK caches, looked for at the storage root and in app data. */
    private static final Set<String> AD_DIRS = new HashSet<>(Arrays.asList(
            "gdtdownload", "adcache", "ad_cache", "splashad", "splash_ad", "tt_ad"));
    /** Folder names (lower case) holding logs and temporary files. */
    private static final Set<String> JUNK_DIRS = new HashSet<>(Arrays.asList(
            "log", "logs", "xlog", "crash", "tmp", "temp"));
    /** Short-video apps: Douyin, Douyin Lite, Kuaishou, Kuaishou Lite. */
    private static final String[] VIDEO_PACKAGES = {
            "com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite",
            "com.smile.gifmaker", "com.kuaishou.nebula"};
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final Set<String> WX_JUNK_DIRS = new HashSet<>(Arrays.asList(
            "xlog", "crash", "locallog", "cdntemp", "failmsgfilecache"));
    private static final Set<String> WX_CACHE_DIRS = new HashSet<>(Arrays.asList(
            "sns", "wxacache"));

    /**
     * Full scan: onInit(0), scan(..) per find, then result(List) once (folders of uninstalled
     * packages under Android/data, ad SDK folders) and result2(List) once (APKs and large files).
     */
    public static void nativeGetJunkInfo(ICallback callback, long startMillis) {
        List<AppJunkPackageSets> sets = new ArrayList<>();
        List<AppFileItem> files = new ArrayList<>();
        onInit(callback);
        try {
            File root = Environment.getExternalStorageDirectory();
            scanAppData(root, sets, callback);
            scanRootAds(root, sets, callback);
        } catch (Throwable t) {
            Log.w(TAG, "junk scan stopped", t);
        }
        walkFiles(startMillis, files, callback);
        result(callback, sets);
        result2(callback, files);
    }

    /**
     * Rescan: re-measures every item of the given sets in place, calls result(total) once, then
     * result2(List) once with a fresh list of APKs and large files.
     */
    public static void nativeScanFileSize(List<AppJunkPackageSets> stored, ICallback callback, long startMillis) {
        double total = 0;
        try {
            if (stored != null) {
                for (AppJunkPackageSets set : stored) {
                    for (AppJunkCategorySets category : set.getItems()) {
                        category.size = 0;
                        for (AppJunkItem item : category.getItems()) {
                            item.size = sizeOf(new File(item.getPath()), 0);
                            category.size += item.size;
                        }
                        total += category.size;
                    }
                }
            }
        } catch (Throwable t) {
            Log.w(TAG, "rescan stopped", t);
        }
        List<AppFileItem> files = new ArrayList<>();
        walkFiles(startMillis, files, callback);
        try {
            callback.result(total);
        } catch (Throwable t) {
            Log.w(TAG, "callback failed", t);
        }
        result2(callback, files);
    }

    /**
     * Short-video apps' folders under Android/data: scan(..) per file, then result2 twice (never
     * null): first the log/temp files, then the files under each app's cache folder.
     */
    public static void nativeGetShortVideoInfo(ICallback callback) {
        List<AppFileItem> junk = new ArrayList<>();
        List<AppFileItem> videos = new ArrayList<>();
        onInit(callback);
        try {
            File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
            for (int i = 0; i < VIDEO_PACKAGES.length; i++) {
                collectVideo(new File(data, VIDEO_PACKAGES[i]), 0, false, false, junk, videos,
                        callback, i * 100f / VIDEO_PACKAGES.length);
            }
        } catch (Throwable t) {
            Log.w(TAG, "video scan stopped", t);
        }
        result2(callback, junk);
        result2(callback, videos);
    }

    /**
     * WeChat: scan(..) per folder found, then result(List) once with one package set holding a
     * "Junk" category (logs, crash, temp folders) and a "Cache" category (moments and mini-program
     * caches, the app's external cache folder). Chat images are not included.
     */
    public static void nativeGetWXInfo(ICallback callback) {
        AppJunkCategorySets junk = new AppJunkCategorySets("Junk");
        AppJunkCategorySets cache = new AppJunkCategorySets("Cache");
        String appName = "None";
        onInit(callback);
        try {
            appName = appName(packageManager(), WECHAT_PACKAGE);
            File ext = Environment.getExternalStorageDirectory();
            collectWx(new File(ext, "tencent/MicroMsg"), 0, junk, cache, appName, callback);
            collectWx(new File(ext, "Android/data/" + WECHAT_PACKAGE + "/MicroMsg"), 0, junk, cache, appName, callback);
            addItem(cache, new File(ext, "Android/data/" + WECHAT_PACKAGE + "/cache"), WECHAT_PACKAGE, appName, 0, callback);
        } catch (Throwable t) {
            Log.w(TAG, "wechat scan stopped", t);
        }
        AppJunkPackageSets set = new AppJunkPackageSets(WECHAT_PACKAGE, "None".equals(appName) ? 2 : 1);
        set.getItems().add(junk);
        set.getItems().add(cache);
        List<AppJunkPackageSets> list = new ArrayList<>();
        list.add(set);
        result(callback, list);
    }

    /** Android/data/&lt;pkg&gt;: a package that is not installed gives a "Residual" set; ad folders inside an installed one give an "Ad" set. */
    private static void scanAppData(File root, List<AppJunkPackageSets> sets, ICallback callback) {
        File[] dirs = new File(root, "Android/data").listFiles();
        if (dirs == null) {
            return;
        }
        PackageManager pm = packageManager();
        boolean seesAllPackages = seesAllPackages();
        for (int i = 0; i < dirs.length; i++) {
            File dir = dirs[i];
            String pkg = dir.getName();
            if (!dir.isDirectory() || pkg.startsWith(".")) {
                continue;
            }
            float percent = i * 50f / dirs.length;
            // Without package visibility an installed app would look uninstalled, so it is never
            // treated as residue then.
            if (pm != null && seesAllPackages && !isInstalled(pm, pkg)) {
                AppJunkPackageSets set = new AppJunkPackageSets(pkg, 2);
                AppJunkCategorySets category = new AppJunkCategorySets("Residual");
                addItem(category, dir, pkg, "None", 0, callback, percent);
                set.getItems().add(category);
                sets.add(set);
            } else {
                AppJunkCategorySets category = new AppJunkCategorySets("Ad");
                collectAds(dir, 0, category, pkg, appName(pm, pkg), callback, percent);
                addSet(sets, pkg, category);
            }
        }
    }

    private static void scanRootAds(File root, List<AppJunkPackageSets> sets, ICallback callback) {
        File[] dirs = root.listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            if (dir.isDirectory() && AD_DIRS.contains(lower(dir.getName()))) {
                AppJunkCategorySets category = new AppJunkCategorySets("Ad");
                addItem(category, dir, dir.getName(), "None", 1, callback, 50f);
                addSet(sets, dir.getName(), category);
            }
        }
    }

    private static void collectAds(File dir, int depth, AppJunkCategorySets category, String pkg,
                                   String appName, ICallback callback, float percent) {
        File[] children = dir.listFiles();
        if (children == null || depth >= 3) {
            return;
        }
        for (File child : children) {
            if (!child.isDirectory()) {
                continue;
            }
            if (AD_DIRS.contains(lower(child.getName()))) {
                addItem(category, child, pkg, appName, 1, callback, percent);
            } else {
                collectAds(child, depth + 1, category, pkg, appName, callback, percent);
            }
        }
    }

    private static void addSet(List<AppJunkPackageSets> sets, String pkg, AppJunkCategorySets category) {
        if (!category.getItems().isEmpty()) {
            AppJunkPackageSets set = new AppJunkPackageSets(pkg, 1);
            set.getItems().add(category);
            sets.add(set);
        }
    }

    /** APKs and large files anywhere on external storage, within the time budget. */
    private static void walkFiles(long startMillis, List<AppFileItem> files, ICallback callback) {
        try {
            File[] top = Environment.getExternalStorageDirectory().listFiles();
            if (top == null) {
                return;
            }
            long deadline = startMillis + FILE_WALK_BUDGET_MS;
            for (int i = 0; i < top.length; i++) {
                findFiles(top[i], 0, deadline, files, callback, 50f + i * 50f / top.length);
            }
        } catch (Throwable t) {
            Log.w(TAG, "file walk stopped", t);
        }
    }

    private static void findFiles(File file, int depth, long deadline, List<AppFileItem> files,
                                  ICallback callback, float percent) {
        if (System.currentTimeMillis() > deadline) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null && depth < MAX_DEPTH) {
                for (File child : children) {
                    findFiles(child, depth + 1, deadline, files, callback, percent);
                }
            }
            return;
        }
        long size = file.length();
        int type;
        if (lower(file.getName()).endsWith(".apk")) {
            type = TYPE_APK;
        } else if (size >= LARGE_FILE_BYTES) {
            type = TYPE_LARGE_FILE;
        } else {
            return;
        }
        files.add(new AppFileItem(file.getAbsolutePath(), file.getName(), size, type));
        scan(callback, file.getAbsolutePath(), size, percent);
    }

    /** Files in log/temp folders or named *.log / *.tmp are junk; other files under &lt;pkg&gt;/cache are cached videos. */
    private static void collectVideo(File dir, int depth, boolean inJunk, boolean inCache,
                                     List<AppFileItem> junk, List<AppFileItem> videos,
                                     ICallback callback, float percent) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = lower(child.getName());
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    collectVideo(child, depth + 1, inJunk || JUNK_DIRS.contains(name),
                            inCache || (depth == 0 && name.equals("cache")), junk, videos, callback, percent);
                }
                continue;
            }
            long size = child.length();
            if (size <= 0) {
                continue;
            }
            if (inJunk || name.endsWith(".log") || name.endsWith(".tmp") || name.endsWith(".temp")) {
                junk.add(new AppFileItem(child.getAbsolutePath(), child.getName(), size, TYPE_JUNK_FILE));
            } else if (inCache) {
                videos.add(new AppFileItem(child.getAbsolutePath(), child.getName(), size, TYPE_VIDEO_CACHE));
            } else {
                continue;
            }
            scan(callback, child.getAbsolutePath(), size, percent);
        }
    }

    /** Looks in MicroMsg and in each account folder right below it. */
    private static void collectWx(File dir, int depth, AppJunkCategorySets junk, AppJunkCategorySets cache,
                                  String appName, ICallback callback) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (!child.isDirectory()) {
                continue;
            }
            String name = lower(child.getName());
            if (WX_JUNK_DIRS.contains(name)) {
                addItem(junk, child, WECHAT_PACKAGE, appName, 0, callback);
            } else if (WX_CACHE_DIRS.contains(name)) {
                addItem(cache, child, WECHAT_PACKAGE, appName, 0, callback);
            } else if (depth == 0) {
                collectWx(child, 1, junk, cache, appName, callback);
            }
        }
    }

    private static void addItem(AppJunkCategorySets category, File file, String pkg, String appName,
                                int isAd, ICallback callback) {
        addItem(category, file, pkg, appName, isAd, callback, 0f);
    }

    /** Adds the file or folder as one item when it holds any bytes. */
    private static void addItem(AppJunkCategorySets category, File file, String pkg, String appName,
                                int isAd, ICallback callback, float percent) {
        double size = sizeOf(file, 0);
        if (size > 0) {
            category.add(new AppJunkItem(pkg, appName, file.getAbsolutePath(), size, isAd));
            scan(callback, file.getAbsolutePath(), size, percent);
        }
    }

    private static long sizeOf(File file, int depth) {
        if (file.isFile()) {
            return file.length();
        }
        File[] children = file.listFiles();
        long size = 0;
        if (children != null && depth < 32) {
            for (File child : children) {
                size += sizeOf(child, depth + 1);
            }
        }
        return size;
    }

    private static PackageManager packageManager() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getPackageManager();
    }

    /** From Android 11 other packages are hidden unless the app holds QUERY_ALL_PACKAGES. */
    private static boolean seesAllPackages() {
        Context context = AppContext.getContext();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || (context != null && context.checkCallingOrSelfPermission(
                "android.permission.QUERY_ALL_PACKAGES") == PackageManager.PERMISSION_GRANTED);
    }

    private static boolean isInstalled(PackageManager pm, String pkg) {
        try {
            pm.getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's label, or "None" when it is not installed. */
    private static String appName(PackageManager pm, String pkg) {
        if (pm == null) {
            return "None";
        }
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "None";
        }
    }

    private static String lower(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    private static void onInit(ICallback callback) {
        try {
            callback.onInit(0);
        } catch (Throwable t) {
            Log.w(TAG, "callback failed", t);
        }
    }

    private static void scan(ICallback callback, String path, double size, float percent) {
        try {
            callback.scan(path, size, percent);
        } catch (Throwable t) {
            Log.w(TAG, "callback failed", t);
        }
    }

    private static void result(ICallback callback, List<AppJunkPackageSets> list) {
        try {
            callback.result(list);
        } catch (Throwable t) {
            Log.w(TAG, "callback failed", t);
        }
    }

    private static void result2(ICallback callback, List<AppFileItem> list) {
        try {
            callback.result2(list);
        } catch (Throwable t) {
            Log.w(TAG, "callback failed", t);
        }
    }
}
