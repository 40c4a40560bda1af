package com.ui.clean2;

import android.content.Context;

import com.ui.cleaner.JunkScanner;
import com.ui.listener.LifecycleListener;
import com.ui.presenter.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Deletes the chosen WeChat junk on an io thread, then lets the cleaning page finish on the main
 * thread (also when a deletion failed).
 */
public class CleanPresenter extends BasePresenter<LifecycleListener> {
    public CleanPresenter(Context context) {
        super(context);
    }

    /**
     * The chosen junk categories and chat images.
     */
    public void cleanAll() {
        clean(JunkScanner::cleanAllJunk);
    }

    /**
     * The chosen chat images only.
     */
    public void cleanCache() {
        clean(JunkScanner::deleteSelected);
    }

    /**
     * delete runs on an io thread because it removes files from storage.
     */
    private void clean(Action delete) {
        // A failed deletion is only printed. onErrorComplete turns it into completion, so the
        // main-thread callback still runs.
        addDisposable(Completable.fromAction(delete)
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The page may be gone by the time the deletion ends.
                    LifecycleListener view = getView();
                    if (view != null) {
                        view.finishAfterDelay();
                    }
                }));
    }
}
