/*
 * Fills ArpCheckFragment's five view fields by id when bound and sets them to null on unbind; no
 * click listeners are set here, because the fragment wires its own in initListeners.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class ArpCheckFragment_ViewBinding implements Unbinder {
  public ArpCheckFragment target;

  @UiThread
  public ArpCheckFragment_ViewBinding(ArpCheckFragment target, View source) {
    this.target = target;

    target.tvDevNumber = Utils.findRequiredViewAsType(source, R.id.tv_dev_number, "field 'tvDevNumber'", TextView.class);
    target.rvDev = Utils.findRequiredViewAsType(source, R.id.rv_dev, "field 'rvDev'", RecyclerView.class);
    target.mLottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Bound as a plain View because the fragment only toggles its visibility and looks up a child
    // view inside it.
    target.mIncludeWifiCloseView = Utils.findRequiredView(source, R.id.include_wifi_close, "field 'mIncludeWifiCloseView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArpCheckFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating; the
    // fragment's posted scroll checks rvDev against the null set below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevNumber = null;
    target.rvDev = null;
    target.mLottie = null;
    target.mTvTitle = null;
    target.mIncludeWifiCloseView = null;
  }
}
