/*
 * Looks up the nine views of PhoneOptimizationFragment's layout by id and stores them in the
 * fragment's public fields, then clears those fields on unbind. The fragment's own null checks,
 * such as the one in startScanAnimation, depend on unbind setting the fields back to null.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.money.common.ui.widget.image.RoundImageView;
import com.robinhood.ticker.TickerView;
import com.daltarel.clean.R;
import com.daltarel.clean.widget.ColorArcProgressBar;
import butterknife.internal.Utils;

public class PhoneOptimizationFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    public PhoneOptimizationFragment target;

    @UiThread
    public PhoneOptimizationFragment_ViewBinding(PhoneOptimizationFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing, with the quoted field name in the message;
        // the AsType variant also casts to the given class.
        target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mTickerView = Utils.findRequiredViewAsType(source, R.id.ticker_view, "field 'mTickerView'", TickerView.class);
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
        target.mTvScanContent = Utils.findRequiredViewAsType(source, R.id.tv_scan_content, "field 'mTvScanContent'", TextView.class);
        target.mIvScanState = Utils.findRequiredViewAsType(source, R.id.iv_scan_state, "field 'mIvScanState'", TextView.class);
        target.mTvScanIcon = Utils.findRequiredViewAsType(source, R.id.tv_scan_icon, "field 'mTvScanIcon'", RoundImageView.class);
        // Bound as a plain View, which is all the rotation animator needs.
        target.mIvScanningAnim = Utils.findRequiredView(source, R.id.iv_scanning_anim, "field 'mIvScanningAnim'");
        target.mIvBgMain = Utils.findRequiredViewAsType(source, R.id.iv_bg_main, "field 'mIvBgMain'", ImageView.class);
        target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.arc_pro, "field 'mArcProgress'", ColorArcProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneOptimizationFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatusView = null;
        target.mTickerView = null;
        target.mRvItems = null;
        target.mTvScanContent = null;
        target.mIvScanState = null;
        target.mTvScanIcon = null;
        target.mIvScanningAnim = null;
        target.mIvBgMain = null;
        target.mArcProgress = null;
    }
}
