/*
 * Displays a guide screen that plays a Lottie animation in a loop and closes when onClick is
 * invoked; it has no presenters and keeps no state beyond the bound animation view.
 */
package com.daltarel.clean.mvp.view.activity;

import android.view.View;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.ui.presenter.BasePresenter;

import java.util.List;

public class FloatGuideActivity extends BaseMvpActivity {

    @BindView(R.id.lottie_guide)
    public LottieAnimationView lottieGuide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_guide;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
    }

    @Override
    public void initView() {
        lottieGuide.useHardwareAcceleration(true);
        lottieGuide.playAnimation();
        lottieGuide.loop(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * VdsAgent is told of the click first; any view routed here closes the guide.
     */
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        finish();
    }
}
