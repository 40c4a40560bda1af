package com.ui.clean2;

import android.content.Context;

import com.ui.listener.CleanView;
import com.ui.presenter.BasePresenter;

/**
 * Presenter of the phone-cooling page, which asks it for nothing beyond being attached.
 */
public class InitPresenter extends BasePresenter<CleanView> {
    /**
     * Only hands the context to BasePresenter.
     */
    public InitPresenter(Context context) {
        super(context);
    }
}
