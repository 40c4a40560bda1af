/*
 * Looks up the garbage-cleaning screen's views inside a root view and stores each one into a field
 * of the GarbageCleaningFragment passed in. Clicks on the back icon and on the promission_open
 * text are routed to the fragment's onViewClicked. All lookups happen in the constructor, so
 * construction fails if any listed id is missing or has an unexpected type. The binding keeps its
 * own references to the two clickable views, so unbind can detach their listeners after the
 * fragment's fields have been nulled; unbind may run only once.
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

public class GarbageCleaningFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; it becomes null after unbind, which is how a second unbind
     * call is detected.
     */
    public GarbageCleaningFragment target;

    /**
     * Kept apart from target.ivBack so the listener can still be removed in unbind after that
     * field has been cleared.
     */
    public View ivBackView;

    public View promissionOpenView;

    @UiThread
    public GarbageCleaningFragment_ViewBinding(final GarbageCleaningFragment target, View source) {
        this.target = target;

        // statusBarView is taken as a plain View with no cast, so any view class in the layout is
        // accepted for this id.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        View view;
        // The description names both the field and the click method, so an error for a missing id
        // reports every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the view is an ImageView before assigning it; a mismatched layout
        // type fails here instead of at first use.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The anonymous listener captures the final target parameter, not the field, so it keeps
        // the fragment reachable until unbind removes it; the clicked view itself is forwarded to
        // onViewClicked.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The following lookups only fill fields; views such as linearMore, phoneAccelerate and
        // phoneSoftware get no click listener from this binding.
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
        target.imgClose2 = Utils.findRequiredViewAsType(source, R.id.img_close2, "field 'imgClose2'", ImageView.class);

        // Both listeners forward the clicked view to the same handler, so the view passed in is
        // the only thing that tells this click apart from the back icon.
        view = Utils.findRequiredView(source, R.id.promission_open, "field 'promissionOpen' and method 'onViewClicked'");
        target.promissionOpen = Utils.castView(view, R.id.promission_open, "field 'promissionOpen'", TextView.class);
        promissionOpenView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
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
        // This id resource is camelCase cleanProgress, unlike the snake_case ids around it, so the
        // layout must declare it under exactly that name.
        target.cleanProgress = Utils.findRequiredViewAsType(source, R.id.cleanProgress, "field 'cleanProgress'", ProgressBar.class);
        target.mTvRecommendClean = Utils.findRequiredViewAsType(source, R.id.tv_recommend_clean, "field 'mTvRecommendClean'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the field clears below still have a
        // fragment to write to.
        GarbageCleaningFragment target = this.target;
        // A second call throws here, before the listener references below, which are already null
        // after the first call, can be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the view hierarchy be collected while the
        // fragment object lives on.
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

        // Removing the listener releases the fragment it captured; the binding's own reference is
        // used because target.ivBack was just set to null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        promissionOpenView.setOnClickListener(null);
        promissionOpenView = null;
    }
}
