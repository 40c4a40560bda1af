package com.ui.clean;

import com.ui.listener.JunkItemSource;
import com.ui.model.CleanItem;

/**
 * Every item keeps id equal to types: 1 cache files, 2 ad junk, 3 residual, 4 install packages, 5
 * big files, 6 memory. All items start unselected.
 */
public class JunkItemFactory implements JunkItemSource {
    private static JunkItemFactory instance;
    private CleanItem memoryItem, installPackageItem, adJunkItem, residualItem, bigFileItem;

    public static JunkItemFactory getInstance() {
        if (instance == null) {
            // This locks on QuickCleanSettings.class, the same monitor
            // QuickCleanSettings.getInstance uses, so the two first creations wait on each other.
            synchronized (QuickCleanSettings.class) {
                if (instance == null) {
                    instance = new JunkItemFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Each create call builds a fresh item and replaces the stored field. Items returned earlier
     * are not updated.
     */
    @Override
    public CleanItem createMemoryItem() {
        memoryItem = new CleanItem("内存垃圾", 0);
        memoryItem.icon = true;
        memoryItem.title = "内存垃圾";
        memoryItem.setIsSelect(false);
        memoryItem.setId(6);
        memoryItem.types = 6;
        return memoryItem;
    }

    @Override
    public CleanItem createInstallPackageItem() {
        installPackageItem = new CleanItem("安装包", 0);
        installPackageItem.icon = true;
        installPackageItem.title = "安装包";
        installPackageItem.setIsSelect(false);
        installPackageItem.setId(4);
        installPackageItem.types = 4;
        return installPackageItem;
    }

    @Override
    public CleanItem createCacheFileItem() {
        // Unlike the other items, this one is not kept in a field.
        CleanItem cacheFileItem = new CleanItem("缓存文件", 0);
        cacheFileItem.icon = true;
        cacheFileItem.title = "缓存文件";
        cacheFileItem.setIsSelect(false);
        cacheFileItem.setId(1);
        cacheFileItem.types = 1;
        return cacheFileItem;
    }

    @Override
    public CleanItem createAdJunkItem() {
        adJunkItem = new CleanItem("广告垃圾", 0);
        adJunkItem.icon = true;
        adJunkItem.setIsSelect(false);
        adJunkItem.title = "广告垃圾";
        adJunkItem.setId(2);
        adJunkItem.types = 2;
        return adJunkItem;
    }

    @Override
    public CleanItem createResidualItem() {
        residualItem = new CleanItem("残留文件", 0);
        residualItem.icon = true;
        residualItem.title = "残留文件";
        residualItem.setIsSelect(false);
        residualItem.setId(3);
        residualItem.types = 3;
        return residualItem;
    }

    @Override
    public CleanItem createBigFileItem() {
        bigFileItem = new CleanItem("大文件", 0);
        bigFileItem.icon = true;
        bigFileItem.title = "大文件";
        bigFileItem.setIsSelect(false);
        bigFileItem.setId(5);
        bigFileItem.types = 5;
        return bigFileItem;
    }
}
