package com.ui.listener;

import com.ui.model.AppFileGroup;

/**
 * Makes the root group of the video-clean tree.
 */
public interface TrashItemSource {
    AppFileGroup createCacheTrashItem();
}
