package com.ui.cleaner;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;


import java.util.ArrayList;
import java.util.List;

/**
 * Sizes of the installed apps, read on a worker thread. On API 26+ they come from
 * StorageStatsManager, which for other apps needs usage access; without it the scan stops at the
 * first refused app and reports what it has. Below API 26 sizes stay 0. The callback always runs,
 * on the worker thread, with a possibly empty list.
 */
public class JunkScanner {

    /**
     * label and appName hold the same app name.
     */
    public static class AppSizeInfo {
        public String packageName;
        public String label;
        public String appName;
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
        public void onScanComplete(List<AppSizeInfo> list) {
        }

        /**
         * list holds the apps sized since the previous call; percent is 0..100.
         */
        public void onScanProgress(List<AppSizeInfo> list, int percent) {
        }

        public void onResult(List<AppSizeInfo> list) {
        }

        public void onError(List<AppSizeInfo> list, int code) {
        }
    }

    /**
     * onError code: sizes of other apps were refused (no usage access).
     */
    private static final int ERROR_NO_ACCESS = 1;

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
                    StorageStats stats = manager.queryStatsForPackage(app.storageUuid, app.packageName, Process.myUserHandle());
                    info.cacheSize = stats.getCacheBytes();
                    info.codeSize = stats.getAppBytes();
                    // getDataBytes includes the cache, which is counted on its own.
                    info.dataSize = stats.getDataBytes() - stats.getCacheBytes();
                } catch (SecurityException e) {
                    return false;
                } catch (Exception e) {
                    // The app went away or its storage can't be read: it is listed with size 0.
                }
            }
            list.add(info);
            batch.add(info);
            if (progress != null && (batch.size() == 10 || i == apps.size() - 1)) {
                progress.onScanProgress(batch, (i + 1) * 100 / apps.size());
                batch = new ArrayList<>();
            }
        }
        return true;
    }
}
