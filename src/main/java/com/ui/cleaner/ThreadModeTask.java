/*
 * A Runnable that knows where it should run. Subclasses supply run(), and dispatch sends it to the
 * thread chosen by mode, after the constructor's delay or one given per call.
 */
package com.ui.cleaner;

import android.os.Looper;

import com.money.common.utils.thread.ThreadPool;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class ThreadModeTask implements Runnable {

    public final long delayMillis;

    public final int mode;

    public ThreadModeTask(int mode) {

        this(0, mode);

    }

    public ThreadModeTask(long delayMillis, int mode) {

        this.delayMillis = delayMillis;

        this.mode = mode;

    }

    public void dispatch() {

        dispatch(this.delayMillis);

    }

    // mode：0 当前线程直接执行，1 主线程，2 后台线程池，3 新建定时线程
    public void dispatch(long delay) {
        ScheduledExecutorService service;
        if (this.mode == 0) {
            run();
        } else if (this.mode == 1) {
            // On the main thread with no delay it runs at once; otherwise it is posted.
            if (Looper.getMainLooper() == Looper.myLooper() && delay == 0) {
                run();
            } else {
                ThreadPool.runUITask(this, delay);
            }
        } else if (this.mode == 2) {
            ThreadPool.runOnNonUIThread(this, delay);
        } else if (this.mode == 3) {
            // Each call makes its own single-thread scheduler. Calling shutdown right away still
            // lets the delayed task run, and then the thread ends.
            service = Executors.newScheduledThreadPool(1);
            service.schedule(this, delay, TimeUnit.MILLISECONDS);
            service.shutdown();
        }
    }

}
