/*
 * Plays an anti-virus Lottie animation and, when it starts, runs a 2000 ms counter that writes 50%
 * up to 100% into a label and then hides the label. When the Lottie animation ends, the page
 * switches to the finish page, passing on the showType read from the arguments.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.ui.presenter.BasePresenter;

import java.util.List;

public class SafeFragment extends BaseMvpFragment {
    public ValueAnimator animator;
    /**
     * Stays 0 unless the arguments carry showType.
     */
    public int showType=0;
    public LottieAnimationView mLottieVirus;
    public TextView mTvValue;

    /**
     * Nothing in the app opens this page; it is reached through this factory.
     */
    public static SafeFragment newInstance(int showType) {
        Bundle args = new Bundle();
        // initViews reads this back under the same key.
        args.putInt("showType", showType);
        SafeFragment fragment = new SafeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Dropping both listener sets and stopping the counter keeps callbacks from setting text or
        // switching fragments after the view is gone.
        if (mLottieVirus != null) {
            mLottieVirus.removeAllAnimatorListeners();
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(View view) {
        if(getArguments() != null) {
            showType = getArguments().getInt("showType");
        }
        // Images load from the named asset folder and the animation from the JSON asset.
        mLottieVirus.setImageAssetsFolder("lottie_in_anti_virus");
        mLottieVirus.setAnimation("lottie_in_anti_virus.json");
        mLottieVirus.useHardwareAcceleration(true);
        mLottieVirus.enableMergePathsForKitKatAndAbove(true);
        mLottieVirus.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A fresh counter is built on each start of the Lottie animation and replaces the
                // field, which is the one onDestroyView cancels.
                animator = ValueAnimator.ofInt(50, 100);
                animator.setDuration(2000);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(updatedAnimator -> {
                    // The accelerate-decelerate curve is at its halfway fraction at 1000 ms, so
                    // the label then reads 50 + 0.5 * 50 = 75%.
                    int value = (int) animator.getAnimatedValue();
                    mTvValue.setText(value +"%");
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // At 100% the label is removed from the layout with GONE.
                        mTvValue.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mTvValue, View.GONE);
                    }
                });
                animator.start();
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                ((BaseMvpActivity) getActivity()).switchFragment(SafeFragment.this, FinishCleanFragment3.newInstanceWithShowTypeAndEntrance(showType, "应用已安全", "safe"
                        , false,"safe",false));
            }
        });
        // Started only after the listener is attached, so onAnimationStart is not missed.
        mLottieVirus.playAnimation();
    }


    @Override
    public void initListeners(View view) {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    public void loadData() {

    }
}
