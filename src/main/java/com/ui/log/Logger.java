/*
 * Debug-only logging: each call reaches LogManager only when DebugConfig reports the app context
 * as debuggable.
 */
package com.ui.log;

import com.ui.app.AppContext;
import com.ui.util.DebugConfig;

public class Logger {

    /**
     * Checked again on every call, not cached, so the result follows whatever DebugConfig returns
     * at that moment.
     */
    public static boolean isLoggable() {
        return DebugConfig.isDebuggable(AppContext.getContext());
    }

    public static void debug(String tag, String message) {
        if (Logger.isLoggable()) {
            LogManager.debug(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (Logger.isLoggable()) {
            LogManager.info(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (Logger.isLoggable()) {
            LogManager.error(tag, message);
        }
    }

}
