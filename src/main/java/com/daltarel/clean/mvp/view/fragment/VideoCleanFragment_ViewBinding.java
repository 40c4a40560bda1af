/*
 * Finds the fragment's views by id, assigns them to its public fields, and routes clicks on the
 * back, close and permission views to its click method through SafeClickListener. unbind reverses
 * this: it sets the target's view fields to null, detaches the three listeners and refuses to run
 * a second time.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.daltarel.clean.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class VideoCleanFragment_ViewBinding implements Unbinder {
  public VideoCleanFragment target;

  /**
   * Kept only so unbind can detach these views' listeners.
   */
  public View ivBackView;
  public View cancelButtonView;
  public View permissionButtonView;

  @UiThread
  public VideoCleanFragment_ViewBinding(final VideoCleanFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // iv_back is looked up once and then used both as the ivBack field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.cleanProgress = Utils.findRequiredViewAsType(source, R.id.clean_progress, "field 'cleanProgress'", ProgressBar.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_selected_size, "field 'tvSelectedSize'", TextView.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.rlTopBanner = Utils.findRequiredViewAsType(source, R.id.rl_top_banner, "field 'rlTopBanner'", RelativeLayout.class);
    target.rlPermissionLayout = Utils.findRequiredViewAsType(source, R.id.rl_permission_layout, "field 'rlPermissionLayout'", RelativeLayout.class);
    target.tvReadAndWrite = Utils.findRequiredViewAsType(source, R.id.tv_read_and_write, "field 'tvReadAndWrite'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // img_close2 and promission_open have no field; only their click listeners bind them to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.img_close2, "method 'click'");
    cancelButtonView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promission_open, "method 'click'");
    permissionButtonView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCleanFragment target = this.target;
    // Clearing target makes a second call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ivBack = null;
    target.tvScan = null;
    target.tvTotalSize = null;
    target.tvUnit = null;
    target.cleanProgress = null;
    target.tvSelectedSize = null;
    target.tvClean = null;
    target.rlTopBanner = null;
    target.rlPermissionLayout = null;
    target.tvReadAndWrite = null;
    target.rlBottom = null;

    // The anonymous listeners capture the fragment, so removing them stops the detached views from
    // holding it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    permissionButtonView.setOnClickListener(null);
    permissionButtonView = null;
  }
}
