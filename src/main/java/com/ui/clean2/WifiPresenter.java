package com.ui.clean2;

import android.content.Context;

import com.daltarel.clean.manager.WifiSupportManager;
import com.ui.listener.TextListener;
import com.ui.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WifiPresenter extends BasePresenter<TextListener> {
    public WifiPresenter(Context context) {
        super(context);
    }

    /**
     * Measures the network latency on an io thread (the ping blocks for seconds) and hands the
     * text, e.g. "12ms", to the page on the main thread.
     */
    public void loadWifi() {
        addDisposable(Observable.fromCallable(WifiSupportManager::getPingLatency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latency -> {
                    // The page may be gone by the time the ping returns.
                    TextListener view = getView();
                    if (view != null) {
                        view.onLatencyResult(latency);
                    }
                }, Throwable::printStackTrace));
    }
}
