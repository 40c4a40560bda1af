package com.ui.clean2;

import android.content.Context;
import android.os.Build;

import com.ui.mvp.PresenterOwner;
import com.ui.presenter.BasePresenter;

public class SupportPresenter extends BasePresenter<PresenterOwner> {
    public SupportPresenter(Context context) {
        super(context);
    }

    /**
     * The app's scans need the usage-stats API of Android 5.0 (API 21).
     */
    public boolean isSupported(Context context) {
        // Checks the running device's API level, not the SDK the app was built against.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
