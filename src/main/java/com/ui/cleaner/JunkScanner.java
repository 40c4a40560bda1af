/*
 * Sizes installed apps and finds and deletes junk files, all through static methods that keep no
 * state of their own. scanAppSizes and scanAppCaches each start a new thread that runs scan(). The
 * first streams batches through onScanProgress before onScanComplete; the second reports once.
 * scanJunk walks a path recursively into JunkItems. deleteSelected and cleanAllJunk pass the paths
 * chosen in ConfigManager and JunkSelection to FileDeleter, and findWechatFiles looks up a named
 * file under the WeChat folder.
 */
package com.ui.cleaner;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.cleaner.util.AppJunkCategorySets;
import com.cleaner.util.AppJunkItem;
import com.cleaner.util.ICallback;
import com.ui.junk.ConfigManager;
import com.ui.junk.JunkItem;
import com.ui.junk.JunkSelection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 垃圾文件扫描层
 * <p>
 * Sizes of the installed apps, read on a worker thread. On API 26+ they come from
 * StorageStatsManager, which for other apps needs usage access; without it the scan stops at the
 * first refused app and reports what it has. Below API 26 sizes stay 0. The callback always runs,
 * on the worker thread, with a possibly empty list. The WeChat junk files are scanned, found and
 * deleted here too.
 */
public class JunkScanner {

    /**
     * label and appName hold the same app name.
     */
    public static class AppSizeInfo {
        public String packageName;
        public String label;
        public String appName;
        /**
         * The three sizes stay 0 below API 26 or when the query for this app failed.
         */
        public long cacheSize;
        public long codeSize;
        public long dataSize;
        public Drawable icon;
    }

    /**
     * scanAppSizes reports through onScanProgress and onScanComplete, scanAppCaches through
     * onResult or, when sizes were refused, onError.
     */
    public abstract static class AppScanCallback {
        /**
         * Gets the whole list, including apps already handed out in progress batches.
         */
        public void onScanComplete(List<AppSizeInfo> list) {
        }

        /**
         * list holds the apps sized since the previous call; percent is 0..100.
         */
        public void onScanProgress(List<AppSizeInfo> list, int percent) {
        }

        public void onResult(List<AppSizeInfo> list) {
        }

        /**
         * list holds only the apps sized before the refusal; code is ERROR_NO_ACCESS.
         */
        public void onError(List<AppSizeInfo> list, int code) {
        }
    }

    /**
     * onError code: sizes of other apps were refused (no usage access).
     */
    private static final int ERROR_NO_ACCESS = 1;

    /**
     * Each call starts a plain new Thread, so two calls scan in parallel and neither can be
     * cancelled.
     */
    public static void scanAppSizes(final Context context, final AppScanCallback callback) {
        new Thread(() -> {
            List<AppSizeInfo> list = new ArrayList<>();
            scan(context, list, callback);
            callback.onScanComplete(list);
        }).start();
    }

    public static void scanAppCaches(final Context context, final AppScanCallback callback) {
        new Thread(() -> {
            List<AppSizeInfo> list = new ArrayList<>();
            // A null progress callback turns off batch reporting, so only the final result is
            // delivered.
            if (scan(context, list, null)) {
                callback.onResult(list);
            } else {
                callback.onError(list, ERROR_NO_ACCESS);
            }
        }).start();
    }

    /**
     * Fills list; false when the system refused the sizes of an app.
     */
    private static boolean scan(Context context, List<AppSizeInfo> list, AppScanCallback progress) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        List<AppSizeInfo> batch = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            ApplicationInfo app = apps.get(i);
            AppSizeInfo info = new AppSizeInfo();
            info.packageName = app.packageName;
            info.label = info.appName = app.loadLabel(pm).toString();
            info.icon = app.loadIcon(pm);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                    // Sizes are queried for the current user's handle on the volume the app is
                    // installed on.
                    StorageStats stats = manager.queryStatsForPackage(app.storageUuid, app.packageName, Process.myUserHandle());
                    info.cacheSize = stats.getCacheBytes();
                    info.codeSize = stats.getAppBytes();
                    // getDataBytes includes the cache, which is counted on its own.
                    info.dataSize = stats.getDataBytes() - stats.getCacheBytes();
                } catch (SecurityException e) {
                    // The refused app is not added, and apps in the pending batch are never sent
                    // through onScanProgress.
                    return false;
                } catch (Exception e) {
                    // The app went away or its storage can't be read: it is listed with size 0.
                }
            }
            list.add(info);
            batch.add(info);
            // Report every ten apps and at the last one. With 25 apps, batches of 10, 10 and 5 go
            // out at 40, 80 and 100 percent. With no apps the loop never runs, so no progress is
            // sent.
            if (progress != null && (batch.size() == 10 || i == apps.size() - 1)) {
                progress.onScanProgress(batch, (i + 1) * 100 / apps.size());
                // Start a fresh list rather than clearing it, because the callback may still hold
                // the batch it was given.
                batch = new ArrayList<>();
            }
        }
        return true;
    }

    /**
     * 扫描垃圾文件---递归实现
     */
    public static double scanJunk(String path, List<JunkItem> junkList, ICallback back) {
        // Returns the total bytes of the files added, so a directory's result is the sum over its
        // subtree.
        final File file = new File(path);
        if (!file.exists()) {
            return 0;
        }

        if (file.isFile()) {
            // .nomedia markers, .jpg_hevc files and empty files are neither listed nor counted.
            if (path.endsWith(".nomedia") || path.endsWith(".jpg_hevc") || file.length() == 0) {
                return 0;
            }

            JunkItem item = new JunkItem();
            item.setPath(file.getPath());
            item.setSize(file.length());
            item.setLastModified(file.lastModified());
            if (back != null) {
                back.scan(path, file.length(), 0.0f);
            }
            junkList.add(item);
            return file.length();

        } else if (file.isDirectory()) {
            // A directory adds no item of its own; only the files below it are listed.
            double size = 0;
            File[] children = file.listFiles();
            // 无法读取的目录返回 null
            if (children != null) {
                for (File f : children) {
                    size += scanJunk(f.getAbsolutePath(), junkList, back);
                }
            }
            return size;
        }
        return 0;
    }

    /**
     * 清理勾选的垃圾文件
     */
    public static void deleteSelected() {
        List<JunkItem> items = ConfigManager.getInstance().getJunkItems();
        if (items==null||items.isEmpty()){
            return;
        }
        for (JunkItem item : items) {
            if (item.isSelected()) {
                FileDeleter.delete(item.getPath());
            }
        }
    }

    /**
     * 查找特定微信文件的路径
     */
    public static List<Map<String, String>> findWechatFiles(String fileName) {

        // Searches only MicroMsg/<folder>/<fileName>, one level under each subfolder. Returns null
        // when MicroMsg is missing or empty, but an empty list when nothing matches, so callers
        // must handle both.
        final String dir0 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tencent/MicroMsg";
        final File file0 = new File(dir0);
        if (!file0.exists()) {
            return null;
        }
        final File[] files = file0.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }

        List<Map<String, String>> paths = new ArrayList<>();
        for (File f : files) {
            final File[] files1 = f.listFiles();
            if (files1 == null || files1.length == 0) {
                continue;
            }
            for (File f1 : files1) {
                // break keeps at most one match per subfolder; each map holds one entry from file
                // name to absolute path.
                if (TextUtils.equals(fileName, f1.getName())) {
                    Map<String, String> map = new HashMap<>();
                    map.put(f1.getName(), f1.getAbsolutePath());
                    paths.add(map);
                    break;
                }
            }
        }
        return paths;
    }

    /**
     * 清理所有勾选垃圾文件
     */
    public static void cleanAllJunk() {
        List<AppJunkCategorySets> appCates = JunkSelection.getInstance().getAppCategories();
        List<AppJunkCategorySets> systemCates = JunkSelection.getInstance().getSystemCategories();
        List<JunkItem> cleans = ConfigManager.getInstance().getJunkItems();

        // When the app flag is set, every item of every app category is deleted; there is no
        // per-item selection check here.
        if (JunkSelection.getInstance().isAppSelected()) {
            if (appCates !=null && !appCates.isEmpty()){
                for (AppJunkCategorySets category : appCates){
                    for (AppJunkItem item : category.getItems()) {
                        FileDeleter.delete(item.getPath());
                    }
                }
            }
        }

        // 删除选中的系统相关文件
        if (JunkSelection.getInstance().isSystemSelected()) {
            if (systemCates != null && !systemCates.isEmpty()){
                for (AppJunkCategorySets category : systemCates) {
                    for (AppJunkItem item : category.getItems()) {
                        FileDeleter.delete(item.getPath());
                    }
                }
            }
        }

        // Chat images follow the same per-item isSelected rule as deleteSelected, so cleanAllJunk
        // also covers what cleanCache deletes.
        if (cleans!=null && !cleans.isEmpty()){
            for (JunkItem item : cleans) {
                if (item.isSelected()) {
                    FileDeleter.delete(item.getPath());
                }
            }
        }

    }
}
