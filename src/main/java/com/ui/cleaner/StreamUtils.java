package com.ui.cleaner;

import com.ui.io.IoUtils;

import java.io.Closeable;

public class StreamUtils {
    /**
     * Closes each stream quietly; null entries are skipped.
     */
    public static void closeAll(Closeable... closeables) {
        // The varargs array itself must not be null; only its entries may be.
        for (Closeable closeable : closeables) {
            IoUtils.closeQuietly(closeable);
        }
    }
}
