/*
 * Routes verbose logs and stack traces through the static debug flag, which starts true and can be
 * changed at runtime.
 */
package com.ui.io;

import android.util.Log;

public class DebugLog {
    public static boolean debug = true;

    public static void logVerbose(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void logException(Throwable e) {
        if (debug && e != null) {
            e.printStackTrace();
        }
    }
}
