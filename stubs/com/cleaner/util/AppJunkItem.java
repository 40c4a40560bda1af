// Stand-in for com.cleaner.util.AppJunkItem of the maker's native junk-scanning library (not available).
package com.cleaner.util;

/**
 * A file or folder that can be deleted as a whole. appName is "None" when the app is unknown.
 */
public class AppJunkItem {
    private final String packageName;
    private final String appName;
    private final String path;
    private final int isAd;
    double size;

    AppJunkItem(String packageName, String appName, String path, double size, int isAd) {
        this.packageName = packageName;
        this.appName = appName;
        this.path = path;
        this.size = size;
        this.isAd = isAd;
    }

    public String getPath() {
        return path;
    }

    /** Size in bytes, as of the last scan. */
    public double getSize() {
        return size;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    /** 1 for an ad SDK's folder, else 0. */
    public int getIsAd() {
        return isAd;
    }
}
