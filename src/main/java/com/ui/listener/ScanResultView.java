/*
 * Extends PresenterOwner with callbacks for loaded lists of video-cache and junk-file
 * AppFileItems, plus a scan message sent with a finished amount as a double.
 */
package com.ui.listener;

import com.cleaner.util.AppFileItem;
import com.ui.mvp.PresenterOwner;

import java.util.List;

public interface ScanResultView extends PresenterOwner {
    public void onVideoCacheLoaded(List<AppFileItem> fileItems);

    public void onJunkFilesLoaded(List<AppFileItem> trashFile);

    public void postScanMessage(String message, double finished);

}
