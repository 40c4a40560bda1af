/*
 * Lazily created singleton that supplies RxJava schedulers: the IO pool for upstream work and the
 * Android main thread for downstream work.
 */
package com.ui.scheduling;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.Scheduler;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DefaultSchedulerFactory implements SchedulerFactory {
    @Nullable
    public static DefaultSchedulerFactory instance;

    /**
     * Synchronized so that concurrent first calls create just one instance; the public field can
     * still be reassigned directly.
     */
    public static synchronized DefaultSchedulerFactory getInstance() {
        if (instance == null) {
            instance = new DefaultSchedulerFactory();
        }
        return instance;
    }

    @NonNull
    public <T> ObservableTransformer<T, T> schedulerTransformer() {
        // Applied with compose, so upstream subscription runs on IO and emissions are delivered on
        // the main thread.
        return taskUpstream -> taskUpstream
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler());
    }

    @NonNull
    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    @NonNull
    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
