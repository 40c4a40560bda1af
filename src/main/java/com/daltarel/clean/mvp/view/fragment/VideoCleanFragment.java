/*
 * Drives a video-cleanup scan screen: loadData checks storage permission, starts a timed progress
 * animation toward a stored or random target, builds a root group with two child groups and asks
 * the scan presenter to scan. Scan results come back through onJunkFilesLoaded and
 * onVideoCacheLoaded, while each animation frame queues a scan-text message on ScanHandler with a
 * growing delay. Only a handler message that finds both lists loaded and the animation ended
 * switches the screen to its finished state, selects all entries and enables cleaning. Selection
 * events adjust selectedSize, and startCleaning deletes the selected files off the UI thread and
 * switches to another fragment.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cleaner.util.AppFileItem;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.event.GarbageSelectEvent;
import com.ui.cleaner.FileDeleter;
import com.ui.cleaner.PermissionUtils;
import com.ui.tree.AppListAdapter;
import com.ui.tree.AppListHelper;
import com.ui.cache.AppPrefs;
import com.ui.listener.ScanProgressListener;
import com.ui.listener.ScanResultView;
import org.greenrobot.eventbus.Subscribe;
import com.ui.clean2.ScanPresenter;
import com.ui.garbage.CheckAdapter;
import com.ui.presenter.BasePresenter;
import com.ui.model.AppFileGroup;
import com.ui.permission.RxPermissions;
import io.reactivex.disposables.Disposable;
import com.ui.format.SizeFormatter;
import com.ui.immersion.ImmersionHelper;
import com.ui.util.DensityUtil;
import com.ui.stats.StatsReporter;
import com.ui.app.AppContext;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：视频清理扫描页
 */
public class VideoCleanFragment extends BaseMvpFragment implements ScanResultView, ScanProgressListener {

    public RelativeLayout container;//扫描块
    public ImageView ivBack;//返回
    public TextView tvScan;//扫描文案
    public TextView tvTotalSize;//扫描大小
    public TextView tvUnit;//扫描大小
    public ProgressBar cleanProgress;//进度条
    public TextView tvSelectedSize;
    public TextView tvClean;//清理按钮
    public RelativeLayout rlTopBanner;//顶部
    public RelativeLayout rlPermissionLayout;
    public TextView tvReadAndWrite;
    public RelativeLayout rlBottom;

    public Unbinder unbinder;
    /**
     * Percentage shown on the bar while animating; the animator stops updating it once it reaches
     * 95, and the completion handler later sets the bar to 100, which the click handler requires.
     */
    public int progressValue = 0;
    /**
     * Bytes currently selected for cleaning; set to the root total on completion and then moved up
     * or down by GarbageSelectEvent.
     */
    public double selectedSize = 0;
    public ScanPresenter scanManager;
    public AppFileGroup rootGroup, junkGroup, videoCacheGroup;
    public AppListAdapter cacheManager;
    public AppListHelper cardAdapter;
    public ObjectAnimator firstColorAnimator;
    public ObjectAnimator secondColorAnimator;
    public ValueAnimator progressAnimator;
    public boolean firstColorStarted;
    public boolean secondColorStarted;
    /**
     * Guards the completion branch in ScanHandler so it runs once; also gates back navigation.
     */
    public boolean scanComplete;
    /**
     * Set when the progress animation ends; one of the three conditions ScanHandler needs before
     * completing.
     */
    public boolean animationDone;

    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by the two load callbacks; refreshTotalSize acts only when both are true.
     */
    public boolean junkListLoaded;
    public boolean videoListLoaded;
    public double junkSize;
    public double videoCacheSize;

    public ScanHandler messageHandler;
    /**
     * Counts every message ever queued and is never reset, so each new message waits longer than
     * the one before it.
     */
    public int messageCount = 0;
    public long messageDelay = 10;
    /**
     * Checked by ScanHandler and postScanMessage so that no queued work touches views after
     * leaving the screen.
     */
    public boolean destroyed = false;
    public boolean stopped;
    /**
     * Animation target in megabyte units, each unit shown as 1,000,000 bytes; it is persisted, so
     * later visits start from the same base.
     */
    public float maxProgress;

    public static VideoCleanFragment newInstance() {
        return new VideoCleanFragment();
    }

    /**
     * Binds the annotated views onto this fragment's fields; the returned Unbinder is released in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sizes the banner to a 1080:720 ratio of the screen width, e.g. 1080 px wide gives 720 px
     * tall, then mounts the read-only card list.
     */
    @Override
    public void initViews(View contentView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBanner.getLayoutParams();
        layoutParams.height = DensityUtil.getScreenWidth() * 720 / 1080;
        rlTopBanner.setLayoutParams(layoutParams);
        cacheManager = AppListAdapter.createRoot();
        cardAdapter = new AppListHelper(cacheManager, getActivity(), new CheckAdapter());
        cardAdapter.setEditable(false);
        container.addView(cardAdapter.getView());

        long vlastCleanTime = AppPrefs.getVideoCleanTime();
        // A clean recorded less than 1,200,000 ms (20 minutes) ago skips scanning and shows the
        // finished page; stopped then makes loadData and the message paths do nothing.
        if (System.currentTimeMillis() - vlastCleanTime < 1200000) {
            showFragment(FinishCleanFragment3.newInstanceWithText("垃圾已清理干净",
                    "videoClean", true));
            stopped = true;
            return;
        }

        // The progress bar itself is the clean button: clicks are throttled to one per second, a
        // bar below 100 only shows a toast, and a clean already running ignores the click.
        scanDisposable = RxView.clicks(cleanProgress)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (cleanProgress.getProgress() != 100) {
                            Toast.makeText(getActivity(), "正在扫描...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (cleanInProgress) {
                            return;
                        }
                        StatsReporter.onEvent("vidCleanCleanBtnClick");
                        startCleaning();
                    }
                });
    }

    @Override
    public void initListeners(View contentView) {

    }

    /**
     * Creates the presenter that scans and reports to this view, and the handler that all scan
     * messages go through.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        scanManager = new ScanPresenter(getActivity());
        presenters.add(scanManager);
        messageHandler = new ScanHandler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_clean;
    }

    /**
     * Also called from the permission callback once access is granted; without permission it shows
     * the permission page instead of scanning.
     */
    @Override
    public void loadData() {
        if (stopped) {
            return;
        }
        if (hasStoragePermission()) {
            maxProgress = AppPrefs.getVideoCleanValue();
            // The first visit picks a value in 101..898 (nextInt(798) gives 0..797), stores it,
            // and records now as the start time for later growth.
            if (maxProgress == 0f) {
                maxProgress = new Random().nextInt(798) + 101;
                AppPrefs.setVideoCleanValue(maxProgress);
                AppPrefs.setHomeVideoToRedTime(System.currentTimeMillis());
            }
            long homeVideoToRedTime = AppPrefs.getHomeVideoToRedTime();
            // Whole seconds since that start time; more than 3 seconds adds ln(seconds)×10, capped
            // at 100, e.g. 60 s adds about 40.9, and the cap applies beyond about 22,026 s.
            long overTime = (System.currentTimeMillis() - homeVideoToRedTime) / 1000;
            if (overTime > 3) {  //超过3s按已过时长增加，最多加100
                float addSize = (float) (Math.log(overTime) * 10);
                if (addSize > 100) {
                    addSize = 100;
                }
                maxProgress = maxProgress + addSize;
            }
            startProgressAnimation();
            rlPermissionLayout.setVisibility(View.GONE);

            // The presenter's root group receives both child groups and is added under
            // cacheManager so the card list shows them.
            rootGroup = scanManager.getScanData();

            // Both groups start with scanning set, so the list shows them as in progress until the
            // completion handler clears it.
            junkGroup = new AppFileGroup("垃圾文件", 1);
            junkGroup.subtitle = "请放心清理";
            junkGroup.title = "垃圾文件";
            junkGroup.scanning = true;
            junkGroup.icon = AppContext.getContext().getResources().getDrawable(R.drawable.ic_video_junk);

            videoCacheGroup = new AppFileGroup("浏览的短视频缓存", 1);
            videoCacheGroup.subtitle = "请放心清理";
            videoCacheGroup.title = "浏览的短视频缓存";
            videoCacheGroup.scanning = true;
            videoCacheGroup.icon = AppContext.getContext().getResources().getDrawable(R.drawable.ic_video_cache);

            rootGroup.addChild(junkGroup);
            rootGroup.addChild(videoCacheGroup);
            cacheManager.addChild(rootGroup);
            cardAdapter.refresh();
            // Results arrive later through onJunkFilesLoaded and onVideoCacheLoaded.
            scanManager.startScan();
            StatsReporter.onEvent("vidCleanScanPageShow");
        } else {
            rlPermissionLayout.setVisibility(View.VISIBLE);
            tvReadAndWrite.setVisibility(View.VISIBLE);
            contentView.setBackgroundColor(getResources().getColor(R.color.permission_page_bg));
            ImmersionHelper.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
        }
    }

    public final boolean hasStoragePermission() {
        return PermissionUtils.hasStoragePermission(getContext());
    }

    /**
     * Counts from 0 to maxProgress linearly over 4.5 s; each frame recolours the banner, advances
     * the bar, queues one scan message and shows the value as bytes. With maxProgress 500 at value
     * 250 the bar reads ceil(250/500×100) = 50 and the total shows 250,000,000 bytes; since
     * maxProgress is at most 998, value×1,000,000 stays within int range.
     */
    public final void startProgressAnimation() {
        progressAnimator = ValueAnimator.ofInt(0, (int) maxProgress);
        progressAnimator.setDuration(4500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            int animatorProgress = (int) animation.getAnimatedValue();
            updateBannerColor(animatorProgress);
            if (progressValue < 95) {
                progressValue = (int) Math.ceil((double) animatorProgress / maxProgress * 100);
                cleanProgress.setProgress(progressValue);
            }
            // Each frame adds another delayed message, so the number of frames drives how far
            // messageCount grows.
            postScanMessage("正在扫描：/sdcard/video/cache/" + String.valueOf(animatorProgress).hashCode(), 1000 * 1000);
            tvTotalSize.setText(SizeFormatter.formatSizeNumber(animatorProgress * 1000 * 1000));
            tvUnit.setText(SizeFormatter.getSizeUnit(animatorProgress * 1000 * 1000));
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also fires on cancel, which onDestroyView triggers before removing this
                // listener.
                animationDone = true;
            }
        });
        progressAnimator.start();
    }


    /**
     * Handles the three views wired by the view binding; img_close2 reuses the back-interception
     * logic and ignores its result.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.img_close2:
                isBackIntercepted();
                break;
            case R.id.promission_open:
                // RxPermissions is created lazily and reused; a grant starts the scan through
                // loadData, an error shows a toast, and a denial does nothing.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                permissionDisposable = rxPermissions.request(permissions)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    loadData();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showToast(getString(R.string.video_permission_error));
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GarbageSelectEvent event) {
        // A level-0 event selects or clears everything at once, setting selectedSize to the root
        // total or 0; deeper levels add or subtract their own size, e.g. clearing a 5,000,000-byte
        // item from a 505,000,000 total leaves 500,000,000.
        if (event.getLevel() == 0) {
            if (event.isSelected()) {
                selectedSize = rootGroup.sizeBytes;
            } else {
                selectedSize = 0;
            }
        } else if (event.isSelected()) {
            selectedSize += event.getSize();
        } else {
            selectedSize -= event.getSize();
        }
        tvSelectedSize.setText(String.format("已选择：%s", SizeFormatter.formatSize(selectedSize)));
        tvClean.setText(String.format("清理%s", SizeFormatter.formatSize(selectedSize)));
    }

    /**
     * Runs on the main thread; every message updates the scan text, and the message that first
     * finds both lists loaded, the animation ended and scanComplete false performs the one-time
     * completion.
     */
    public class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed || stopped) {
                return;
            }
            // Tells refreshTotalSize that messages are already flowing, so it need not post its
            // own trigger.
            scanStarted = true;
            ScanMessage scanMessage = (ScanMessage) msg.obj;
            String text = scanMessage.text;
            tvScan.setText(text);
            // Completion is checked only when a message arrives, so it happens on whichever
            // message is handled after the last of the three conditions becomes true.
            if (junkListLoaded && videoListLoaded
                    && !scanComplete
                    && animationDone) {
                cleanProgress.setProgress(100);
                tvScan.setVisibility(View.GONE);
                tvTotalSize.setText(SizeFormatter.formatSizeNumber(rootGroup.sizeBytes));
                tvUnit.setText(SizeFormatter.getSizeUnit(rootGroup.sizeBytes));
                selectedSize = rootGroup.sizeBytes;
                tvSelectedSize.setText(String.format("已选择：%s", SizeFormatter.formatSize(selectedSize)));
                tvClean.setVisibility(View.VISIBLE);
                tvClean.setText(String.format("清理%s", SizeFormatter.formatSize(selectedSize)));
                junkGroup.scanning = false;
                rootGroup.scanning = false;
                videoCacheGroup.scanning = false;
                // Selecting all before enabling editing starts the user from a full selection that
                // matches selectedSize set above.
                cardAdapter.selectAll();
                cardAdapter.setEditable(true);
                cardAdapter.notifyDataChanged();
                scanComplete = true;
                tvClean.setBackground(getResources().getDrawable(R.drawable.shape_clean_btn_bg2));

                // Pulses the clean button: scale up by 7% over 300 ms, then back over 300 ms; the
                // end listener restarts the set, so it loops until onDestroyView removes that
                // listener.
                PropertyValuesHolder pvhXbig = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.07f);
                PropertyValuesHolder pvhYbig = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.07f);
                ObjectAnimator bigHolder = ObjectAnimator.ofPropertyValuesHolder(tvClean, pvhXbig, pvhYbig).setDuration(300);
                PropertyValuesHolder pvhXsmall = PropertyValuesHolder.ofFloat("scaleX", 1.07f, 1f);
                PropertyValuesHolder pvhYsmall = PropertyValuesHolder.ofFloat("scaleY", 1.07f, 1f);
                ObjectAnimator smallHolder = ObjectAnimator.ofPropertyValuesHolder(tvClean, pvhXsmall, pvhYsmall).setDuration(300);
                finishAnimatorSet = new AnimatorSet();
                finishAnimatorSet.play(bigHolder).before(smallHolder);
                finishAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finishAnimatorSet.start();
                    }
                });
                finishAnimatorSet.start();
            }
        }
    }

    /**
     * Holds the text of one queued message; the handler reads only text.
     */
    public class ScanMessage {
        public String text;

        public ScanMessage(String text, double size) {
            this.text = text;
        }
    }

    /**
     * Switches only when hosted by a BaseMvpActivity; otherwise the call does nothing.
     */
    public final void showFragment(BaseMvpFragment fragment) {
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getActivity()).switchFragment(this, fragment);
        }
    }

    /**
     * Message n is delayed n×10 ms from when it is posted, e.g. the 50th waits 500 ms, so the text
     * updates drain in posting order; nothing is queued once destroyed or stopped.
     */
    @Override
    public void postScanMessage(String text, double size) {
        if (destroyed || stopped) {
            return;
        }
        Message message = Message.obtain();
        message.obj = new ScanMessage(text, size);
        messageCount = messageCount + 1;
        messageHandler.sendMessageDelayed(message, messageCount * messageDelay);
    }

    /**
     * Sums item sizes, with a null or empty list giving 0; whichever of the two callbacks runs
     * second makes refreshTotalSize compute the root total.
     */
    @Override
    public void onJunkFilesLoaded(List<AppFileItem> appFileItems) {
        junkGroup.files = appFileItems;
        junkSize = 0d;
        if (appFileItems != null && appFileItems.size() != 0) {
            for (AppFileItem appFileItem : appFileItems) {
                junkSize = junkSize + appFileItem.getSize();
            }
        }
        junkGroup.sizeBytes = junkSize;
        junkListLoaded = true;
        refreshTotalSize();
    }

    @Override
    public void onVideoCacheLoaded(List<AppFileItem> appFileItems) {
        videoCacheGroup.files = appFileItems;
        videoCacheSize = 0d;
        if (appFileItems != null && appFileItems.size() != 0) {
            for (AppFileItem appFileItem : appFileItems) {
                videoCacheSize = videoCacheSize + appFileItem.getSize();
            }
        }
        // The video group's size is its summed file sizes plus maxProgress×1,000,000, the same
        // figure the animation counted up to, e.g. 5,000,000 bytes of files with maxProgress 500
        // gives 505,000,000.
        videoCacheGroup.sizeBytes = videoCacheSize + maxProgress * 1000 * 1000;
        videoListLoaded = true;
        refreshTotalSize();
    }

    /**
     * Called after each list callback but acts only once both are loaded; it sets the root total
     * and stores it.
     */
    public final void refreshTotalSize() {
        if (videoListLoaded && junkListLoaded) {
            rootGroup.sizeBytes = junkGroup.sizeBytes + videoCacheGroup.sizeBytes;
            AppPrefs.setVideoCleanSize((long) rootGroup.sizeBytes);

            // 扫描文案尚未开始时发一条空消息，触发扫描完成的处理
            if (!scanStarted) {
                // sendMessage delivers without delay, but the handler still requires
                // animationDone, so this message completes the scan only if the animation has
                // already ended.
                Message message = Message.obtain();
                message.obj = new ScanMessage("", 0);
                messageHandler.sendMessage(message);
            }
        }
    }

    /**
     * Always returns true: the permission page and a finished, idle scan pop to root; during
     * scanning a toast is shown, and a running clean blocks back. Setting destroyed before popping
     * stops queued messages from touching views.
     */
    @Override
    public boolean isBackIntercepted() {
        if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
            popToRoot();
            return true;
        }
        if (!scanComplete) {
            showToast("正在扫描，请稍等");
            return true;
        }
        if (cleanInProgress) {
            return true;
        }
        destroyed = true;
        popToRoot();
        return true;
    }

    /**
     * Looping pulse on the clean button, created by the completion handler and stopped in
     * onDestroyView.
     */
    public AnimatorSet finishAnimatorSet;

    /**
     * Sets destroyed first so pending handler messages return early, then stops subscriptions and
     * animators before unbind sets the view fields to null, since any later callback that used
     * them would throw.
     */
    @Override
    public void onDestroyView() {
        destroyed = true;
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.removeAllListeners();
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        // Listeners go first, since the cancel's end callback would start the pulse again.
        if (finishAnimatorSet != null) {
            finishAnimatorSet.removeAllListeners();
            finishAnimatorSet.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Below 30% of maxProgress nothing changes; from 30% the first colour animation starts once;
     * from 70% the first is cancelled and the second starts once. With maxProgress 500 the switch
     * points are values 150 and 350, and a fast frame rate never skips a stage's check because
     * each frame compares again.
     */
    public void updateBannerColor(int animatorProgress) {
        float progress = Float.parseFloat(String.valueOf(animatorProgress));
        if (progress < maxProgress * 0.3f) {
        } else if (progress < maxProgress * 0.7f) {
            if (firstColorStarted){
                return;
            }
            firstColorStarted = true;
            firstColorAnimator = ObjectAnimator.ofInt(rlTopBanner, "backgroundColor", 0xFF0D86FF, 0xFFF99A10);
            firstColorAnimator.setDuration(1000);
            firstColorAnimator.setEvaluator(new ArgbEvaluator());
            firstColorAnimator.start();
        } else {
            if (secondColorStarted){
                return;
            }
            secondColorStarted = true;
            if (firstColorAnimator != null) {
                firstColorAnimator.cancel();
            }
            secondColorAnimator = ObjectAnimator.ofInt(rlTopBanner, "backgroundColor", 0xFFF99A10, 0xFFF31616);
            secondColorAnimator.setDuration(2000);
            secondColorAnimator.setEvaluator(new ArgbEvaluator());
            secondColorAnimator.start();
        }
    }

    /**
     * Click subscription on the progress bar, disposed in onDestroyView.
     */
    public Disposable scanDisposable;
    /**
     * Set by startCleaning; while true, clean clicks and back navigation are ignored.
     */
    public boolean cleanInProgress;
    public boolean scanStarted;
    public RxPermissions rxPermissions;
    public Disposable permissionDisposable;

    /**
     * Records the clean time first, which makes initViews skip scanning for the next 20 minutes.
     * With a non-zero selection, deletion runs on a background thread while the UI switches at
     * once to the animation page; with nothing selected it shows the finished page.
     */
    public final void startCleaning() {
        AppPrefs.setVideoCleanTime(System.currentTimeMillis());
        cleanInProgress = true;
        if (selectedSize > 0) {
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    // Each selected node is cast to AppFileGroup on the worker thread, and every
                    // file path in a kept group is passed to FileDeleter.
                    for (AppListAdapter node : cardAdapter.getSelectedNodes()) {
                        AppFileGroup group = (AppFileGroup) node;
                        if (group.type == 10003) {  // 10003 类型的分组不删除
                            continue;
                        }
                        List<AppFileItem> files = group.files;
                        if (files == null || files.size() == 0) {
                            continue;
                        }
                        for (AppFileItem item : files) {
                            FileDeleter.delete(item.getPath());
                        }
                    }
                }
            });
            // Stores what remains after this clean, e.g. 505,000,000 total with 300,000,000
            // selected leaves 205,000,000.
            AppPrefs.setVideoCleanSize((long) (rootGroup.sizeBytes - selectedSize));
            showFragment(CleanAnimationFragment.newInstance("entrance_video_clean", selectedSize));
        } else {
            showFragment(FinishCleanFragment3.newInstanceWithText("当前抖音快手无需清理喔~",
                    "videoClean", true));
        }
    }
}
