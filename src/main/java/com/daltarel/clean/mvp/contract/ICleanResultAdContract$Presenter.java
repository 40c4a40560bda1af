package com.daltarel.clean.mvp.contract;

import android.arch.lifecycle.Lifecycle;

import com.ui.lifecycle.LifecycleObserver;
import com.ui.lifecycle.OnLifecycleEvent;

public interface ICleanResultAdContract$Presenter extends LifecycleObserver {
    /**
     * onDestroy is bound to ON_DESTROY and onResume to ON_RESUME through these annotations.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();
}
