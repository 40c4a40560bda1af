/*
 * Lifecycle observer whose only hook, onDestroy, runs on the owner's ON_DESTROY event once
 * registered.
 */
package com.daltarel.clean.mvp.contract;

import android.arch.lifecycle.Lifecycle;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public interface IFullscreenAdProviderContract$Presenter extends LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
