/*
 * Connects the layout views to the fragment's public view fields and wires the tv_start click to
 * onBackClicked. The constructor fills the fields, and unbind clears them all and detaches the
 * listener, so the fragment stops referencing the views.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.robinhood.ticker.TickerView;
import com.daltarel.clean.R;
import com.daltarel.clean.widget.ColorArcProgressBar;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class FinishCleanFragment3_ViewBinding implements Unbinder {
    public FinishCleanFragment3 target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    public View startView;

    @UiThread
    public FinishCleanFragment3_ViewBinding(final FinishCleanFragment3 target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call fails when the layout lacks the id, with the given field
        // description in the message.
        target.mTvBack = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
        target.mRvFunItems = Utils.findRequiredViewAsType(source, R.id.rv_fun_items, "field 'mRvFunItems'", RecyclerView.class);
        target.mTickerView = Utils.findRequiredViewAsType(source, R.id.scv_score, "field 'mTickerView'", TickerView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
        target.mIvBgMain = Utils.findRequiredViewAsType(source, R.id.iv_bg_main, "field 'mIvBgMain'", ImageView.class);
        target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", ColorArcProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'onBackClicked'");
        startView = view;
        // The listener only forwards to target.onBackClicked. It holds the fragment until unbind
        // removes it.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishCleanFragment3 target = this.target;
        // A second unbind finds target already null and throws, so unbind must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBack = null;
        target.mRvFunItems = null;
        target.mTickerView = null;
        target.mTvContent = null;
        target.mTvTitle = null;
        target.mAdContainer = null;
        target.mIvBgMain = null;
        target.mArcProgress = null;

        // Removing the listener drops the last reference from the view to the fragment.
        startView.setOnClickListener(null);
        startView = null;
    }
}
