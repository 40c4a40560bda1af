package com.ui.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ui.app.AppContext;
import com.ui.cache.AppPrefs;

/**
 * dp/px and screen sizes from the application context's display metrics, read on every call.
 */
public class DensityUtil {

    private static DisplayMetrics metrics() {
        return AppContext.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Rounded to the nearest pixel: 1.5 dp at density 2.0 gives 3 px, and 0.3 dp gives 0.6,
        // which becomes 1.
        return Math.round(dp * metrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Not rounded, so fractions are kept: 3 dp at density 1.5 gives 4.5.
     */
    public static float toPx(int dp) {
        return dp * metrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * The page content height measured once by NetAccelerateFragment, or the screen height until
     * it has been measured.
     */
    public static int getContentHeight() {
        // A stored height of 0 or below counts as not yet measured.
        int height = AppPrefs.getHomePanelHeight();
        return height > 0 ? height : getScreenHeight();
    }

    /**
     * Start position below the screen for views that slide up into it.
     */
    public static float getOffset() {
        // A view translated down by the full screen height starts just out of sight.
        return getScreenHeight();
    }

    /**
     * init, prepare, reset, setupDialogLayout and onInformationFlowShown are called by pages before
     * they size views; metrics are read fresh on every call, so there is nothing to set up or
     * reset here.
     */
    public static void init() {
    }

    public static void prepare() {
    }

    public static void reset() {
    }

    public static void setupDialogLayout() {
    }

    public static void onInformationFlowShown() {
    }
}
