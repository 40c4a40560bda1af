/*
 * Runs a phone-speedup screen. initViews checks a 20-minute cooldown and the privacy agreement,
 * startScan builds the app list and picks a percentage, and loadData starts a four-second banner
 * colour sweep and a counting progress bar while installed user apps are added to the list. When
 * the count ends, a looping pulse runs on the result badge. A throttled tap on the bottom area, or
 * a delayed pulse when the auto flag is set, plays the rocket Lottie animation, which stamps the
 * acceleration time and switches to the finish fragment. The flags isReady, isScanInProgress,
 * isRocketRunning and isDestroyed gate these steps, and onDestroyView strips listeners and cancels
 * the animators.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.ui.app.AppContext;
import com.jakewharton.rxbinding2.view.RxView;
import com.ui.cache.AppPrefs;
import com.ui.cleaner.SharedPrefs;
import com.ui.cleaner.ViewAnimUtils;
import io.reactivex.disposables.Disposable;
import com.ui.event.AgreementResultEvent;
import org.greenrobot.eventbus.Subscribe;
import com.ui.garbage.AppListConfig;
import com.ui.listener.Pinnable;
import com.ui.model.SimpleItem;
import com.ui.presenter.BasePresenter;
import com.ui.stats.StatsReporter;
import com.ui.tree.AppListAdapter;
import com.ui.tree.AppListHelper;
import com.ui.util.DensityUtil;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class PhoneAccelerationFragment extends BaseMvpFragment implements Pinnable {
    // 是否首次使用手机加速
    public static boolean isFirstUseSpeed = true;
    public RelativeLayout rlBanner;
    public RelativeLayout rlContainer;
    public ObjectAnimator bannerAnimator;
    public ValueAnimator progressAnimator;
    public AnimatorSet animatorSet;
    public AppListHelper adapter;
    public Disposable disposable;
    public TextView mTvScanTips;
    public ProgressBar mCleanProgress;
    // 底部点击区域
    public RelativeLayout rlBottom;
    public RelativeLayout rlMemoryInfo;
    public LottieAnimationView lottieRocket;
    public LottieAnimationView lottieHelp;
    public View statusBarView;
    public TextView tvTitle;
    public TextView tvUsePercent; // 占用xx%
    public TextView tvPhoneCooling;
    /**
     * Set before the rocket starts and cleared in its end callback; it blocks taps, back presses
     * and a second start.
     */
    public boolean isRocketRunning;
    public SimpleItem appItem;
    /**
     * True once the privacy agreement is present or an earlier acceleration was recorded; loadData
     * and loadInstalledApps do nothing while it is false.
     */
    public boolean isReady;
    /**
     * The percentage the scan count stops at; chosen in startScan and also passed to the rocket.
     */
    public int targetPercent;
    /**
     * Only ever written, to -1, when the rocket finishes.
     */
    public int progressPercent;
    public AppListAdapter cleanManager;
    /**
     * Obtained from the application context when the class loads and shared by every instance;
     * loadInstalledApps queries it.
     */
    public static PackageManager packageManager = AppContext.getContext().getPackageManager();
    public View appListView;
    public ValueAnimator cleanAnimator;
    /**
     * Number of non-system apps other than this one. Each loadInstalledApps run recounts it, the
     * scan tip shows it, and the finish page receives it.
     */
    public int appCount;
    /**
     * True from the start to the end of the progress count; back presses are refused with a toast
     * meanwhile.
     */
    public boolean isScanInProgress;
    /**
     * Once set by back navigation or onDestroyView it is never cleared, and it stops app loading,
     * progress updates and the finish-page switch.
     */
    public boolean isDestroyed;
    public String functionEntrance;
    /**
     * Read from the "key_auto_speed" argument; when true the rocket starts on its own after the
     * scan and back is always intercepted.
     */
    public boolean isAutoSpeed;
    /**
     * Result of consuming a one-time preference in startScan, sent as "firstin" or "UnFirstin" in
     * each stats event and to the finish page.
     */
    public boolean isFirstIn;

    /**
     * Creates the fragment with no arguments, so functionEntrance stays null and isAutoSpeed stays
     * false.
     */
    public static PhoneAccelerationFragment newInstance() {
        PhoneAccelerationFragment phoneAccelerationFragment = new PhoneAccelerationFragment();
        return phoneAccelerationFragment;
    }

    /**
     * Stores the entrance under "functionEntrance", which initViews reads back for the stats
     * events and the finish page; no auto-speed flag is set here.
     */
    public static PhoneAccelerationFragment newInstanceWithEntrance(String functionEntrance) {
        PhoneAccelerationFragment phoneAccelerationFragment = new PhoneAccelerationFragment();
        Bundle args = new Bundle();
        args.putString("functionEntrance", functionEntrance);
        phoneAccelerationFragment.setArguments(args);
        return phoneAccelerationFragment;
    }

    /**
     * Hides both Lottie views; startScan calls this first and then overwrites the page tag set
     * here with its own.
     */
    public void stopAnimations() {
        lottieRocket.cancelAnimation();
        lottieRocket.setVisibility(View.GONE);
        lottieHelp.cancelAnimation();
        lottieHelp.setVisibility(View.GONE);
        MainActivity.pageEntrance = "speedingScanningResultPage";
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_acceleration;
    }

    /**
     * Sets the flag before starting so a tap during setup is rejected; a rocket already running
     * is not started again.
     */
    public final void beginRocketSequence() {
        if (isRocketRunning) {
            return;
        }
        isRocketRunning = true;
        startRocketAnimation(targetPercent);
    }

    /**
     * Pulses the bottom area through ViewAnimUtils and starts the rocket when the pulse ends; the
     * auto path schedules this 800 ms after the count finishes.
     */
    public final void animateBottomOut() {
        ViewAnimUtils.pulseView(rlBottom, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                beginRocketSequence();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initViews(View view) {
        // Reads the entrance and auto flag, may leave at once because of the cooldown, decides
        // readiness and wires the tap handler.
        Bundle arguments = getArguments();
        if (arguments != null) {
            functionEntrance = arguments.getString("functionEntrance");
            isAutoSpeed = arguments.getBoolean("key_auto_speed", false);
        }
        // 20 × 60000 ms is 1,200,000 ms. An acceleration stamped less than that ago skips the scan
        // and opens the finish page flagged as inside the window, and the tap handler below is
        // never subscribed.
        if (System.currentTimeMillis() - AppPrefs.getAccelerationTime() < 20L * 60000) { // 20分钟不允许重复执行
            openFinishPage(true);
            return;
        }
        // The static flag takes the stored value before it is cleared, so it is true on the first
        // visit only.
        isFirstUseSpeed = SharedPrefs.getGlobal().getBoolean("sp_first_use_speed", true);
        if (isFirstUseSpeed) {
            SharedPrefs.getGlobal().putBoolean("sp_first_use_speed", false);
        }
        // With no recorded acceleration, readiness depends on the agreement; startScan returns
        // early in that case too, and onUserAgreeEvent completes the setup later. Once an
        // acceleration exists, isReady is set true without that check, though startScan still
        // checks it.
        if (AppPrefs.getAccelerationTime() == 0) {
            startScan();
            isReady = !TextUtils.isEmpty(AppPrefs.getPrivacyAgreement());
        } else {
            isReady = true;
            startScan();
        }
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // double tap cannot run the handler twice.
        disposable = RxView.clicks(rlBottom)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (isRocketRunning) {
                        return;
                    }
                    // While the banner colour sweep runs, the scan is still on screen, so a tap
                    // only shows a toast.
                    if (bannerAnimator != null && bannerAnimator.isRunning()) {
                        Toast toast = Toast.makeText(getActivity(), "正在扫描...", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        StatsReporter.reportEventWithParams("speedingSpeedingButtonClick",
                                new String[]{"ifFirst", isFirstIn ? "firstin" : "UnFirstin", "functionEntrance", functionEntrance});
                        beginRocketSequence();
                    }

                });

    }

    /**
     * Without an agreement it only sets the banner background and returns, leaving cleanManager
     * and adapter null. Otherwise it builds the app tree and its view, attaches the view to the
     * container, and picks targetPercent.
     */
    public void startScan() {
        if (TextUtils.isEmpty(AppPrefs.getPrivacyAgreement())) {
            rlBanner.setBackgroundColor(Color.parseColor("#0D86FF"));
            return;
        }
        stopAnimations();
        cleanManager = AppListAdapter.createRoot();
        adapter = new AppListHelper(cleanManager, getActivity(), new AppListConfig());
        appListView = adapter.getView();
        rlContainer.addView(appListView);
        setStatusBarColor(getResources().getColor(R.color.bg_speed_scan));
        int avCleanValue = AppPrefs.getAvCleanValue();
        if (avCleanValue == 0) {
            // nextInt(33) gives 0 to 32, so a first value falls between 50 and 82 and is saved as
            // the base for later runs.
            targetPercent = new Random().nextInt(33) + 50;
            AppPrefs.setAvCleanValue(targetPercent);
        } else {
            // 在已保存的数值上随机浮动
            int randomNum = new Random().nextInt(10);
            float percent = randomNum / 100.f;
            if (randomNum % 2 == 0) {
                targetPercent = avCleanValue + (int) (avCleanValue * percent);
            } else {
                targetPercent = avCleanValue - (int) (avCleanValue * percent);
            }
        }
        // Raises the memory panel above the list view just added to the container.
        rlMemoryInfo.bringToFront();
        // Consuming the flag here makes it read true on one scan only.
        isFirstIn = AppPrefs.consumePhoneAccelerationProcessFirst();
        StatsReporter.reportEventWithParams("speedingScanningMotionPageShow",
                new String[]{"ifFirst", isFirstIn ? "firstin" : "UnFirstin",
                "functionEntrance", functionEntrance}
        );
        AppPrefs.setFirstShowAccelerateScanPageDone();
        MainActivity.pageEntrance = "speedingScanningMotionPage";

    }


    @Override
    public void loadData() {
        // Needs startScan to have run first, because it uses cleanManager, adapter and
        // targetPercent. It adds the top-level group item and starts the four-second percent
        // animation.
        if (!isReady) {
            return;
        }
        appItem = new SimpleItem("正在运行的应用", 0);
        appItem.title = "正在运行的应用";
        appItem.count = 1;
        appItem.setChecked(false);
        appItem.setExpanded(true);

        // cleanManager is null when startScan returned early; the group is then skipped, but the
        // animation still starts.
        if (cleanManager != null) {
            cleanManager.addChild(appItem);
            adapter.refresh();
            adapter.notifyDataChanged();
        }
        startPercentAnimation(targetPercent, 4000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(AgreementResultEvent event) {
        // Delivered on the main thread. On agreement it runs the deferred setup in order: build
        // the list, mark ready, then load.
        if (event.isAgreed()) {
            startScan();
            isReady = true;
            loadData();
        }
    }

    @Override
    public boolean isBackIntercepted() {
        // Back is always consumed. During the rocket or an auto run nothing else happens, and
        // during the count a toast shows. Otherwise the fragment is marked destroyed so pending
        // callbacks stop, then it pops to the root.
        if (isRocketRunning || isAutoSpeed) {
            return true;
        }
        if (isScanInProgress) {
            showToast("正在扫描，请稍等");
            return true;
        }
        isDestroyed = true; // 手动让监听中断
        popToRoot();
        return true;
    }

    public void loadInstalledApps() {
        // Runs on the UI thread 500 ms after the percent animation starts. It walks every
        // installed package, skips system apps and this app's own package, and appends each
        // remaining app with its label and icon to the tree, refreshing after each one.
        if (!isReady) {
            return;
        }
        if (isDestroyed) {
            return;
        }
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // Reset so a rerun counts from zero; apps are counted even when the list is absent.
        appCount = 0;
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // 排除系统应用和本应用
            boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
            boolean isUserApp = !isSystemApp;
            isUserApp &= !"com.daltarel.clean".equals(packageInfo.packageName);
            if (!isUserApp) {
                continue;
            }
            String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            SimpleItem childItem = new SimpleItem(name, 1);
            String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            childItem.subtitle = appName;
            if (packageInfo != null) {
                childItem.icon = packageInfo.applicationInfo.loadIcon(packageManager);
            }
            // A node is added only while the list and the group item exist.
            if (adapter != null && appItem != null) {
                adapter.addNode(childItem);
                cleanManager.addChild(childItem);
                adapter.refresh();
            }
            appCount++;
        }
    }

    public void startRocketAnimation(int target) {
        // Hides the help animation, the bottom area and the list, then plays the rocket from the
        // bundled asset folder and JSON.
        if (rlBanner == null) {
            return;
        }
        DensityUtil.init();
        lottieHelp.cancelAnimation();
        lottieHelp.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlBottom, View.GONE);
        rlContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlContainer, View.GONE);
        lottieRocket.setVisibility(View.VISIBLE);
        lottieRocket.cancelAnimation();
        lottieRocket.setImageAssetsFolder("phone_accelarate_anim");
        lottieRocket.setAnimation("phone_accelarate_anim.json");
        lottieRocket.useHardwareAcceleration(true);
        isRocketRunning = true;
        lottieRocket.playAnimation();
        // When the rocket ends, the flag is cleared and the finish page opens as a normal run; the
        // null check covers a view already unbound.
        lottieRocket.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (lottieRocket != null) {
                    lottieRocket.cancelAnimation();
                    isRocketRunning = false;
                    progressPercent = -1;
                    openFinishPage(false);
                }

            }

        });
        // The stamp is taken when the rocket starts, so the 20-minute window in initViews counts
        // from here.
        AppPrefs.setAccelerationTime(System.currentTimeMillis());

    }

    public void openFinishPage(boolean isCoolTimeLimit) { // isCoolTimeLimit 是否在20分钟内
        // Does nothing after isDestroyed is set or when the host is not a BaseMvpActivity.
        // Otherwise it swaps this fragment for the finish fragment, passing the entrance, the
        // first-visit flag and appCount.
        if (isDestroyed) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).switchFragment(this,
                    FinishCleanFragment3.newInstanceWithCleanCount("手机已加速", "speedup", isCoolTimeLimit, functionEntrance, isFirstIn, appCount));
        }
    }

    public void startPercentAnimation(int target, final long duration) {
        // Targets up to 50 sweep between two colours and higher targets add a third stop;
        // ArgbEvaluator blends each channel rather than the raw ints.
        if(target <= 40) {
            bannerAnimator = ObjectAnimator.ofInt(rlBanner, "backgroundColor", 0xFF0D86FF, 0xFFF99A10);

        } else if(target <= 50) {
            bannerAnimator = ObjectAnimator.ofInt(rlBanner, "backgroundColor", 0xFF0D86FF, 0xFFF99A10);

        } else {
            bannerAnimator = ObjectAnimator.ofInt(rlBanner, "backgroundColor", 0xFF0D86FF, 0xFFF99A10, 0xFFF31616);
        }
        bannerAnimator.setDuration(duration);
        bannerAnimator.setEvaluator(new ArgbEvaluator());
        // When the banner sweep ends, it reports the result-page view and marks the result page as
        // shown.
        bannerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                StatsReporter.reportEventWithParams("speedingScanningResultPageShow",
                        new String[]{"ifFirst", isFirstIn ? "firstin" : "UnFirstin", "functionEntrance", functionEntrance});
                AppPrefs.setFirstShowAccelerateResultPageDone();
            }
        });
        bannerAnimator.start();
        // App loading is scheduled alongside the count, so the list and appCount fill in while the
        // numbers run.
        ThreadPool.runUITask(this::loadInstalledApps, 500);
        // Any previous count is cancelled and dropped so only one animator updates the views.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator = null;
        }
        // Counts from 0 to the targetPercent field with ease-in-out timing, over the same duration
        // as the banner.
        progressAnimator = ValueAnimator.ofInt(0, targetPercent);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isScanInProgress = false;
                progressAnimator.removeAllListeners();
                mTvScanTips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvScanTips, View.GONE);
                tvPhoneCooling.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvPhoneCooling, View.VISIBLE);
                // Auto runs pulse the bottom area 800 ms later, and that pulse then starts the
                // rocket.
                if (isAutoSpeed) {
                    ThreadPool.runUITask(PhoneAccelerationFragment.this::animateBottomOut, 800);
                }
                tvPhoneCooling.setBackground(getResources().getDrawable(R.drawable.bg_phone_accelaration_result_phone));
                // Two 300 ms scales, up to 1.07 and back, are chained. The end listener restarts
                // the set, so the pulse loops until onDestroyView removes the listener and cancels
                // it.
                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.07f);
                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.07f);
                ObjectAnimator scale1 = ObjectAnimator.ofPropertyValuesHolder(tvPhoneCooling, scaleX, scaleY);
                scale1.setDuration(300);

                scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.07f, 1f);
                scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.07f, 1f);
                ObjectAnimator scale2 = ObjectAnimator.ofPropertyValuesHolder(tvPhoneCooling, scaleX, scaleY);
                scale2.setDuration(300);
                animatorSet = new AnimatorSet();
                animatorSet.play(scale1).before(scale2);

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatorSet.start();
                    }
                });
                animatorSet.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isScanInProgress = true;
                mTvScanTips.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvScanTips, View.VISIBLE);
                tvPhoneCooling.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvPhoneCooling, View.GONE);
            }

        });
        progressAnimator.addUpdateListener(animation -> {
            if (isDestroyed) {
                return;
            }
            // The bar shows progress relative to the target, not the raw value. With target 62 and
            // value 31, 31 / 62 × 100 = 50; ceil rounds any fraction up, and the bar reaches 100
            // at the end.
            int value = (int) progressAnimator.getAnimatedValue();
            int targetProgress = (int) Math.ceil((double) value / targetPercent * 100.0);
            mCleanProgress.setProgress(targetProgress);
            tvUsePercent.setText(String.valueOf(value));
            // appCount grows while apps load, so the count in the tip rises during the animation.
            mTvScanTips.setText(appCount + "个应用正在后台运行，手机内存已经被占用" + value + "%");
        });
        progressAnimator.start();
    }

    public void setStatusBarColor(int color) {
        statusBarView.setBackgroundColor(color);
    }

    @Override
    public void onDestroyView() {
        // Set first so that callbacks already queued return early.
        isDestroyed = true;
        // Listeners go before each cancel, since a cancel fires the end callbacks.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (cleanAnimator != null) {
            cleanAnimator.removeAllUpdateListeners();
            cleanAnimator.cancel();
        }
        if (lottieHelp != null) {
            lottieHelp.cancelAnimation();
            lottieHelp.removeAllAnimatorListeners();
        }
        if (lottieRocket != null) {
            lottieRocket.cancelAnimation();
            lottieRocket.removeAllAnimatorListeners();
        }
        if (bannerAnimator != null) {
            bannerAnimator.removeAllListeners();
            bannerAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
