/*
 * Connects the home page layout to a MainPageFragment3. It fills many of the fragment's view
 * fields and attaches click listeners that call no-argument handlers on the fragment, so the
 * clicked view is never passed on. Several views share a handler: each feature can be started from
 * its button or from its surrounding row, and three icons all call onHomeEyeClick. The six cl_
 * card views and the settings row get listeners only and no fragment field. Each clickable view is
 * kept in a binding field so unbind can detach listeners after the fragment's fields are cleared,
 * and unbind must be called at most once.
 */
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
import com.daltarel.clean.R;
import com.daltarel.clean.widget.radar.RadarScanView;
import com.daltarel.clean.widget.ripple.WaveView;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class MainPageFragment3_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    public MainPageFragment3 target;

    /**
     * Each *View field holds one clicked view so its listener can be removed in unbind; for the
     * click-only views it is the sole reference kept.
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

    /**
     * ivCloseView, ivSpeedCenterView and ivSpeedTipsView point at three different views that share
     * the onHomeEyeClick handler.
     */
    public View ivCloseView;

    public View ivSpeedCenterView;

    public View ivSpeedTipsView;

    /**
     * From here on the fields hold views that have no counterpart field in the fragment.
     */
    public View accelerationClickView;

    public View cleanClickView;

    public View deepCleanClickView;

    public View wxClickView;

    public View coolClickView;

    public View phoneOptimizationClickView;

    public View settingsClickView;

    @UiThread
    public MainPageFragment3_ViewBinding(final MainPageFragment3 target, View source) {
        this.target = target;

        // findRequiredViewAsType checks both presence and class, so a layout whose
        // nested_scroll_view is not a NestedScrollView fails during construction.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mFlInformationFlowContainer = Utils.findRequiredViewAsType(source, R.id.fl_information_flow_container, "field 'mFlInformationFlowContainer'", FrameLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayout'", ConstraintLayout.class);
        // status_bar_view, storage and in_scan_value_view are bound as plain View, so their
        // concrete class in the layout is not checked.
        target.mStatusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBarView'");
        target.mStorage = Utils.findRequiredView(source, R.id.storage, "field 'mStorage'");
        target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
        target.mGradientLayer = Utils.findRequiredViewAsType(source, R.id.img_gradient_layer, "field 'mGradientLayer'", ImageView.class);
        target.mRadarScanView = Utils.findRequiredViewAsType(source, R.id.radar_scan_view, "field 'mRadarScanView'", RadarScanView.class);

        View view;
        // Lookup and cast are split so the same view can both fill mCleanButton and receive a
        // listener; the description names both uses for the missing-id error.
        view = Utils.findRequiredView(source, R.id.btn_clean, "field 'mCleanButton' and method 'homeCleanType'");
        target.mCleanButton = Utils.castView(view, R.id.btn_clean, "field 'mCleanButton'", AppCompatTextView.class);
        cleanButtonView = view;
        // homeCleanType takes no argument, so the view handed to onSafeClick is dropped.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.homeCleanType();
            }
        });

        target.ivSpeedup = Utils.findRequiredViewAsType(source, R.id.iv_speedup, "field 'ivSpeedup'", ImageView.class);
        target.ivOptimization = Utils.findRequiredViewAsType(source, R.id.img_optimization, "field 'ivOptimization'", ImageView.class);
        target.mInScanValueView = Utils.findRequiredView(source, R.id.in_scan_value_view, "field 'mInScanValueView'");
        // The layout must supply a TickerView for this id, not a plain TextView, or the type check
        // fails.
        target.mScanTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value_scan, "field 'mScanTvValue'", TickerView.class);
        target.mScanTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mScanTvUnit'", TextView.class);

        // The bottom tips text calls homeCleanTypeDetailed, not homeCleanType like the main clean
        // button.
        view = Utils.findRequiredView(source, R.id.tv_bottom_tips, "field 'mTvBottomTips' and method 'homeCleanTypeDetailed'");
        target.mTvBottomTips = Utils.castView(view, R.id.tv_bottom_tips, "field 'mTvBottomTips'", TextView.class);
        bottomTipsView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.homeCleanTypeDetailed();
            }
        });

        target.ivDeepClean = Utils.findRequiredViewAsType(source, R.id.iv_deep_clean, "field 'ivDeepClean'", ImageView.class);

        // Each feature button below has a matching rl_*_layout row further down that calls the
        // same jump method, so tapping either the button or the row starts the same action.
        view = Utils.findRequiredView(source, R.id.btn_wx_clean, "field 'mWxClean' and method 'jumpToWXActivity'");
        target.mWxClean = Utils.castView(view, R.id.btn_wx_clean, "field 'mWxClean'", AppCompatTextView.class);
        wxCleanView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToWXActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_ram_clean, "field 'mRamClean' and method 'jumpToRamActivity'");
        target.mRamClean = Utils.castView(view, R.id.btn_ram_clean, "field 'mRamClean'", AppCompatTextView.class);
        ramCleanView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToRamActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_power_consumption_ban, "field 'mPowerConsumptionBan' and method 'jumpToPowerActivity'");
        target.mPowerConsumptionBan = Utils.castView(view, R.id.btn_power_consumption_ban, "field 'mPowerConsumptionBan'", AppCompatTextView.class);
        powerConsumptionBanView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToPowerActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_garbage_cleaning, "field 'mGarbageCleaning' and method 'jumpToGarbageCleaningActivity'");
        target.mGarbageCleaning = Utils.castView(view, R.id.btn_garbage_cleaning, "field 'mGarbageCleaning'", AppCompatTextView.class);
        garbageCleaningView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToGarbageCleaningActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cpu_cool, "field 'mCpuCool' and method 'jumpToCpuActivity'");
        target.mCpuCool = Utils.castView(view, R.id.btn_cpu_cool, "field 'mCpuCool'", AppCompatTextView.class);
        cpuCoolView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToCpuActivity();
            }
        });

        // Tip texts are display-only; no listener is attached to them.
        target.mWxRecommendedTips = Utils.findRequiredViewAsType(source, R.id.tv_wx_recommended_tips, "field 'mWxRecommendedTips'", AppCompatTextView.class);
        target.mRamRecommendedTips = Utils.findRequiredViewAsType(source, R.id.tv_ram_recommended_tips, "field 'mRamRecommendedTips'", AppCompatTextView.class);
        target.mPowerRecommendedTips = Utils.findRequiredViewAsType(source, R.id.tv_power_recommended_tips, "field 'mPowerRecommendedTips'", AppCompatTextView.class);
        target.mGarbageCleaningTips = Utils.findRequiredViewAsType(source, R.id.tv_garbage_cleaning_tips, "field 'mGarbageCleaningTips'", AppCompatTextView.class);
        target.mCpuRecommendedTips = Utils.findRequiredViewAsType(source, R.id.tv_cpu_recommended_tips, "field 'mCpuRecommendedTips'", AppCompatTextView.class);

        // Second entry point to jumpToWXActivity, paired with btn_wx_clean above, so a change to
        // that handler affects both views.
        view = Utils.findRequiredView(source, R.id.rl_wx_layout, "field 'mRlWxLayout' and method 'jumpToWXActivity'");
        target.mRlWxLayout = Utils.castView(view, R.id.rl_wx_layout, "field 'mRlWxLayout'", RelativeLayout.class);
        rlWxLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToWXActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_ram_layout, "field 'mRlRamLayout' and method 'jumpToRamActivity'");
        target.mRlRamLayout = Utils.castView(view, R.id.rl_ram_layout, "field 'mRlRamLayout'", RelativeLayout.class);
        rlRamLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToRamActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_power_consumption_layout, "field 'mRlPowerConsumptionLayout' and method 'jumpToPowerActivity'");
        target.mRlPowerConsumptionLayout = Utils.castView(view, R.id.rl_power_consumption_layout, "field 'mRlPowerConsumptionLayout'", RelativeLayout.class);
        rlPowerConsumptionLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToPowerActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_garbage_cleaning, "field 'mRlGarbageCleaning' and method 'jumpToGarbageCleaningActivity'");
        target.mRlGarbageCleaning = Utils.castView(view, R.id.rl_garbage_cleaning, "field 'mRlGarbageCleaning'", RelativeLayout.class);
        rlGarbageCleaningView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToGarbageCleaningActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_cpu_layout, "field 'mRlCpuLayout' and method 'jumpToCpuActivity'");
        target.mRlCpuLayout = Utils.castView(view, R.id.rl_cpu_layout, "field 'mRlCpuLayout'", RelativeLayout.class);
        rlCpuLayoutView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToCpuActivity();
            }
        });

        // iv_close, iv_speed_center and iv_speed_tips all call onHomeEyeClick; since no view is
        // passed, that method cannot tell which icon was tapped.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onHomeEyeClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onHomeEyeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_speed_center, "field 'mIvSpeedCenter' and method 'onHomeEyeClick'");
        target.mIvSpeedCenter = Utils.castView(view, R.id.iv_speed_center, "field 'mIvSpeedCenter'", ImageView.class);
        ivSpeedCenterView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onHomeEyeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_speed_tips, "field 'mIvSpeedTips' and method 'onHomeEyeClick'");
        target.mIvSpeedTips = Utils.castView(view, R.id.iv_speed_tips, "field 'mIvSpeedTips'", ImageView.class);
        ivSpeedTipsView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onHomeEyeClick();
            }
        });

        // mIvWhiteScroll is the last fragment field; the remaining lookups only attach listeners.
        target.mIvWhiteScroll = Utils.findRequiredViewAsType(source, R.id.iv_white_scroll, "field 'mIvWhiteScroll'", ImageView.class);

        // The description names only the method because no fragment field stores this card view.
        view = Utils.findRequiredView(source, R.id.cl_speed_up, "method 'onAccelerationClick'");
        accelerationClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onAccelerationClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_junk_clean, "method 'onCleanClick'");
        cleanClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onCleanClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_deep_clean, "method 'onDeepCleanClick'");
        deepCleanClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onDeepCleanClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_wx_clean, "method 'onWXClick'");
        wxClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onWXClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_cool, "method 'onCoolClick'");
        coolClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onCoolClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_phone_optimization, "method 'onPhoneOptimizationClick'");
        phoneOptimizationClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.onPhoneOptimizationClick();
            }
        });

        // The settings row is also click-only, and its listener calls jumpToSettingsPage.
        view = Utils.findRequiredView(source, R.id.rl_settings, "method 'jumpToSettingsPage'");
        settingsClickView = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickedView) {
                target.jumpToSettingsPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy keeps the fragment available for the field clears after this.target is
        // nulled.
        MainPageFragment3 target = this.target;
        // A repeat call throws here, before any of the view fields below, which are already null
        // after the first call, are dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the views be collected while the fragment instance
        // itself is kept.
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

        // Listeners are removed through the binding's own references because the matching fragment
        // fields were nulled above, and the cl_ cards and settings row never had a fragment field.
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

        // Removing these listeners also releases the fragment that each anonymous listener
        // captured.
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

        // settingsClickView is cleared last; after this every field of the binding is null.
        settingsClickView.setOnClickListener(null);
        settingsClickView = null;
    }
}
