/*
 * Binds the images fragment's grid and clear button from the inflated hierarchy and routes taps on
 * the clear button and the back arrow to the fragment. `unbind` nulls both fields and detaches
 * both listeners, and it may be called only once.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class WXImagesFragment_ViewBinding implements Unbinder {
  public WXImagesFragment target;

  public View clearView;

  public View backView;

  @UiThread
  public WXImagesFragment_ViewBinding(final WXImagesFragment target, View source) {
    this.target = target;

    View view;
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    // The clear button is both a field and a click target, so it is found first, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onClearClicked'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    clearView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClearClicked(v);
      }
    });
    // The back arrow is bound only for its click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onBackClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXImagesFragment target = this.target;
    // Calling `unbind` again throws because `target` was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImages = null;
    target.mBtnClear = null;

    // The listeners capture `target`, so detaching them stops the views from holding the fragment.
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
