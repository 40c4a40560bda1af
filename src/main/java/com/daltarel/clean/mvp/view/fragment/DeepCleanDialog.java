/*
 * Dialog that shows a message with a coloured tail, sweeps a background image across it without
 * end, and tells an OnCleanListener when the user picks deep clean. initViews builds the styled
 * text and schedules the sweep, which can only start after layout because its distance depends on
 * the text width. click handles both the close icon and the clean button, onResume stretches the
 * window to fill the screen, and onDestroy stops the sweep.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpDialogFragment;
import com.ui.presenter.BasePresenter;
import com.ui.util.DensityUtil;

import java.util.List;

public class DeepCleanDialog extends BaseMvpDialogFragment {

    public TextView tvContent;
    public ImageView ivBgAnim;

    /**
     * Set by the caller; when it is null the clean button does nothing.
     */
    public OnCleanListener listener;
    public ObjectAnimator bgAnimator;
    public ViewTreeObserver treeObserver;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_deep_clean;
    }

    @Override
    public void initViews(View view) {
        String text = getResources().getString(R.string.deep_clean_dialog_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF5959"));
        // Colours every character from index 26 to the end; the string resource must be at least
        // 26 characters long, or setSpan throws.
        builder.setSpan(colorSpan,26,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        startBgAnimation();
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_deep_clean:
                // The dialog closes on the clean button only when a listener is set; without one
                // the click is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onClean();
                    dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // bgAnimator is still null if no layout pass happened before the dialog was destroyed.
        if(bgAnimator != null){
            bgAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the full-screen size is applied again whenever the dialog comes
        // back into view.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public final void startBgAnimation() {
        // the animation distance depends on the text width, so wait for layout
        treeObserver = tvContent.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = tvContent.getWidth();
                // The image moves from 0 to the text width plus DensityUtil.dp2px(80); for
                // example, a width of 600 with dp2px returning 240 gives an end position of 840.
                bgAnimator = ObjectAnimator.ofFloat(ivBgAnim, "translationX", 0, width + DensityUtil.dp2px(80));
                bgAnimator.setDuration(2300);
                bgAnimator.setRepeatCount(ValueAnimator.INFINITE);
                bgAnimator.setRepeatMode(ValueAnimator.RESTART);
                bgAnimator.start();
                // Removing the listener makes this run only once; otherwise each later layout pass
                // would start another animator and overwrite bgAnimator.
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public interface OnCleanListener {
        void onClean();
    }

}
