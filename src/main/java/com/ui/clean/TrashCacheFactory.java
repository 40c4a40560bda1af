package com.ui.clean;

import com.ui.listener.TrashItemSource;
import com.ui.model.AppFileGroup;

public class TrashCacheFactory implements TrashItemSource {
    /**
     * This group starts selected, unlike the CleanItem factories, whose items start unselected.
     */
    @Override
    public AppFileGroup createCacheTrashItem() {
        AppFileGroup trashItem = new AppFileGroup("垃圾缓存", 0);
        trashItem.title = "垃圾缓存";
        trashItem.icon = true;
        trashItem.setSelect(true);
        trashItem.type = 10003;

        return trashItem;
    }
}
