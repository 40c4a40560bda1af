package com.ui.clean;

import com.ui.listener.TrashItemSource;
import com.ui.model.AppFileGroup;

public class TrashCacheFactory implements TrashItemSource {
    /**
     * The root of the video-clean tree. It starts checked; count 10003 marks it as the group the
     * cleaner skips, since its files sit in its child groups.
     */
    @Override
    public AppFileGroup createCacheTrashItem() {
        AppFileGroup trashItem = new AppFileGroup("垃圾缓存", 0);
        trashItem.title = "垃圾缓存";
        trashItem.setChecked(true);
        trashItem.type = 10003;

        return trashItem;
    }
}
