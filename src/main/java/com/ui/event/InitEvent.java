package com.ui.event;

/**
 * Posted while the start-up handshake runs (no privacy agreement stored yet); getCurrent() tells
 * whether it has been posted in this process, which the settings page shows as a red dot.
 */
public class InitEvent {

    /**
     * Set by construction, not by posting, and never reset within the process.
     */
    private static boolean current;

    public InitEvent() {
        current = true;
    }

    public static boolean getCurrent() {
        return current;
    }
}
