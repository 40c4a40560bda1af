/*
 * trace() filters lines by a level bit mask and appends accepted ones to a shared StringBuilder
 * under its lock. One daemon thread drains that buffer every flushInterval ms, or sooner when the
 * buffer reaches bufferSize. Each drain appends the text to the current file in rootDir. It starts
 * a new file named by timestamp once the current one reaches blockSize, then deletes the oldest
 * log files until the total fits maxSize.
 */
package com.ui.trace;

import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Buffers log lines and appends them to files on its own thread (see FileTracerConfig).
 * Levels: 1 verbose, 2 debug, 4 info, 8 warn, 16 error.
 */
public class FileTracer {
    private final FileTracerConfig config;
    private final StringBuilder buffer = new StringBuilder();
    /**
     * SimpleDateFormat is not thread-safe; it is used only inside the buffer lock.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private final ScheduledExecutorService writer;
    /**
     * volatile, so a level set from any thread is seen by the next trace() call.
     */
    private volatile int traceLevel;
    /**
     * Read and replaced only on the writer thread, so it needs no lock.
     */
    private File currentFile;

    public FileTracer(final FileTracerConfig config) {
        this.config = config;
        this.traceLevel = config.traceLevel;
        writer = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(() -> {
                // The priority is set on the new thread itself, just before it runs the executor's
                // worker.
                Process.setThreadPriority(config.threadPriority);
                runnable.run();
            }, config.threadName);
            // A daemon thread does not keep the process alive at exit.
            thread.setDaemon(true);
            return thread;
        });
        // The first drain comes one interval after construction, and each later one starts one
        // interval after the previous drain ends.
        writer.scheduleWithFixedDelay(this::write, config.flushInterval, config.flushInterval, TimeUnit.MILLISECONDS);
    }

    public void trace(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
        // The level is tested as a bit against the mask; for example, traceLevel 24 (8|16) passes
        // warn and error and drops debug (2).
        if ((level & traceLevel) == 0) {
            return;
        }
        boolean full;
        synchronized (buffer) {
            buffer.append(timeFormat.format(new Date(time))).append(' ').append(level).append(' ')
                    .append(thread.getName()).append(' ').append(tag).append(": ").append(msg).append('\n');
            if (tr != null) {
                buffer.append(Log.getStackTraceString(tr)).append('\n');
            }
            // The size is checked inside the lock, but flush() is queued after the lock is
            // released.
            full = buffer.length() >= config.bufferSize;
        }
        if (full) {
            flush();
        }
    }

    /**
     * Writes what is buffered, on the tracer's thread.
     */
    public void flush() {
        writer.execute(this::write);
    }

    public void setTraceLevel(int level) {
        traceLevel = level;
    }

    private void write() {
        String text;
        // The text is swapped out under the lock and the disk work is done outside it, so trace()
        // callers never wait on file I/O.
        synchronized (buffer) {
            if (buffer.length() == 0) {
                return;
            }
            text = buffer.toString();
            buffer.setLength(0);
        }
        // If rootDir cannot be created, the drained text is discarded.
        if (!config.rootDir.isDirectory() && !config.rootDir.mkdirs()) {
            return;
        }
        // A new file gets the current milliseconds plus fileExt as its name; a file is not split
        // mid-write, so it can grow past blockSize by one drain.
        if (currentFile == null || currentFile.length() >= config.blockSize) {
            currentFile = new File(config.rootDir, System.currentTimeMillis() + config.fileExt);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(currentFile, true), StandardCharsets.UTF_8)) {
            out.write(text);
        } catch (IOException e) {
            // If the append fails, the text is discarded and pruning is skipped for this round.
            return;
        }
        deleteOldest();
    }

    private void deleteOldest() {
        // Only files ending in fileExt count toward maxSize or get deleted.
        File[] files = config.rootDir.listFiles((dir, name) -> name.endsWith(config.fileExt));
        if (files == null) {
            return;
        }
        // Sorted oldest first by last-modified time, so deletion starts with the oldest file.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // The loop stops before the last file, so the newest file always stays even when it alone
        // exceeds maxSize; for example, with maxSize 4 MiB and files of 3, 2 and 1 MiB, only the 3
        // MiB file goes.
        for (int i = 0; total > config.maxSize && i < files.length - 1; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
