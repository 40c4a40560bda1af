/*
 * Ad presenter contract: as a LifecycleObserver, an implementation added to a Lifecycle gets
 * onResume on ON_RESUME and onDestroy on ON_DESTROY.
 */
package com.daltarel.clean.mvp.contract;

import android.arch.lifecycle.Lifecycle;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * 广告模块相关
 */

public interface IAdProviderContract$Presenter extends LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();
}
