/*
 * Fans activity lifecycle callbacks out to a fixed set of usage trackers held in one lazily
 * created shared instance. Only resume and pause reach the trackers, each tracker in list order,
 * before the event name goes to logLifecycle. Create, start, stop and destroy go only to
 * logLifecycle.
 */
package com.ui.usage;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityMonitor {

    public static ActivityMonitor instance;
    /**
     * Filled by the constructor with four trackers; their order here is the order in which each
     * sees a resume or pause.
     */
    public List<ActivityUsageTracker> listeners = new ArrayList<>();

    public ActivityMonitor() {
        listeners.add(new AppOpenTracker());
        listeners.add(new UsageTimeTracker());
        listeners.add(new FrequencyStatsTracker());
        listeners.add(new AppIntervalTracker());
    }

    /**
     * Synchronized, so concurrent first calls still create only one monitor and one set of
     * trackers.
     */
    public static synchronized ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    public void dispatchCreate(Activity activity) {
        logLifecycle(activity, "onCreate");
    }

    public void dispatchDestroy(Activity activity) {
        logLifecycle(activity, "onDestroy");
    }

    public void dispatchPause(Activity activity) {
        for (ActivityUsageTracker listener : listeners) {
            listener.onPause(activity);
        }
        logLifecycle(activity, "onPause");
    }

    public void dispatchResume(Activity activity) {
        for (ActivityUsageTracker listener : listeners) {
            listener.onResume(activity);
        }
        logLifecycle(activity, "onResume");
    }

    public void dispatchStart(Activity activity) {
        logLifecycle(activity, "onStart");
    }

    public void dispatchStop(Activity activity) {
        logLifecycle(activity, "onStop");
    }

    public final void logLifecycle(Activity activity, String eventName) {
        // The class name is looked up but not recorded.
        if (activity != null) activity.getClass().getName();
    }
}
