package com.ui.listener;

import com.ui.mvp.PresenterOwner;

/**
 * Adds a scan progress callback carrying the scanning flag and the path being scanned.
 */
public interface ResultListener extends PresenterOwner {
    public void updateScanProgress(boolean scanning, String scanningPath);
}
