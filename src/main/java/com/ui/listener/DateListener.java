package com.ui.listener;

import com.ui.mvp.PresenterOwner;

/**
 * Adds reset and a year, month and day callback to PresenterOwner.
 */
public interface DateListener extends PresenterOwner {

    public void reset();

    public void onDateSet(int year, int month, int day);
}
