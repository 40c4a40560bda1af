/*
 * Binds the deep-clean dialog's text and background image by id and sends clicks on both the clean
 * button and the close icon to the dialog's single click method, which tells them apart by view
 * id. unbind clears the fields and both listeners, and throws if called twice.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class DeepCleanDialog_ViewBinding implements Unbinder {
  public DeepCleanDialog target;

  public View cleanView;

  public View cancelView;

  @UiThread
  public DeepCleanDialog_ViewBinding(final DeepCleanDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivBgAnim = Utils.findRequiredViewAsType(source, R.id.iv_bg_anim, "field 'ivBgAnim'", ImageView.class);
    // The clean button and the close icon share one handler, so the view passed on is what click
    // uses to choose between them.
    view = Utils.findRequiredView(source, R.id.btn_deep_clean, "method 'click'");
    cleanView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    // Kept so unbind can remove this listener; the two views are stored apart because each has its
    // own listener.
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
    // target is nulled on the first call, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivBgAnim = null;

    cleanView.setOnClickListener(null);
    cleanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
