package com.ui.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ui.app.AppContext;

public class DebugConfig {
    /**
     * True for a debuggable build of the app; false while no context is known.
     */
    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Reads the debuggable flag of the context held by AppContext, so it is false while that holds
     * none.
     */
    public static boolean isDebug() {
        return isDebuggable(AppContext.getContext());
    }
}
