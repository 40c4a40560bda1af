/*
 * Drives a home screen that shows one recommended cleaning card at a time: a ticker counts a
 * stored figure up while a radar sweeps, then an action button opens the matching feature page.
 * The figures come from loadScanValues, which keeps random sizes and a battery-based temperature
 * in app preferences until CleanResultManager reports that a refresh is due. HomePageRefreshHelper
 * pushes card states into refreshHomeState, and onDateSet offers a second, step-driven way to
 * update the same views. Both set the CleanCardState index that homeCleanType later reads to
 * choose where to go. Navigation goes through openFragment, and a battery receiver registered in
 * initViews and unregistered in onDestroy keeps batteryTemp current.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.robinhood.ticker.TickerView;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.event.IsAcceptWritePermission;
import com.daltarel.clean.bean.event.IsAppBackEvent;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.dialog.WiFiSpeedTestLoadingDialog;
import com.daltarel.clean.utils.HomePageRefreshHelper;
import com.daltarel.clean.widget.radar.RadarScanView;
import com.daltarel.clean.widget.ripple.WaveView;
import com.ui.cache.AppPrefs;
import com.ui.clean2.CacheDayPresenter;
import com.ui.clean2.OptimizationPresenter;
import com.ui.cleaner.CleanCardState;
import com.ui.cleaner.CleanResultManager;
import com.ui.cleaner.PermissionUtils;
import com.ui.cleaner.ScreenUtil;
import com.ui.cleaner.SharedPrefs;
import com.ui.cleaner.ThreadModeTask;
import com.ui.event.FunctionEvent;
import com.ui.event.InitEvent;
import com.ui.event.UpdateHomeViewEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ui.listener.DateListener;
import com.ui.listener.Focusable;
import com.ui.listener.ScanProgressListener;
import com.ui.listener.Toggleable;
import com.ui.log.LogManager;
import com.ui.log.Logger;
import com.ui.presenter.BasePresenter;
import com.ui.startup.StartupHelper;
import com.ui.stats.StatsReporter;
import com.ui.immersion.ImmersionHelper;
import com.ui.util.DensityUtil;
import com.robinhood.ticker.TickerUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class MainPageFragment3 extends BaseMvpFragment implements Focusable, Toggleable, ScanProgressListener, DateListener {

    /**
     * Static, so it is shared by every instance of this fragment. loadData sets it from
     * CleanResultManager just before reportHomePageShow reads it for the junk card's status.
     */
    public static boolean junkCleanable;
    public int wxJunkSize;
    public int ramValue;
    public int garbageSize;
    public AppCompatTextView mWxClean;
    public AppCompatTextView mRamClean;
    public AppCompatTextView mGarbageCleaning;
    public View mInScanValueView;
    public AppCompatTextView mWxRecommendedTips;
    public AppCompatTextView mRamRecommendedTips;
    public AppCompatTextView mGarbageCleaningTips;
    public RelativeLayout mRlWxLayout;
    public RelativeLayout mRlRamLayout;
    public RelativeLayout mRlGarbageCleaning;
    public FrameLayout mFlInformationFlowContainer;
    public View mStatusBarView;
    public AppCompatTextView mPowerRecommendedTips;
    public AppCompatTextView mCpuRecommendedTips;
    public RelativeLayout mRlPowerConsumptionLayout;
    public AppCompatTextView mPowerConsumptionBan;
    public int deepCleanSize;
    public int coolingTemp;
    public AppCompatTextView mCpuCool;
    public RelativeLayout mRlCpuLayout;
    public AnimatorSet pulseAnimatorSet;
    public AnimatorSet bounceAnimatorSet;
    public RotateAnimation rotateAnimation;
    public ImageView mIvSpeedCenter;
    public ImageView mIvWhiteScroll;
    public ConstraintLayout mLayout;
    public ImageView mIvClose;
    /**
     * Read by the pulse's end listener, which restarts the pulse only while this is true.
     * setScanningState therefore stores it before cancelling anything.
     */
    public boolean isScanning;
    public WaveView mWaveView;
    /**
     * Target and current value of the step-driven cooling count in onDateSet. tempProgress goes
     * back to 0 after it reaches the target and again at step 2.
     */
    public int tempTarget;
    public int tempProgress;

    /**
     * Fills the five card figures. A stored 0 means unset, so each figure is drawn at random (or,
     * for temperature, taken from batteryTemp) only when it is missing, then saved so later calls
     * show the same number. When the refresh time has come, all five are zeroed first, which
     * forces fresh values on this same call.
     */
    public final void loadScanValues() {
        if (CleanResultManager.getInstance().isTimeToRefresh()) {
            AppPrefs.setRecommendedWxValue(0);
            AppPrefs.setRecommendedAccelerationValue(0);
            AppPrefs.setRecommendedCleanValue(0);
            AppPrefs.setRecommendedDeepCleanValue(0);
            AppPrefs.setRecommendedTempValue(0);
        }
        if (AppPrefs.getRecommendedWxValue() != 0) {
            wxJunkSize = AppPrefs.getRecommendedWxValue();
        } else {
            wxJunkSize = CleanResultManager.getInstance().randomInRange(500, 1800);
            AppPrefs.setRecommendedWxValue(wxJunkSize);
        }
        if (AppPrefs.getRecommendedAccelerationValue() != 0) {
            ramValue = AppPrefs.getRecommendedAccelerationValue();
        } else {
            ramValue = CleanResultManager.getInstance().randomInRange(1200, 4900);
            AppPrefs.setRecommendedAccelerationValue(ramValue);
        }
        if (AppPrefs.getRecommendedCleanValue() != 0) {
            garbageSize = AppPrefs.getRecommendedCleanValue();
        } else {
            garbageSize = CleanResultManager.getInstance().randomInRange(500, 2200);
            AppPrefs.setRecommendedCleanValue(garbageSize);
        }
        if (AppPrefs.getRecommendedDeepCleanValue() != 0) {
            deepCleanSize = AppPrefs.getRecommendedDeepCleanValue();
        } else {
            deepCleanSize = CleanResultManager.getInstance().randomInRange(1000, 6000);
            AppPrefs.setRecommendedDeepCleanValue(deepCleanSize);
        }
        if (AppPrefs.getRecommendedTempValue() != 0) {
            coolingTemp = AppPrefs.getRecommendedTempValue();
        } else {
            // batteryTemp starts at 45 and changes only when batteryReceiver runs, so a figure
            // made before the first reading is stored as 50.
            int offset = 5;
            coolingTemp = getBatteryTemp() + offset;
            AppPrefs.setRecommendedTempValue(coolingTemp);
        }
        // Only the cooling tip is written here. The size tips are set once in initViews, and the
        // RAM tip gets its own random percentage there.
        if (mCpuRecommendedTips != null) {
            mCpuRecommendedTips.setText(coolingTemp + "°C");
        }
    }

    /**
     * Picks the first visible card in this fixed order. pulseView keeps a single
     * bounceAnimatorSet, so only one button bounces at a time. If every row is gone, nothing is
     * animated.
     */
    public final void showCurrentFunctionPulse() {
        if (mRlWxLayout.getVisibility() == View.VISIBLE) {
            pulseView(mWxClean);
        } else if (mRlRamLayout.getVisibility() == View.VISIBLE) {
            pulseView(mRamClean);
        } else if (mRlGarbageCleaning.getVisibility() == View.VISIBLE) {
            pulseView(mGarbageCleaning);
        } else if (mRlPowerConsumptionLayout.getVisibility() == View.VISIBLE) {
            pulseView(mPowerConsumptionBan);
        } else if (mRlCpuLayout.getVisibility() == View.VISIBLE) {
            pulseView(mCpuCool);
        }
    }

    public MainActivity mainActivity;
    public RadarScanView mRadarScanView;
    public ImageView mGradientLayer;
    public View mStorage;
    public TickerView mScanTvValue;
    public TextView mTvBottomTips;
    public AppCompatTextView mCleanButton;
    public NestedScrollView mNestedScrollView;
    public TextView mScanTvUnit;
    /**
     * Count-up animator for the current card. It is replaced on each non-null refreshHomeState and
     * cancelled in onDestroyView.
     */
    public ValueAnimator scanAnimator;
    public ImageView ivOptimization;

    public OptimizationPresenter optimizationPresenter;

    /**
     * Whole degrees Celsius, overwritten by batteryReceiver. It feeds the cooling figure in
     * loadScanValues and the target in onDateSet.
     */
    public int batteryTemp = 45;
    public CacheDayPresenter cacheDayPresenter;
    public boolean showFirstTip;
    public ImageView mIvSpeedTips, ivDeepClean, ivSpeedup;

    /**
     * Every clean button gets the same alternate icon, the one for the card that CleanCardState
     * currently points at.
     */
    public final void refreshCleanButtonBackgrounds() {
        mWxClean.setBackgroundResource(CleanCardState.getInstance().getCardIconAlt());
        mRamClean.setBackgroundResource(CleanCardState.getInstance().getCardIconAlt());
        mGarbageCleaning.setBackgroundResource(CleanCardState.getInstance().getCardIconAlt());
        mPowerConsumptionBan.setBackgroundResource(CleanCardState.getInstance().getCardIconAlt());
        mCpuCool.setBackgroundResource(CleanCardState.getInstance().getCardIconAlt());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showInit(InitEvent Msg) {

    }

    /**
     * Sticky, so a permission result posted before this fragment registered is still delivered.
     * Removing the sticky event afterwards stops it from reaching later subscribers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void afterWritePermission(final IsAcceptWritePermission event) {
        onPermissionChanged(event.isAccept(), false);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDateHomeView(UpdateHomeViewEvent Msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFloat(IsAppBackEvent Msg) {

    }

    /**
     * Event types 0 to 3 open acceleration, garbage cleaning, cooling and Wx cleaning. The first
     * two pass "SetUp" as the entrance, where the click handlers pass "HomePageBtn". Any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFunction(FunctionEvent event) {
        switch (event.functionType) {
            case 0:
                openFragment(PhoneAccelerationFragment.newInstanceWithEntrance("SetUp"));
                break;
            case 1:
                openFragment(GarbageCleaningFragment.newInstance("SetUp", false, 0));
                break;
            case 2:
                openFragment(PhoneCoolingFragment.newInstance());
                break;
            case 3:
                openFragment(WXCleanerFragment.newInstance());
                break;
            default:
                break;
        }
    }

    public void setBatteryTemp(int batteryTemp) {
        this.batteryTemp = batteryTemp;
    }

    /**
     * Sizes are taken as MB, with 1000 per GB: 999 shows "999 MB" and 1500 shows "1.5 GB". The
     * default locale is used, so some locales print a decimal comma.
     */
    public final void showSizeText(int value) {
        if (value < 1000) {
            mScanTvValue.setText(String.format(Locale.getDefault(), "%.0f", (float) value));
            mScanTvUnit.setText("MB");
        } else {
            mScanTvValue.setText(String.format(Locale.getDefault(), "%.1f", (float) value / 1000));
            mScanTvUnit.setText("GB");
        }
    }

    /**
     * Reset Recommened bar Status
     */
    @Override
    public void reset() {
        // Each recommendation row is shown only while its CleanResultManager flag is set. When
        // nothing is selected, the information-flow container takes its place instead.
        if (CleanResultManager.getInstance().isWxClean()) {
            mRlWxLayout.setVisibility(View.VISIBLE);
        } else {
            mRlWxLayout.setVisibility(View.GONE);
        }
        if (CleanResultManager.getInstance().isSpeedup()) {
            mRlRamLayout.setVisibility(View.VISIBLE);
        } else {
            mRlRamLayout.setVisibility(View.GONE);
        }
        if (CleanResultManager.getInstance().isDeepClean()) {
            mRlPowerConsumptionLayout.setVisibility(View.VISIBLE);
        } else {
            mRlPowerConsumptionLayout.setVisibility(View.GONE);
        }
        if (CleanResultManager.getInstance().isGarbageClean()) {
            mRlGarbageCleaning.setVisibility(View.VISIBLE);
        } else {
            mRlGarbageCleaning.setVisibility(View.GONE);
        }
        if (CleanResultManager.getInstance().isCoolDown()) {
            mRlCpuLayout.setVisibility(View.VISIBLE);
        } else {
            mRlCpuLayout.setVisibility(View.GONE);
        }

        if (CleanResultManager.getInstance().isNothingSelected()) {
            mFlInformationFlowContainer.setVisibility(View.VISIBLE);
            DensityUtil.onInformationFlowShown();
        } else {
            mFlInformationFlowContainer.setVisibility(View.GONE);
        }

        // Backgrounds and the pulse come after the visibility changes, because
        // showCurrentFunctionPulse chooses its target by which rows are visible.
        refreshCleanButtonBackgrounds();

        showCurrentFunctionPulse();

        LogManager.error("推荐栏", "信息流 = " + CleanResultManager.getInstance().isNothingSelected());
    }

    @Override
    public void initImmersionBar() {
        ImmersionHelper.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Caches the host on first use. It stays null while the fragment is detached or hosted by
     * another activity type, and both battery receiver calls go through it.
     */
    public MainActivity getMainActivity() {

        if (mainActivity == null) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
        }
        return mainActivity;
    }

    /**
     * Only functionId is put in the arguments, under the key that loadData reads back with a
     * default of -1.
     */
    public static MainPageFragment3 newInstance(int functionId, int entrance) {
        MainPageFragment3 fragment = new MainPageFragment3();
        Bundle args = new Bundle();
        args.putInt("GO_FUNCTION_ID", functionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_page3;
    }


    /**
     * Shows or hides the four scan views together. The rotation is created once and reused, and
     * each start re-applies its repeat and duration.
     */
    public final void setScanningState(boolean scanning) {
        isScanning = scanning;
        mIvClose.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mIvSpeedCenter.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mIvSpeedTips.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mIvWhiteScroll.setVisibility(scanning ? View.VISIBLE : View.GONE);
        if (scanning) {
            if (rotateAnimation == null) {
                rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }
            // Repeats forever. Each full turn around the view's centre takes 2000 ms.
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            mIvWhiteScroll.setAnimation(rotateAnimation);
            rotateAnimation.setDuration(2000);
            mIvWhiteScroll.startAnimation(rotateAnimation);
            startPulseAnimation();
        } else {
            // isScanning is already false at this point, so the end callback that the cancelled
            // pulse receives does not restart it.
            if (pulseAnimatorSet != null) {
                pulseAnimatorSet.cancel();
            }
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
        }
    }

    /**
     * Built once: the view grows to 1.15x in 300 ms, then shrinks back in 300 ms. The end listener
     * starts the set again, so it loops every 600 ms while isScanning is true and mIvSpeedTips
     * exists.
     */
    public final void startPulseAnimation() {
        if (pulseAnimatorSet == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f);
            ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(mIvSpeedTips, scaleX, scaleY);
            int i = 300;
            animator1.setDuration(i);

            PropertyValuesHolder scaleXBack = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1f);
            PropertyValuesHolder scaleYBack = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(mIvSpeedTips, scaleXBack, scaleYBack);
            animator2.setDuration(i);
            pulseAnimatorSet = new AnimatorSet();
            pulseAnimatorSet.play(animator1).before(animator2);
            pulseAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (isScanning && mIvSpeedTips != null) {
                        pulseAnimatorSet.start();
                    }
                }
            });
        }
        pulseAnimatorSet.start();
    }

    /**
     * Sets up the page once its views exist. The battery receiver comes first and loadScanValues
     * follows, but batteryTemp only changes when onReceive runs, so it may still hold 45 at that
     * point.
     */
    @Override
    public void initViews(View rootView) {

        registerBatteryReceiver();

        loadScanValues();

        // The helper is a shared instance, and every state it reports is forwarded to
        // refreshHomeState. onResume and setUserVisibleHint call refreshState to make it report.
        HomePageRefreshHelper.instance.setListener(new HomePageRefreshHelper.StateListener() {
            @Override
            public void onStateChanged(HomePageRefreshHelper.HomePageState state) {
                refreshHomeState(state);
            }
        });
        CleanCardState.getInstance().resetDismissed();

        // Runs once after the first layout, since the listener removes itself. It picks the
        // storage view's ratio from the height left below a square of screen width, minus 68 dp.
        // Example with 68 dp and 230 dp at 204 and 690 px: 1080x2340 leaves 1056, which gives
        // "1:0.95"; 1080x1920 leaves 636, which gives "1:0.85".
        mStorage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mStorage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] screenSize = ScreenUtil.getScreenSize(getActivity());
                int screenWidth = screenSize[0];
                int screenHeight = screenSize[1];

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mStorage.getLayoutParams();

                int availableHeight = screenHeight - screenWidth - DensityUtil.dp2px(68f);
                int threshold = DensityUtil.dp2px(230f);

                if (availableHeight < threshold) {
                    params.dimensionRatio = "1:0.85";
                } else {
                    params.dimensionRatio = "1:0.95";
                }

                mStorage.setLayoutParams(params);
            }
        });

        // Reported only while the new-tab flag is set, and the flag is cleared first, so each flag
        // yields at most one report.
        if (AppPrefs.isNewOpenTab()) {
            AppPrefs.clearNewOpenTab();
            StatsReporter.report("NewHomePage");
        }
        mScanTvValue.setCharacterLists(TickerUtils.provideNumberList());
        mScanTvValue.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        // Unlike the other figures, the RAM percentage is not stored, so it is drawn again each
        // time initViews runs.
        mRamRecommendedTips.setText(CleanResultManager.getInstance().randomInRange(50, 90) + "%");
        setSizeText(wxJunkSize, mWxRecommendedTips);
        setSizeText(deepCleanSize, mPowerRecommendedTips);
        setSizeText(garbageSize, mGarbageCleaningTips);
    }

    /**
     * Same rule as showSizeText, with the unit appended to the value in a single text. The
     * parameters shadow the fields, so only the view passed in is written.
     */
    public final void setSizeText(int wxJunkSize, AppCompatTextView mWxRecommendedTips) {
        if (wxJunkSize < 1000) {
            mWxRecommendedTips.setText(String.format(Locale.getDefault(), "%.0f", (float) wxJunkSize) + "MB");
        } else {
            mWxRecommendedTips.setText(String.format(Locale.getDefault(), "%.1f", (float) wxJunkSize / 1000) + "GB");
        }
    }

    @Override
    public void initListeners(View rootView) {

    }

    /**
     * Reads the first-show flag and reports the page with it. It stores junkCleanable before
     * reportHomePageShow needs it, then acts on any function id passed through newInstance.
     */
    @Override
    public void loadData() {
        Bundle args = getArguments();
        showFirstTip = AppPrefs.isFirstShowMainFragment();
        if (checkClassOnce()) {
            openFragment(PhoneOptimizationFragment.newInstance(true));
        }
        junkCleanable = CleanResultManager.getInstance().isGarbageClean();
        reportHomePageShow(showFirstTip);
        initPermissionsAndFlags();
        // Only ids 1002, 1009 and 1010 navigate, to acceleration, cleaning and deep cleaning.
        // Missing arguments or other ids leave the page as it is.
        if (args != null) {
            int functionId = args.getInt("GO_FUNCTION_ID", -1);
            switch (functionId) {
                case 1002:
                    onAccelerationClick();
                    break;
                case 1009:
                    onCleanClick();
                    break;
                case 1010:
                    onDeepCleanClick();
                    break;
                default:
                    break;
            }
        }
        logSplashType(0);
    }

    public void logSplashType(int type) {
        Logger.error("wsLog", "splashType: " + type);
    }

    /**
     * Both presenters receive the host activity. optimizationPresenter is later used by onResume,
     * setUserVisibleHint, refreshHomeState and onDateSet.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        cacheDayPresenter = new CacheDayPresenter(getActivity());
        presenters.add(cacheDayPresenter);
        optimizationPresenter = new OptimizationPresenter(getActivity());
        presenters.add(optimizationPresenter);
    }

    /**
     * A null state means there is no card to scan: index 5 is set, the optimization image replaces
     * the ticker and button, and the method returns. Otherwise it animates the chosen card's
     * figure up from 0.
     */
    public final void refreshHomeState(HomePageRefreshHelper.HomePageState newState) {
        // Every step below touches views, so updates that arrive while the fragment has no view
        // are dropped.
        if (getView() == null) {
            return;
        }

        if (newState == null) {
            CleanCardState.getInstance().setIndex(5);
            ivOptimization.setVisibility(View.VISIBLE);
            mScanTvValue.setVisibility(View.INVISIBLE);
            mScanTvUnit.setVisibility(View.INVISIBLE);
            mCleanButton.setVisibility(View.INVISIBLE);
            mTvBottomTips.setEnabled(false);
            mTvBottomTips.setText(CleanCardState.getInstance().getCardTitle());
            mRadarScanView.setSweepSpeed(0);
            mNestedScrollView.setBackgroundResource(CleanCardState.getInstance().getCardIcon());
            mWaveView.setWaveColor(Color.parseColor(CleanCardState.getInstance().getCardColor()));
            mGradientLayer.setBackgroundResource(CleanCardState.getInstance().getScanIcon());
            optimizationPresenter.notifyUpdate();
            return;
        }

        // The previous count-up is cancelled first, so two animators never write to the ticker at
        // once.
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        scanAnimator = null;
        mScanTvValue.setVisibility(View.VISIBLE);
        mScanTvUnit.setVisibility(View.VISIBLE);
        ivOptimization.setVisibility(View.GONE);
        mCleanButton.setVisibility(View.VISIBLE);
        mTvBottomTips.setEnabled(true);
        // Reloads the figures, so a refresh that has become due since the last call is applied
        // before the target is chosen.
        loadScanValues();
        final HomePageRefreshHelper.HomePageState state = newState;

        switch (state) {
            case TYPE_WX:
                scanAnimator = ValueAnimator.ofInt(0, wxJunkSize);
                LogManager.error("wxValue", " = " + wxJunkSize);
                break;
            case TYPE_PHONE_ACCELERATION:
                scanAnimator = ValueAnimator.ofInt(0, ramValue);
                LogManager.error("acceleration", " = " + ramValue);
                break;
            case TYPE_GARBAGE_CLEANING:
                scanAnimator = ValueAnimator.ofInt(0, garbageSize);
                LogManager.error("clean", " = " + garbageSize);
                break;
            case TYPE_DEEP_CLEANING:
                scanAnimator = ValueAnimator.ofInt(0, deepCleanSize);
                LogManager.error("deepClean", " = " + deepCleanSize);
                break;
            case TYPE_PHONE_COOLING_DOWN:
                scanAnimator = ValueAnimator.ofInt(0, coolingTemp);
                break;
            default:
                break;
        }

        // Each count lasts 3000 ms. With garbageSize 1500, the ticker rises through MB values,
        // switches to GB at 1000 and ends at "1.5 GB".
        int scanDuration = 3000;
        scanAnimator.setDuration(scanDuration);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The index is set on every frame, so CleanCardState answers for this card when
                // onAnimationEnd reads its texts and when homeCleanType reads the index.
                CleanCardState.getInstance().setIndex(state.tag);
                LogManager.error("currentState.tag", "当前的推荐的状态码 = " + state.tag);
                mNestedScrollView.setBackgroundResource(CleanCardState.getInstance().getCardIcon());
                mWaveView.setWaveColor(Color.parseColor(CleanCardState.getInstance().getCardColor()));
                mCleanButton.setText(CleanCardState.getInstance().getScanText());
                mCleanButton.setBackgroundResource(CleanCardState.getInstance().getActionIconAlt());
                mCleanButton.setBackgroundResource(CleanCardState.getInstance().getActionIcon());
                mCleanButton.setEnabled(false);
                mTvBottomTips.setVisibility(View.GONE);
                mRadarScanView.setSweepSpeed(150);
                mGradientLayer.setBackgroundResource(CleanCardState.getInstance().getScanIcon());
                int scanValue = (int) animation.getAnimatedValue();

                switch (state) {
                    case TYPE_WX:
                    case TYPE_PHONE_ACCELERATION:
                    case TYPE_GARBAGE_CLEANING:
                    case TYPE_DEEP_CLEANING:
                        showSizeText(scanValue);
                        break;
                    case TYPE_PHONE_COOLING_DOWN:
                        mScanTvValue.setText(String.valueOf(scanValue));
                        mScanTvUnit.setText("°C");
                        break;
                    default:
                        break;
                }
            }
        });

        scanAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the count finishes, the button is enabled with the action text and the card
                // title comes back. The radar stops.
                mCleanButton.setBackgroundResource(CleanCardState.getInstance().getActionIconAlt());
                mCleanButton.setEnabled(true);
                mCleanButton.setText(CleanCardState.getInstance().getActionText());
                mTvBottomTips.setVisibility(View.VISIBLE);
                mTvBottomTips.setText(CleanCardState.getInstance().getCardTitle());
                mRadarScanView.setSweepSpeed(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        scanAnimator.start();
    }

    // Speed test navigation
    public void onHomeEyeClick() {
        // Scanning is stopped first, so the rotation and the pulse end before the loading dialog
        // appears.
        setScanningState(false);

        WiFiSpeedTestLoadingDialog.showLoading(getActivity());
        // Stores the time and the running count of these taps in app preferences.
        AppPrefs.setHomeEyeLastTime(System.currentTimeMillis());
        AppPrefs.setHomeEyeCount(AppPrefs.getHomeEyeCount() + 1);

        // Posted with a delay, so the dialog's show has committed before dismissLoading looks it
        // up; run at once, the lookup found nothing and the dialog stayed over the speed test.
        new ThreadModeTask(1000, 1) {
            @Override
            public void run() {
                WiFiSpeedTestLoadingDialog.dismissLoading(getActivity());
                openFragment(NetSpeedTestFragment.newInstance("HomeEyeBtn"));
            }
        }.dispatch();
    }

    /**
     * Each resume makes the helper report again, which lands in refreshHomeState and restarts the
     * count-up for the current card.
     */
    @Override
    public void onResume() {
        super.onResume();
        optimizationPresenter.notifyUpdate();
        HomePageRefreshHelper.instance.refreshState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Acceleration navigation
    public void onAccelerationClick() {
        openFragment(PhoneAccelerationFragment.newInstanceWithEntrance("HomePageBtn"));
    }


    // Garbage cleaning navigation
    public void onCleanClick() {
        AppPrefs.consumeHomeGarbageCleanClickFirst();
        openFragment(GarbageCleaningFragment.newInstance("HomePageBtn", false, 0));
    }

    // Phone optimization navigation
    public void onPhoneOptimizationClick() {
        openFragment(PhoneOptimizationFragment.newInstance(false));
    }

    // Phone cooling navigation
    public void onCoolClick() {
        openFragment(PhoneCoolingFragment.newInstance());
    }

    // WeChat cleaning navigation
    public void onWXClick() {
        openFragment(WXCleanerFragment.newInstance());
    }

    // Deep cleaning navigation
    public void onDeepCleanClick() {
        openFragment(DeepCleanFragment.newInstance(false, "HomePageBtn", false, 0));
    }

    /**
     * Switching is left to the host activity. If the host is not a BaseMvpActivity, or the
     * fragment is detached, nothing happens.
     */
    public void openFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseActivity = (BaseMvpActivity) activity;
            baseActivity.switchFragment(this, fragment);
        }
    }

    /**
     * Requests permissions, initialises startup helpers, then checks permissions, in that order,
     * with the current activity and context.
     */
    public final void initPermissionsAndFlags() {
        PermissionUtils.requestPermissions(getActivity());
        StartupHelper.init(getContext());
        PermissionUtils.checkPermissions(getActivity());
        SharedPrefs.getGlobal().getBoolean("isHomeGarbageCleanClickFirst", true);
    }

    /**
     * The previous bounce's listeners are removed before it is cancelled, because cancelling an
     * AnimatorSet calls onAnimationEnd, which would start it again. The new bounce loops every 600
     * ms for as long as the fragment has an activity.
     */
    public final void pulseView(final View view) {
        if (bounceAnimatorSet != null) {
            bounceAnimatorSet.removeAllListeners();
            bounceAnimatorSet.cancel();
        }
        bounceAnimatorSet = null;
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        int duration = 300;
        animator1.setDuration(duration);
        PropertyValuesHolder scaleXBack = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1f);
        PropertyValuesHolder scaleYBack = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view, scaleXBack, scaleYBack);
        animator2.setDuration(duration);
        bounceAnimatorSet = new AnimatorSet();
        bounceAnimatorSet.play(animator1).before(animator2);
        bounceAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getActivity() != null) {
                    bounceAnimatorSet.start();
                }
            }
        });
        bounceAnimatorSet.start();
    }

    /**
     * Clears the shared helper's state and removes the receiver that initViews registered. Both go
     * through getMainActivity, so the cached host is still used here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HomePageRefreshHelper.instance.clearCurrentState();
        unregisterBatteryReceiver();
    }

    public int getBatteryTemp() {
        return batteryTemp;
    }

    /**
     * Uses the card index last set by refreshHomeState (state.tag, or 5 when the state is null) to
     * choose the destination through onRecommendClick.
     */
    public void homeCleanType() {
        int index = CleanCardState.getInstance().getIndex();
        onRecommendClick(index);
    }

    public void homeCleanTypeDetailed() {
        homeCleanType();
    }

    /**
     * Refreshes only when the page becomes visible and its view exists, since the refresh writes
     * to views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            optimizationPresenter.notifyUpdate();
            HomePageRefreshHelper.instance.refreshState();
        }
    }

    @Override
    public void onDestroyView() {
        // Animations are stopped before the view is torn down. The pulse's and the bounce's
        // listeners are removed first, as their end callbacks would restart them; the pulse is
        // built again on the next view.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (pulseAnimatorSet != null) {
            pulseAnimatorSet.removeAllListeners();
            pulseAnimatorSet.cancel();
            pulseAnimatorSet = null;
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        if (bounceAnimatorSet != null) {
            bounceAnimatorSet.removeAllListeners();
            bounceAnimatorSet.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sends seven homePageShow events with the same ifFirst value. Only the junkCleaning event
     * takes its status from junkCleanable; the other six always report "finishcleaning".
     */
    public final void reportHomePageShow(boolean showFirst) {
        String ifFirst = showFirst ? "firstin" : "UnFirstin";
        StatsReporter.reportWithParams("homePageShow", new String[]{"ifFirst", ifFirst, "functionItem", "junkCleaning", "functionStatus", junkCleanable ? "cleanable" : "finishcleaning"});
        StatsReporter.reportWithParams("homePageShow", new String[]{"ifFirst", ifFirst, "functionItem", "wechatCleaning", "functionStatus", "finishcleaning"});
        StatsReporter.reportWithParams("homePageShow", new String[]{"ifFirst", ifFirst, "functionItem", "myPhoneSpeeding", "functionStatus", "finishcleaning"});
        StatsReporter.reportWithParams("homePageShow", new String[]{"ifFirst", ifFirst, "functionItem", "myPhoneCoolDown", "functionStatus", "finishcleaning"});
        StatsReporter.reportWithParams("homePageShow", new String[]{"ifFirst", ifFirst, "functionItem", "appManage", "functionStatus", "finishcleaning"});
        StatsReporter.reportWithParams("homePageShow", new String[]{"ifFirst", ifFirst, "functionItem", "vidCleaning", "functionStatus", "finishcleaning"});
        StatsReporter.reportWithParams("homePageShow", new String[]{"ifFirst", ifFirst, "functionItem", "DeepClean", "functionStatus", "finishcleaning"});
    }

    /**
     * Phone acceleration navigation
     */
    public void jumpToRamActivity() {
        // Each recommend-list jump opens its page, then reports with its own first-flag key. These
        // keys differ from the HomeMainBtn keys in onRecommendClick, so first use is tracked
        // separately for each entrance.
        openFragment(PhoneAccelerationFragment.newInstanceWithEntrance("HomePageBtn"));
        StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                "ifFirst", AppPrefs.consumeFirstFlag("type_phone_acceleration_recommend") ? "firstin" : "UnFirstin",
                "functionItem", "myPhoneSpeeding",
                "functionEntrance", "HomeRecommendList"});
    }

    /**
     * Phone cooling down navigation
     */
    public void jumpToCpuActivity() {
        openFragment(PhoneCoolingFragment.newInstance());
        StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                "ifFirst", AppPrefs.consumeFirstFlag("type_phone_cooling_down_recommend") ? "firstin" : "UnFirstin",
                "functionItem", "myPhoneCoolDown",
                "functionEntrance", "HomeRecommendList"});
    }

    /**
     * Garbage cleaning navigation
     */
    public void jumpToGarbageCleaningActivity() {
        openFragment(GarbageCleaningFragment.newInstance("HomePageBtn", false, 0));
        StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                "ifFirst", AppPrefs.consumeFirstFlag("type_garbage_cleaning_recommend") ? "firstin" : "UnFirstin",
                "functionItem", "junkCleaning",
                "functionEntrance", "HomeRecommendList"});
    }

    /**
     * Settings page navigation
     */
    public void jumpToSettingsPage() {
        // Passes the current InitEvent value to the settings page, then reports the icon click.
        openFragment(SettingsPageFragment.newInstance(InitEvent.getCurrent(), true));
        StatsReporter.report("settingIconClick");
    }

    public void jumpToPowerActivity() {
        openFragment(DeepCleanFragment.newInstance(false, "HomePageBtn", false, 0));
        StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                "ifFirst", AppPrefs.consumeFirstFlag("type_deep_cleaning_recommend") ? "firstin" : "UnFirstin",
                "functionItem", "DeepClean",
                "functionEntrance", "HomeRecommendList"});
    }

    public void jumpToWXActivity() {
        openFragment(WXCleanerFragment.newInstance());
        StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                "ifFirst", AppPrefs.consumeFirstFlag("homestatehelper_type_wx_recommend") ? "firstin" : "UnFirstin",
                "functionItem", "wechatCleaning",
                "functionEntrance", "HomeRecommendList"});
    }

    /**
     * Indexes 0 to 5 map to Wx cleaning, acceleration, garbage cleaning, deep cleaning, cooling
     * and optimization. Each navigates first, then reports with the HomeMainBtn entrance. Other
     * values do nothing.
     */
    public final void onRecommendClick(int index) {
        switch (index) {
            case 0:
                onWXClick();
                StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                        "ifFirst", AppPrefs.consumeFirstFlag("homestatehelper_type_wx") ? "firstin" : "UnFirstin",
                        "functionItem", "wechatCleaning",
                        "functionEntrance", "HomeMainBtn"});
                break;
            case 1:
                onAccelerationClick();
                StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                        "ifFirst", AppPrefs.consumeFirstFlag("type_phone_acceleration") ? "firstin" : "UnFirstin",
                        "functionItem", "myPhoneSpeeding",
                        "functionEntrance", "HomeMainBtn"});
                break;
            case 2:
                onCleanClick();
                StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                        "ifFirst", AppPrefs.consumeFirstFlag("type_garbage_cleaning") ? "firstin" : "UnFirstin",
                        "functionItem", "junkCleaning",
                        "functionEntrance", "HomeMainBtn"});
                break;
            case 3:
                onDeepCleanClick();
                StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                        "ifFirst", AppPrefs.consumeFirstFlag("type_deep_cleaning") ? "firstin" : "UnFirstin",
                        "functionItem", "DeepClean",
                        "functionEntrance", "HomeMainBtn"});
                break;
            case 4:
                onCoolClick();
                StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{"ifFirst", AppPrefs.consumeFirstFlag("type_phone_cooling_down") ? "firstin" : "UnFirstin",
                        "functionItem", "myPhoneCoolDown",
                        "functionEntrance", "HomeMainBtn"});
                break;
            case 5:
                onPhoneOptimizationClick();
                StatsReporter.reportWithParams("RecommendFuncItemClick", new String[]{
                        "ifFirst", AppPrefs.consumeFirstFlag("type_one_click_optimization") ? "firstin" : "UnFirstin",
                        "functionItem", "autoOptimize",
                        "functionEntrance", "HomeMainBtn"});
                break;
            default:
                break;
        }
    }

    /**
     * Registered on MainActivity rather than on the fragment, so it has to be paired with
     * unregisterBatteryReceiver in onDestroy.
     */
    public final void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        getMainActivity().registerReceiver(batteryReceiver, filter);
    }

    public final void unregisterBatteryReceiver() {
        getMainActivity().unregisterReceiver(batteryReceiver);
    }

    /**
     * Set up as a field initializer, so it exists before initViews registers it.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent == null)
                return;
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // The battery temperature extra is in tenths of a degree Celsius. Integer division
                // turns 372 into 37, and a missing extra gives -1 / 10 = 0.
                int batteryTemp = intent.getIntExtra("temperature", -1) / 10;
                setBatteryTemp(batteryTemp);
                LogManager.error("当前手机温度", " = " + intent.getIntExtra("temperature", -1));
            }
        }
    };


    public void onPermissionChanged(boolean isGranted, boolean checkFirstAccept) {

    }

    /**
     * Step-driven update of the scan area. Card indexes 0 to 3 show amount as a size, 4 counts the
     * cooling temperature, and 5 shows the optimization image. Step 2 finishes a run.
     */
    @Override
    public void onDateSet(int amount, int cardIndex, int step) {
        // Cooling card: the shown temperature steps up by a third of the target each call
        if (cardIndex == 4) {
            // Example with batteryTemp 39: the target is 44 and the step is 14, so successive
            // calls show 14, 28, 42, 44, then 0.
            tempTarget = getBatteryTemp() + 5;
            int tempChange = tempTarget / 3;
            if (tempProgress != tempTarget) {
                // The last step stops at the target, which need not be a multiple of three.
                tempProgress = Math.min(tempProgress + tempChange, tempTarget);
            } else {
                tempProgress = 0;
            }
            // amount is overwritten with the progress, so the size branch below never sees the
            // caller's value when cardIndex is 4.
            amount = tempProgress;
        }

        // Brings back the views that a null refreshHomeState or an earlier card 5 call hid.
        if (mScanTvValue.getVisibility() != View.VISIBLE) {
            mScanTvValue.setVisibility(View.VISIBLE);
        }
        if (mScanTvUnit.getVisibility() != View.VISIBLE) {
            mScanTvUnit.setVisibility(View.VISIBLE);
        }
        if (ivOptimization.getVisibility() == View.VISIBLE) {
            ivOptimization.setVisibility(View.GONE);
        }
        if (mCleanButton.getVisibility() != View.VISIBLE || ivOptimization.getVisibility() == View.VISIBLE) {
            mCleanButton.setVisibility(View.VISIBLE);
        }

        mTvBottomTips.setEnabled(true);

        // cardIndex 4 shows the cooling progress in °C, 5 shows the optimization image and returns
        // early, and any other index treats amount as a size in MB.
        if (!(cardIndex == 4 || cardIndex == 5)) {
            if (amount < 1000) {
                float value = amount;
                String formatted = String.format(Locale.getDefault(), "%.0f", value);
                mScanTvValue.setText(formatted);
                mScanTvUnit.setText("MB");
            } else {
                float value = (float) amount / 1000;
                String formatted = String.format(Locale.getDefault(), "%.1f", value);
                mScanTvValue.setText(formatted);
                mScanTvUnit.setText("GB");
            }

        } else if (cardIndex == 4) {
            mScanTvValue.setText(String.valueOf(tempProgress));
            mScanTvUnit.setText("°C");

        } else {
            ivOptimization.setVisibility(View.VISIBLE);
            mScanTvValue.setVisibility(View.INVISIBLE);
            mScanTvUnit.setVisibility(View.INVISIBLE);
            mCleanButton.setVisibility(View.INVISIBLE);
            mTvBottomTips.setEnabled(false);
            mTvBottomTips.setText(CleanCardState.getInstance().getCardTitle());
            mRadarScanView.setSweepSpeed(0);
            return;
        }
        // Gives the scanning look to cards 0 to 4 on every step. Card 5 has returned earlier, so
        // it never reaches the step 2 handling below.
        mWaveView.setWaveColor(Color.parseColor(CleanCardState.getInstance().getCardColor()));
        mCleanButton.setBackgroundResource(CleanCardState.getInstance().getActionIconAlt());
        mCleanButton.setText(CleanCardState.getInstance().getScanText());
        mTvBottomTips.setVisibility(View.GONE);
        mCleanButton.setAlpha(0.5f);
        mCleanButton.setEnabled(false);
        mRadarScanView.setSweepSpeed(150);
        // step 2 ends the sequence. It re-enables the button at full opacity, shows the card title,
        // stops the presenter's ticks and resets tempProgress so the next cooling run starts from 0.
        if (step == 2) {
            mCleanButton.setEnabled(true);
            mCleanButton.setAlpha(1f);
            mCleanButton.setText(CleanCardState.getInstance().getActionText());
            mTvBottomTips.setVisibility(View.VISIBLE);
            mTvBottomTips.setText(CleanCardState.getInstance().getCardTitle());
            mRadarScanView.setSweepSpeed(0);
            optimizationPresenter.stopTicks();
            tempProgress = 0;
        }
    }
}
