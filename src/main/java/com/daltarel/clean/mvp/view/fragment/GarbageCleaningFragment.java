/*
 * Scans storage for junk, shows it as a checkable tree with a running size, deletes the selected
 * items behind a cleaning animation, and then hands over to a result fragment. initViews checks
 * storage permission and builds the tree. loadData then starts, on background threads, the native
 * junk scan, the app-cache scan and an 8 s fallback timer, and each scan result posts a numbered
 * message to messageHandler. Messages 4 to 8 each set one done flag and call scanMemoryApps, which
 * waits for six flags, adds per-app memory entries and posts message 9; that message runs
 * checkAllDataReady, which totals the groups and enables cleaning. The first progress message also
 * starts a 4.5 s size count-up, and the end of that count-up supplies the last flag.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.cleaner.util.AppFileItem;
import com.cleaner.util.AppJunkCategorySets;
import com.cleaner.util.AppJunkItem;
import com.cleaner.util.AppJunkPackageSets;
import com.cleaner.util.ICallback;
import com.cleaner.util.NativeUtil;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.event.GarbageSelectEvent;
import com.daltarel.clean.bean.event.IsAcceptWritePermission;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.ui.app.AppContext;
import com.jakewharton.rxbinding2.view.RxView;
import com.ui.cache.AppPrefs;
import com.ui.clean2.StorageScanPresenter;
import com.ui.cleaner.DateFormatter;
import com.ui.cleaner.FileDeleter;
import com.ui.cleaner.JunkScanner;
import com.ui.cleaner.PermissionUtils;
import com.ui.cleaner.ThreadModeTask;
import io.reactivex.disposables.Disposable;
import com.ui.event.JunkSizeEvent;
import com.ui.format.JunkDataHolder;
import com.ui.format.SizeFormatter;
import com.ui.garbage.NoOpCallback;
import com.ui.permission.RxPermissions;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.FragmentCallbacks;
import com.ui.listener.ScanProgressListener;
import com.ui.log.Logger;
import com.ui.model.CleanItem;
import com.ui.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ui.stats.StatsReporter;
import com.ui.tree.AppListAdapter;
import com.ui.tree.AppListHelper;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ui.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class GarbageCleaningFragment extends BaseMvpFragment implements FragmentCallbacks, ScanProgressListener {
    public RelativeLayout container;
    public View statusBarView;
    public TextView tvGarbageSize;
    public TextView tvClean;
    public TextView tvCleanA;
    public TextView tvCleanB;
    public LottieAnimationView lottieCollectGarbage;
    public LinearLayout linearMore;
    public TextView phoneAccelerate;
    public TextView phoneSoftware;
    public TextView turnDownTemperature;
    public TextView tvUseSituation;
    public TextView tvSizeUnit;
    public TextView tvScan;
    public ImageView ivBin;
    public TextView mTvRecommendClean;
    public RelativeLayout rlBottom;
    public RelativeLayout rlTitleTop;
    public TextView tvCleanTips;
    public TextView tvCleanedTips;
    public RelativeLayout rlBanner;
    public ImageView imgClose2;
    public RelativeLayout rlHelp;
    public RelativeLayout rlPermissionLayout;
    public TextView tvNeedPromission;
    public TextView promissionOpen;
    public TextView tvReadAndWrite;
    public ImageView ivBack;
    public ImageView ivCleanDone;
    public ImageView imgKey;
    public ProgressBar cleanProgress;
    public FrameLayout flAdContainer;
    public TextView tvTitle;

    public StorageScanPresenter scanPresenter;

    public CleanItem cacheGroup;
    public CleanItem adJunkGroup;
    public CleanItem residualGroup;
    public CleanItem uninstalledGroup;
    public CleanItem bigFileGroup;
    public CleanItem memoryGroup;
    public AppListAdapter junkData;
    public AppListHelper junkAdapter;
    public AnimatorSet cleanAnimatorSet;
    public View junkListView;
    public View rootView;
    /**
     * Read from AppPrefs when permission is held; used as the ifFirst value in reports and passed
     * on to the result fragment.
     */
    public boolean isFirstIn;
    /**
     * Set 800 ms after checkAllDataReady runs; until then a click on the clean button only shows a
     * scanning toast.
     */
    public boolean isCleanReady;
    /**
     * Set by startCleaning and not cleared anywhere in this class; once set, button clicks do
     * nothing and back presses are swallowed.
     */
    public boolean isCleaning;

    public JunkScanCallback scanCallback;
    /**
     * Done flags for the scan steps. The message that sets each one does not match its name: 4
     * sets isAdScanDone, 5 sets isAppScanDone, 6 sets isMemoryScanDone, 7 sets isFileScanDone and
     * 8 sets isBigFileScanDone. isCacheScanDone is set when the size count-up ends.
     */
    public boolean isAppScanDone;
    public boolean isAdScanDone;

    /**
     * True while the cleaning Lottie animation plays, and cleared again when the text countdown
     * ends; both back-handling paths check it.
     */
    public boolean isAnimating;
    /**
     * Set when the size count-up starts and never reset, so later progress messages cannot restart
     * the count-up.
     */
    public boolean isGarbageAnimating;

    public boolean isFileScanDone;
    public boolean isBigFileScanDone;
    public boolean isMemoryScanDone;
    /**
     * Guards scanMemoryApps so that its body runs at most once; it is set there and set again by
     * message 9.
     */
    public boolean isMemoryPosted;
    public boolean isCacheScanDone;
    /**
     * Incremented on each checkAllDataReady pass and only logged; initViews also assigns it when
     * the stored size is zero.
     */
    public int checkCount;

    public boolean hasPermission;
    public RxPermissions rxPermissions;//动态权限申请

    /**
     * Stored in MB. It is the target of the count-up, the base of the memory estimate and the
     * scale for the banner colour thresholds.
     */
    public float savedGarbageSize;//垃圾值,从sp里同步

    /**
     * Millisecond timestamp read from AppPrefs; scanMemoryApps measures elapsed seconds from it.
     */
    public long scanStartTime;

    public boolean isPermissionPending = false;//是否在请求权限
    public ValueAnimator cleanTipsAnimator;
    public ValueAnimator pendingAnimator;
    public ValueAnimator sizeAnimator;
    /**
     * Percent shown by cleanProgress: each scan text update adds 2, only values up to 90 are
     * shown, and checkAllDataReady forces it to 100.
     */
    public int scanProgress = 0;
    /**
     * -1 before any scan (for example on the permission screen), 0 while scanning, 1 once all data
     * is ready; both back-handling paths branch on it.
     */
    public int cleanState = -1;//初始化为-1
    public Timer timeoutTimer;

    /**
     * Taken once from the application context when the class loads, and shared by every instance.
     */
    public static PackageManager packageManager = AppContext.getContext().getPackageManager();

    public String functionEntrance;

    public ObjectAnimator lowColorAnimator;
    public ObjectAnimator highColorAnimator;
    public boolean lowColorStarted = false;
    public boolean highColorStarted = false;
    public int showType = 0;

    /**
     * Set in onDestroyView and by a back press after the scan. The handler cases,
     * checkAllDataReady, the countdown and openResultPage check it so that they stop touching
     * views.
     */
    public boolean isDestroyed = false;
    public Disposable clickDisposable;
    public Disposable permissionDisposable;
    /**
     * Bytes shown as the clean amount: summed in checkAllDataReady, adjusted by selection events,
     * counted down by the cleaning animation and formatted for the result page.
     */
    public long totalBytes = 0L;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: //扫描完成垃圾值
                    // Message 0 is posted by sendScanProgress for every item found. Only the first
                    // one starts the count-up, because isGarbageAnimating stays true once set.
                    if (sizeAnimator !=null && isGarbageAnimating) return;
                    // Counts from 0 to savedGarbageSize in whole MB. For example, with 1000
                    // stored, the text goes from 0 to 1000 over 4.5 s and crosses the banner
                    // colour thresholds at 300 and 700 on the way.
                    sizeAnimator = ValueAnimator.ofInt(0, (int) savedGarbageSize);
                    sizeAnimator.setDuration(4500);
                    sizeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    sizeAnimator.addUpdateListener(animation -> {
                        int value = (int) animation.getAnimatedValue();
                        tvGarbageSize.setText(String.valueOf(value));
                        tvSizeUnit.setText("MB");
                        animateBannerColor(value);
                    });
                    sizeAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            isGarbageAnimating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The end of the count-up is the one done flag set by time rather than
                            // by a scanner, so the memory step cannot run before it.
                            isCacheScanDone = true;
                            scanMemoryApps();
                        }
                    });
                    sizeAnimator.start();
                    break;
                // Sent by scanCacheFiles on every outcome of its callback: results, an empty list
                // or an error.
                case 4://FILE CACHE
                    isAdScanDone = true;
                    if (!isDestroyed)
                        scanMemoryApps();
                    break;
                // Messages 5 and 6 are posted together by JunkScanCallback.result.
                case 5: //GARBAGE_AD_FILE
                    isAppScanDone = true;
                    if (!isDestroyed)
                        scanMemoryApps();
                    break;
                case 6: //GARBAGE_UNINSTALL_FILE
                    isMemoryScanDone = true;
                    if (!isDestroyed)
                        scanMemoryApps();
                    break;
                // Messages 7 and 8 come from result2, or from sendFileScanMessages on the rescan
                // path.
                case 7: //GARBAGE_APK_FILE
                    isFileScanDone = true;
                    if (!isDestroyed)
                        scanMemoryApps();
                    break;
                case 8: //GARBAGE_BIG_FILE
                    isBigFileScanDone = true;
                    if (!isDestroyed)
                        scanMemoryApps();
                    break;
                // Posted by scanMemoryApps after it fills memoryGroup; the final readiness check
                // runs from here.
                case 9: //GARBAGE_MEMORY_FILE
                    isMemoryPosted = true;
                    if (!isDestroyed)
                        checkAllDataReady();
                    break;
            }
        }
    };

    /**
     * Collects per-app cache sizes into cacheGroup. Each outcome path of the callback ends with
     * message 4, so the matching done flag still gets set when nothing is found.
     */
    public final void scanCacheFiles() {
        Logger.error("timeyyy:", "GARBAGE_CACHE_FILE start");
        JunkScanner.scanAppCaches(AppContext.getContext(), new JunkScanner.AppScanCallback() {

            //获取扫描结果
            @Override
            public void onResult(List<JunkScanner.AppSizeInfo> appSizeInfoList) {
                // A null or empty list still sends message 4, so the scan can finish.
                if (appSizeInfoList == null || appSizeInfoList.size() == 0) {
                    messageHandler.sendEmptyMessage(4);
                    return;
                }
                for (JunkScanner.AppSizeInfo appSizeInfo : appSizeInfoList) {
                    // Apps with no cache and this app's own package are skipped; the label falls
                    // back to the package name when no app name is given.
                    if (appSizeInfo.cacheSize > 0 && !"com.daltarel.clean".equals(appSizeInfo.packageName)) {
                        CleanItem appCacheItem = new CleanItem(appSizeInfo.packageName, 1);
                        appCacheItem.scanning = false;
                        if (TextUtils.isEmpty(appSizeInfo.appName)) {
                            appCacheItem.label = appSizeInfo.packageName;
                        } else {
                            appCacheItem.label = appSizeInfo.appName;
                        }
                        appCacheItem.status = 1;
                        appCacheItem.usedBytes = appSizeInfo.cacheSize;
                        appCacheItem.icon = appSizeInfo.icon;
                        // The group total grows with each child. Each hit also posts message 0,
                        // which has an effect only for the first one.
                        cacheGroup.sizeBytes += appSizeInfo.cacheSize;
                        cacheGroup.addChild(appCacheItem);
                        sendScanProgress(appSizeInfo.packageName, appSizeInfo.cacheSize);
                    }
                }
                messageHandler.sendEmptyMessage(4);
                Logger.error("timeyyy:", "GARBAGE_CACHE_FILE end");
            }

            @Override
            public void onError(List<JunkScanner.AppSizeInfo> list, int code) {
                messageHandler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * Builds estimated per-app memory entries once all other steps are done, then posts message 9.
     * It is called by each done-flag handler and by the end of the count-up.
     */
    public final void scanMemoryApps() {
        Logger.error("timeyyy:", "GARBAGE_MEMORY_FILE start");
        // Runs only when all six done flags are set and the memory entries have not been posted
        // yet, so only the last caller to arrive does the work.
        if (isAdScanDone && isFileScanDone && isAppScanDone &&
                isMemoryScanDone && isBigFileScanDone && isCacheScanDone && !isMemoryPosted) {

            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            List<PackageInfo> result = new ArrayList<>();
            PackageInfo p;
            for (int i = 0; i < packages.size(); i++) {
                p = packages.get(i);
                // FLAG_SYSTEM is a single bit, so the masked value is 0 for user-installed apps.
                // Those apps, minus this app itself, each get an entry.
                boolean b = (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0;
                b &= !"com.daltarel.clean".equals(p.packageName);
                if (b) {
                    result.add(p);
                }
            }
            float size = 0;
            // The per-app share is derived from savedGarbageSize (MB). After more than 3 s, it
            // gains 10·ln(seconds), capped at 100; for example, 20 s adds about 30. The MB of the
            // uninstalled, cache and ad groups is then subtracted, and the rest is split evenly
            // over the apps.
            if (savedGarbageSize > 0) {
                long time = (System.currentTimeMillis() - scanStartTime) / 1000;
                if (time > 3) {
                    float extraSize = (float)(Math.log(time) * 10);
                    extraSize = extraSize > 100 ? 100 : extraSize;
                    savedGarbageSize += extraSize;
                }
                if (result.size() != 0) {
                    // Each group's bytes are divided by 1024 twice using integer division. Worked
                    // example: 1000 + 30 − 100 − 200 − 30 leaves 700 MB, which over 50 apps gives
                    // 14 MB each.
                    size = (savedGarbageSize - (uninstalledGroup.sizeBytes / 1024 / 1024) - (cacheGroup.sizeBytes / 1024 / 1024) - (adJunkGroup.sizeBytes / 1024 / 1024)) / result.size();
                }
            }
            Random rand = new Random();
            int s;
            for (int i = 0; i < result.size(); i++) {
                p = result.get(i);
                try {
                    // With no share (no stored size or no apps), each app gets 10 to 19 MB.
                    // Otherwise even indexes add 0 to 19 to the share and odd ones subtract it,
                    // and a negative result falls back to 10 to 19.
                    if (size == 0) {
                        s = rand.nextInt(10) + 10;
                    } else {
                        if (i % 2 == 0) {
                            s = (int) (size + rand.nextInt(20));
                        } else {
                            s = (int) (size - rand.nextInt(20));
                        }
                        if (s < 0) {
                            s = rand.nextInt(10) + 10;
                        }
                    }
                    // MB are converted at 1000 × 1000 bytes, so 14 MB becomes 14,000,000 bytes.
                    long pIdleSize = s * 1000 * 1000;
                    CleanItem appCacheItem = new CleanItem(p.applicationInfo.loadLabel(packageManager).toString(),
                            1);
                    // Status 6 marks these estimated entries; no path is assigned to them in this
                    // method.
                    appCacheItem.status = 6;
                    appCacheItem.label = p.applicationInfo.loadLabel(packageManager).toString();
                    appCacheItem.usedBytes = pIdleSize;
                    if (p != null) {
                        appCacheItem.icon = p.applicationInfo.loadIcon(packageManager);
                    }

                    if (memoryGroup != null) {
                        memoryGroup.addChild(appCacheItem);
                        memoryGroup.sizeBytes = (memoryGroup.sizeBytes + pIdleSize);
                        sendScanProgress(p.packageName, pIdleSize);
                    }
                } catch (Exception ex) {
                    // A failure for one package skips only that package's entry.
                    ex.printStackTrace();
                }
            }
            // Set before the message is sent, so a call that arrives before message 9 is handled
            // does nothing.
            isMemoryPosted = true;
            messageHandler.sendEmptyMessage(9);
            Logger.error("timeyyy:", "GARBAGE_MEMORY_FILE end");
        }
    }

    /**
     * Switches the banner to a full-screen cleaning view. The text countdown, not the Lottie
     * animation, decides when the result page opens.
     */
    public void showCleaningAnimation() {
        int screenHeight = DensityUtil.getScreenHeight();
        rlBottom.setVisibility(View.GONE);
        rlHelp.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        tvScan.setVisibility(View.GONE);
        ivBin.setVisibility(View.GONE);
        tvSizeUnit.setVisibility(View.GONE);
        tvGarbageSize.setVisibility(View.GONE);
        mTvRecommendClean.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlBanner.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlBanner.setLayoutParams(layoutParams);

        tvCleanTips.setVisibility(View.VISIBLE);
        // Counts totalBytes down to 0 over 4 s; for example, 500,000,000 bytes is shown shrinking
        // to zero.
        cleanTipsAnimator = ValueAnimator.ofFloat(totalBytes, 0);
        cleanTipsAnimator.setDuration(4000);
        cleanTipsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (isDestroyed) return;
                float value = (float) cleanTipsAnimator.getAnimatedValue();
                String formattedValue = SizeFormatter.formatSize((long)value);
                tvCleanTips.setText("正在清理" + formattedValue);
            }
        });
        cleanTipsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The Lottie animation may still be running when the countdown ends, so it is
                // stopped and isAnimating cleared before the result page opens.
                lottieCollectGarbage.cancelAnimation();
                isAnimating = false;
                openResultPage(false);
            }
        });
        cleanTipsAnimator.start();
        rlBanner.setBackgroundColor(getResources().getColor(R.color.banner_cleaning));

        lottieCollectGarbage.setImageAssetsFolder("lottie_garbage_clean");
        lottieCollectGarbage.setAnimation("lottie_garbage_clean.json");
        lottieCollectGarbage.useHardwareAcceleration(true);
        lottieCollectGarbage.enableMergePathsForKitKatAndAbove(true);
        // isAnimating follows the Lottie run; while it is true, back presses are blocked in
        // onViewClicked and isBackIntercepted.
        lottieCollectGarbage.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        lottieCollectGarbage.playAnimation();
        MainActivity.pageEntrance = "cleaningMotionPage";
    }

    /**
     * Enters scanning state 0, restores the scan views, sizes the banner and reports the page
     * view.
     */
    public void showScanningView() {
        cleanState = 0;
        Logger.info("scanStatus", "showScanningView===>" + cleanState);
        tvClean.setText("正在扫描");
        cleanProgress.setProgress(scanProgress);

        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        // The banner height is 324/780 of the content height plus the status bar height. For
        // example, (1920 + 60) × 324 / 780 = 822 px with integer division.
        layoutParams.height = (DensityUtil.getContentHeight() +
                ImmersionHelper.getStatusBarHeight(getActivity())) * 324 / 780;
        rlBanner.setLayoutParams(layoutParams);
        setStatusBarColor(AppContext.getContext().getResources().getColor(R.color.status_bar_scanning));
        tvScan.setVisibility(View.VISIBLE);
        tvGarbageSize.setVisibility(View.VISIBLE);
        tvSizeUnit.setVisibility(View.VISIBLE);
        mTvRecommendClean.setVisibility(View.VISIBLE);
        ivBin.setVisibility(View.VISIBLE);
        MainActivity.pageEntrance = "cleaningScanningPage";
        StatsReporter.report("cleaningMotionPageShow",
                "ifFirst",isFirstIn ? "firstin" : "UnFirstin",
                "functionEntrance",functionEntrance
        );
    }

    /**
     * Handles the back, grant and close clicks from the layout.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
                    Logger.info("aaaaa1a", "cccccccc");
                    StatsReporter.report("permissionPageCloseButtonClick",
                            "functionItem", "junkCleaning");
                }
                StatsReporter.report("backButtonClickPage",
                        "pageEntrance", MainActivity.pageEntrance);
                Logger.info("ivBack", "1");
                // Back does nothing while scanning (state 0) or after the scan (state 1), whether
                // or not the animation runs. handleBack only runs in other states, such as -1 on
                // the permission screen.
                if (cleanState == 0) {
                    return;
                } else if (cleanState == 1) {
                    if (isAnimating) {
                        return;
                    }
                } else {
                    handleBack();
                }
                break;
            case R.id.promission_open:
                StatsReporter.report("permissionGivenButtonClick",
                        "functionItem", "junkCleaning",
                        "permissionItem", "storage");
                // Requests storage permission in-app; on a grant, the views are rebuilt and
                // loading starts.
                if (!hasPermission) {
                    requestStoragePermission(false);
                }
                StatsReporter.report("sysPermissionPageShow",
                        "functionItem","junkCleaning");
                break;
            case R.id.img_close2:
                StatsReporter.report("permissionPageCloseButtonClick",
                        "functionItem","junkCleaning");
                handleBack();
                break;
        }
    }

    /**
     * Keeps totalBytes and the three size texts in step with the tree's selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GarbageSelectEvent event) {
        // Level 0 recomputes the sum from the selected nodes whose checked state is 1. Other
        // levels adjust the total by the event's size; for example, 500 MB with a 120 MB item
        // unchecked becomes 380 MB.
        if (event.getLevel() == 0) {
            List<AppListAdapter> adapterList = junkAdapter.getSelectedNodes();
            // A null selection leaves the total and the texts unchanged.
            if (adapterList == null) {
                return;
            }
            totalBytes = 0;
            for (Object obj : adapterList) {
                int status = ((CleanItem)obj).getCheckedState();
                if (status == 1) {
                    totalBytes += ((CleanItem)obj).usedBytes;
                }
            }
        } else {
            if (event.isSelected()) {
                totalBytes += event.getSize();
            } else {
                totalBytes -= event.getSize();
            }
        }

        tvGarbageSize.setText(SizeFormatter.formatSizeNumber(totalBytes));
        tvSizeUnit.setText(SizeFormatter.getSizeUnit(totalBytes));
        tvClean.setText(String.format("清理%s", SizeFormatter.formatSize(totalBytes)));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns true to consume the back press, except when the permission screen or a missing
     * layout sends the press to the base class.
     */
    @Override
    public boolean isBackIntercepted() {
        if (rlPermissionLayout == null) return super.isBackIntercepted();
        // With the permission screen up, the close is reported and the press goes to the base
        // class handling.
        if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
            StatsReporter.report("permissionPageCloseButtonClick",
                    "functionItem","junkCleaning");
            return super.isBackIntercepted();
        }
        // During cleaning or the Lottie run, the press is swallowed.
        if (isCleaning || isAnimating) return true;
        if (cleanState == 1) {
            // isDestroyed is set first, so pending messages, the countdown and openResultPage stop
            // touching the views while the fragment leaves.
            isDestroyed = true;
            popToRoot();
        } else {
            // Any state other than 1 (scan done) only shows a toast asking the user to wait for
            // the scan.
            showToast("正在扫描，请稍等");
        }
        return true;
    }

    public void requestStoragePermission(final boolean openSettings) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }
        // The disposable is kept so onDestroyView can drop the subscription. Results are observed
        // on the main thread because the grant path changes views.
        permissionDisposable = rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        // openSettings true opens the usage access settings with a guide screen on
                        // top; this class only calls the method with false.
                        if (openSettings) {
                            startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 0);
                            Intent intent = new Intent(getActivity(), PermissionGuideActivity.class);
                            startActivity(intent);
                        } else {
                            rlBanner.setBackgroundColor(Color.parseColor("#FF0D86FF"));
                            rlPermissionLayout.setVisibility(View.GONE);
                            // initViews must run before loadData. It re-reads the permission, sets
                            // hasPermission and clears isPermissionPending; without those,
                            // loadData would return at once.
                            initViews(rootView);
                            loadData();
                        }
                        StatsReporter.report("sysPermissionResult",
                                "functionItem", "junkCleaning",
                                "permissionResult", "allow",
                                "permissionItem", "storage"
                        );
                    } else {
                        StatsReporter.report("sysPermissionResult",
                                "functionItem", "junkCleaning",
                                "permissionResult", "reject",
                                "permissionItem", "storage"
                        );
                    }
                });
    }

    /**
     * Finishes the scan once every step is done: it totals the groups, checks everything, enables
     * the tree and button, and starts the button pulse.
     */
    public final void checkAllDataReady() {
        if (isDestroyed) return;
        // All seven flags must be set, which only happens once message 9 has set isMemoryPosted.
        if (isAdScanDone && isFileScanDone && isAppScanDone &&
                isMemoryScanDone && isBigFileScanDone && isMemoryPosted && isCacheScanDone) {
            checkCount++;
            Logger.info("garbageclean", "checkalldata:  " + checkCount);
            // The total covers the uninstalled, cache, ad and memory groups. The residual and
            // big-file groups are checked but add nothing to the total here.
            totalBytes = uninstalledGroup.sizeBytes + cacheGroup.sizeBytes + adJunkGroup.sizeBytes +
                    memoryGroup.sizeBytes;
            cleanState = 1;
            rlBottom.setEnabled(true);
            uninstalledGroup.scanning = false;
            uninstalledGroup.setChecked(true);
            adJunkGroup.scanning = false;
            adJunkGroup.setChecked(true);
            memoryGroup.scanning = false;
            memoryGroup.setChecked(true);
            residualGroup.scanning = false;
            residualGroup.setChecked(true);
            bigFileGroup.scanning = false;
            bigFileGroup.setChecked(true);
            cacheGroup.scanning = false;
            cacheGroup.setChecked(true);
            junkAdapter.setEditable(true);
            junkAdapter.selectAll();
            junkAdapter.refresh();
            tvClean.setVisibility(View.VISIBLE);
            tvClean.setText(String.format("清理%s", SizeFormatter.formatSize(totalBytes)));
            tvGarbageSize.setText(SizeFormatter.formatSizeNumber(totalBytes));
            tvSizeUnit.setText(SizeFormatter.getSizeUnit(totalBytes));
            scanProgress = 100;
            cleanProgress.setProgress(scanProgress);
            scanPresenter.startScan(false);

            Logger.info("expanall", "1");
            junkAdapter.expandAll();

            // The clean button accepts clicks only 800 ms later, when isCleanReady is set.
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    isCleanReady = true;
                }
            }, 800);

            tvClean.setBackground(getResources().getDrawable(R.drawable.shape_clean_btn_bg2));
            PropertyValuesHolder propertyValuesHolderX =
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.07f);
            PropertyValuesHolder propertyValuesHolderY =
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.07f);
            ObjectAnimator animator =
                    ObjectAnimator.ofPropertyValuesHolder(tvClean, propertyValuesHolderX,
                            propertyValuesHolderY);
            animator.setDuration(300);

            PropertyValuesHolder propertyValuesHolderX1 =
                    PropertyValuesHolder.ofFloat("scaleX", 1.07f, 1.0f);
            PropertyValuesHolder propertyValuesHolderY2 =
                    PropertyValuesHolder.ofFloat("scaleY", 1.07f, 1.0f);
            ObjectAnimator animator2 =
                    ObjectAnimator.ofPropertyValuesHolder(tvClean, propertyValuesHolderX1,
                            propertyValuesHolderY2);
            animator2.setDuration(300);
            cleanAnimatorSet = new AnimatorSet();
            cleanAnimatorSet.play(animator).before(animator2);
            // The set restarts itself from its end listener. The 1.0 → 1.07 → 1.0 pulse (300 ms
            // each way) therefore repeats for as long as this listener stays attached.
            cleanAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    cleanAnimatorSet.start();
                }
            });
            cleanAnimatorSet.start();
        }
    }

    /**
     * Starts deleting the selected items on a background thread and shows the cleaning animation.
     */
    public final void startCleaning() {
        isCleaning = true;
        if (junkAdapter != null) {
            List<AppListAdapter> mAllNodes = junkAdapter.getAllNodes();
            List<AppListAdapter> mList = junkAdapter.getSelectedNodesBottomUp();
            if (mAllNodes != null && mList != null) {
                // The clean time and date are stored only when every node is selected. initViews
                // then opens the result page directly for the next 20 minutes.
                if (mAllNodes.size() == mList.size()) {
                    AppPrefs.setGarbageCleanTime(System.currentTimeMillis());
                    AppPrefs.setGarbageCleanDate(DateFormatter.format("yyyy-MM-dd"));
                }
            }
            if (mList != null) {
                // The background thread gets a copy of the selection, so later changes to the
                // tree's list do not alter what it walks.
                List<AppListAdapter> snapshot = new ArrayList<>();
                snapshot.addAll(mList);
                ThreadPool.runOnNonUIThread(new Runnable() {
                    @Override
                    public void run() {
                        for (Object junk : snapshot) {
                            // Items with checked state 1 are deleted by path, except those with
                            // status 5.
                            if ((((CleanItem)junk).getCheckedState() == 1 &&
                                    ((CleanItem)junk).status != 5)) {
                                FileDeleter.delete(((CleanItem)junk).path);
                            }
                        }
                    }
                });
            }
        }
        // The animation starts at once and does not wait for the deletions to finish.
        showCleaningAnimation();
    }

    /**
     * Marks the file and big-file steps done immediately; loadData uses it on the rescan path.
     */
    public final void sendFileScanMessages() {
        messageHandler.sendEmptyMessage(7);
        messageHandler.sendEmptyMessage(8);
    }

    /**
     * Posts message 0 with the item description and size in a Bundle. The handler reads only the
     * code, so a call has an effect only when it starts the count-up.
     */
    public final void sendScanProgress(String desc, double val) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", desc);
        bundle.putDouble("size", val);
        Message msg = Message.obtain();
        msg.setData(bundle);
        msg.what = 0;
        messageHandler.sendMessage(msg);
    }

    /**
     * Reads the arguments and picks a path: quick result, direct cleaning, permission screen or
     * scan setup. It then binds the throttled clean button.
     */
    @Override
    public void initViews(View rootView) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            functionEntrance = arguments.getString("functionEntrance");
            showType = arguments.getInt("showType");
        }

        // A clean within the last 20 minutes (1,200,000 ms) skips the scan and opens the result
        // page in quick mode.
        boolean isQuickClean = System.currentTimeMillis() - AppPrefs.getGarbageCleanTime() < 20 * 60 * 1000L;
        if (isQuickClean) {
            openResultPage(true);
            return;
        }
        this.savedGarbageSize = AppPrefs.getFastCleanRandomValue();
        this.scanStartTime = AppPrefs.getFastCleanToRedTime();
        // With no stored size, one fixed value is used for both savedGarbageSize and checkCount.
        if (savedGarbageSize == 0) {
            checkCount = 1824;
            this.savedGarbageSize = 1824;
        }
        tvTitle.setText("垃圾清理");
        // From outside, the stored MB becomes decimal bytes (1824 MB gives 1,824,000,000) and the
        // cleaning animation runs directly, with no scan and no deletion.
        if (getArguments().getBoolean("isFromOutside")) {
            totalBytes = (long) (savedGarbageSize * 1000 * 1000);
            tvTitle.setText("垃圾清理");
            showCleaningAnimation();
            return;
        }

        // Kept so that a permission grant can call initViews again with the same root.
        this.rootView = rootView;

        RelativeLayout.LayoutParams tvTitleLayoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        tvTitleLayoutParams.leftMargin = DensityUtil.dp2px(18.0f);
        tvTitle.setLayoutParams(tvTitleLayoutParams);
        ivBack.setVisibility(View.GONE);

        // The permission check and scan setup run only on API 21 and later. Below that, neither
        // branch runs, and loadData returns because hasPermission stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            hasPermission = PermissionUtils.hasStoragePermission(getContext());
            if (!hasPermission) {
                StatsReporter.report("permissionPageShow", "functionItem", "junkCleaning");
                rlPermissionLayout.setVisibility(View.VISIBLE);
                imgClose2.setVisibility(View.GONE);
                tvReadAndWrite.setVisibility(View.VISIBLE);
                rlBanner.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.banner_permission));
                // Makes loadData return until a grant calls initViews again and clears this flag.
                isPermissionPending = true;
            } else {
                this.isFirstIn = AppPrefs.consumeQuickGarbageCleanProcessFirst();
                rlPermissionLayout.setVisibility(View.GONE);
                scanPresenter.startScan(true);
                junkData = AppListAdapter.createRoot();
                junkAdapter = new AppListHelper(junkData, getActivity(), new NoOpCallback());
                junkListView = junkAdapter.getView();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                junkListView.setLayoutParams(layoutParams);
                container.addView(junkListView);
                // The tree starts non-editable and the clean button disabled; checkAllDataReady
                // turns both on.
                junkAdapter.setEditable(false);
                rlBottom.setEnabled(false);
                isPermissionPending = false;
                showScanningView();
            }
        }
        // clicks on the clean button are throttled to one per second; a second initViews (after
        // the permission grant) releases the first subscription
        if (clickDisposable != null) {
            clickDisposable.dispose();
        }
        clickDisposable = RxView.clicks(rlBottom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                           @Override
                           public void accept(Object o) throws Exception {
                               // Clicks during cleaning are ignored, and clicks before
                               // isCleanReady only show a toast.
                               if (isCleaning) {
                                   return;
                               }
                               if (!isCleanReady) {
                                   Toast.makeText(getActivity(), "正在扫描...", Toast.LENGTH_SHORT).show();
                                   return;
                               }
                               startCleaning();
                               StatsReporter.report("cleaningButtonClick",
                                       "ifFirst", isFirstIn ? "firstin" : "UnFirstin",
                                       "functionEntrance", functionEntrance);
                           }
                       }
                );
    }

    /**
     * loadData runs only when permission is held and no request is pending. The groups go into
     * the tree on a background thread, which then runs the native scan.
     */
    @Override
    public void loadData() {
        Logger.error("scan callback: ", "init data start");
        if (isPermissionPending) return;
        if (!hasPermission) return;
        StatsReporter.report("cleaningScanningPageShow",
                "ifFirst", isFirstIn ? "firstin" : "UnFirstin",
                "functionEntrance", functionEntrance);
        scanCallback = new JunkScanCallback();
        // The groups exist before either scan starts, since the cache scan writes to its group.
        cacheGroup = scanPresenter.getCacheGroup();
        adJunkGroup = scanPresenter.getAdJunkGroup();
        uninstalledGroup = scanPresenter.getUninstalledGroup();
        residualGroup = scanPresenter.getResidualGroup();
        bigFileGroup = scanPresenter.getBigFileGroup();
        memoryGroup = scanPresenter.getMemoryGroup();
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                // Only four groups enter the tree; the residual and big-file groups stay out of
                // it.
                if (junkData != null) {
                    junkData.addChild(cacheGroup);
                    junkData.addChild(adJunkGroup);
                    junkData.addChild(uninstalledGroup);
                    junkData.addChild(memoryGroup);
                }
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (junkAdapter != null) {
                            junkAdapter.refresh();
                        }
                    }
                });
                Logger.error("timeyyy:", "nativeGetJunkInfo start");
                if (JunkDataHolder.getInstance().isActive()) {//第一次先扫描，生成一次packageSets
                    Logger.error("wLog", "first scan junk");
                    // The full scan reports through result and result2 on scanCallback.
                    NativeUtil.nativeGetJunkInfo(scanCallback, System.currentTimeMillis());
                } else {
                    //再次进入页面，使用生成的packageSets,只扫文件大小
                    Logger.error("wLog", "rescan junk");
                    // The rescan reuses the stored package sets for the sizes and marks steps 7
                    // and 8 done at once.
                    NativeUtil.nativeScanFileSize(JunkDataHolder.getInstance().getPackageSets(),
                            scanCallback, System.currentTimeMillis());
                    sendFileScanMessages();
                }
                // An existing timer is reused. Because cancelTimer nulls the field after the timer
                // fires, a later load creates a new one.
                if (timeoutTimer == null) {
                    timeoutTimer = new Timer();
                }
                // After 8 s, what the scanner has not delivered yet is replayed through the
                // callback (the stored package sets, a null file list), which posts messages 5 to
                // 8. The timer then cancels itself.
                timeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new ThreadModeTask(1) {
                            @Override
                            public void run() {
                                if (!isAppScanDone)
                                    scanCallback.result(JunkDataHolder.getInstance().getPackageSets());
                                if (!isFileScanDone)
                                    scanCallback.result2(null);
                            }
                        }.dispatch();
                        cancelTimer();
                    }
                }, 8000);
            }
        });

        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                // An initial progress message starts the size count-up right away, before any
                // cache result arrives.
                sendScanProgress("", 1);
                scanCacheFiles();
            }
        });
    }

    /**
     * A cancelled java.util.Timer accepts no new tasks, so the field is nulled to let loadData
     * create a fresh one.
     */
    public final void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Set first, so callbacks that are already running see the fragment as gone.
        isDestroyed = true;
        messageHandler.removeMessages(0);
        // Drops every queued scan message, so no done flag or readiness check runs after the view
        // is gone.
        messageHandler.removeCallbacksAndMessages(null);
        cancelTimer();
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        if (cleanAnimatorSet != null) {
            cleanAnimatorSet.cancel();
            cleanAnimatorSet.removeAllListeners();
        }
        if (cleanTipsAnimator != null) {
            cleanTipsAnimator.cancel();
            cleanTipsAnimator.removeAllListeners();
        }
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
            pendingAnimator.removeAllListeners();
        }
        if (sizeAnimator != null) {
            sizeAnimator.cancel();
            sizeAnimator.removeAllListeners();
        }
        if (clickDisposable != null && !clickDisposable.isDisposed()) {
            clickDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * The arguments are read back in initViews; isFromOutside there skips straight to the cleaning
     * animation.
     */
    public static GarbageCleaningFragment newInstance(String functionEntrance, boolean isFromOutside, int showType) {
        GarbageCleaningFragment garbageCleaningFragment = new GarbageCleaningFragment();
        Bundle bundle = new Bundle();
        bundle.putString("functionEntrance", functionEntrance);
        bundle.putBoolean("isFromOutside", isFromOutside);
        bundle.putInt("showType", showType);
        garbageCleaningFragment.setArguments(bundle);
        return garbageCleaningFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_garbage_cleaning;
    }

    /**
     * Paints the status bar spacer and the title bar the same colour.
     */
    public void setStatusBarColor(int i) {
        statusBarView.setBackgroundColor(i);
        rlTitleTop.setBackgroundColor(i);
    }

    @Override
    public void initListeners(View rootView) {
    }

    /**
     * scanPresenter is created here and stays null until this runs; initViews and loadData both
     * call into it.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        scanPresenter  = new StorageScanPresenter(getActivity());
        presenters.add(scanPresenter);
    }

    /**
     * Each running update adds 2 to scanProgress, but the bar shows at most 90. For example, the
     * 45th update shows 90, and later ones leave it there until checkAllDataReady sets 100.
     */
    @Override
    public void updateScanText(boolean running, String item) {
        if (running) {
            tvScan.setText(String.format("正在扫描：%s", item));
            scanProgress += 2;
            if (scanProgress <= 90) {
                cleanProgress.setProgress(scanProgress);
            }
        } else {
            tvScan.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing after destroy or outside a BaseMvpActivity. Otherwise it posts a sticky
     * permission event and replaces this fragment with the result fragment, passing the formatted
     * totalBytes and the quick flag.
     */
    public void openResultPage(boolean quickFinish) {
        if (isDestroyed) return;
        if (getActivity() instanceof BaseMvpActivity) {
            String cleanSize = SizeFormatter.formatSize(totalBytes);

            EventBus.getDefault().postSticky(new IsAcceptWritePermission(true));
            BaseMvpActivity activity = (BaseMvpActivity) getActivity();
            activity.switchFragment(this,
                    FinishCleanFragment3.newInstanceWithShowTypeAndEntrance(showType, cleanSize, "garbageClean",
                            quickFinish, functionEntrance, isFirstIn));
        }
    }

    /**
     * Changes the banner colour in two stages as the count-up rises. Below 30% of savedGarbageSize
     * nothing happens; from 30%, the first fade runs once; from 70%, the second runs once and
     * cancels the first. With 1000 MB, 300 and 700 are the switch points.
     */
    public void animateBannerColor(int memorySize) {
        if (Float.parseFloat(String.valueOf(memorySize)) < savedGarbageSize * 0.3f) {
        } else if (Float.parseFloat(String.valueOf(memorySize)) < savedGarbageSize * 0.7f) {
            if (lowColorStarted) return;
            lowColorStarted = true;
            lowColorAnimator = ObjectAnimator.ofInt(rlBanner, "backgroundColor",
                    -15890689, -419312);
            lowColorAnimator.setDuration(1000);
            lowColorAnimator.setEvaluator(new ArgbEvaluator());
            lowColorAnimator.start();
        } else {
            if (highColorStarted) return;
            highColorStarted = true;
            if (lowColorAnimator != null) {
                lowColorAnimator.cancel();
            }
            highColorAnimator = ObjectAnimator.ofInt(rlBanner, "backgroundColor",
                    -419312, -846314);
            highColorAnimator.setDuration(2000);
            highColorAnimator.setEvaluator(new ArgbEvaluator());
            highColorAnimator.start();
        }
    }

    /**
     * Receives scan results from the loading thread and from the timer's replay. It fills the ad
     * and uninstalled groups and posts the matching done messages.
     */
    public class JunkScanCallback implements ICallback {

        @Override
        public void result(List<AppJunkPackageSets> data) {
            Logger.info("wLog", "receive list from jni");
            // The first delivery stores the package sets (none for null) and deactivates the
            // holder so later visits take the rescan path.
            if (JunkDataHolder.getInstance().isActive()) {
                JunkDataHolder.getInstance().setPackageSets(data);
                JunkDataHolder.getInstance().deactivate();
            }
            // A null list has nothing to add but still sends messages 5 and 6, so the scan can
            // finish. A missing activity returns before them, leaving those flags unset.
            if (data == null) {
                messageHandler.sendEmptyMessage(5);
                messageHandler.sendEmptyMessage(6);
                return;
            }
            Logger.info("wLog", "list size: " + data.size());

            if (getActivity() == null) {
                return;
            }
            Logger.error("timeyyy:", "GARBAGE_AD_FILE GARBAGE_UNINSTALL_FILE  start");

            PackageManager packageManager = getActivity().getPackageManager();
            for (AppJunkPackageSets packageSets : data) {
                for (AppJunkCategorySets categorySets : packageSets.getItems()) {
                    for (AppJunkItem junkItem : categorySets.getItems()) {
                        Logger.info("xxxwLog", "package: " + junkItem.getPackageName()
                                + ", path: " + junkItem.getPath()
                                + ", isAd: " + junkItem.getIsAd() + "size: " + junkItem.getSize());
                        // Items flagged as ads with a positive size go to adJunkGroup with status
                        // 2; an app name of "None" is replaced by the package name.
                        if (junkItem.getIsAd() > 0 && junkItem.getSize() > 0) {
                            EventBus.getDefault().post(new JunkSizeEvent((long)junkItem.getSize(),junkItem.getPackageName()));
                            CleanItem appItem = new CleanItem("None".equals(junkItem.getAppName()) ? junkItem.getPackageName() : junkItem.getAppName(),
                                    1);
                            appItem.label = "None".equals(junkItem.getAppName()) ? junkItem.getPackageName() : junkItem.getAppName();
                            appItem.usedBytes = (long) junkItem.getSize();
                            appItem.status = 2;
                            appItem.path = junkItem.getPath();
                            if (adJunkGroup != null) {
                                adJunkGroup.sizeBytes = (long) (adJunkGroup.sizeBytes + junkItem.getSize());
                                adJunkGroup.addChild(appItem);
                                sendScanProgress(junkItem.getPath(), junkItem.getSize());
                            }
                        }

                        // Items whose package has installed status 2 go to uninstalledGroup with
                        // status 3. An item that is also an ad is added to both groups.
                        if (packageSets.getInstalledStatus() == 2 && junkItem.getSize() > 0) {
                            Logger.info("wLog", "getInstalledStatus package: " + packageSets.getPackageName());
                            EventBus.getDefault().post(new JunkSizeEvent((long)junkItem.getSize(),junkItem.getPackageName()));
                            CleanItem appItem = new CleanItem("None".equals(junkItem.getAppName()) ? junkItem.getPackageName() : junkItem.getAppName(),
                                    1);
                            appItem.status = 3;
                            appItem.label = "None".equals(junkItem.getAppName()) ? junkItem.getPackageName() : junkItem.getAppName();
                            appItem.usedBytes = (long) junkItem.getSize();
                            appItem.path = junkItem.getPath();
                            if (uninstalledGroup != null) {
                                uninstalledGroup.sizeBytes = (long) (uninstalledGroup.sizeBytes + junkItem.getSize());
                                uninstalledGroup.addChild(appItem);
                                sendScanProgress(junkItem.getPath(), junkItem.getSize());
                            }
                        }
                    }
                }
            }
            // Both steps are marked done together once every item has been sorted.
            messageHandler.sendEmptyMessage(5);
            messageHandler.sendEmptyMessage(6);
            Logger.error("timeyyy:", "GARBAGE_AD_FILE GARBAGE_UNINSTALL_FILE  end");
        }

        /**
         * Stores the file list with duplicate paths removed, keeping the first occurrence; for
         * example, paths a, b, a give a, b.
         */
        @Override
        public void result2(List<AppFileItem> appFileItems) {
            if (appFileItems != null) {
                Logger.error("timeyyy:", "GARBAGE_APK_FILE GARBAGE_BIG_FILE  start");
                ThreadPool.runOnNonUIThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> seenPaths = new ArrayList<>();
                        List<AppFileItem> uniqueItems = new ArrayList<>();
                        for (AppFileItem appFileItem : appFileItems) {
                            if (!seenPaths.contains(appFileItem.getPath())) {
                                uniqueItems.add(appFileItem);
                                seenPaths.add(appFileItem.getPath());
                            }
                        }
                        JunkDataHolder.getInstance().setFileItems(uniqueItems);
                    }
                });
            }
            // These messages are sent right away, without waiting for the removal of duplicates on
            // the other thread, and they are also sent for a null list.
            messageHandler.sendEmptyMessage(7);
            messageHandler.sendEmptyMessage(8);
        }

        /**
         * Re-runs the list handler with the stored package sets, so a size-only result still sends
         * messages 5 and 6.
         */
        @Override
        public void result(double size) {
            Logger.info("wLog", "receive reslut from jni");
            result(JunkDataHolder.getInstance().getPackageSets());
        }

        @Override
        public void onInit(int i) {
        }

        @Override
        public void scan(String path, double size, float progress) {
        }
    }
}
