// Stand-in for ImmersionBar (com.gyf.barlibrary), which is not served here. Own code over the
// framework's Window APIs, written from this repo's callers.
package com.ui.immersion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builder for the status bar of one screen: with(..), then the options, then init().
 * The content is drawn behind a transparent status bar; views given to statusBarView get the
 * status bar's height so the layout below them starts under the bar.
 */
public class ImmersionHelper {
    private final Activity activity;
    private final Fragment fragment;
    private View statusBarView;
    private int statusBarViewId;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean fitsSystemWindows;
    private boolean fullScreen;

    private ImmersionHelper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionHelper with(Activity activity) {
        return new ImmersionHelper(activity, null);
    }

    public static ImmersionHelper with(Fragment fragment) {
        return new ImmersionHelper(fragment.getActivity(), fragment);
    }

    /** A view (looked up in the fragment's view, else the activity) to size as the status bar. */
    public ImmersionHelper statusBarView(int viewId) {
        this.statusBarViewId = viewId;
        return this;
    }

    public ImmersionHelper statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    /** Dark status-bar icons (Android 6+). */
    public ImmersionHelper statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    /** Dark icons; before Android 6, which has none, the bar is darkened by alpha (0..1) instead. */
    public ImmersionHelper statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.darkFontAlpha = alpha;
        return this;
    }

    /** True: the content is padded by the status bar's height instead of drawn behind it. */
    public ImmersionHelper fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** True: the content is also drawn behind a transparent navigation bar. */
    public ImmersionHelper fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Applies every option; options not set are reset, so each call sets the whole state. */
    public void init() {
        // An unattached fragment leaves the activity null, and then init does nothing here;
        // ImmersionBar instead throws IllegalArgumentException when the activity is null.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int height = getStatusBarHeight(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (fullScreen) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                window.setNavigationBarColor(Color.TRANSPARENT);
            }
            boolean darkIcons = darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(darkFont && !darkIcons
                    ? Color.argb((int) (darkFontAlpha * 255), 0, 0, 0) : Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), fitsSystemWindows ? height : 0,
                    content.getPaddingRight(), content.getPaddingBottom());
        }
        View bar = statusBarView;
        if (bar == null && statusBarViewId != 0) {
            View root = fragment != null ? fragment.getView() : null;
            bar = root != null ? root.findViewById(statusBarViewId) : null;
            if (bar == null) {
                bar = activity.findViewById(statusBarViewId);
            }
        }
        if (bar != null) {
            setHeight(bar, height);
        }
    }

    /** Height of the status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    /** Gives the view the status bar's height. */
    public static void setStatusBarView(Activity activity, View view) {
        setHeight(view, getStatusBarHeight(activity));
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
