package com.ui.cleaner;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap on rotation; re-read rather
        // than cache.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * {width, height} in pixels of the display area the activity's resources report.
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
