package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.click.SafeClickListener;
import com.ui.click.ViewFinder;

public class VideoCleanFragment_ViewBinding implements Unbinder {
  public VideoCleanFragment target;

  public View ivBackView;
  public View cancelButtonView;
  public View permissionButtonView;

  @UiThread
  public VideoCleanFragment_ViewBinding(final VideoCleanFragment target, View source) {
    this.target = target;

    View view;
    target.container = ViewFinder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, 2131296528, "field 'ivBack' and method 'click'");
    target.ivBack = ViewFinder.castView(view, 2131296528, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
    target.tvScan = ViewFinder.findRequiredViewAsType(source, 2131296998, "field 'tvScan'", TextView.class);
    target.tvTotalSize = ViewFinder.findRequiredViewAsType(source, 2131297021, "field 'tvTotalSize'", TextView.class);
    target.tvUnit = ViewFinder.findRequiredViewAsType(source, 2131297023, "field 'tvUnit'", TextView.class);
    target.cleanProgress = ViewFinder.findRequiredViewAsType(source, 2131296372, "field 'cleanProgress'", ProgressBar.class);
    target.tvSelectedSize = ViewFinder.findRequiredViewAsType(source, 2131297004, "field 'tvSelectedSize'", TextView.class);
    target.tvClean = ViewFinder.findRequiredViewAsType(source, 2131296917, "field 'tvClean'", TextView.class);
    target.rlTopBanner = ViewFinder.findRequiredViewAsType(source, 2131296779, "field 'rlTopBanner'", RelativeLayout.class);
    target.rlPermissionLayout = ViewFinder.findRequiredViewAsType(source, 2131296765, "field 'rlPermissionLayout'", RelativeLayout.class);
    target.tvReadAndWrite = ViewFinder.findRequiredViewAsType(source, 2131296992, "field 'tvReadAndWrite'", TextView.class);
    target.rlBottom = ViewFinder.findRequiredViewAsType(source, 2131296744, "field 'rlBottom'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, 2131296499, "method 'click'");
    cancelButtonView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131296725, "method 'click'");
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

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    permissionButtonView.setOnClickListener(null);
    permissionButtonView = null;
  }
}
