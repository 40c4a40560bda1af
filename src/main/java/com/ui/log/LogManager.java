/*
 * Static logging facade that sends each level call through getLogger() to a LogWriter, which is
 * DefaultLogger unless the logger field is replaced. DefaultLogger builds its TraceLogger in a
 * ThreadPool job, so messages logged before that job finishes are dropped. setEnabled either
 * forwards the logcat choice to the TraceLogger or, if it is not built yet, stores it in
 * TraceConfig.logcatEnabled, where the new TraceLogger picks it up. File location, level, size
 * limit and process-specific file naming are all settled inside that job.
 */
package com.ui.log;

import android.util.Log;

import com.money.common.utils.thread.ThreadPool;
import com.ui.app.AppContext;
import com.ui.trace.FileTracerConfig;
import com.ui.trace.TraceTarget;
import com.ui.util.ProcessUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class LogManager {
    public static final LogWriter defaultLogger = new DefaultLogger();
    /**
     * Can be swapped at runtime; because it is volatile, every thread sees the new writer, and
     * null falls back to defaultLogger.
     */
    public static volatile LogWriter logger = defaultLogger;

    public static void error(String tag, String message) {
        getLogger().e(tag, message);
    }

    public static void debug(String tag, String message) {
        getLogger().d(tag, message);
    }

    public static void info(String tag, String message) {
        getLogger().i(tag, message);
    }

    public static void verbose(String tag, String message) {
        getLogger().v(tag, message);
    }

    public static void warn(String tag, String message) {
        getLogger().w(tag, message);
    }

    public static void warnWithThrowable(String tag, String message, Throwable e) {
        // The stack trace text is joined to the message with a newline and logged at warn level as
        // a single entry.
        getLogger().w(tag, message + "\n" + getStackTrace(e));
    }

    public static void setEnabled(boolean enable) {
        getLogger().setEnabled(enable);
    }

    public static LogWriter getLogger() {
        // Read into a local once, so a concurrent assignment of null between the check and the
        // return cannot make this return null.
        LogWriter current = logger;
        return current == null ? defaultLogger : current;
    }

    public static String getStackTrace(Throwable e) {
        return Log.getStackTraceString(e);
    }

    public static class DefaultLogger implements LogWriter {
        /**
         * Null until the background job stores it, and it stays null if no log directory is found
         * or setup throws.
         */
        public volatile TraceLogger fileLogger;

        public DefaultLogger() {


            // Setup runs on a pool thread; any Throwable is caught, so a failure leaves file
            // logging off instead of breaking construction.
            ThreadPool.getInstance().submit(new ThreadPool.Job<Object>() {
                @Override
                public Object run(ThreadPool.JobContext jobContext) {
                    try {
                        File logDir = TraceLogger.getLogDir();
                        if (logDir != null) {
                            int priority = TraceConfig.getInstance().getFileLevel();
                            long filesLimit = TraceConfig.getInstance().getMaxSize();
                            Context context = AppContext.getContext();
                            String processName = "";
                            if (context != null) {
                                String process = ProcessUtils.getProcessName(context);
                                if (process != null) {
                                    // Colons are not used in the file names; for example a process
                                    // named App:Sync becomes app.sync.
                                    processName = process.toLowerCase().replace(':', '.');
                                }
                            }
                            String procName;
                            // With no context or no process name the name is main, giving key
                            // file.tracer.main and suffix .main.log.
                            if (TextUtils.isEmpty(processName)) {
                                procName = "main";
                            } else {
                                procName = processName;
                            }
                            String key = "file.tracer." + procName;
                            String suffix = "." + procName + ".log";
                            FileTracerConfig config = new FileTracerConfig(logDir, priority, 262144, 8192, key, 10000L, 10, suffix, filesLimit);
                            // Built and stored under the same lock as setEnabled, so a choice made
                            // meanwhile is either read by the constructor or applied to it.
                            synchronized (DefaultLogger.this) {
                                fileLogger = new TraceLogger(config);
                            }
                        }
                    } catch (Throwable e) {
                    }
                    return null;
                }
            });
        }

        @Override
        public synchronized void setEnabled(boolean enabled) {
            // Before fileLogger exists, the flag goes into TraceConfig.logcatEnabled, which
            // TraceLogger copies in its field initializer.
            if (fileLogger != null) {
                this.fileLogger.setLogcatEnabled(enabled);
            } else {
                TraceConfig.logcatEnabled = enabled;
            }
        }

        /**
         * Priorities passed by this writer are v 1, d 2, i 4, w 8 and e 16.
         */
        @Override
        public void v(String tag, String message) {
            // Each level method checks for null first because the field is filled in
            // asynchronously.
            if (this.fileLogger != null) {
                this.fileLogger.log(1, tag, message, null);
            }
        }

        @Override
        public void d(String tag, String message) {
            if (this.fileLogger != null) {
                this.fileLogger.log(2, tag, message, null);
            }
        }

        @Override
        public void e(String tag, String message) {
            if (this.fileLogger != null) {
                this.fileLogger.log(16, tag, message, null);
            }
        }

        @Override
        public void i(String tag, String message) {
            if (this.fileLogger != null) {
                this.fileLogger.log(4, tag, message, null);
            }
        }

        @Override
        public void w(String tag, String message) {
            if (this.fileLogger != null) {
                this.fileLogger.log(8, tag, message, null);
            }
        }

    }

    /**
     * One method per level plus setEnabled; the priority passed on depends on the implementation.
     */
    public interface LogWriter extends TraceTarget {
        void setEnabled(boolean enabled);

        void v(String tag, String message);

        void d(String tag, String message);

        void e(String tag, String message);

        void i(String tag, String message);

        void w(String tag, String message);
    }
}
