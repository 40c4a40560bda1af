/*
 * Unconditional pass-through to LogManager for five levels, with none of Logger's debuggable
 * check.
 */
package com.ui.log;

public class Logger2 {
    public static void error(String tag, String message) {
        LogManager.error(tag, message);
    }

    public static void debug(String tag, String message) {
        LogManager.debug(tag, message);
    }

    public static void info(String tag, String message) {
        LogManager.info(tag, message);
    }

    public static void verbose(String tag, String message) {
        LogManager.verbose(tag, message);
    }

    public static void warn(String tag, String message) {
        LogManager.warn(tag, message);
    }

}
