/*
 * Binds the fields of DeepCleanFragment to views in its inflated layout by id and routes clicks on
 * three of them to that fragment's onClick method through SafeClickListener. Each clickable view
 * is first looked up as a plain required view, then cast into its typed field, and is also kept in
 * this binding so unbind can remove its listener. unbind nulls every bound field and detaches all
 * three listeners, and it may run only once.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.daltarel.clean.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class DeepCleanFragment_ViewBinding implements Unbinder {
  public DeepCleanFragment target;

  public View backView;

  public View closeView;

  public View permissionOpenView;

  @UiThread
  public DeepCleanFragment_ViewBinding(final DeepCleanFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no type check is made on it.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // A view that both fills a field and takes a click is found once as a required view; the typed
    // lookup that follows searches that same view, and View.findViewById returns the view itself
    // when its id matches.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.findOptionalViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored here because unbind needs it to clear the listener after the target's fields are
    // nulled.
    backView = view;
    // The back icon, close icon and permission button all call the same onClick with the clicked
    // view, so that method is the one place that can tell them apart.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if its id is absent or of a different view type; an exception
    // here stops the constructor with only the earlier fields assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.tvGarbageSize = Utils.findRequiredViewAsType(source, R.id.tv_garbage_size, "field 'tvGarbageSize'", TextView.class);
    target.tvSizeUnit = Utils.findRequiredViewAsType(source, R.id.tv_size_unit, "field 'tvSizeUnit'", TextView.class);
    target.lottieCollectGarbage = Utils.findRequiredViewAsType(source, R.id.lottie_collect_garbage, "field 'lottieCollectGarbage'", LottieAnimationView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivBin = Utils.findRequiredViewAsType(source, R.id.iv_bin, "field 'ivBin'", ImageView.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    target.tvCleanTips = Utils.findRequiredViewAsType(source, R.id.tv_clean_tips, "field 'tvCleanTips'", TextView.class);
    target.rlPermissionLayout = Utils.findRequiredViewAsType(source, R.id.rl_permission_layout, "field 'rlPermissionLayout'", RelativeLayout.class);
    // Same two-step lookup as the back icon: required view first, then the typed field read from
    // that view.
    view = Utils.findRequiredView(source, R.id.img_close2, "field 'imgClose2' and method 'onClick'");
    target.imgClose2 = Utils.findOptionalViewAsType(view, R.id.img_close2, "field 'imgClose2'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and field name are spelled "promission" as they are declared; renaming either side
    // breaks this lookup.
    view = Utils.findRequiredView(source, R.id.promission_open, "field 'promissionOpen' and method 'onClick'");
    target.promissionOpen = Utils.findOptionalViewAsType(view, R.id.promission_open, "field 'promissionOpen'", TextView.class);
    permissionOpenView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rlTitleTop'", RelativeLayout.class);
    target.tvReadAndWrite = Utils.findRequiredViewAsType(source, R.id.tv_read_and_write, "field 'tvReadAndWrite'", TextView.class);
    target.tvUseSituation = Utils.findRequiredViewAsType(source, R.id.tv_use_situation, "field 'tvUseSituation'", TextView.class);
    target.ivCleanDone = Utils.findRequiredViewAsType(source, R.id.iv_clean_done, "field 'ivCleanDone'", ImageView.class);
    target.tvCleanA = Utils.findRequiredViewAsType(source, R.id.tv_clean_a, "field 'tvCleanA'", TextView.class);
    target.tvCleanB = Utils.findRequiredViewAsType(source, R.id.tv_clean_b, "field 'tvCleanB'", TextView.class);
    target.tvCleanedTips = Utils.findRequiredViewAsType(source, R.id.tv_cleaned_tips, "field 'tvCleanedTips'", TextView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.imgKey = Utils.findRequiredViewAsType(source, R.id.img_key, "field 'imgKey'", ImageView.class);
    target.tvNeedPromission = Utils.findRequiredViewAsType(source, R.id.tv_need_promission, "field 'tvNeedPromission'", TextView.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearLayout.class);
    target.turnDownTemperature = Utils.findRequiredViewAsType(source, R.id.turn_down_temperature, "field 'turnDownTemperature'", TextView.class);
    target.phoneAccelerate = Utils.findRequiredViewAsType(source, R.id.phone_accelerate, "field 'phoneAccelerate'", TextView.class);
    target.phoneSoftware = Utils.findRequiredViewAsType(source, R.id.phone_software, "field 'phoneSoftware'", TextView.class);
    // The progress bar's id is written in camel case, unlike the snake-case ids around it, and
    // must stay that way to match the layout.
    target.cleanProgress = Utils.findRequiredViewAsType(source, R.id.cleanProgress, "field 'cleanProgress'", ProgressBar.class);
    target.mTvRecommendClean = Utils.findRequiredViewAsType(source, R.id.tv_recommend_clean, "field 'mTvRecommendClean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanFragment target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment keeps no reference
    // to the old view tree; a field added above needs a matching line here.
    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.container = null;
    target.tvScan = null;
    target.tvClean = null;
    target.tvGarbageSize = null;
    target.tvSizeUnit = null;
    target.lottieCollectGarbage = null;
    target.rlBanner = null;
    target.rlBottom = null;
    target.ivBin = null;
    target.rlHelp = null;
    target.tvCleanTips = null;
    target.rlPermissionLayout = null;
    target.imgClose2 = null;
    target.promissionOpen = null;
    target.rlTitleTop = null;
    target.tvReadAndWrite = null;
    target.tvUseSituation = null;
    target.ivCleanDone = null;
    target.tvCleanA = null;
    target.tvCleanB = null;
    target.tvCleanedTips = null;
    target.flAdContainer = null;
    target.imgKey = null;
    target.tvNeedPromission = null;
    target.linearMore = null;
    target.turnDownTemperature = null;
    target.phoneAccelerate = null;
    target.phoneSoftware = null;
    target.cleanProgress = null;
    target.mTvRecommendClean = null;

    // Listeners are cleared through the views kept in this binding, since the target fields
    // holding the same views are already null.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    permissionOpenView.setOnClickListener(null);
    permissionOpenView = null;
  }
}
