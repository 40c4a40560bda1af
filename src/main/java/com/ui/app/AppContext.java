package com.ui.app;

import android.content.Context;

/**
 * Holds the application context; MyApplication sets it first thing in onCreate().
 */
public class AppContext {

    private static Context context;

    public static void setContext(Context appContext) {
        // Keeps the application context when one exists, so the static field does not hold on to
        // an Activity.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
