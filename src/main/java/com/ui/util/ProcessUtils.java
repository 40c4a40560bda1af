/*
 * Finds the calling process's name, using the platform call on Android P and later and otherwise a
 * scan of the running processes for this process's pid.
 */
package com.ui.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

public class ProcessUtils {
    /**
     * Name of the calling process, or null when the system does not list it.
     */
    public static String getProcessName(Context context) {
        // Application.getProcessName exists only from API 28, so older releases use
        // ActivityManager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null list ends in the null result below.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
