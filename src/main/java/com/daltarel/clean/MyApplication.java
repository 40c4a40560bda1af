package com.daltarel.clean;

import android.app.Application;

import com.ui.app.AppContext;

/**
 * The app's Application: sets the application context first, then does the start-up work.
 */
public class MyApplication extends Application {

    private boolean mainInitDone;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
        mainInitDone = true;
    }

    public boolean getMainInitDone() {
        return mainInitDone;
    }
}
