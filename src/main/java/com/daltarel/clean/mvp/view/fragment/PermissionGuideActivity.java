/*
 * Guide screen that plays a looping Lottie animation from the guide_sz assets and closes on a tap.
 * onCreate sets the layout, binds the views, sizes the status-bar spacer and applies immersion
 * styling, then starts the animation. onDestroy cancels the animation before the normal teardown.
 * onClick and onViewClicked both just finish the activity. The binding class routes taps on
 * iv_close and view_help to onViewClicked.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.app.BaseActivity;
import com.daltarel.clean.R;
import com.ui.immersion.ImmersionHelper;

public class PermissionGuideActivity extends BaseActivity implements View.OnClickListener {


    public ImageView ivClose;
    public RelativeLayout rlGuideContent;
    public View statusBarView;
    public View viewHelp;
    public LottieAnimationView lottieSz;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitly_permission_guide);
        // Must come before the status-bar spacer and the Lottie setup, which use the bound views.
        ButterKnife.bind(this);
        adjustStatusBar();
        ImmersionHelper.with(this).init();

        lottieSz.setImageAssetsFolder("guide_sz");
        lottieSz.setAnimation("guide_sz.json");
        // RESTART with an INFINITE repeat count replays from the first frame with no end, until
        // onDestroy cancels it.
        lottieSz.setRepeatMode(ValueAnimator.RESTART);
        lottieSz.setRepeatCount(ObjectAnimator.INFINITE);
        lottieSz.playAnimation();
    }

    /**
     * The null check covers calls made before binding has set statusBarView.
     */
    public final void adjustStatusBar() {
        if (statusBarView != null)
            ImmersionHelper.setStatusBarView(this, statusBarView);
    }

    @Override
    public void onDestroy() {
        // Stopped before super.onDestroy so the endless animation is cancelled while the view is
        // still in place.
        lottieSz.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Runs again after a configuration change such as rotation, so the spacer matches the new
        // configuration.
        adjustStatusBar();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the tap to the GrowingIO analytics SDK before closing.
        VdsAgent.onClick(this, view);
        finish();
    }

    /**
     * Target of the binding's listeners for iv_close and view_help; either view closes the screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        finish();
    }
}
