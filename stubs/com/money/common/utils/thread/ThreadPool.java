// Stand-in for com.money.common.utils.thread.ThreadPool of the maker's shared library (not served):
// runs tasks on the main thread (a main-Looper Handler) or on a background pool, optionally delayed.
package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {

    /** Work submitted with submit(); its result is the Future's value. */
    public interface Job<T> {
        T run(JobContext jc);
    }

    /** Handed to each Job while it runs. */
    public static class JobContext {
    }

    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ScheduledExecutorService BACKGROUND = Executors.newScheduledThreadPool(4,
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "ThreadPool-" + THREAD_COUNT.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
    private static Handler uiHandler;
    private static ThreadPool instance;

    public static synchronized ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    /** Runs the job on a background thread. */
    public <T> Future<T> submit(final Job<T> job) {
        return BACKGROUND.submit(new Callable<T>() {
            @Override
            public T call() {
                return job.run(new JobContext());
            }
        });
    }

    private static synchronized Handler ui() {
        if (uiHandler == null || uiHandler.getLooper() != Looper.getMainLooper()) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    /** Posts to the main thread (also when called on it). */
    public static void runUITask(Runnable task) {
        ui().post(task);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        ui().postDelayed(task, delayMillis);
    }

    /** Removes main-thread tasks posted with runUITask that have not run yet. */
    public static void removeUITaskCallbacks(Runnable task) {
        ui().removeCallbacks(task);
    }

    public static void runOnNonUIThread(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void runOnNonUIThread(Runnable task, long delayMillis) {
        BACKGROUND.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
