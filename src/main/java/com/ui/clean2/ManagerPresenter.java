package com.ui.clean2;

import android.content.Context;

import com.ui.listener.Hideable;
import com.ui.presenter.BasePresenter;

/**
 * Presenter of the about page, which asks it for nothing beyond being attached.
 */
public class ManagerPresenter extends BasePresenter<Hideable> {
    /**
     * Only hands the context to BasePresenter.
     */
    public ManagerPresenter(Context context) {
        super(context);
    }
}
