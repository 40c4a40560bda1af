package com.ui.clean2;

import android.content.Context;

import com.ui.listener.DateListener;
import com.ui.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the home page's recommendation bars in step with the functions still pending: each
 * notifyUpdate schedules one reset() of the page on the main thread, replacing one not yet run.
 */
public class OptimizationPresenter extends BasePresenter<DateListener> {
    private Disposable pendingTick;

    public OptimizationPresenter(Context context) {
        super(context);
    }

    public void notifyUpdate() {
        // Cancels an update that has not run yet, so rapid calls end in a single reset().
        stopTicks();
        pendingTick = AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // The page may have detached before the update runs.
            DateListener view = getView();
            if (view != null) {
                view.reset();
            }
        });
    }

    /**
     * Drops an update that has not run yet.
     */
    public void stopTicks() {
        if (pendingTick != null) {
            pendingTick.dispose();
        }
    }
}
