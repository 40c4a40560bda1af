package com.ui.clean2;

import android.content.Context;

import com.ui.cache.AppPrefs;
import com.ui.mvp.PresenterOwner;
import com.ui.presenter.BasePresenter;

public class CacheDayPresenter extends BasePresenter<PresenterOwner> {
    public CacheDayPresenter(Context context) {
        super(context);
    }

    /**
     * True when junk was last cleaned more than a day ago, or never.
     */
    public boolean isOverdue() {
        // 24 * 60 * 60 * 1000L is one day, 86,400,000 ms; exactly one day ago is not yet overdue.
        return System.currentTimeMillis() - AppPrefs.getGarbageCleanTime() > 24 * 60 * 60 * 1000L;
    }
}
