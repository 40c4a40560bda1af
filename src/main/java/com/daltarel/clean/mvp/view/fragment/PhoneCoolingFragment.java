/*
 * Runs the phone cooling screen: a timed scan animation, a list of installed user apps, then a
 * full-screen Lottie cooling animation that hands off to a result fragment. initViews either jumps
 * straight to the result page, if the last cooling finished recently, or builds the list and
 * starts the scan. startScanAnimation drives everything after that: the scan line repeats until
 * scanInstalledApps ends it, which enables the cooling button, and the button runs
 * playCoolingAnimation. The flags scanning, cooling and destroyed are shared by the click handler,
 * back handling and animator callbacks, so that no callback acts after the view is torn down and
 * no step starts twice.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.ui.app.AppContext;
import com.jakewharton.rxbinding2.view.RxView;
import com.ui.cache.AppPrefs;
import com.ui.clean2.InitPresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.ui.garbage.AppListConfig;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.CleanView;
import com.ui.model.SimpleItem;
import com.ui.presenter.BasePresenter;
import com.ui.stats.StatsReporter;
import com.ui.tree.AppListAdapter;
import com.ui.tree.AppListHelper;
import com.ui.util.DensityUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhoneCoolingFragment extends BaseMvpFragment implements CleanView {
    @BindView(R.id.rl_all_layout)
    public RelativeLayout rlAllLayout;//整个背景
    @BindView(R.id.rl_permission_layout)
    public RelativeLayout rlPermissionLayout;
    @BindView(R.id.initLottie)
    public LottieAnimationView initLottie;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.rl_bg)
    public RelativeLayout rlBg;
    @BindView(R.id.iv_scan_phone)
    public ImageView ivScanPhone;
    @BindView(R.id.iv_scan_line)
    public ImageView ivScanLine;
    @BindView(R.id.rl_phone_cooling)
    public RelativeLayout rlPhoneCooling;
    @BindView(R.id.rl_phone_cooling_layout)
    public RelativeLayout rlPhoneCoolingLayout;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.clean_progress)
    public ProgressBar mCleanProgress;
    @BindView(R.id.tv_phone_cooling)
    public TextView mTvPhoneCooling;
    /**
     * True from the scan line's start callback until its end callback; back presses are refused
     * during this time.
     */
    public boolean scanning;
    /**
     * Set when the view is destroyed or the user leaves via back; showResultPage and the Lottie
     * end callback check it before touching views or switching fragments.
     */
    public boolean destroyed;
    public Unbinder unbinder2;
    public Disposable clickDisposable;

    public AppListAdapter appListAdapter;
    public AppListHelper appListHelper;
    public SimpleItem runningAppsHeader;
    /**
     * Blocks repeat clicks and back presses once cooling has begun; showResultPage clears it
     * again.
     */
    public boolean cooling;
    public ObjectAnimator scanLineAnimator;
    public ObjectAnimator moveUpAnimator;
    public ObjectAnimator backgroundAnimator;
    public ValueAnimator progressAnimator;
    public AnimatorSet pulseAnimatorSet;
    /**
     * Resolved once, when the class loads, from the application context, so scanInstalledApps
     * needs no attached activity to reach it.
     */
    public static PackageManager packageManager = AppContext.getContext().getPackageManager();
    /**
     * One-element holder for the battery temperature in whole degrees, filled by
     * playCoolingAnimation; it stays null if the sticky battery intent is absent.
     */
    public String[] temperature;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_tool;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Kept in a field as well as in the list so the fragment can refer to its own presenter
        // later.
        initPresenter = new InitPresenter(getActivity());
        presenters.add(initPresenter);
    }
    public InitPresenter initPresenter;
    @Override
    public void initViews(View view) {
        // Cooled down within the last 20 minutes: go straight to the result page
        long coolingTime = System.currentTimeMillis() - AppPrefs.getCoolingTime();
        // The window is 1000 * 60 * 20 = 1,200,000 ms; it is measured against the time stored by
        // the Lottie end callback in playCoolingAnimation.
        if (coolingTime < 1000 * 60 * 20) {
            // Passes fake = true so the result fragment knows no cooling animation ran on this
            // visit.
            showResultPage(true);
            return;
        }
        rlPermissionLayout.setVisibility(View.GONE);
        initAppList();
        startScanAnimation();
        // throttleFirst passes at most one click per second; the first click in each window is the
        // one handled.
        clickDisposable = RxView.clicks(rlPhoneCooling)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (cooling) {
                            return;
                        }
                        // The scan line repeats forever, so it stops running only after
                        // scanInstalledApps calls end(); until then a click just shows a toast.
                        if (scanLineAnimator != null) {
                            if (!scanLineAnimator.isRunning()) {
                                coolDown();
                                cooling = true;
                                StatsReporter.report("coolDowncoolDownButtonClick");
                            } else {
                                Toast.makeText(getActivity(), "正在扫描...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionHelper.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void loadData() {
        StatsReporter.report("coolDownScanningMotionPageShow");
    }

    public static PhoneCoolingFragment newInstance() {
        return new PhoneCoolingFragment();
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        if (initLottie != null && initLottie.isAnimating()) {
            initLottie.cancelAnimation();
        }
        // Listeners go before each cancel, since the end callbacks would start the pulse again.
        if (pulseAnimatorSet != null){
            pulseAnimatorSet.removeAllListeners();
            pulseAnimatorSet.cancel();
        }
        if (scanLineAnimator != null) {
            scanLineAnimator.removeAllListeners();
            scanLineAnimator.cancel();
        }
        if (moveUpAnimator != null) {
            moveUpAnimator.removeAllUpdateListeners();
            moveUpAnimator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        if (clickDisposable != null && !clickDisposable.isDisposed()) {
            clickDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Always reports the back press as handled. While scanning it shows a toast, and while cooling
     * it does nothing. Otherwise it sets destroyed first, so pending animation callbacks cannot
     * switch to the result page, and then pops to the root.
     */
    @Override
    public boolean isBackIntercepted() {
        if (scanning) {
            showToast("正在扫描，请稍等");
            return true;
        } else {
            if (cooling) {
                return true;
            }
            destroyed = true;
            popToRoot();
        }
        return true;
    }

    /**
     * Replaces this fragment with the result fragment, passing fake through. Nothing happens once
     * destroyed is set, or if the host is not a BaseMvpActivity.
     */
    public void showResultPage(boolean fake) {
        if (!destroyed) {
            cooling = false;
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseMvpActivity) {
                ((BaseMvpActivity) activity).switchFragment(PhoneCoolingFragment.this,
                        FinishCleanFragment3.newInstanceWithText("手机正在降温", "coolDown",fake));
            }
        }
    }

    public void initAppList() {
        // A non-clickable, expanded header node under which the scanned apps are shown.
        runningAppsHeader = new SimpleItem("正在运行的应用", 0);
        runningAppsHeader.setClickable(false);
        runningAppsHeader.setExpanded(true);
        runningAppsHeader.title = "正在运行的应用";
        runningAppsHeader.count =1;
        // The helper's view fills rlContainer; the header has to be in the root adapter before
        // refresh() so that it appears before any apps are added.
        appListAdapter = AppListAdapter.createRoot();
        appListHelper = new AppListHelper(
                appListAdapter,
                getActivity(),
                new AppListConfig()
        );
        View view = appListHelper.getView();
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rlContainer.addView(view);
        if (appListAdapter != null) {
            appListAdapter.addChild(runningAppsHeader);
            appListAdapter.setExpanded(true);
            appListHelper.refresh();
        }
    }

    /**
     * Runs once, 1000 ms after the scan starts. It lists installed packages and keeps those
     * without FLAG_SYSTEM, leaving out this app's own package. Each kept package is added to the
     * helper and the adapter with its label and icon, and then the end of the scan is scheduled.
     */
    public void scanInstalledApps() {
        int appsAdded = 0;
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo pInfo = installedPackages.get(i);
            // A package passes only when it is not a system package and its name differs from this
            // app's own package name.
            if (!((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) & !"com.daltarel.clean".equals(pInfo.packageName)) {
                SimpleItem simpleItem = new SimpleItem(pInfo.applicationInfo.loadLabel(packageManager).toString(), 1);
                simpleItem.subtitle = pInfo.applicationInfo.loadLabel(packageManager).toString();
                if (pInfo != null)
                    simpleItem.icon = pInfo.applicationInfo.loadIcon(packageManager);
                // The item is counted in appsAdded even when the helper or header is null, so the
                // stop delay still grows with the number of apps found.
                if (appListHelper != null && runningAppsHeader != null) {
                    appListHelper.addNode(simpleItem);
                    appListAdapter.addChild(simpleItem);
                    appListAdapter.setExpanded(true);
                }
                appsAdded++;
            }
        }
        StatsReporter.report("coolDownScanningResultPageShow");
        // Stop the scan line after a delay that grows with the number of listed apps
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (scanLineAnimator != null && scanLineAnimator.isRunning()) {
                    scanLineAnimator.end();
                    tvDesc.setText("扫描完成");
                }
            }
        }, (long) (1500 * Math.random()) + appsAdded * 100);
    }

    /**
     * Starts a 2-second background colour fade across three ARGB values, together with the scan
     * line sweep. The app scan is posted for 1000 ms later. Because of the repeat setting, the
     * sweep ends only when scanInstalledApps ends it.
     */
    public final void startScanAnimation() {
        backgroundAnimator = ObjectAnimator.ofInt(rlBg, "backgroundColor", 0xFF0D86FF, 0xFFF99A10, 0xFFF31616);
        backgroundAnimator.setDuration(2000);
        backgroundAnimator.setEvaluator(new ArgbEvaluator());
        backgroundAnimator.start();


        // Moves the line down 96 dp (converted to px) and back to 0 in each 2-second cycle.
        scanLineAnimator = ObjectAnimator.ofFloat(ivScanLine, "translationY", 0, DensityUtil.toPx(96), 0);
        scanLineAnimator.setDuration(2000);
        scanLineAnimator.setRepeatCount(1);
        scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanLineAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                scanning = true;
                // Resets the background to the first colour of the fade and starts the progress
                // bar, so both start in step with the sweep.
                rlBg.setBackgroundColor(Color.parseColor("#0D86FF"));
                startProgressAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scanning = false;
                // The progress animation holds below 990, so this jump to 1000 is what marks the
                // bar as complete.
                if (progressAnimator != null){
                    progressAnimator.cancel();
                    mCleanProgress.setProgress(1000);
                }
              mTvPhoneCooling.setBackground(getResources().getDrawable(R.drawable.bg_scan_phone_r19));
                PropertyValuesHolder pvhScaleX1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.07f);
                PropertyValuesHolder pvhScaleY1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.07f);
                ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(mTvPhoneCooling, pvhScaleX1, pvhScaleY1);
                scaleUp.setDuration(300);

                PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.07f, 1f);
                PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.07f, 1f);
                ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(mTvPhoneCooling, pvhScaleX, pvhScaleY);
                scaleDown.setDuration(300);


                // A 300 ms scale up to 1.07 followed by 300 ms back to 1. The end listener
                // restarts the set, so it pulses until onDestroyView removes the listener and
                // cancels it.
                pulseAnimatorSet = new AnimatorSet();
                pulseAnimatorSet.play(scaleUp).before(scaleDown);
                pulseAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        pulseAnimatorSet.start();
                    }
                });
                pulseAnimatorSet.start();
            }
        });
        scanLineAnimator.start();
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                scanInstalledApps();
            }
        }, 1000);
    }

    /**
     * Counts 0 to 1000 linearly over 5000 ms. Values of 990 and above are never written, so the
     * bar waits short of full until the scan end sets it to 1000, even if the scan runs past 5
     * seconds.
     */
    public final void startProgressAnimation() {
        progressAnimator = ValueAnimator.ofInt(0, 1000);
        progressAnimator.setDuration(5000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            if (progress < 990) {
                mCleanProgress.setProgress(progress);
            }
        });
        progressAnimator.start();
    }

    public final void coolDown() {
        playCoolingAnimation();
    }

    /**
     * Hides the app list and shows the Lottie view. It picks one of two animation asset sets from
     * the battery temperature, slides the Lottie view up over 500 ms and then plays it. When
     * playback ends it records the cooling time and shows the real result page. Nothing happens
     * once destroyed is set.
     */
    public final void playCoolingAnimation() {
        if (destroyed) {
            return;
        }
        cooling = true;
        DensityUtil.prepare();
        rlContainer.setVisibility(View.GONE);
        initLottie.bringToFront();
        initLottie.setVisibility(View.VISIBLE);
        // Battery temperature in whole degrees from the sticky battery broadcast ("temperature" is
        // in tenths of a degree).
        Intent battery = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // Integer division truncates: for example, 372 becomes 37 and 349 becomes 34. A
            // missing extra gives 0, which falls into the below-35 branch.
            temperature = new String[]{String.valueOf(battery.getIntExtra("temperature", 0) / 10)};
        }
        // When temperature is null, the general asset set is used.
        if (temperature!=null&&Integer.parseInt(temperature[0])<35){
            initLottie.setImageAssetsFolder("temperature_down_less35");
            initLottie.setAnimation("temperature_down_with_bg_less35.json");

        }else {
            initLottie.setImageAssetsFolder("temperature_down");
            initLottie.setAnimation("temperature_down_with_bg.json");
        }
        initLottie.useHardwareAcceleration(true);
        initLottie.enableMergePathsForKitKatAndAbove(true);
        StatsReporter.report("coolDownCoolDownMotionPageShow");
        // Clears earlier listeners so that only one end callback can record the time and switch
        // fragments.
        initLottie.removeAllAnimatorListeners();
        initLottie.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (destroyed) {
                    return;
                }
                initLottie.setVisibility(View.GONE);
                rlAllLayout.setBackgroundColor(Color.parseColor("#0D86FF"));
                AppPrefs.setCoolingTime(System.currentTimeMillis());
                showResultPage(false);
            }
        });
        // Animates the view's y from DensityUtil.getOffset() up to 0. The hand-off on its end then
        // hides the remaining scan layouts and starts the Lottie playback.
        moveUpAnimator = ObjectAnimator.ofFloat(initLottie, "y", DensityUtil.getOffset(), 0);
        moveUpAnimator.setDuration(500);
        moveUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rlAllLayout.setBackgroundColor(Color.parseColor("#FF5A5A"));
                rlPhoneCoolingLayout.setVisibility(View.GONE);
                rlContainer.setVisibility(View.GONE);
                initLottie.playAnimation();
            }
        });
        moveUpAnimator.start();
        // Stores this page name in the static MainActivity.pageEntrance field.
        MainActivity.pageEntrance = "coolDonwMotionPage";
    }

}
