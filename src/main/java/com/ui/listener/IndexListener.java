package com.ui.listener;

import com.ui.mvp.PresenterOwner;

/**
 * Adds a single callback that receives a selected index.
 */
public interface IndexListener extends PresenterOwner {
    public void onIndexSelected(int i);
}
