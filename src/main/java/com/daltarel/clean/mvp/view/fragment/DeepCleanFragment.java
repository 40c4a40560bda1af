/*
 * Drives a deep-clean screen in three stages: a storage-permission gate, a scan, and a cleaning
 * animation. The scan either reuses cached file items or runs a native junk scan with an 8-second
 * timer, and fills two CleanItem groups that AppListHelper shows in container. Meanwhile a
 * 4-second counter animates up to targetSizeMb, recoloring the banner as it climbs. addFileItems
 * and the counter's end each set a flag and send message 1, and the handler starts startClean only
 * when both flags are set. A throttled bottom-button click deletes the selected files, and the
 * cleaning animation then hands off to FinishCleanFragment3.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cleaner.util.AppFileItem;
import com.cleaner.util.AppJunkPackageSets;
import com.cleaner.util.ICallback;
import com.cleaner.util.NativeUtil;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.event.IsAcceptWritePermission;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.ui.app.AppContext;
import com.ui.cleaner.ApkUtils;
import com.ui.cleaner.FileDeleter;
import com.ui.cleaner.PermissionUtils;
import com.ui.cleaner.ThreadModeTask;
import com.ui.clean2.CacheScanPresenter;
import com.ui.garbage.NoOpCallback;
import com.ui.format.JunkDataHolder;
import com.ui.format.SizeFormatter;
import com.ui.listener.ResultListener;
import com.ui.log.Logger;
import com.ui.model.CleanItem;
import com.ui.cache.AppPrefs;
import com.ui.permission.RxPermissions;
import com.ui.stats.StatsReporter;
import com.ui.util.DensityUtil;
import com.ui.presenter.BasePresenter;
import com.ui.tree.AppListAdapter;
import com.ui.tree.AppListHelper;
import org.greenrobot.eventbus.EventBus;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class DeepCleanFragment extends BaseMvpFragment implements ResultListener {



    /**
     * Renders cleanListModel into container; it stays null until initViews reaches the
     * permission-granted branch, which is why deleteSelectedFiles and loadData check it for null.
     */
    public AppListHelper cleanAdapter;
    public AppListAdapter cleanListModel;
    public RelativeLayout container;//清理列表容器

    public CacheScanPresenter scanPresenter;
    /**
     * Both groups come from scanPresenter in loadData. addFileItems puts type-2 items under
     * cacheGroup and type-1 items plus any padding item under junkGroup, and startClean
     * dereferences both without a null check.
     */
    public CleanItem cacheGroup;
    public CleanItem junkGroup;
    /**
     * updateScanProgress adds 2 per scanned path but pushes only values up to 90 to the bar;
     * startClean sets 100, and the bottom-button click deletes only at 100.
     */
    public int scanProgress;
    /**
     * Byte total: startClean sets it from the two group sizes, or the isFromOutside path sets it
     * from targetSizeMb; the cleaning animation counts it down and openResultPage formats it.
     */
    public long cleanSize;
    /**
     * True from the start to the end of cleaningAnimator; isBackIntercepted swallows the back key
     * while it is set.
     */
    public boolean cleanAnimating;

    public RelativeLayout rlBottom;
    public ProgressBar cleanProgress;
    public TextView tvClean;
    public TextView tvCleanA;
    public TextView tvCleanB;
    public ValueAnimator cleaningAnimator;
    public AnimatorSet cleanAnimatorSet;
    /**
     * Set by onDestroyView and by isBackIntercepted just before popToRoot; the handler, the
     * cleaning update listener, startClean and openResultPage all return early once it is true.
     */
    public boolean isDestroyed;
    public TextView tvScan;
    public String entrance;
    public TextView tvGarbageSize;
    public TextView tvSizeUnit;

    public RelativeLayout rlTitleTop;
    public ImageView ivBack;
    public TextView tvTitle;

    /**
     * Taken just before scanPresenter.startScan(true); the handler measures its 4-second minimum
     * scan time from here.
     */
    public long scanStartTime;
    public TextView tvCleanedTips;
    public ValueAnimator scanAnimator;
    public boolean scanAnimEnded;
    public ImageView ivCleanDone;
    public TextView tvCleanTips;
    /**
     * Megabytes in decimal units: each conversion to bytes multiplies by 1000 * 1000, so 250
     * becomes 250,000,000 bytes.
     */
    public float targetSizeMb;//随机后的大小
    public RelativeLayout rlHelp;
    public TextView tvUseSituation;
    public LinearLayout linearMore;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (scanAnimator != null && scanAnimator.isRunning()) {
                        // 扫描动画进行中，不做处理
                    }
                    break;
                case 1:
                    if (isDestroyed) return;
                    // 等扫描动画结束且扫描结果到齐后，再决定是否需要等待4秒
                    if (!scanAnimEnded || !resultsReady) return;
                    // Example: if the last of the two flags arrives 3,600 ms after scanStartTime,
                    // startClean is posted 400 ms later; at 4,100 ms it runs at once. A second
                    // call is harmless because startClean clears scanning on its first run.
                    long elapsed = System.currentTimeMillis() - scanStartTime;
                    if (elapsed > 4000) {
                        startClean();
                    } else {
                        ThreadPool.runUITask(new Runnable() {
                            @Override
                            public void run() {
                                startClean();
                            }
                        }, 4000 - elapsed);
                    }

                    break;
            }
        }
    };



    /**
     * Takes the screen from the scan layout to the cleaning layout. It stretches rlBanner to full
     * height, counts cleanSize down to zero over 4 s in tvCleanTips, plays the Lottie asset, and
     * hides the scan-stage views. When the countdown ends, it opens the result page. It returns
     * before any of this if rlBanner is not bound.
     */
    public final void startCleaningAnimation() {

        DensityUtil.prepare();

        if (rlBanner == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlBanner.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlBanner.setLayoutParams(layoutParams);

        tvCleanTips.setVisibility(View.VISIBLE);
        // cleanSize is converted to float for the animator, so 480,000,000 bytes counts down
        // toward 0 and each frame is cast back to long before formatting.
        cleaningAnimator = ValueAnimator.ofFloat(cleanSize, 0);
        cleaningAnimator.setDuration(4000);
        cleaningAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!isDestroyed) {
                    float target = (float) cleaningAnimator.getAnimatedValue();
                    tvCleanTips.setText("正在清理" + SizeFormatter.formatSize((long) target));
                }
            }
        });
        // The end callback also fires when onDestroyView cancels the animator, because only update
        // listeners are removed there; openResultPage's isDestroyed check then keeps the fragment
        // from switching.
        cleaningAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cleanAnimating = false;
                lottieCollectGarbage.cancelAnimation();
                openResultPage(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                cleanAnimating = true;
            }
        });
        cleaningAnimator.start();

        rlBanner.setBackgroundColor(getResources().getColor(R.color.color_FF0D86FF));


        lottieCollectGarbage.setImageAssetsFolder("lottie_garbage_clean");
        lottieCollectGarbage.setAnimation("lottie_garbage_clean.json");
        lottieCollectGarbage.useHardwareAcceleration(true);
        lottieCollectGarbage.enableMergePathsForKitKatAndAbove(true);
        lottieCollectGarbage.playAnimation();

        rlBottom.setVisibility(View.GONE);
        rlHelp.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        tvScan.setVisibility(View.GONE);
        ivBin.setVisibility(View.GONE);
        tvSizeUnit.setVisibility(View.GONE);
        tvGarbageSize.setVisibility(View.GONE);
        mTvRecommendClean.setVisibility(View.GONE);


    }

    /**
     * Handles the back arrow and the permission overlay's buttons; promission_open requests the
     * permission in the in-place mode (false), which rebuilds the views on grant, and img_close2
     * only reports an event.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                isBackIntercepted();
                break;

            case R.id.promission_open://授权弹层中点击开启时
                StatsReporter.onEvent("permissionGivenButtonClick", new String[]{"functionItem", "DeepClean", "permissionItem", "storage"});

                // hasStoragePermission is the value read in initViews, so the request is skipped
                // if storage access was already present at that time.
                if (!hasStoragePermission) {
                    requestStoragePermission(false);
                }
                StatsReporter.onEvent("sysPermissionPageShow", new String[]{"functionItem", "DeepClean"});

                break;

            case R.id.img_close2:
                if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
                    StatsReporter.onEvent("permissionPageCloseButtonClick", new String[]{"functionItem", "DeepClean"});
                }

                break;
        }
    }

    public TextView mTvRecommendClean;
    public ImageView ivBin;
    public ImageView imgKey;


    public FrameLayout flAdContainer;
    public Disposable clickDisposable;
    public boolean isFirstIn;


    /**
     * Read from the arguments in initViews and passed unchanged to FinishCleanFragment3.
     */
    public int showType = 0;



    @Override
    public void onDestroyView() {
        // isDestroyed is set first because the cancels below can still fire callbacks. For
        // example, scanAnimator.cancel() runs onAnimationEnd before its listeners are removed and
        // sends message 1 after the queue was cleared, and the handler then returns on
        // isDestroyed.
        isDestroyed = true;
        handler.removeMessages(0);
        handler.removeCallbacksAndMessages(null);
        if (cleanAnimatorSet != null) {
            cleanAnimatorSet.cancel();
            cleanAnimatorSet.removeAllListeners();
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
        }
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
        }
        if (cleaningAnimator != null) {
            // Update listeners are dropped before cancel so the final frame does not write into
            // tvCleanTips after the view is gone.
            cleaningAnimator.removeAllUpdateListeners();
            cleaningAnimator.cancel();
        }
        if (clickDisposable != null && !clickDisposable.isDisposed()) {
            clickDisposable.dispose();
        }
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean isBackIntercepted() {
        if (rlPermissionLayout == null) {
            return super.isBackIntercepted();
        }
        if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
            StatsReporter.onEvent("permissionPageCloseButtonClick", new String[]{"functionItem", "DeepClean"});
            popToRoot();
            return true;
        } else if (scanning) {
            showToast("正在扫描，请稍等");
            return true;
        } else {
            // 清理动画正在播放中，拦截返回键
            if (cleanAnimating) {
                return true;
            }
            isDestroyed = true;
            popToRoot();
            return true;
        }

    }


    /**
     * With a list present, it compares all nodes with the selected ones. A full selection records
     * the deep-clean time that initViews uses for its 20-minute shortcut, and an empty selection
     * stops with a toast before any animation. Deletion runs on a background thread and is not
     * awaited, so the cleaning animation starts at once. Clearing the cached file items makes the
     * next loadData run a native scan.
     */
    public final void deleteSelectedFiles() {
        if (cleanAdapter != null) {
            List<AppListAdapter> allItems = cleanAdapter.getAllNodes();
            final List selectedItems = cleanAdapter.getSelectedNodes();
            if (allItems != null && selectedItems != null) {
                //全部勾选时记录本次清理时间
                if (allItems.size() == selectedItems.size()) {
                    AppPrefs.setDeepCleanTime(System.currentTimeMillis());
                }
                if (selectedItems.size() == 0) {
                    showToast("请勾选需要清理的文件！");
                    return;
                }
            }
            if (selectedItems != null) {
                ThreadPool.runOnNonUIThread(new Runnable() {
                    @Override
                    public void run() {
                        for (CleanItem item : (List<CleanItem>) selectedItems) {
                            // Only items whose checked state is 1 are deleted, even though every
                            // selected node is iterated.
                            if (item.getCheckedState() == 1) {
                                FileDeleter.delete(item.path);
                            }
                        }
                    }
                });
            }
            JunkDataHolder.getInstance().clearFileItems();
        }
        startCleaningAnimation();
    }


    /**
     * Receives the native scanner's callbacks. result(double) forwards the package sets already
     * held by JunkDataHolder. result(List) stores a list only while the holder is active and then
     * deactivates it, so later loads take the rescan branch. result2 delivers file items: it first
     * cancels the timeout timer, and a null list (as sent by the timeout) does nothing else.
     */
    public class JunkScanCallback implements ICallback {

        @Override
        public void onInit(int error) {
            Logger.debug("DeepCallback", "onInit");
        }

        @Override
        public void result(double totalJunkSize) {
            Logger.debug("DeepCallback", "receive reslut from jni");
            result(JunkDataHolder.getInstance().getPackageSets());
        }

        @Override
        public void result(final List<AppJunkPackageSets> list) {
            Logger.debug("DeepCallback", "receive list from jni");
            if (JunkDataHolder.getInstance().isActive()) {
                JunkDataHolder.getInstance().setPackageSets(list);
                JunkDataHolder.getInstance().deactivate();
            }
        }

        @Override
        public void result2(final List<AppFileItem> list) {
            Logger.debug("DeepCallback", "receive result2 from jni");
            cancelTimeoutTimer();
            if (list != null) {
                addFileItems(list);
                //缓存到本地
                ThreadPool.runOnNonUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the first item for each path and drops later duplicates before
                        // caching; with entries for /a, /b, /a the cache gets two items. contains
                        // on a list makes this quadratic in the item count.
                        List<String> pathStrings = new ArrayList<>();
                        List<AppFileItem> fileItems = new ArrayList<>();
                        for (AppFileItem item : list) {
                            if (!pathStrings.contains(item.getPath())) {
                                fileItems.add(item);
                                pathStrings.add(item.getPath());
                            }
                        }
                        JunkDataHolder.getInstance().setFileItems(fileItems);
                    }
                });

            }
        }

        @Override
        public void scan(String path, double size, float percent) {
            Logger.debug("DeepCallback", "===> " + path + "percent :" + percent);
        }
    }


    public JunkScanCallback junkCallback;


    /**
     * Converts each AppFileItem into a CleanItem child and adds its size to the matching group.
     * Types other than 1 and 2 are skipped, and items are dropped while their group is null. It
     * then pads the total up to targetSizeMb. In all cases, including a null list, it marks
     * results ready and sends message 1.
     */
    public final void addFileItems(List<AppFileItem> list) {
        if (list != null) {
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                AppFileItem fileItem = (AppFileItem) iterator.next();
                Logger.debug("DeepCallback", "fileName: " + fileItem.getFileName() + " fileType: " + fileItem.getType() + " path: " + fileItem.getPath() + " size:" + fileItem.getSize());
                if (fileItem.getType() == 2) {
                    CleanItem item = new CleanItem(fileItem.getFileName(), 1);
                    item.status = 4;
                    item.label = fileItem.getFileName();
                    item.usedBytes = (long) fileItem.getSize();
                    item.path = fileItem.getPath();
                    Drawable drawable;
                    // When the fragment is detached, the APK icon is loaded through the
                    // application context; a null result falls back to the default APK drawable.
                    if (getActivity() == null) {
                        drawable = ApkUtils.loadApkIcon(AppContext.getContext(), fileItem.getPath());
                    } else {
                        drawable = ApkUtils.loadApkIcon(getActivity(), fileItem.getPath());
                    }
                    if (drawable != null) {
                        item.icon = drawable;
                    } else {
                        item.icon = AppContext.getContext().getResources().getDrawable(R.drawable.ic_default_apk_icon);
                    }
                    if (cacheGroup != null) {
                        //更新group展示的数据
                        cacheGroup.sizeBytes += fileItem.getSize();
                        cacheGroup.addChild(item);
                        this.sendScanMessage(fileItem.getPath(), fileItem.getSize());
                    }
                } else if (fileItem.getType() == 1) {
                    CleanItem item = new CleanItem(fileItem.getFileName(), 1);
                    item.status = 5;
                    item.label = fileItem.getFileName();
                    item.usedBytes = (long) fileItem.getSize();
                    item.path = fileItem.getPath();
                    item.icon = AppContext.getContext().getResources().getDrawable(R.drawable.ic_default_apk_icon);
                    if (junkGroup != null) {
                        junkGroup.sizeBytes += fileItem.getSize();
                        junkGroup.addChild(item);
                        this.sendScanMessage(fileItem.getPath(), fileItem.getSize());
                    }
                }
            }
            //扫描结果不足目标大小时，补一项系统更新缓存
            if (cacheGroup != null && junkGroup != null) {
                // Example: targetSizeMb 300 and groups totalling 120,000,000 bytes give a padding
                // item of 180,000,000 bytes in junkGroup, so the two groups sum to 300,000,000. If
                // the scan already reaches the target, nothing is added. The padding item gets no
                // path.
                float allSize = cacheGroup.sizeBytes + junkGroup.sizeBytes;
                if (allSize < targetSizeMb * 1000 * 1000) {
                    CleanItem item = new CleanItem("系统更新临时缓存垃圾", 1);
                    item.status = 5;
                    item.label = "系统更新临时缓存垃圾";
                    item.usedBytes = (long) (targetSizeMb * 1000 * 1000 - allSize);
                    item.icon = AppContext.getContext().getResources().getDrawable(R.drawable.ic_default_apk_icon);
                    if (junkGroup != null) {
                        junkGroup.sizeBytes += (long) (targetSizeMb * 1000 * 1000 - allSize);
                        junkGroup.addChild(item);
                        this.sendScanMessage("/storage/emulated/0/autonavi/data/cache", (long) (targetSizeMb * 1000 * 1000 - allSize));
                    }
                }
            }
        }

        resultsReady = true;
        handler.sendEmptyMessage(1);
    }


    /**
     * Created by loadData; cancelTimeoutTimer nulls it, so the next loadData builds a fresh Timer
     * instead of scheduling on a cancelled one.
     */
    public Timer timeoutTimer;

    public final void cancelTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    @Override
    public void loadData() {
        if (permissionPageShown) {
            return;
        }
        if (!hasStoragePermission) {
            return;
        }

        cacheGroup = scanPresenter.getScanResult();
        junkGroup = scanPresenter.getCleanResult();
        if (cleanListModel != null) {
            cleanListModel.addChild(cacheGroup);
            cleanListModel.addChild(junkGroup);
        }
        if (cleanAdapter != null) {
            cleanAdapter.refresh();
        }


        //有缓存的扫描结果时直接使用，否则调用native扫描，并设置8秒超时
        List<AppFileItem> jsonCachedItems = JunkDataHolder.getInstance().getFileItems();
        if (jsonCachedItems != null && !jsonCachedItems.isEmpty()) {
            // Cached items are fed synchronously on the calling thread, with no timer and no
            // native call.
            addFileItems(jsonCachedItems);
        } else {
            if (junkCallback == null) {
                junkCallback = new JunkScanCallback();
            }
            if (timeoutTimer == null) {
                timeoutTimer = new Timer();
            }
            // After 8 s without result2, the task pushes the held package sets and a null file
            // list through the same callback, then cancels its own Timer; calling cancel from
            // inside a running task is allowed by java.util.Timer.
            timeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    new ThreadModeTask(1) {
                        @Override
                        public void run() {
                            junkCallback.result(JunkDataHolder.getInstance().getPackageSets());
                            junkCallback.result2(null);
                            Logger.debug("DeepCallback", "======> finish timeout");
                        }
                    }.dispatch();
                    cancelTimeoutTimer();
                }
            }, 8 * 1000);
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    // An active holder means no package sets have been received yet, so a full
                    // junk scan runs; otherwise only the sizes of the known package sets are
                    // rescanned.
                    if (JunkDataHolder.getInstance().isActive()) {
                        Logger.debug("DeepCallback", "first scan junk");
                        NativeUtil.nativeGetJunkInfo(junkCallback, System.currentTimeMillis());
                    } else {
                        Logger.debug("DeepCallback", "rescan junk");
                        NativeUtil.nativeScanFileSize(JunkDataHolder.getInstance().getPackageSets(), junkCallback, System.currentTimeMillis());
                    }
                }
            });
        }
    }


    @Override
    public void initListeners(View rootView) {
    }

    /**
     * Both flags are only ever set to true, so each fragment instance plays each banner transition
     * at most once.
     */
    public boolean warmPhaseStarted = false;  // 温吞阶段是否启动过
    public boolean hotPhaseStarted = false;  // 急躁阶段是否启动过



    // 渐变动画，Banner背景颜色先从蓝色 --> 黄色，再从黄色 --> 红色
    public ObjectAnimator bannerToWarmAnimator, bannerToHotAnimator;

    /**
     * 进度低于目标大小的30%时保持蓝色；
     * 30%-70% 蓝色 ---> 黄色: bannerToWarmAnimator，1秒；
     * 70%以上 黄色 ---> 红色: bannerToHotAnimator，2秒
     */
    public void animateBannerColor(int progress) {
        // Example with targetSizeMb 500: the thresholds are 150 and 350. Progress 149 changes
        // nothing, the first value in 150–349 starts the warm fade once, and the first value at or
        // above 350 cancels the warm fade and starts the hot fade from its end color. A jump
        // straight past 350 skips the warm fade.
        if (Float.parseFloat(String.valueOf(progress)) < targetSizeMb * 0.3f) {
            return;  // 进度 <30%，蓝色保持不变
        }
        else if (Float.parseFloat(String.valueOf(progress)) < targetSizeMb * 0.7f) {
            if (warmPhaseStarted) return; // 防止多次启动
            warmPhaseStarted = true;    // 标记已启动温吞阶段
            bannerToWarmAnimator = ObjectAnimator.ofInt(rlBanner, "backgroundColor", 0xFF0D86FF, 0xFFF99A10);
            bannerToWarmAnimator.setDuration(1000);
            bannerToWarmAnimator.setEvaluator(new ArgbEvaluator());
            bannerToWarmAnimator.start();
        }
        else {
            if (hotPhaseStarted) return; // 防止多次启动
            hotPhaseStarted = true; // 标记已启动急躁阶段
            if (bannerToWarmAnimator != null) {
                bannerToWarmAnimator.cancel(); // 结束前一个渐变动画
            }
            bannerToHotAnimator = ObjectAnimator.ofInt(rlBanner, "backgroundColor", 0xFFF99A10, 0xFFF31616);
            bannerToHotAnimator.setDuration(2000);
            bannerToHotAnimator.setEvaluator(new ArgbEvaluator());
            bannerToHotAnimator.start();
        }
    }

    public TextView promissionOpen;
    public TextView tvNeedPromission;
    /**
     * Creates RxPermissions lazily and keeps the subscription so onDestroyView can dispose it;
     * results arrive on the main thread. With isGotoUsagestate true, a grant opens the
     * usage-access settings with a guide activity on top. With false, it restores the banner,
     * hides the overlay, rebuilds the views from the saved rootView and loads data. A denial is
     * only reported, and the overlay stays.
     */
    public void requestStoragePermission(boolean isGotoUsagestate) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }

        permissionSubscription = rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 已经获取权限
                            if (isGotoUsagestate) {
                                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 0);
                                Intent intent = new Intent(getActivity(), PermissionGuideActivity.class);
                                startActivity(intent);
                            }

                            else {
                                // 存储权限
                                rlBanner.setBackgroundColor(Color.parseColor("#FF0D86FF"));
                                rlPermissionLayout.setVisibility(View.GONE);
                                // Order matters: initViews re-reads the permission and clears
                                // permissionPageShown, and loadData returns early unless both are
                                // updated.
                                initViews(DeepCleanFragment.this.rootView);
                                loadData();

                            }

                            StatsReporter.onEvent("sysPermissionResult", new String[]{"functionItem", "DeepClean", "permissionResult", "allow", "permissionItem", "storage"});

                        } else {
                            // 获取权限失败
                            StatsReporter.onEvent("sysPermissionResult", new String[]{"functionItem", "DeepClean", "permissionResult", "reject", "permissionItem", "storage"});
                        }
                    }
                });

    }

    public RxPermissions rxPermissions;
    public RelativeLayout rlPermissionLayout;
    public Disposable permissionSubscription;
    public ImageView imgClose2;
    public TextView tvReadAndWrite;
    public boolean hasStoragePermission;

    public boolean permissionPageShown;
    public TextView phoneAccelerate;
    public TextView phoneSoftware;
    public TextView turnDownTemperature;
    public RelativeLayout rlBanner;
    public LottieAnimationView lottieCollectGarbage;

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getBoolean("isFirst");
            entrance = bundle.getString("functionEntrance");

            showType = bundle.getInt("showType");
        }


        long lastCleanTime = AppPrefs.getDeepCleanTime();
        long nowTime = System.currentTimeMillis();
        long interval = nowTime - lastCleanTime;
        if (interval < 20 * 60 * 1000) {//清理间隔小于20分钟
            openResultPage(true);
            return;
        }
        targetSizeMb = AppPrefs.getDeepCleanValue();
        long toRedTime = AppPrefs.getDeepCleanToRedTime();
        if (targetSizeMb == 0) {//不存在或者无效就随机
            // nextInt(805) yields 0..804, so a fresh target is 94..898 MB; the red-time timestamp
            // is reset with it and re-read, so the growth below starts from zero.
            targetSizeMb = 94 + (new Random()).nextInt(805);
            AppPrefs.setDeepCleanValue(targetSizeMb);
            AppPrefs.setDeepCleanToRedTime(System.currentTimeMillis());
            //重新随机后需要更新时间
            toRedTime = AppPrefs.getDeepCleanToRedTime();
        }
        // Growth is 10·ln(seconds since red time) MB, applied only after 3 s and capped at 100
        // (reached near 22,026 s). For example, 3,600 s adds about 81.9 MB. This growth stays in
        // memory and is never saved.
        interval = nowTime - toRedTime;
        int interval3 = (int) (interval / 1000);
        if (interval3 > 3) {
            float addValue = (float) (10 * Math.log(interval3));
            addValue = addValue > 100 ? 100 : addValue;
            targetSizeMb += addValue;
        }

        // Jitter is 0 or 1 percent, with a random sign. Example: a stored 400 grown to 481.9 with
        // +1 % gives (int)4.819 = 4, so 404 is saved and the target becomes 485.9.
        interval3 = new Random().nextInt(2);
        interval3 = allowSizeDecrease() ? -interval3 : interval3;
        interval3 = (int) (targetSizeMb * (interval3 / 100f));

        AppPrefs.setDeepCleanValue(AppPrefs.getDeepCleanValue() + interval3);
        targetSizeMb = targetSizeMb + interval3;

        tvTitle.setText("深度清理");

        // The direct path skips permission, scan and list, and starts the cleaning countdown from
        // the target size; it returns before rootView and the button subscription are set.
        if (getArguments().getBoolean("isFromOutside")) {
            this.cleanSize = (long) (targetSizeMb * 1000 * 1000);
            startCleaningAnimation();
            return;
        }

        this.rootView = view;//保存一下，可能后面会用



        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        titleParams.leftMargin = DensityUtil.dp2px(18);
        tvTitle.setLayoutParams(titleParams);
        ivBack.setVisibility(View.GONE);

        // Without storage access the overlay is shown and permissionPageShown makes loadData
        // return early; the grant path later calls this method again.
        hasStoragePermission = PermissionUtils.hasStoragePermission(getContext());

        if (!hasStoragePermission) {

            StatsReporter.onEvent("permissionPageShow", new String[]{"functionItem", "DeepClean"});

            rlPermissionLayout.setVisibility(View.VISIBLE);
            imgClose2.setVisibility(View.GONE);
            tvReadAndWrite.setVisibility(View.VISIBLE);
            rlBanner.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.color_FF04B087));
            permissionPageShown = true;
        } else {
            tvScan.setVisibility(View.VISIBLE);
            tvGarbageSize.setVisibility(View.VISIBLE);
            tvSizeUnit.setVisibility(View.VISIBLE);
            mTvRecommendClean.setVisibility(View.VISIBLE);
            ivBin.setVisibility(View.VISIBLE);

            MainActivity.pageEntrance = "DeepCleanMotionPage";
            //判断是否是第一次
            isFirstIn = AppPrefs.consumeDeepCleanProcessFirst();
            StatsReporter.onEvent("deepCleaningMotionPageShow", new String[]{"ifFirst", isFirstIn ? "firstin" : "UnFirstin", "functionEntrance", entrance});


            // Built only in the granted branch, so the helper's view is added to container once
            // even when the permission path runs this method twice.
            this.cleanListModel = AppListAdapter.createRoot();
            this.cleanAdapter = new AppListHelper(cleanListModel, getActivity(), new NoOpCallback());
            this.container.addView(cleanAdapter.getView());

            scanStartTime = System.currentTimeMillis();
            scanPresenter.startScan(true);


            setStatusBarColor(AppContext.getContext().getResources().getColor(R.color.color_FF0599FF));
            permissionPageShown = false;
            StatsReporter.onEvent("deepCleaningScanningPageShow", new String[]{"ifFirst", isFirstIn ? "firstin" : "UnFirstin", "functionEntrance", entrance});

            scanAnimator = ValueAnimator.ofInt(0, (int) targetSizeMb);
            scanAnimator.setDuration(4000);
            scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The counter shows 0..(int)targetSizeMb MB over 4 s with ease-in/ease-out,
            // independent of real scan progress; each frame also drives the banner color.
            scanAnimator.addUpdateListener(animation -> {
                long val = (int) (animation.getAnimatedValue());

                tvGarbageSize.setText(String.valueOf(val));
                tvSizeUnit.setText("MB");
                animateBannerColor((int) val); // 根据垃圾大小进度条渐变背景色
            });
            scanAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scanAnimEnded = true;
                    handler.sendEmptyMessage(1);
                }
            });
            scanAnimator.start();
        }

        // A second initViews (after the permission grant) releases the first subscription.
        if (clickDisposable != null) {
            clickDisposable.dispose();
        }
        // Only the first click in any 2 s window passes. Deletion also needs the progress bar at
        // 100, which only startClean sets, but every click that passes is reported.
        clickDisposable = RxView.clicks(rlBottom).throttleFirst(2L, TimeUnit.SECONDS).subscribe(o -> {
            if (cleanProgress != null && cleanProgress.getProgress() == 100) {
                deleteSelectedFiles();
            }
            StatsReporter.onEvent("deepCleaningButtonClick", new String[]{"ifFirst", isFirstIn ? "firstin" : "UnFirstin", "functionEntrance", entrance});
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deep_clean_3_0_app_lock;

    }


    //push结果界面
    public void openResultPage(boolean shouldBack) {
        if (isDestroyed) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            String cleanSize = SizeFormatter.formatSize(DeepCleanFragment.this.cleanSize);


            EventBus.getDefault().postSticky(new IsAcceptWritePermission(true));
            ((BaseMvpActivity) activity).switchFragment(this, FinishCleanFragment3.newInstanceWithShowTypeAndEntrance(showType, cleanSize, "deep_clean", shouldBack, entrance, isFirstIn));
        }
    }

    /**
     * The keys must match those initViews reads: isFromOutside picks the direct-cleaning path, and
     * functionEntrance and showType go into the reported events and the result page.
     */
    public static DeepCleanFragment newInstance(boolean isFirst, String functionEntrance, boolean isFromOutside, int showType) {
        // 将接收到的参数保存到Bundle对象中

        Bundle args = new Bundle();
        args.putBoolean("isFirst", isFirst);
        args.putString("functionEntrance", functionEntrance);
        args.putBoolean("isFromOutside", isFromOutside);
        args.putInt("showType", showType);
        // 设置Fragment的参数
        DeepCleanFragment fragment = new DeepCleanFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Whether this visit's ±1 % jitter of the stored deep-clean size goes down.
     */
    private boolean allowSizeDecrease() {
        return new Random().nextBoolean();
    }

    public View rootView;
    public View statusBarView;

    /**
     * Starts true, so the back key is blocked and startClean can run; startClean sets it false
     * exactly once.
     */
    public boolean scanning = true;//扫描标志位
    /**
     * Set only by addFileItems; together with scanAnimEnded it lets message 1 start the clean.
     */
    public boolean resultsReady;


    /**
     * Ends the scan stage once: later calls return because scanning is false. It needs both groups
     * from loadData. It totals their bytes into cleanSize, checks, expands and selects everything,
     * shows the total on the button and the labels, and sets progress to 100 to enable deletion.
     * It then starts an endless pulse on the button.
     */
    public final void startClean() {
        if (isDestroyed || !scanning) {
            return;
        }

        scanning = false;
        this.cleanSize = (cacheGroup.sizeBytes + junkGroup.sizeBytes);

        rlBottom.setEnabled(true);
        cacheGroup.scanning = false;
        cacheGroup.setChecked(true);
        junkGroup.scanning = false;
        junkGroup.setChecked(true);

        cleanAdapter.setEditable(true);
        cleanAdapter.expandAll();
        cleanAdapter.selectAll();
        cleanAdapter.refresh();

        tvClean.setVisibility(View.VISIBLE);
        tvClean.setText("清理" + SizeFormatter.formatSize(cleanSize));

        tvGarbageSize.setText(SizeFormatter.formatSizeNumber(cleanSize));
        tvSizeUnit.setText(SizeFormatter.getSizeUnit(cleanSize));

        scanProgress = 100;
        cleanProgress.setProgress(scanProgress);
        scanPresenter.startScan(false);

        //按钮背景颜色
        tvClean.setBackground(getResources().getDrawable(R.drawable.shape_clean_btn_bg2));

        // 创建动画器，让按钮快速变大再变小
        PropertyValuesHolder scaleX1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.07f); // 原始大小 → 微调大
        PropertyValuesHolder scaleY1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.07f);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(tvClean, scaleX1, scaleY1);
        animator1.setDuration(300); // 动画时长

// 缩小动画 (大 → 原始)
        PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1.07f, 1f);
        PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1.07f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(tvClean, scaleX2, scaleY2);
        animator2.setDuration(300); // 动画时长

// 组合动画：放大 → 缩小，并循环
        cleanAnimatorSet = new AnimatorSet();
        cleanAnimatorSet.play(animator1).before(animator2); // 先放大再缩小

// 循环播放
        cleanAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cleanAnimatorSet.start(); // 无限循环
            }
        });

// 启动动画
        cleanAnimatorSet.start();
    }


    /**
     * Packs the path under "msg" and the size under "size" into a pooled message with what 0 for
     * the main-thread handler.
     */
    public final void sendScanMessage(String msg, double size) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putDouble("size", size);
        Message message = Message.obtain();
        message.setData(bundle);
        message.what = 0;
        handler.sendMessage(message);
    }

    @Override
    public void updateScanProgress(boolean scanning, String scanningPath) {
        if (scanning) {
            tvScan.setText(String.format("正在扫描：%s", scanningPath));
            scanProgress += 2;
            if (scanProgress > 90) {
            } else {
                cleanProgress.setProgress(scanProgress);
            }
        } else {
            tvScan.setVisibility(View.GONE);
        }

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        scanPresenter = new CacheScanPresenter(getActivity());
        presenters.add(scanPresenter);
    }


    /**
     * Paints both the status-bar spacer and the title bar; both views must already be bound, as
     * neither is null-checked.
     */
    public void setStatusBarColor(int color) {

        statusBarView.setBackgroundColor(color);
        rlTitleTop.setBackgroundColor(color);

    }

}
