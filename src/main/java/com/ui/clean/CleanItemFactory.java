package com.ui.clean;

import com.ui.listener.CleanItemSource;
import com.ui.model.CleanItem;

/**
 * Statuses match JunkItemFactory: 4 for install packages and 5 for large files. Both groups start
 * without the progress spinner (selected false).
 */
public class CleanItemFactory implements CleanItemSource {
    @Override
    public CleanItem createInstallPackageItem() {
        CleanItem item = new CleanItem("安装包", 0);
        item.label = "安装包";
        item.scanning = false;
        item.status = 4;
        return item;
    }

    @Override
    public CleanItem createLargeFileItem() {
        CleanItem item = new CleanItem("大文件", 0);
        item.label = "大文件";
        item.scanning = false;
        item.status = 5;
        return item;
    }
}
