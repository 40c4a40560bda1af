package com.ui.listener;

import com.ui.mvp.PresenterOwner;

/**
 * Adds reset and a callback with the shown amount, the card index and the step to PresenterOwner.
 */
public interface DateListener extends PresenterOwner {

    public void reset();

    public void onDateSet(int amount, int cardIndex, int step);
}
