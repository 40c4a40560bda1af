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
        CleanItem Item = new CleanItem("安装包", 0);
        Item.label = "安装包";
        Item.scanning = false;
        Item.status = 4;
        return Item;
    }

    @Override
    public CleanItem createLargeFileItem() {
        CleanItem Item = new CleanItem("大文件", 0);
        Item.label = "大文件";
        Item.scanning = false;
        Item.status = 5;
        return Item;
    }
}
