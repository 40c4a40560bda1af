package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.click.SafeClickListener;
import com.ui.click.ViewFinder;

/**
 * Binds the text and image views. Both the clean and cancel buttons route to click, which tells
 * them apart by view id.
 */
public class DeepCleanDialog_ViewBinding implements Unbinder {
  public DeepCleanDialog target;

  public View cleanView;

  public View cancelView;

  @UiThread
  public DeepCleanDialog_ViewBinding(final DeepCleanDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = ViewFinder.findRequiredViewAs(source, 2131296922, "field 'tvContent'", TextView.class);
    target.ivBgAnim = ViewFinder.findRequiredViewAs(source, 2131296533, "field 'ivBgAnim'", ImageView.class);
    // This id and the cancel id below must match the cases in DeepCleanDialog.click, or the tap
    // falls into the default branch.
    view = ViewFinder.findRequiredView(source, 2131296752, "method 'click'");
    cleanView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.click(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131296543, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivBgAnim = null;

    // The click views are held here, not on the dialog, so their listeners can be cleared.
    cleanView.setOnClickListener(null);
    cleanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
