/*
 * Shows a looping cleaning animation while a cleaning job runs, then replaces itself with a result
 * screen. newInstance stores an entrance key and a size in the arguments, and loadData reads them
 * back, starts the animation, records the start time and chooses what to run: cleanAll,
 * cleanCache, or, for the video entrance, going straight to finishAfterDelay. finishAfterDelay
 * keeps the animation up until three seconds have passed since loadData, then calls
 * navigateToFinish, which picks the result fragment from the same entrance key. The destroyed flag
 * is set by onDestroy and exitWithoutResult and checked by navigateToFinish, so a delayed task
 * never switches fragments after the user has left. Back presses do nothing while the animation
 * runs.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.ui.clean2.CleanPresenter;
import com.ui.format.SizeFormatter;
import com.ui.presenter.BasePresenter;
import com.ui.listener.Busy;
import com.ui.listener.LifecycleListener;

import java.util.List;

public class CleanAnimationFragment extends BaseMvpFragment implements LifecycleListener,Busy {

    public LottieAnimationView mLottieAnimationView;

    public ConstraintLayout mBgLayout;

    public TextView mTvCleaning;

    public String entrance;
    public double size;
    /**
     * Set and cleared only by the animator listener added in loadData; the back handlers read it.
     */
    public boolean animating;
    /**
     * Wall-clock time in milliseconds, taken in loadData; finishAfterDelay measures the
     * three-second minimum from here.
     */
    public long startTime;

    public CleanPresenter cleanPresenter;


    /**
     * Once true it stays true; navigateToFinish checks it first, so a delayed task that fires
     * after onDestroy or exitWithoutResult does nothing.
     */
    public boolean destroyed = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean_animation;
    }

    @Override
    public void initViews(View view){

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The presenter is stored in the field and also handed to the base class; loadData calls
        // it through this field.
        presenters.add(cleanPresenter = new CleanPresenter(getContext()));
    }

    @Override
    public void loadData() {
        mLottieAnimationView.setImageAssetsFolder("main_junk_lottie");
        mLottieAnimationView.setAnimation("garbage_collect.json");
        // With infinite repeats the animation never ends by itself, so animating only turns false
        // when cancelAnimation is called, as navigateToFinish and onDestroy do.
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
        mLottieAnimationView.playAnimation();
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });

        // Recorded before the arguments are checked, so the minimum display time is counted even
        // when no cleaning starts.
        startTime = System.currentTimeMillis();

        Bundle bundle = getArguments();
        // Without arguments, entrance stays null and size stays 0, so no text is set and no
        // cleaning or navigation starts.
        if(bundle == null){
            return;
        }

        entrance = bundle.getString("entrance");
        size = bundle.getDouble("size");

        mTvCleaning.setText(String.format(getString(R.string.cleaning_size_format),
                                          SizeFormatter.formatSize(size)));

        // This guard is needed because a switch on a null String throws NullPointerException; an
        // empty entrance likewise starts nothing.
        if(TextUtils.isEmpty(entrance)){
            return;
        }
        // An entrance value not listed here matches no case, so nothing runs and the fragment
        // stays on the animation.
        switch (entrance){
            case "entrance_wx_clean":
                cleanPresenter.cleanAll();
                break;
            case "entrance_wx_images_clean":
                cleanPresenter.cleanCache();
                break;
            case "entrance_video_clean":
                //假装清理视频, 没有真的清理
                finishAfterDelay();
                break;
        }
    }

    @Override
    public boolean isBackIntercepted() {
        // Always returns true, so the back press is always consumed; it leaves only when the
        // animation is not running.
        if(!animating) {
            exitWithoutResult();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the animation is cancelled so that any pending delayed navigation sees the
        // fragment as gone.
        destroyed = true;
        if(mLottieAnimationView != null && mLottieAnimationView.isAnimating()){
            mLottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void finishAfterDelay(){
        // keep the animation on screen for at least three seconds
        if((System.currentTimeMillis() - startTime) <= 3000){
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    navigateToFinish();
                }
            }, 3000 - (System.currentTimeMillis() - startTime));
        } else {
            navigateToFinish();
        }
    }

    public final void navigateToFinish(){
        if(destroyed){
            return;
        }

        // Cancelling fires the listener's cancel callback, which clears animating so back presses
        // work again.
        if(mLottieAnimationView != null){
            mLottieAnimationView.cancelAnimation();
        }

        // A fragment with no context is no longer attached, so there is nowhere to show the result
        // screen.
        if(getContext() == null){
            return;
        }

        String sizeText;
        boolean hide = false;
        // The text is formatted the same way in both branches; only the hide flag differs, being
        // true when size is 0 or negative.
        if(size > 0) {
            sizeText = SizeFormatter.formatSize(size);
        } else {
            sizeText = SizeFormatter.formatSize(size);
            hide = true;
        }

        // Both chat entrances share the "wxClean" tag; any other entrance shows no result screen.
        switch (entrance){
            case "entrance_wx_clean":
            case "entrance_wx_images_clean":
                showFragment(FinishCleanFragment3.newInstanceWithText(sizeText, "wxClean", hide));
                break;
            case "entrance_video_clean":
                showFragment(FinishCleanFragment3.newInstanceWithText(sizeText, "videoClean", hide));
                break;
        }
    }

    public void onBackClicked(View view) {
        // Same rule as isBackIntercepted: the back icon only works when the animation is not
        // running.
        if(!animating) {
            exitWithoutResult();
        }
    }

    public final void exitWithoutResult(){
        // Marking the fragment destroyed first stops a pending finishAfterDelay task from opening
        // the result screen after popping.
        destroyed = true;
        popToRoot();
    }

    public void showFragment(BaseMvpFragment fragment){
        FragmentActivity activity = getActivity();
        // Only a BaseMvpActivity host can switch fragments; under any other activity the call does
        // nothing.
        if(activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).switchFragment(this, fragment);
        }
    }

    public static CleanAnimationFragment newInstance(String entrance, double size){
        CleanAnimationFragment f = new CleanAnimationFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones loadData reads; a missing size reads back as 0.
        bundle.putString("entrance", entrance);
        bundle.putDouble("size", size);
        f.setArguments(bundle);
        return f;
    }
}
