/*
 * Keeps per-package labels and total sizes from an app-size scan in two shared maps keyed by
 * package name. refreshAppSizes starts a background thread that empties both maps, then fills them
 * from each progress batch and from the final result, and posts an AppRefreshEvent after each
 * non-empty batch so listeners can reread the maps. getPackageSize reads the size map and yields 0
 * for any package not yet scanned.
 */
package com.ui.cache;

import android.content.Context;

import com.daltarel.clean.bean.event.AppRefreshEvent;
import com.ui.app.AppContext;
import com.ui.cleaner.JunkScanner;
import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppSizeCache {
    // Synchronized: the scan thread writes while the pages read.
    public static Map<String, String> packageLabels = Collections.synchronizedMap(new HashMap());
    /**
     * Each value is the sum of a package's cache, code and data size; for example 2,000 + 10,000 +
     * 5,000 gives 17,000.
     */
    public static Map<String, Long> packageSizes = Collections.synchronizedMap(new HashMap());

    public static Map getLabels() {
        return packageLabels;
    }

    public static Map getSizes() {
        return packageSizes;
    }

    // The scan always runs with the application context; the argument is not used.
    public static void refreshAppSizes(Context context) {
        (new Thread() {
            @Override
            public void run() {
                // Both maps are emptied before the scan starts, so readers can see empty or
                // partial maps until batches arrive.
                getLabels().clear();
                getSizes().clear();
                JunkScanner.scanAppSizes(AppContext.getContext(), new JunkScanner.AppScanCallback() {
                    @Override
                    public void onScanComplete(List<JunkScanner.AppSizeInfo> list) {
                        // A null or empty final list leaves the maps as the progress batches
                        // filled them and posts no event.
                        if (list != null && list.size() != 0) {
                            for (JunkScanner.AppSizeInfo appSizeInfo :list) {
                                // Entries with this package name are left out of both maps.
                                if (!"com.daltarel.clean".equals(appSizeInfo.packageName)) {
                                    getLabels().put(appSizeInfo.packageName, appSizeInfo.label);
                                    getSizes().put(appSizeInfo.packageName, appSizeInfo.cacheSize + appSizeInfo.codeSize + appSizeInfo.dataSize);
                                }
                            }
                            EventBus.getDefault().post(new AppRefreshEvent());
                        }
                    }

                    @Override
                    public void onScanProgress(List<JunkScanner.AppSizeInfo> list, int i) {
                        // Progress batches are merged the same way as the final list; a later put
                        // for the same package overwrites its earlier label and size.
                        if (list != null && list.size() != 0) {
                            for (JunkScanner.AppSizeInfo appSizeInfo :list) {
                                if (!"com.daltarel.clean".equals(appSizeInfo.packageName)) {
                                    getLabels().put(appSizeInfo.packageName, appSizeInfo.label);
                                    getSizes().put(appSizeInfo.packageName, appSizeInfo.cacheSize + appSizeInfo.codeSize + appSizeInfo.dataSize);
                                }
                            }
                            EventBus.getDefault().post(new AppRefreshEvent());
                        }
                    }
                });
            }
        }).start();
    }

    public static long getPackageSize(String pkgName) {
        // Returns 0 both while the map is still empty and when the package has no entry.
        if (packageSizes.size() == 0) {
            return 0;
        }
        Long size = packageSizes.get(pkgName);
        return size == null ? 0 : size.longValue();
    }
}
