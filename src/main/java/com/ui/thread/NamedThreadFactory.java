/*
 * A thread factory that names each thread with a shared prefix and a running number, and sets an
 * Android thread priority once the thread starts.
 */
package com.ui.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final String namePrefix;

    public final AtomicInteger threadCounter = new AtomicInteger();

    public final int priority;

    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Names run prefix-0, prefix-1 and so on. The atomic counter keeps names unique when
        // threads are created concurrently.
        return new Thread(r, namePrefix + "-" + threadCounter.getAndIncrement()) {
            @Override public void run() {
                // Set inside run, so the priority applies to the new thread itself and uses
                // Android process priority values rather than Thread.setPriority.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
