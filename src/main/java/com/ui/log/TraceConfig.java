package com.ui.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.ui.app.AppContext;

/**
 * Log file settings, kept in the preferences file "trace_config" so they can be changed while the
 * app runs: "debug.file.tracelevel" (level bits written to file, default all) and
 * "debug.file.maxsize" (bytes all log files may take together, default 4 MiB).
 */
public class TraceConfig {
    /**
     * Volatile, so a change made on one thread reaches tracer threads without locking.
     */
    public static volatile boolean fileEnabled = true;
    public static volatile boolean logcatEnabled = true;
    private static final TraceConfig instance = new TraceConfig();

    public static TraceConfig getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Fetched on every call, so a value written meanwhile is read next time; Android caches
        // the preferences object, so repeated lookups are cheap.
        return AppContext.getContext().getSharedPreferences("trace_config", Context.MODE_PRIVATE);
    }

    public int getFileLevel() {
        // 1|2|4|8|16 = 31, every level from verbose to error; a stored 24 keeps only warn and
        // error.
        return prefs().getInt("debug.file.tracelevel", 1 | 2 | 4 | 8 | 16);
    }

    public long getMaxSize() {
        // 4 * 1024 * 1024 = 4194304 bytes; the L makes the product a long.
        return prefs().getLong("debug.file.maxsize", 4 * 1024 * 1024L);
    }

    /**
     * The preferences keep listeners weakly, so the caller must stay referenced.
     */
    public void addListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }
}
