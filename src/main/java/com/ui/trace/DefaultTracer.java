/*
 * Logcat sink shared through one instance. trace() maps a single level bit to the matching
 * android.util.Log call, and the line holds only the tag and text.
 */
package com.ui.trace;

import android.util.Log;

/**
 * Writes log lines to logcat. Levels: 1 verbose, 2 debug, 4 info, 8 warn, 16 error.
 */
public class DefaultTracer {
    public static final DefaultTracer instance = new DefaultTracer();

    public void trace(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
        // When a throwable is given, its stack trace follows the message after a newline.
        String text = tr == null ? msg : msg + "\n" + Log.getStackTraceString(tr);
        switch (level) {
            case 1:
                Log.v(tag, text);
                break;
            case 2:
                Log.d(tag, text);
                break;
            case 4:
                Log.i(tag, text);
                break;
            case 8:
                Log.w(tag, text);
                break;
            // Any other value, such as 16 or combined bits like 3, logs as error.
            default:
                Log.e(tag, text);
                break;
        }
    }
}
