/*
 * Supplies the six junk-category rows for the cleaner through one lazily built shared instance.
 * Each create call builds a fresh CleanItem with count zero, sets its label and status, and
 * returns it. Five of the six also keep the latest item in a field, replacing whatever an earlier
 * call stored, while the cache-file row is kept only in a local variable.
 */
package com.ui.clean;

import com.ui.listener.JunkItemSource;
import com.ui.model.CleanItem;

/**
 * Each group's status is its kind, the same number its rows carry: 1 cache files, 2 ad junk, 3
 * residual, 4 install packages, 5 big files, 6 memory. All groups start without the progress
 * spinner (scanning false).
 */
public class JunkItemFactory implements JunkItemSource {
    private static JunkItemFactory instance;
    private CleanItem memoryItem, installPackageItem, adJunkItem, residualItem, bigFileItem;

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building an instance.
     */
    public static JunkItemFactory getInstance() {
        if (instance == null) {
            synchronized (QuickCleanSettings.class) {
                if (instance == null) {
                    instance = new JunkItemFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public CleanItem createMemoryItem() {
        // Calling again stores a new object in memoryItem; rows handed out by earlier calls are
        // not updated.
        memoryItem = new CleanItem("内存垃圾", 0);
        memoryItem.label = "内存垃圾";
        memoryItem.scanning = false;
        memoryItem.status = 6;
        return memoryItem;
    }

    @Override
    public CleanItem createInstallPackageItem() {
        installPackageItem = new CleanItem("安装包", 0);
        installPackageItem.label = "安装包";
        installPackageItem.scanning = false;
        installPackageItem.status = 4;
        return installPackageItem;
    }

    @Override
    public CleanItem createCacheFileItem() {
        CleanItem cacheFileItem = new CleanItem("缓存文件", 0);
        cacheFileItem.label = "缓存文件";
        cacheFileItem.scanning = false;
        cacheFileItem.status = 1;
        return cacheFileItem;
    }

    @Override
    public CleanItem createAdJunkItem() {
        adJunkItem = new CleanItem("广告垃圾", 0);
        adJunkItem.scanning = false;
        adJunkItem.label = "广告垃圾";
        adJunkItem.status = 2;
        return adJunkItem;
    }

    @Override
    public CleanItem createResidualItem() {
        residualItem = new CleanItem("残留文件", 0);
        residualItem.label = "残留文件";
        residualItem.scanning = false;
        residualItem.status = 3;
        return residualItem;
    }

    @Override
    public CleanItem createBigFileItem() {
        bigFileItem = new CleanItem("大文件", 0);
        bigFileItem.label = "大文件";
        bigFileItem.scanning = false;
        bigFileItem.status = 5;
        return bigFileItem;
    }
}
