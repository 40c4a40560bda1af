/*
 * Lifecycle observer contract: once registered with a Lifecycle, ON_DESTROY calls onDestroy and
 * ON_RESUME calls onResume.
 */
package com.daltarel.clean.mvp.contract;

import android.arch.lifecycle.Lifecycle;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public interface ICleanResultAdContract$Presenter extends LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();
}
