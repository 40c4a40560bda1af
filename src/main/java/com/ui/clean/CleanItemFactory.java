package com.ui.clean;

import com.ui.listener.CleanItemSource;
import com.ui.model.CleanItem;

/**
 * Ids and types match JunkItemFactory: 4 for install packages and 5 for large files. Both items
 * start unselected.
 */
public class CleanItemFactory implements CleanItemSource {
    @Override
    public CleanItem createInstallPackageItem() {
        CleanItem Item = new CleanItem("安装包", 0);
        Item.icon = true;
        Item.title = "安装包";
        Item.setIsSelect(false);
        Item.setId(4);
        Item.types = 4;
        return Item;
    }

    @Override
    public CleanItem createLargeFileItem() {
        CleanItem Item = new CleanItem("大文件", 0);
        Item.icon = true;
        Item.title = "大文件";
        Item.setIsSelect(false);
        Item.setId(5);
        Item.types = 5;
        return Item;
    }
}
