/*
 * Runs the app's start-up once per process. It publishes the application as the shared context
 * before the other steps, starts statistics with the debug flag and channel, starts the
 * notification service and listens for connectivity changes. Only after all of these return does
 * it mark start-up as done.
 */
package com.daltarel.clean;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.daltarel.clean.http.broacastReceiver.NetworkChangeReceiver;
import com.daltarel.clean.notification.NotificationService;
import com.ui.app.AppContext;
import com.ui.cleaner.ApkUtils;
import com.ui.statistics.UmengStatistics;
import com.ui.util.DebugConfig;

/**
 * The app's Application: sets the application context first, then does the start-up work.
 */
public class MyApplication extends Application {

    /**
     * Stays false until onCreate has finished every step; an exception in any earlier step leaves
     * it false.
     */
    private boolean mainInitDone;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
        UmengStatistics.init(this, DebugConfig.isDebug(), ApkUtils.getChannel(), 0);
        startService(new Intent(this, NotificationService.class));
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mainInitDone = true;
    }

    public boolean getMainInitDone() {
        return mainInitDone;
    }
}
