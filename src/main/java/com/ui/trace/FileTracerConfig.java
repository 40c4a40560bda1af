package com.ui.trace;

import java.io.File;

/**
 * How FileTracer writes: lines whose level bit is in traceLevel go to files "<time><fileExt>" under
 * rootDir, a new file once one reaches blockSize bytes, the oldest deleted while all of them
 * together exceed maxSize bytes. Lines are buffered up to bufferSize characters and written at
 * least every flushInterval ms by a thread named threadName at Android thread priority
 * threadPriority.
 */
public class FileTracerConfig {
    public final File rootDir;
    public final int traceLevel;
    public final int blockSize;
    public final int bufferSize;
    public final String threadName;
    public final long flushInterval;
    public final int threadPriority;
    public final String fileExt;
    public final long maxSize;

    /**
     * Values are stored as given, with no range checks. traceLevel is a bit mask: a line is
     * written only when its level bit is set here.
     */
    public FileTracerConfig(File rootDir, int traceLevel, int blockSize, int bufferSize, String threadName,
                            long flushInterval, int threadPriority, String fileExt, long maxSize) {
        this.rootDir = rootDir;
        this.traceLevel = traceLevel;
        this.blockSize = blockSize;
        this.bufferSize = bufferSize;
        this.threadName = threadName;
        this.flushInterval = flushInterval;
        this.threadPriority = threadPriority;
        this.fileExt = fileExt;
        this.maxSize = maxSize;
    }
}
