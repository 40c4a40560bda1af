/*
 * Nine public aliases feed one private send(). Seven of them pass value -1; reportEvent with an
 * int and reportEventWithValue forward the caller's value. send() builds a single UmengStatistics
 * event, adds the pairs and tracks it once.
 */
package com.ui.stats;

import com.ui.app.AppContext;
import com.ui.statistics.UmengStatistics;

/**
 * The app's one analytics entry. Every form hands the event to UmengStatistics.CustomEvent with
 * its key/value pairs (k1, v1, k2, v2, ...); value -1 means the event carries no value.
 */
public class StatsReporter {

    public static void report(String eventId, String... keyValues) {
        send(eventId, -1, keyValues);
    }

    public static void reportWithParams(String eventId, String... keyValues) {
        send(eventId, -1, keyValues);
    }

    public static void reportEvent(String eventId, String... keyValues) {
        send(eventId, -1, keyValues);
    }

    public static void reportEvent(String eventId, int value, String... keyValues) {
        send(eventId, value, keyValues);
    }

    public static void reportEventWithParams(String eventId, String... keyValues) {
        send(eventId, -1, keyValues);
    }

    public static void reportEventWithValue(String eventId, int value, String... keyValues) {
        send(eventId, value, keyValues);
    }

    public static void onEvent(String eventId, String... keyValues) {
        send(eventId, -1, keyValues);
    }

    public static void onEventWithParams(String eventId, String... keyValues) {
        send(eventId, -1, keyValues);
    }

    public static void track(String eventId, String... keyValues) {
        send(eventId, -1, keyValues);
    }

    private static void send(String eventId, int value, String... keyValues) {
        UmengStatistics.CustomEvent.EventBuilder builder =
                new UmengStatistics.CustomEvent.EventBuilder(AppContext.getContext(), eventId);
        // Pairs are read two at a time, so a trailing key without a value is dropped; for example
        // {"a","1","b"} adds only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.addParam(keyValues[i], keyValues[i + 1]);
        }
        // Zero counts as a value, so reportEventWithValue(id, 0) calls trackWithDuration(0); any
        // negative value, not only -1, takes plain track().
        if (value >= 0) {
            builder.trackWithDuration(value);
        } else {
            builder.track();
        }
    }
}
