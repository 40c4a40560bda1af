package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.robinhood.ticker.TickerView;
import com.daltarel.clean.widget.radar.RadarScanView;
import com.daltarel.clean.widget.ripple.WaveView;
import com.ui.click.SafeClickListener;
import com.ui.click.ViewFinder;

/**
 * Binds MainPageFragment3's views and wires 22 click targets. Several views share one handler, and
 * the handlers take no argument, so the fragment cannot tell which of those views was tapped.
 */
public class MainPageFragment3_ViewBinding implements Unbinder {
    public MainPageFragment3 target;

    /**
     * Listener views are held here rather than read back from target, because unbind nulls the
     * target's fields first.
     */
    public View cleanButtonView;

    public View bottomTipsView;

    public View wxCleanView;

    public View ramCleanView;

    public View powerConsumptionBanView;

    public View garbageCleaningView;

    public View cpuCoolView;

    public View rlWxLayoutView;

    public View rlRamLayoutView;

    public View rlPowerConsumptionLayoutView;

    public View rlGarbageCleaningView;

    public View rlCpuLayoutView;

    public View ivCloseView;

    public View ivSpeedCenterView;

    public View ivSpeedTipsView;

    public View accelerationClickView;

    public View cleanClickView;

    public View deepCleanClickView;

    public View wxClickView;

    public View coolClickView;

    public View phoneOptimizationClickView;

    public View settingsClickView;

    /**
     * Must run on the UI thread with source already inflated, because each id is resolved inside
     * source.
     */
    @UiThread
    public MainPageFragment3_ViewBinding(final MainPageFragment3 target, View source) {
        this.target = target;

        target.mNestedScrollView = ViewFinder.findRequiredViewAsType(source, 2131296692, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mFlInformationFlowContainer = ViewFinder.findRequiredViewAsType(source, 2131296458, "field 'mFlInformationFlowContainer'", FrameLayout.class);
        target.mLayout = ViewFinder.findRequiredViewAsType(source, 2131296611, "field 'mLayout'", ConstraintLayout.class);
        // These are bound as plain View with no cast, so the lookup does not constrain their
        // widget type.
        target.mStatusBarView = ViewFinder.findRequiredView(source, 2131296853, "field 'mStatusBarView'");
        target.mStorage = ViewFinder.findRequiredView(source, 2131296333, "field 'mStorage'");
        target.mWaveView = ViewFinder.findRequiredViewAsType(source, 2131296275, "field 'mWaveView'", WaveView.class);
        target.mGradientLayer = ViewFinder.findRequiredViewAsType(source, 2131296500, "field 'mGradientLayer'", ImageView.class);
        target.mRadarScanView = ViewFinder.findRequiredViewAsType(source, 2131296269, "field 'mRadarScanView'", RadarScanView.class);

        View view;
        // Found once as a View, then cast for the field. The same reference receives the listener,
        // so the field and the click target are always the same view.
        view = ViewFinder.findRequiredView(source, 2131296347, "field 'mCleanButton' and method 'homeCleanType'");
        target.mCleanButton = ViewFinder.castView(view, 2131296347, "field 'mCleanButton'", AppCompatTextView.class);
        cleanButtonView = view;
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind clears the listener.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.homeCleanType();
            }
        });

        target.ivSpeedup = ViewFinder.findRequiredViewAsType(source, 2131296583, "field 'ivSpeedup'", ImageView.class);
        target.ivOptimization = ViewFinder.findRequiredViewAsType(source, 2131296502, "field 'ivOptimization'", ImageView.class);
        target.mInScanValueView = ViewFinder.findRequiredView(source, 2131296507, "field 'mInScanValueView'");
        target.mScanTvValue = ViewFinder.findRequiredViewAsType(source, 2131297029, "field 'mScanTvValue'", TickerView.class);
        target.mScanTvUnit = ViewFinder.findRequiredViewAsType(source, 2131297023, "field 'mScanTvUnit'", TextView.class);

        view = ViewFinder.findRequiredView(source, 2131296912, "field 'mTvBottomTips' and method 'homeCleanTypeDetailed'");
        target.mTvBottomTips = ViewFinder.castView(view, 2131296912, "field 'mTvBottomTips'", TextView.class);
        bottomTipsView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.homeCleanTypeDetailed();
            }
        });

        target.ivDeepClean = ViewFinder.findRequiredViewAsType(source, 2131296547, "field 'ivDeepClean'", ImageView.class);

        // Wx, RAM, power, garbage and CPU each have two tappable views: this button and its row
        // layout further down. Both are wired to the same jump method.
        view = ViewFinder.findRequiredView(source, 2131296353, "field 'mWxClean' and method 'jumpToWXActivity'");
        target.mWxClean = ViewFinder.castView(view, 2131296353, "field 'mWxClean'", AppCompatTextView.class);
        wxCleanView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToWXActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296352, "field 'mRamClean' and method 'jumpToRamActivity'");
        target.mRamClean = ViewFinder.castView(view, 2131296352, "field 'mRamClean'", AppCompatTextView.class);
        ramCleanView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToRamActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296350, "field 'mPowerConsumptionBan' and method 'jumpToPowerActivity'");
        target.mPowerConsumptionBan = ViewFinder.castView(view, 2131296350, "field 'mPowerConsumptionBan'", AppCompatTextView.class);
        powerConsumptionBanView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToPowerActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296348, "field 'mGarbageCleaning' and method 'jumpToGarbageCleaningActivity'");
        target.mGarbageCleaning = ViewFinder.castView(view, 2131296348, "field 'mGarbageCleaning'", AppCompatTextView.class);
        garbageCleaningView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToGarbageCleaningActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296346, "field 'mCpuCool' and method 'jumpToCpuActivity'");
        target.mCpuCool = ViewFinder.castView(view, 2131296346, "field 'mCpuCool'", AppCompatTextView.class);
        cpuCoolView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToCpuActivity();
            }
        });

        target.mWxRecommendedTips = ViewFinder.findRequiredViewAsType(source, 2131297040, "field 'mWxRecommendedTips'", AppCompatTextView.class);
        target.mRamRecommendedTips = ViewFinder.findRequiredViewAsType(source, 2131296989, "field 'mRamRecommendedTips'", AppCompatTextView.class);
        target.mPowerRecommendedTips = ViewFinder.findRequiredViewAsType(source, 2131296982, "field 'mPowerRecommendedTips'", AppCompatTextView.class);
        target.mGarbageCleaningTips = ViewFinder.findRequiredViewAsType(source, 2131296955, "field 'mGarbageCleaningTips'", AppCompatTextView.class);
        target.mCpuRecommendedTips = ViewFinder.findRequiredViewAsType(source, 2131296925, "field 'mCpuRecommendedTips'", AppCompatTextView.class);

        // The row layouts repeat the handlers of the five buttons above, so a tap anywhere on a
        // row acts the same as a tap on its button. Changing one handler name means changing both
        // bindings.
        view = ViewFinder.findRequiredView(source, 2131296784, "field 'mRlWxLayout' and method 'jumpToWXActivity'");
        target.mRlWxLayout = ViewFinder.castView(view, 2131296784, "field 'mRlWxLayout'", RelativeLayout.class);
        rlWxLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToWXActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296771, "field 'mRlRamLayout' and method 'jumpToRamActivity'");
        target.mRlRamLayout = ViewFinder.castView(view, 2131296771, "field 'mRlRamLayout'", RelativeLayout.class);
        rlRamLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToRamActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296768, "field 'mRlPowerConsumptionLayout' and method 'jumpToPowerActivity'");
        target.mRlPowerConsumptionLayout = ViewFinder.castView(view, 2131296768, "field 'mRlPowerConsumptionLayout'", RelativeLayout.class);
        rlPowerConsumptionLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToPowerActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296756, "field 'mRlGarbageCleaning' and method 'jumpToGarbageCleaningActivity'");
        target.mRlGarbageCleaning = ViewFinder.castView(view, 2131296756, "field 'mRlGarbageCleaning'", RelativeLayout.class);
        rlGarbageCleaningView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToGarbageCleaningActivity();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296750, "field 'mRlCpuLayout' and method 'jumpToCpuActivity'");
        target.mRlCpuLayout = ViewFinder.castView(view, 2131296750, "field 'mRlCpuLayout'", RelativeLayout.class);
        rlCpuLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToCpuActivity();
            }
        });

        // This view and the next two all call onHomeEyeClick, which receives no view and so treats
        // all three taps alike.
        view = ViewFinder.findRequiredView(source, 2131296543, "field 'mIvClose' and method 'onHomeEyeClick'");
        target.mIvClose = ViewFinder.castView(view, 2131296543, "field 'mIvClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onHomeEyeClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296581, "field 'mIvSpeedCenter' and method 'onHomeEyeClick'");
        target.mIvSpeedCenter = ViewFinder.castView(view, 2131296581, "field 'mIvSpeedCenter'", ImageView.class);
        ivSpeedCenterView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onHomeEyeClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296582, "field 'mIvSpeedTips' and method 'onHomeEyeClick'");
        target.mIvSpeedTips = ViewFinder.castView(view, 2131296582, "field 'mIvSpeedTips'", ImageView.class);
        ivSpeedTipsView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onHomeEyeClick();
            }
        });

        target.mIvWhiteScroll = ViewFinder.findRequiredViewAsType(source, 2131296593, "field 'mIvWhiteScroll'", ImageView.class);

        // These are method-only bindings. No fragment field is set, so these views are reachable
        // only through this binding, and unbind can release them only through these fields.
        view = ViewFinder.findRequiredView(source, 2131296390, "method 'onAccelerationClick'");
        accelerationClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onAccelerationClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296387, "method 'onCleanClick'");
        cleanClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onCleanClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296385, "method 'onDeepCleanClick'");
        deepCleanClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onDeepCleanClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296394, "method 'onWXClick'");
        wxClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onWXClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296384, "method 'onCoolClick'");
        coolClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onCoolClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296389, "method 'onPhoneOptimizationClick'");
        phoneOptimizationClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onPhoneOptimizationClick();
            }
        });

        view = ViewFinder.findRequiredView(source, 2131296781, "method 'jumpToSettingsPage'");
        settingsClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToSettingsPage();
            }
        });
    }

    /**
     * Subclasses that override this must call super. Calling it twice throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainPageFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so a later call fails the check instead of clearing
        // everything a second time.
        this.target = null;

        // Only views that have a field on the fragment are cleared here. The seven method-only
        // views never had one.
        target.mNestedScrollView = null;
        target.mFlInformationFlowContainer = null;
        target.mLayout = null;
        target.mStatusBarView = null;
        target.mStorage = null;
        target.mWaveView = null;
        target.mGradientLayer = null;
        target.mRadarScanView = null;
        target.mCleanButton = null;
        target.ivSpeedup = null;
        target.ivOptimization = null;
        target.mInScanValueView = null;
        target.mScanTvValue = null;
        target.mScanTvUnit = null;
        target.mTvBottomTips = null;
        target.ivDeepClean = null;
        target.mWxClean = null;
        target.mRamClean = null;
        target.mPowerConsumptionBan = null;
        target.mGarbageCleaning = null;
        target.mCpuCool = null;
        target.mWxRecommendedTips = null;
        target.mRamRecommendedTips = null;
        target.mPowerRecommendedTips = null;
        target.mGarbageCleaningTips = null;
        target.mCpuRecommendedTips = null;
        target.mRlWxLayout = null;
        target.mRlRamLayout = null;
        target.mRlPowerConsumptionLayout = null;
        target.mRlGarbageCleaning = null;
        target.mRlCpuLayout = null;
        target.mIvClose = null;
        target.mIvSpeedCenter = null;
        target.mIvSpeedTips = null;
        target.mIvWhiteScroll = null;

        // Detaching each listener drops the view's reference to the fragment, which is held by the
        // anonymous listener. The kept field is then nulled so this binding releases the view too.
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;

        bottomTipsView.setOnClickListener(null);
        bottomTipsView = null;

        wxCleanView.setOnClickListener(null);
        wxCleanView = null;

        ramCleanView.setOnClickListener(null);
        ramCleanView = null;

        powerConsumptionBanView.setOnClickListener(null);
        powerConsumptionBanView = null;

        garbageCleaningView.setOnClickListener(null);
        garbageCleaningView = null;

        cpuCoolView.setOnClickListener(null);
        cpuCoolView = null;

        rlWxLayoutView.setOnClickListener(null);
        rlWxLayoutView = null;

        rlRamLayoutView.setOnClickListener(null);
        rlRamLayoutView = null;

        rlPowerConsumptionLayoutView.setOnClickListener(null);
        rlPowerConsumptionLayoutView = null;

        rlGarbageCleaningView.setOnClickListener(null);
        rlGarbageCleaningView = null;

        rlCpuLayoutView.setOnClickListener(null);
        rlCpuLayoutView = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        ivSpeedCenterView.setOnClickListener(null);
        ivSpeedCenterView = null;

        ivSpeedTipsView.setOnClickListener(null);
        ivSpeedTipsView = null;

        accelerationClickView.setOnClickListener(null);
        accelerationClickView = null;

        cleanClickView.setOnClickListener(null);
        cleanClickView = null;

        deepCleanClickView.setOnClickListener(null);
        deepCleanClickView = null;

        wxClickView.setOnClickListener(null);
        wxClickView = null;

        coolClickView.setOnClickListener(null);
        coolClickView = null;

        phoneOptimizationClickView.setOnClickListener(null);
        phoneOptimizationClickView = null;

        settingsClickView.setOnClickListener(null);
        settingsClickView = null;
    }
}
