package com.ui.listener;

import com.ui.mvp.PresenterOwner;

/**
 * Adds a scan progress callback carrying a flag and a result string.
 */
public interface ResultListener extends PresenterOwner {
    public void updateScanProgress(boolean isClass, String result);
}
