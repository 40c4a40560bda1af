/*
 * Sends each message to a FileTracer, to logcat through DefaultTracer, or to both, depending on
 * three volatile flags. It registers itself with TraceConfig as a preference listener so that
 * changes to the file trace level reach the FileTracer. getLogDir picks the directory that
 * DefaultLogger uses to decide whether file logging is set up at all.
 */
package com.ui.log;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ui.app.AppContext;
import com.ui.trace.DefaultTracer;
import com.ui.trace.FileTracer;
import com.ui.trace.FileTracerConfig;
import com.ui.trace.TraceTarget;
import com.ui.util.StorageUtils;

import java.io.File;

public class TraceLogger implements TraceTarget, SharedPreferences.OnSharedPreferenceChangeListener {
    public volatile boolean enabled = true;
    /**
     * Both flags copy TraceConfig's static values when the instance is built; only
     * setLogcatEnabled changes logcatEnabled later.
     */
    public volatile boolean fileEnabled = TraceConfig.fileEnabled;
    public volatile boolean logcatEnabled = TraceConfig.logcatEnabled;
    public FileTracer fileWriter;

    public TraceLogger(FileTracerConfig config) {
        this.fileWriter = new FileTracer(config);
        // From here on, preference changes also call onSharedPreferenceChanged on this instance.
        TraceConfig.getInstance().addListener(this);
    }

    public static File getLogDir() {
        File dir = null;
        // External storage is preferred when mounted; otherwise, or when no external path is
        // returned, the internal files directory is used.
        if (StorageUtils.isSdCardMounted()) {
            String baseExternalDir = StorageUtils.getExternalDir(AppContext.getContext(), "logs", true);
            if (!TextUtils.isEmpty(baseExternalDir)) {
                try {
                    dir = new File(baseExternalDir);
                } catch (Exception e) {
                }
            }
        }
        // If AppContext is null or getFilesDir throws, the exception is swallowed and null is
        // returned, which turns off file logging in DefaultLogger.
        if (dir == null) {
            try {
                dir = new File(AppContext.getContext().getFilesDir(), "logs");
            } catch (Exception e2) {
            }
        }
        return dir;
    }

    public void log(int priority, String tag, String msg, Throwable tr) {
        if (isEnabled()) {
            if (isFileEnabled() && this.fileWriter != null) {
                // Thread and time are read separately for each destination, so file and logcat
                // timestamps can differ slightly.
                this.fileWriter.trace(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
            }
            if (isLogcatEnabled()) {
                DefaultTracer.instance.trace(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
            }
        }
    }

    public final boolean isLogcatEnabled() {
        return this.logcatEnabled;
    }

    public final void setLogcatEnabled(boolean logcatEnabled) {
        // Buffered file output is flushed every time the logcat flag is set.
        this.fileWriter.flush();
        this.logcatEnabled = logcatEnabled;
    }

    public final boolean isFileEnabled() {
        return this.fileEnabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key also triggers a reread of the level; the change is logged at priority 16
        // before it is applied to fileWriter.
        if ("debug.file.tracelevel".equals(key) || key == null) {
            int level = TraceConfig.getInstance().getFileLevel();
            log(16, "WnsTracer", "File Trace Level Changed = " + level, null);
            this.fileWriter.setTraceLevel(level);
        }
    }
}
