// Stand-in for com.cleaner.util.AppJunkPackageSets of the maker's native junk-scanning library (not available).
package com.cleaner.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk categories found for one package. Installed status 1 = installed, 2 = not installed
 * (the folder is left over from an uninstalled app).
 */
public class AppJunkPackageSets {
    private final String packageName;
    private final int installedStatus;
    private final List<AppJunkCategorySets> items = new ArrayList<>();

    AppJunkPackageSets(String packageName, int installedStatus) {
        this.packageName = packageName;
        this.installedStatus = installedStatus;
    }

    public List<AppJunkCategorySets> getItems() {
        return items;
    }

    public int getInstalledStatus() {
        return installedStatus;
    }

    public String getPackageName() {
        return packageName;
    }
}
