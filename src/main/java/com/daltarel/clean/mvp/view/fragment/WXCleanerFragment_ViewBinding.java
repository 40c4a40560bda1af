/*
 * Wires the cleaner fragment's views by finding each one in the inflated `source` hierarchy,
 * storing it in the matching fragment field, and attaching click listeners that forward taps to
 * fragment methods. The constructor must run on the UI thread before the fragment reads those
 * fields. `unbind` reverses every step: it nulls the fragment fields, detaches the four listeners
 * and drops the stored views. After `unbind`, the binding cannot be reused.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.daltarel.clean.widget.SpreadItem;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class WXCleanerFragment_ViewBinding implements Unbinder {
  public WXCleanerFragment target;

  /**
   * The four `View` fields exist only so `unbind` can detach the listeners that were attached to
   * these views.
   */
  public View cleanProgressView;

  public View imgClose2View;

  public View backView;

  public View permissionRequestView;

  @UiThread
  public WXCleanerFragment_ViewBinding(final WXCleanerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field when the id is missing
    // from the layout or the view is not of the requested type.
    target.mTvAllTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvAllTotalSize'", TextView.class);
    target.mTvAllUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvAllUnit'", TextView.class);
    target.mTvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'mTvScan'", TextView.class);
    target.mTvSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_selected_size, "field 'mTvSelectedSize'", TextView.class);
    target.mViewSafeJunk = Utils.findRequiredViewAsType(source, R.id.view_safe_junk, "field 'mViewSafeJunk'", SpreadItem.class);
    target.mViewUselessCache = Utils.findRequiredViewAsType(source, R.id.view_useless_cache, "field 'mViewUselessCache'", SpreadItem.class);
    target.mViewChatImages = Utils.findRequiredViewAsType(source, R.id.view_chat_images, "field 'mViewChatImages'", SpreadItem.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    // The view is fetched first and cast separately because it serves both as a field and as a
    // click target, and the description string covers both uses for error messages.
    view = Utils.findRequiredView(source, R.id.cleanProgress, "field 'cleanProgress' and method 'onClearClicked'");
    target.cleanProgress = Utils.castView(view, R.id.cleanProgress, "field 'cleanProgress'", ProgressBar.class);
    cleanProgressView = view;
    // The progress bar itself acts as the clean button. Its handler calls `onClearClicked` with no
    // argument, unlike the other three handlers, which pass the tapped view.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClearClicked();
      }
    });
    target.rlPermissionLayout = Utils.findRequiredViewAsType(source, R.id.rl_permission_layout, "field 'rlPermissionLayout'", RelativeLayout.class);
    target.mTvRW = Utils.findRequiredViewAsType(source, R.id.tv_r_w, "field 'mTvRW'", TextView.class);
    target.mTvUserSituation = Utils.findRequiredViewAsType(source, R.id.tv_circular_view, "field 'mTvUserSituation'", TextView.class);
    target.tvWxCleanTips = Utils.findRequiredViewAsType(source, R.id.tv_wx_clean_tips, "field 'tvWxCleanTips'", TextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close_2, "field 'imgClose2' and method 'onPermissionCloseClicked'");
    target.imgClose2 = Utils.castView(view, R.id.img_close_2, "field 'imgClose2'", ImageView.class);
    imgClose2View = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onPermissionCloseClicked(v);
      }
    });
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'mTopBg'", ConstraintLayout.class);
    // The permission button and the back arrow have no fragment field; they are looked up only to
    // attach a click handler.
    view = Utils.findRequiredView(source, R.id.btn_permission, "method 'onPermissionRequest'");
    permissionRequestView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onPermissionRequest(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXCleanerFragment target = this.target;
    // A second call to `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllTotalSize = null;
    target.mTvAllUnit = null;
    target.mTvScan = null;
    target.mTvSelectedSize = null;
    target.mViewSafeJunk = null;
    target.mViewUselessCache = null;
    target.mViewChatImages = null;
    target.tvClean = null;
    target.cleanProgress = null;
    target.rlPermissionLayout = null;
    target.mTvRW = null;
    target.mTvUserSituation = null;
    target.tvWxCleanTips = null;
    target.rlBtn = null;
    target.imgClose2 = null;
    target.mTopBg = null;

    // The listeners are anonymous classes that capture `target`, so they are detached here to stop
    // the views from keeping the fragment reachable.
    cleanProgressView.setOnClickListener(null);
    cleanProgressView = null;
    imgClose2View.setOnClickListener(null);
    imgClose2View = null;
    permissionRequestView.setOnClickListener(null);
    permissionRequestView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
