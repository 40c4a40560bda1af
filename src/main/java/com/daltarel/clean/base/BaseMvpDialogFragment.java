/*
 * Adds presenters to BaseDialogFragment. onCreateView refills the list and attaches this dialog
 * before the parent inflates the view, binds it and runs initViews, initListeners and loadData, so
 * those steps can already use the presenters. onDestroyView detaches them before the parent
 * unbinds the views.
 */
package com.daltarel.clean.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ui.mvp.PresenterOwner;
import com.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseDialogFragment whose presenters are added and attached before the views are set up.
 */
public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements PresenterOwner {

    public final List<BasePresenter> presenters = new ArrayList<>();

    public abstract void addPresenters(List<BasePresenter> presenters);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared first so that a view recreated for the same dialog does not attach a second copy
        // of each presenter.
        presenters.clear();
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
