package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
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
import com.ui.click.ViewFinder;

/**
 * Binds the views of DeepCleanFragment and three clickable views. All three clickable views route
 * to the same onClick, so the fragment must tell them apart by id.
 */
public class DeepCleanFragment_ViewBinding implements Unbinder {
  public DeepCleanFragment target;

  public View backView;

  public View closeView;

  public View permissionOpenView;

  @UiThread
  public DeepCleanFragment_ViewBinding(final DeepCleanFragment target, View source) {
    this.target = target;

    View view;
    target.statusBarView = ViewFinder.findRequiredView(source, 2131296853, "field 'statusBarView'");
    // The view is looked up once as required, then cast from that same view into the field. The
    // raw view is kept in backView so unbind can clear its listener.
    view = ViewFinder.findRequiredView(source, 2131296528, "field 'ivBack' and method 'onClick'");
    target.ivBack = ViewFinder.findOptionalViewAs(view, 2131296528, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = ViewFinder.findRequiredViewAs(source, 2131296908, "field 'tvTitle'", TextView.class);
    // This uses the container id from the design support library rather than a numeric literal, so
    // the layout must use that id.
    target.container = ViewFinder.findRequiredViewAs(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvScan = ViewFinder.findRequiredViewAs(source, 2131296998, "field 'tvScan'", TextView.class);
    target.tvClean = ViewFinder.findRequiredViewAs(source, 2131296917, "field 'tvClean'", TextView.class);
    target.tvGarbageSize = ViewFinder.findRequiredViewAs(source, 2131296958, "field 'tvGarbageSize'", TextView.class);
    target.tvSizeUnit = ViewFinder.findRequiredViewAs(source, 2131297008, "field 'tvSizeUnit'", TextView.class);
    target.lottieCollectGarbage = ViewFinder.findRequiredViewAs(source, 2131296637, "field 'lottieCollectGarbage'", LottieAnimationView.class);
    target.rlBanner = ViewFinder.findRequiredViewAs(source, 2131296740, "field 'rlBanner'", RelativeLayout.class);
    target.rlBottom = ViewFinder.findRequiredViewAs(source, 2131296744, "field 'rlBottom'", RelativeLayout.class);
    target.ivBin = ViewFinder.findRequiredViewAs(source, 2131296537, "field 'ivBin'", ImageView.class);
    target.rlHelp = ViewFinder.findRequiredViewAs(source, 2131296758, "field 'rlHelp'", RelativeLayout.class);
    target.tvCleanTips = ViewFinder.findRequiredViewAs(source, 2131296921, "field 'tvCleanTips'", TextView.class);
    target.rlPermissionLayout = ViewFinder.findRequiredViewAs(source, 2131296765, "field 'rlPermissionLayout'", RelativeLayout.class);
    // The close and permission views below follow the same pattern as the back view: one lookup
    // fills the field, and the listener is tracked separately here.
    view = ViewFinder.findRequiredView(source, 2131296499, "field 'imgClose2' and method 'onClick'");
    target.imgClose2 = ViewFinder.findOptionalViewAs(view, 2131296499, "field 'imgClose2'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named promissionOpen, and the fragment's field must carry exactly that name.
    view = ViewFinder.findRequiredView(source, 2131296725, "field 'promissionOpen' and method 'onClick'");
    target.promissionOpen = ViewFinder.findOptionalViewAs(view, 2131296725, "field 'promissionOpen'", TextView.class);
    permissionOpenView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleTop = ViewFinder.findRequiredViewAs(source, 2131296778, "field 'rlTitleTop'", RelativeLayout.class);
    target.tvReadAndWrite = ViewFinder.findRequiredViewAs(source, 2131296992, "field 'tvReadAndWrite'", TextView.class);
    target.tvUseSituation = ViewFinder.findRequiredViewAs(source, 2131297028, "field 'tvUseSituation'", TextView.class);
    target.ivCleanDone = ViewFinder.findRequiredViewAs(source, 2131296542, "field 'ivCleanDone'", ImageView.class);
    target.tvCleanA = ViewFinder.findRequiredViewAs(source, 2131296918, "field 'tvCleanA'", TextView.class);
    target.tvCleanB = ViewFinder.findRequiredViewAs(source, 2131296919, "field 'tvCleanB'", TextView.class);
    target.tvCleanedTips = ViewFinder.findRequiredViewAs(source, 2131296920, "field 'tvCleanedTips'", TextView.class);
    target.flAdContainer = ViewFinder.findRequiredViewAs(source, 2131296454, "field 'flAdContainer'", FrameLayout.class);
    target.imgKey = ViewFinder.findRequiredViewAs(source, 2131296501, "field 'imgKey'", ImageView.class);
    target.tvNeedPromission = ViewFinder.findRequiredViewAs(source, 2131296970, "field 'tvNeedPromission'", TextView.class);
    target.linearMore = ViewFinder.findRequiredViewAs(source, 2131296621, "field 'linearMore'", LinearLayout.class);
    target.turnDownTemperature = ViewFinder.findRequiredViewAs(source, 2131296900, "field 'turnDownTemperature'", TextView.class);
    target.phoneAccelerate = ViewFinder.findRequiredViewAs(source, 2131296709, "field 'phoneAccelerate'", TextView.class);
    target.phoneSoftware = ViewFinder.findRequiredViewAs(source, 2131296711, "field 'phoneSoftware'", TextView.class);
    target.cleanProgress = ViewFinder.findRequiredViewAs(source, 2131296371, "field 'cleanProgress'", ProgressBar.class);
    target.mTvRecommendClean = ViewFinder.findRequiredViewAs(source, 2131296993, "field 'mTvRecommendClean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A view added to one list must be added to
    // the other as well.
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

    // Listeners are cleared through the views held here, because clearing the fragment fields
    // above does not detach them.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    permissionOpenView.setOnClickListener(null);
    permissionOpenView = null;
  }
}
