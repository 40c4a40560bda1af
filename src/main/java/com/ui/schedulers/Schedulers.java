package com.ui.schedulers;

import io.reactivex.Scheduler;

/**
 * The app's names for RxJava's schedulers.
 */
public class Schedulers {
    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static Scheduler newThreadScheduler() {
        return io.reactivex.schedulers.Schedulers.newThread();
    }
}
