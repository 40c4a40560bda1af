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
 * Binds views from GarbageCleaningFragment's layout into the fragment's fields and routes two
 * clicks to onViewClicked. Each instance serves one bind, and unbind may run only once.
 */
public class GarbageCleaningFragment_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and cleared by unbind. A null value means the bindings are
     * already cleared.
     */
    public GarbageCleaningFragment target;

    /**
     * This is kept apart from target.ivBack because unbind nulls the fragment's fields before it
     * detaches the listeners.
     */
    public View ivBackView;

    public View promissionOpenView;

    /**
     * Must run on the UI thread after the layout under source is inflated, because every id is
     * looked up inside source.
     */
    @UiThread
    public GarbageCleaningFragment_ViewBinding(final GarbageCleaningFragment target, View source) {
        this.target = target;

        target.statusBarView = ViewFinder.findRequiredView(source, 2131296853, "field 'statusBarView'");
        View view;
        // This view needs both a field and a click listener, so it is found once as a plain View
        // and then cast, not looked up twice.
        view = ViewFinder.findRequiredView(source, 2131296528, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ViewFinder.castView(view, 2131296528, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener. The clicked view is passed on so onViewClicked can tell its
        // callers apart by id.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvTitle = ViewFinder.findRequiredViewAsType(source, 2131296908, "field 'tvTitle'", TextView.class);
        // This id comes from the design support R class, not from the app's own R.
        target.container = ViewFinder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.tvScan = ViewFinder.findRequiredViewAsType(source, 2131296998, "field 'tvScan'", TextView.class);
        target.tvClean = ViewFinder.findRequiredViewAsType(source, 2131296917, "field 'tvClean'", TextView.class);
        target.tvGarbageSize = ViewFinder.findRequiredViewAsType(source, 2131296958, "field 'tvGarbageSize'", TextView.class);
        target.tvSizeUnit = ViewFinder.findRequiredViewAsType(source, 2131297008, "field 'tvSizeUnit'", TextView.class);
        target.lottieCollectGarbage = ViewFinder.findRequiredViewAsType(source, 2131296637, "field 'lottieCollectGarbage'", LottieAnimationView.class);
        target.rlBanner = ViewFinder.findRequiredViewAsType(source, 2131296740, "field 'rlBanner'", RelativeLayout.class);
        target.rlBottom = ViewFinder.findRequiredViewAsType(source, 2131296744, "field 'rlBottom'", RelativeLayout.class);
        target.ivBin = ViewFinder.findRequiredViewAsType(source, 2131296537, "field 'ivBin'", ImageView.class);
        target.rlHelp = ViewFinder.findRequiredViewAsType(source, 2131296758, "field 'rlHelp'", RelativeLayout.class);
        target.tvCleanTips = ViewFinder.findRequiredViewAsType(source, 2131296921, "field 'tvCleanTips'", TextView.class);
        target.rlPermissionLayout = ViewFinder.findRequiredViewAsType(source, 2131296765, "field 'rlPermissionLayout'", RelativeLayout.class);
        target.imgClose2 = ViewFinder.findRequiredViewAsType(source, 2131296499, "field 'imgClose2'", ImageView.class);

        // As with ivBack, one lookup serves both the promissionOpen field and its listener.
        view = ViewFinder.findRequiredView(source, 2131296725, "field 'promissionOpen' and method 'onViewClicked'");
        target.promissionOpen = ViewFinder.castView(view, 2131296725, "field 'promissionOpen'", TextView.class);
        promissionOpenView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.rlTitleTop = ViewFinder.findRequiredViewAsType(source, 2131296778, "field 'rlTitleTop'", RelativeLayout.class);
        target.tvReadAndWrite = ViewFinder.findRequiredViewAsType(source, 2131296992, "field 'tvReadAndWrite'", TextView.class);
        target.tvUseSituation = ViewFinder.findRequiredViewAsType(source, 2131297028, "field 'tvUseSituation'", TextView.class);
        target.ivCleanDone = ViewFinder.findRequiredViewAsType(source, 2131296542, "field 'ivCleanDone'", ImageView.class);
        target.tvCleanA = ViewFinder.findRequiredViewAsType(source, 2131296918, "field 'tvCleanA'", TextView.class);
        target.tvCleanB = ViewFinder.findRequiredViewAsType(source, 2131296919, "field 'tvCleanB'", TextView.class);
        target.tvCleanedTips = ViewFinder.findRequiredViewAsType(source, 2131296920, "field 'tvCleanedTips'", TextView.class);
        target.flAdContainer = ViewFinder.findRequiredViewAsType(source, 2131296454, "field 'flAdContainer'", FrameLayout.class);
        target.imgKey = ViewFinder.findRequiredViewAsType(source, 2131296501, "field 'imgKey'", ImageView.class);
        target.tvNeedPromission = ViewFinder.findRequiredViewAsType(source, 2131296970, "field 'tvNeedPromission'", TextView.class);
        target.linearMore = ViewFinder.findRequiredViewAsType(source, 2131296621, "field 'linearMore'", LinearLayout.class);
        target.turnDownTemperature = ViewFinder.findRequiredViewAsType(source, 2131296900, "field 'turnDownTemperature'", TextView.class);
        target.phoneAccelerate = ViewFinder.findRequiredViewAsType(source, 2131296709, "field 'phoneAccelerate'", TextView.class);
        target.phoneSoftware = ViewFinder.findRequiredViewAsType(source, 2131296711, "field 'phoneSoftware'", TextView.class);
        target.cleanProgress = ViewFinder.findRequiredViewAsType(source, 2131296371, "field 'cleanProgress'", ProgressBar.class);
        target.mTvRecommendClean = ViewFinder.findRequiredViewAsType(source, 2131296993, "field 'mTvRecommendClean'", TextView.class);
    }

    /**
     * Subclasses that override this must call super. A second call throws, because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GarbageCleaningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call fails the check above.
        this.target = null;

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

        // Uses the kept view, because target.ivBack was set to null above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        promissionOpenView.setOnClickListener(null);
        promissionOpenView = null;
    }
}
