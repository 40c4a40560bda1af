package com.ui.trace;

/**
 * Marks a destination of log lines (LogManager.LogWriter, TraceLogger).
 */
public interface TraceTarget {
}
