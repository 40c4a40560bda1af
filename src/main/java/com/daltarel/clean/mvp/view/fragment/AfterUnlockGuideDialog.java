/*
 * Shows a full-screen guide dialog for the feature chosen by the funId argument. initViews maps
 * the id to a title, a message and a tracking name, then starts an endless pulse on the next
 * button and reports that the dialog was shown. Clicks arrive through
 * AfterUnlockGuideDialog_ViewBinding. Both the close and the next click report the event, tell the
 * optional listener and then dismiss. onResume stretches the window to the full screen on every
 * resume, and onDestroyView stops the pulse.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpDialogFragment;
import com.ui.stats.StatsReporter;
import com.ui.presenter.BasePresenter;

import java.util.List;

public class AfterUnlockGuideDialog extends BaseMvpDialogFragment {
    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvNext;
    public AnimatorSet animatorSet;
    /**
     * Stays 0 when the dialog has no arguments, which falls to the default branch below.
     */
    public int funId;
    public UnlockGuideListener listener;
    //埋点用
    public String trackName;

    /**
     * Callbacks for the two buttons; onUnlockClick receives the funId the dialog was shown for.
     */
    public interface UnlockGuideListener {
        void onUnlockClick(int funId);

        void onCloseClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guide2;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(View root) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives 1009, the junk-cleaning case. For example, arguments with funId
            // 1003 give trackName "myPhoneCoolDown" and the cool-down title and message.
            funId = args.getInt("funId", 1009);
        }
        String title = "";
        String content = "";
        switch (funId) {
            case 1009:
                trackName = "junkCleaning";
                title = "垃圾清理";
                content = "手机垃圾太多\n急需清理";
                break;
            case 1001:
                trackName = "wechatCleaning";
                title = "微信清理";
                content = "微信缓存垃圾过多";
                break;
            case 1003:
                trackName = "myPhoneCoolDown";
                title = "手机降温";
                content = "手机温度过高";
                break;
            case 1002:
                trackName = "myPhoneSpeeding";
                title = "手机加速";
                content = "手机出现卡顿\n急需加速";
                break;
            // Any unlisted id, including 0, shows the same text and tracking name as 1009.
            default:
                trackName = "junkCleaning";
                title = "垃圾清理";
                content = "手机垃圾太多\n急需清理";
        }
        mTvTitle.setText(title);
        mTvContent.setText(content);

        // The button scales up to 1.07 over 300 ms, then back to 1 over another 300 ms, played one
        // after the other.
        PropertyValuesHolder h1 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.07f);
        PropertyValuesHolder h2 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.07f);

        ObjectAnimator o1 = ObjectAnimator.ofPropertyValuesHolder(mTvNext, h1, h2);
        o1.setDuration(300);

        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 1.07f, 1);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 1.07f, 1);

        ObjectAnimator o2 = ObjectAnimator.ofPropertyValuesHolder(mTvNext, p1, p2);
        o2.setDuration(300);

        animatorSet = new AnimatorSet();
        animatorSet.play(o1).before(o2);
        // Restarting in onAnimationEnd repeats the 600 ms pulse for as long as this listener stays
        // attached.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.start();
            }
        });
        animatorSet.start();

        // The array alternates key and value; here it holds a single pair.
        StatsReporter.track("UnlockFunctionPopupShow", new String[]{"functionItem", trackName});
    }

    @Override
    public void initListeners(View root) {

    }

    @Override
    public void onDestroyView() {
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancel ends the set, and the end
            // callback above would otherwise start it again.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting MATCH_PARENT for both width and height in onResume, once the dialog window
        // exists, makes the dialog fill the screen, centred.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_close:
                StatsReporter.track("UnlockFunctionPopupClose", new String[]{"functionItem", trackName});
                if (listener != null) {
                    listener.onCloseClick();
                }
                break;
            case R.id.tv_next:
                StatsReporter.track("UnlockFunctionPopupBtn", new String[]{"functionItem", trackName});
                if (listener != null) {
                    listener.onUnlockClick(funId);
                }
                break;
        }
        // Dismisses for both buttons, and for any other id, after the listener has run; allowing
        // state loss lets the dismiss go ahead even after the host's state was saved.
        dismissAllowingStateLoss();
    }
}
