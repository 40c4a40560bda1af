/*
 * Extends PresenterOwner with a progress update carrying a step, and a call that sets the scan
 * icon and name.
 */
package com.ui.listener;

import android.graphics.drawable.Drawable;

import com.ui.mvp.PresenterOwner;

public interface IconListener extends PresenterOwner {
    public void updateProgress(int progress, int step);

    public void setScanInfo(Drawable icon, String name);
}
