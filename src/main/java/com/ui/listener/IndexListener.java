package com.ui.listener;

import com.ui.mvp.PresenterOwner;

/**
 * Adds a single callback that receives the number of items left to optimize.
 */
public interface IndexListener extends PresenterOwner {
    public void onIndexSelected(int count);
}
