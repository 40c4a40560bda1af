/*
 * Runs a WeChat junk-scan screen: once storage permission is present it animates a progress value
 * toward a target while a presenter scans, and each of the three WeChat size callbacks plus the
 * animation's end counts as one of four scan steps. Every animation frame posts a delayed Handler
 * message that shows a generated path and a growing size. After the fourth step the header turns
 * red, the totals are shown and the clean button pulses. The SpreadItem rows and ConfigManager
 * supply the selected size, which a click on the progress bar passes to the clean-animation or
 * finished screen.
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
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.widget.SpreadItem;
import com.jakewharton.rxbinding2.view.RxView;
import org.greenrobot.eventbus.Subscribe;
import com.ui.listener.Busy;
import com.ui.listener.ScanProgressListener;
import com.ui.listener.WeChatView;
import com.ui.event.ImagesCleanEvent;
import com.ui.format.SizeFormatter;
import io.reactivex.functions.Consumer;
import com.ui.immersion.ImmersionHelper;
import com.ui.junk.ConfigManager;
import com.ui.junk.JunkSelection;
import com.ui.log.Logger;
import com.ui.presenter.BasePresenter;
import com.ui.permission.RxPermissions;
import com.ui.cache.AppPrefs;
import com.ui.clean2.WeChatScanPresenter;
import io.reactivex.disposables.Disposable;
import com.ui.stats.StatsReporter;
import com.ui.cleaner.PermissionUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信清理Fragment类
 */

public class WXCleanerFragment extends BaseMvpFragment implements WeChatView, SpreadItem.ChosenListener,
    View.OnClickListener, Busy, ScanProgressListener {

  @BindView(R.id.tv_scan) TextView mTvScan;
  @BindView(R.id.tv_all_total_size) TextView mTvAllTotalSize;
  @BindView(R.id.tv_all_unit) TextView mTvAllUnit;
  @BindView(R.id.tv_selected_size) TextView mTvSelectedSize;

  @BindView(R.id.view_safe_junk) SpreadItem mViewSafeJunk;
  @BindView(R.id.view_useless_cache) SpreadItem mViewUselessCache;
  @BindView(R.id.view_chat_images) SpreadItem mViewChatImages;
  @BindView(R.id.clean_xj) TextView tvClean;
  @BindView(R.id.cl_top_bg) ConstraintLayout mTopBg;
  @BindView(R.id.pb_progress) ProgressBar cleanProgress;
  @BindView(R.id.rl_btn) RelativeLayout rlBtn;
  @BindView(R.id.img_close2) ImageView imgClose2;
  @BindView(R.id.rl_permission_layout) RelativeLayout rlPermissionLayout;
  @BindView(R.id.tv_rw) TextView mTvRW;
  @BindView(R.id.tv_wx_clean_tips) TextView tvWxCleanTips;
  @BindView(R.id.tv_user_situation)
  TextView mTvUserSituation;

  /**
   * Created in addPresenters; loadData and onPermissionRequest start its two scans only after the
   * progress animation has started.
   */
  private WeChatScanPresenter scanPresenter;
  /*清理图标动画*/
  private AnimatorSet pulseAnimSet;

  /**
   * Sum of the non-negative sizes from the three size callbacks; the junk-file callback adds the
   * scanTarget-based amount rather than the raw size when scanTarget is positive.
   */
  private double totalSize = 0; //清理前总的文件量
  private double selectedSize = 0; //已选中的垃圾大小
  /**
   * Set to 1 when any chat-image size is positive and never reset; onClick opens the image details
   * only when it is 1.
   */
  private int chatImagesState = 0; //聊天图片是否有内容，1表示有，可以点开查看
  /**
   * Milliseconds by which the useless-cache and junk-file callbacks are posted to the UI thread.
   */
  private long refreshDelay = 1000;
  /**
   * isScanStarted stays false when initViews jumps to the finished screen, so loadData then starts
   * nothing; isCleanDone blocks further clean clicks and makes back do nothing.
   */
  private boolean isScanStarted, isCleanDone;
  /**
   * Counts finished steps: image info, useless cache, junk files and the end of the progress
   * animation; four finish the scan.
   */
  private int scanStep = 0;
  private double safeJunkSize;
  private Disposable cleanDisposable;
  private boolean isScanFinished = false;
  private Handler messageHandler;
  private RxPermissions permissionHelper;
  private Disposable permissionDisposable;
  private String[] permissions = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * Each message gets a delay of messageDelay times this count, so messages are spaced 50 ms
   * apart: the 90th is delivered 4500 ms after it is sent.
   */
  private int messageCount = 0;
  private long messageDelay = 50;
  /**
   * Set when leaving through back and in onDestroyView; the callbacks, delayed tasks and handler
   * check it before touching views.
   */
  private boolean isStopped = false;

  /**
   * Upper value of the progress animation; the junk-file callback multiplies it by 1,000,000 to
   * get a byte amount.
   */
  private float scanTarget;
  private ValueAnimator progressAnimator;

    private boolean isWarnColorStarted;
    private ObjectAnimator warnColorAnimator;
    private boolean isAlertColorStarted;
    private ObjectAnimator alertColorAnimator;

    public static WXCleanerFragment newInstance() {
    return new WXCleanerFragment();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_wx_cleaner;
  }

  @Override public void initListeners(View mRootView) {

  }

  @Override public void initViews(View mRootView) {
    //微信清理少于20分钟，则清理页面显示已清理
    long lastCleanTime = AppPrefs.getWxCleanTime();
    // 1,200,000 ms is 20 minutes since the time onClearClicked stored.
    if (System.currentTimeMillis() - lastCleanTime < 1200000L) {

      switchFragment(FinishCleanFragment3.newInstanceWithText("微信垃圾已清理", "wxClean", true));
      return;
    }

    isScanStarted = true;
    mViewSafeJunk.setChosenListener(this);
    mViewUselessCache.setChosenListener(this);
    mViewChatImages.setChosenListener(this);
    mViewChatImages.setOnClickListener(this);

    cleanProgress.setProgress(0);
    refreshTotalSizeText();
    refreshTotalUnitText();

    // Clears selection left from an earlier visit so refreshSelectedSizeText starts from this
    // screen's rows only.
    ConfigManager.getInstance().reset();
    refreshSelectedSizeText();
    // Only the first click in each one-second window gets through; the subscription is disposed in
    // onDestroyView.
    cleanDisposable = RxView.clicks(cleanProgress)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override public void accept(Object o) throws Exception {
            if (isCleanDone) {
              return;
            }
            onClearClicked();
          }
        });
  }

  private void reportBackAndExit() {
    //微信清理页面返回
    StatsReporter.onEvent("backButtonClickPage", new String[] {
        "pageEntrance", MainActivity.pageEntrance
    });
    isStopped = true;
    popToRoot();
  }

  /**
   * Returns true on every path, so the host never handles back itself: the permission overlay
   * exits, a finished clean swallows the key, a running scan shows a toast, and a finished scan
   * exits.
   */
  @Override public boolean isBackIntercepted() {
    if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
      reportBackAndExit();
      return true;
    }
    if (isCleanDone) {
      return true;
    }
    if (!isScanFinished) {
      showToast("正在扫描，请稍等");
      return true;
    }
    reportBackAndExit();
    return true;
  }

  @Override public void onWxImageJunkInfo(final double size) {
    Logger.error("wxfragment setWXImageJunkInfo",String.valueOf(size));
    if (isStopped) return;
    if (mViewChatImages != null) {
      mViewChatImages.setSize(size);
    }
    //修改是否可以查看的状态
    if (size > 0) {
      chatImagesState = 1;
    }
    // Negative sizes add nothing to the total.
    totalSize += size > 0 ? size : 0;
    refreshTotalSizeText();
    refreshTotalUnitText();
    onScanStepDone();
  }

  @Override public void onUselessCacheInfo(final double size) {
    Logger.error("wxfragment setUselessCacheInfo",String.valueOf(size));
    if (isStopped) return;
      // isStopped is checked again inside the task because the screen may be left during the
      // one-second delay.
      ThreadPool.runUITask(new Runnable() {
      @Override public void run() {
        if (!isStopped) {
          mViewUselessCache.setSize(size);
          totalSize += size > 0 ? size : 0;
          refreshTotalSizeText();
          refreshTotalUnitText();
          onScanStepDone();
        }
      }
    }, refreshDelay);
  }

  @Override public void onJunkFileInfo(final double size) {
    Logger.error("wxfragment setJunkFileInfo",String.valueOf(size));
    if (isStopped) return;

    ThreadPool.runUITask(new Runnable() {
      @Override public void run() {
        if (!isStopped) {
          //logic size
          double logicSize = scanTarget * 1000 * 1000;
          safeJunkSize = logicSize + size;

          // safeJunkSize itself is only shown on the safe-junk row when the fourth step completes.
          totalSize += scanTarget > 0 ? safeJunkSize : size;
          refreshTotalSizeText();
          refreshTotalUnitText();
          onScanStepDone();
        }
      }
    }, refreshDelay);

  }

  /**
   * chosenSize is added to selectedSize as reported, and its sign alone sets the app or system
   * selection flag; other rows only change the sum.
   */
  @Override public void onChosen(View view, double chosenSize) {
    switch (view.getId()) {
      case R.id.view_safe_junk:
        JunkSelection.getInstance().setAppSelected(chosenSize > 0);
        break;
      case R.id.view_useless_cache:
        JunkSelection.getInstance().setSystemSelected(chosenSize > 0);
        break;
      default:
        break;
    }
    selectedSize += chosenSize;
    refreshSelectedSizeText();
  }

  private void refreshTotalSizeText() {
    if (mTvAllTotalSize != null) mTvAllTotalSize.setText(SizeFormatter.formatSizeNumber(totalSize));
  }

  private void refreshTotalUnitText() {
    if (mTvAllUnit != null) mTvAllUnit.setText(SizeFormatter.getSizeUnit(totalSize));
  }

  private void refreshSelectedSizeText() {
    // Adds the sub-item selection held by ConfigManager, which the image screen updates through
    // ImagesCleanEvent.
    double selectedTotalSize = selectedSize + ConfigManager.getInstance().getSelectedSize();
    if (mTvSelectedSize != null) {
      mTvSelectedSize.setText(String.format(getContext().getString(R.string.wx_cleaner_selected_size), SizeFormatter.formatSize(selectedTotalSize) ));
    }
    if (tvClean != null) {
      tvClean.setText( String.format(getContext().getString(R.string.wx_cleaner_clean_button),  SizeFormatter.formatSize(selectedTotalSize)));
    }
  }

  @Override public void onClick(View v) {
    if (chatImagesState == 1) {
      StatsReporter.onEvent("wechatPictureDetailsClick");
      switchFragment(WXImagesFragment.newInstance());
    }
  }

  /**
   * Without storage permission it shows the full-screen permission overlay and stops;
   * onPermissionRequest then starts the scan once permission is granted.
   */
  @Override public void loadData() {
    if (isScanStarted) {
      if (!hasStoragePermission()) {
        ImmersionHelper.with(this).statusBarDarkFont(true).fullScreen(true).init();
        rlPermissionLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) imgClose2.getLayoutParams();
        // The overlay is full screen, so the close button is pushed down by the status-bar height
        // to stay below it.
        layoutParams.topMargin = ImmersionHelper.getStatusBarHeight(getActivity());
        imgClose2.setLayoutParams(layoutParams);
        StatsReporter.onEvent("permissionPageShow", new String[] {
            "functionItem", "wechatCleaning"
        });

        mTvRW.setVisibility(View.VISIBLE);
        mTvUserSituation.setVisibility(View.GONE);

        return;
      }
      rlPermissionLayout.setVisibility(View.GONE);
      //微信扫描页显示
      StatsReporter.onEvent("wechatScanningPageShow");
      MainActivity.pageEntrance = "wechatScanningPage";

      scanTarget = AppPrefs.getWxCleanValue();
      if (scanTarget == 0){
        // nextInt(846) yields 0 to 845, so a new target is 53 to 898; it is saved together with
        // the time used below.
        scanTarget = 53 + new Random().nextInt(846);
        AppPrefs.setWxCleanValue(scanTarget);
        AppPrefs.setWxCleanToRedTime(System.currentTimeMillis());
      }

      long redTime = AppPrefs.getWxCleanToRedTime();
      long currentTime = System.currentTimeMillis();
      // Seconds since the target was saved; past 3 s the target grows by 10·ln(seconds), capped at
      // 100, and only for this run, e.g. 3600 s adds about 81.9. The cap is reached after about
      // 22,026 s.
      long pTime = (currentTime - redTime) / 1000;
      if (pTime > 3){
        double addPTime = 10 * Math.log(pTime);
        if (addPTime > 100){
          addPTime = 100;
        }
        scanTarget += addPTime;
      }

      startProgressAnimation();

      scanPresenter.scanWeChat();

      scanPresenter.scanWeChatImages();

      showRefreshHint();
    }
  }

  private void startProgressAnimation() {
    // Animates integers from 0 to the truncated target over 4.5 s; the update listener runs per
    // frame, so values can repeat or be skipped.
    progressAnimator = ValueAnimator.ofInt(0, (int) scanTarget);
    progressAnimator.setDuration(4500);
    progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    progressAnimator.addUpdateListener(animator -> {
      int value = (int) animator.getAnimatedValue();
      // The integer is widened to long here and compared with 30% and 70% of scanTarget.
      updateWarnColor(value);

      Logger.error("wsLog", String.valueOf(value));
      // The path shown is built from the hash code of the value's text, and each frame adds
      // 1,000,000 to scannedSize through the handler.
      String path = "/sdcard/weixin/cache/" + String.valueOf(value).hashCode();
      sendScanMessage(path, 1 * 1000 * 1000);
    });
    progressAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // Puts totalSize back on screen, since the handler has been writing scannedSize into the
        // same views.
        refreshTotalSizeText();
        refreshTotalUnitText();

        onScanStepDone();
      }
    });

    progressAnimator.start();
  }

  @Override public void addPresenters(List<BasePresenter> presenterList) {
    scanPresenter = new WeChatScanPresenter(getActivity());
    presenterList.add(scanPresenter);
    // The no-argument Handler binds to the Looper of the thread running this method, and
    // sendScanMessage needs it to exist.
    messageHandler = new ScanHandler();
  }

  private void onScanStepDone() {
    scanStep = scanStep + 1;
    // Runs the finishing work below once the fourth step is counted.
    if (scanStep >= 4) {
      isScanFinished = true;
      if (mViewSafeJunk != null) {
        mViewSafeJunk.setSize(safeJunkSize);
      }
      if (mTvScan != null){
        mTvScan.setVisibility(View.GONE);
        tvWxCleanTips.setVisibility(View.VISIBLE);
        // The handler stops at 95, so only completion sets the bar to 100.
        progressValue = 100;
        cleanProgress.setProgress(progressValue);
      }
      mTopBg.setBackgroundColor(Color.parseColor("#F31616"));
      tvClean.setVisibility(View.VISIBLE);
      tvClean.setBackground(getResources().getDrawable(R.drawable.btn_bg_scale_ani));
      PropertyValuesHolder pvhScaleX1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.07f);
      PropertyValuesHolder pvhScaleY1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.07f);
      ObjectAnimator scaleAnim1 =
          ObjectAnimator.ofPropertyValuesHolder(tvClean, pvhScaleX1, pvhScaleY1);
      scaleAnim1.setDuration(300);
      PropertyValuesHolder pvhScaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1.07f, 1f);
      PropertyValuesHolder pvhScaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1.07f, 1f);
      ObjectAnimator scaleAnim2 =
          ObjectAnimator.ofPropertyValuesHolder(tvClean, pvhScaleX2, pvhScaleY2);
      scaleAnim2.setDuration(300);
      pulseAnimSet = new AnimatorSet();
      // Scales the clean button up to 1.07 in 300 ms and back in 300 ms; restarting on end makes
      // it loop until onDestroyView removes the listener and cancels.
      pulseAnimSet.play(scaleAnim1).before(scaleAnim2);
      pulseAnimSet.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          pulseAnimSet.start();
        }
      });
      pulseAnimSet.start();

    }
  }

  //微信清理
  public void onClearClicked() {
    // Clicks before all four scan steps have finished are ignored.
    if (scanStep < 4) {
      //扫描没有结束，不做处理
      return;
    }
    isCleanDone = true;
    // Saving this time makes initViews show the finished screen for the next 20 minutes.
    AppPrefs.setWxCleanTime(System.currentTimeMillis());

    // Example: 30,000,000 chosen on the rows plus 5,000,000 in images gives 35,000,000 for the
    // clean animation; zero goes straight to the finished screen.
    double hasSize = selectedSize + ConfigManager.getInstance().getSelectedSize();

    //没有可清理的，直接显示清理完成
    if (hasSize > 0){
      switchFragment(CleanAnimationFragment.newInstance("entrance_wx_clean", hasSize));
    }else{
      switchFragment(FinishCleanFragment3.newInstanceWithText(getString(R.string.clean_finish_title), "wxClean", true));
    }

    AppPrefs.setHadCleanWx(true);

    StatsReporter.onEvent("wechatCleaningButtonClick");
  }

  public void onBackClick(View view) {
    isBackIntercepted();
  }

  /**
   * Carries one generated path and the size to add when the handler shows it.
   */
  class ScanMessage {
    public ScanMessage(String path, double size) {
      scanPath = path;
      scanSize = size;
    }

    String scanPath;
    double scanSize;
  }

  private double scannedSize = 0;


  @Override public void sendScanMessage(final String path, final double totalScanSize) {
    // The handler checks the same flags again because messages queued earlier can still arrive
    // after a stop or finish.
    if (isStopped || isScanFinished) return;
    Message msg = Message.obtain();
    msg.obj = new ScanMessage(path, totalScanSize);

    messageCount++;
    messageHandler.sendMessageDelayed(msg, messageDelay * messageCount);
  }

  final class ScanHandler extends Handler {

    @Override public void handleMessage(Message msg) {
      if (isStopped || isScanFinished) return;
      ScanMessage message = (ScanMessage) msg.obj;
      String path = message.scanPath;
      double scanSize = message.scanSize;
      // The displayed total is the number of handled messages times 1,000,000 until the animation
      // end restores totalSize.
      scannedSize += scanSize;
      mTvScan.setText(String.format("正在扫描：%s", path));

      mTvAllTotalSize.setText(SizeFormatter.formatSizeNumber(scannedSize));
      mTvAllUnit.setText(SizeFormatter.getSizeUnit(scannedSize));
      // Each message moves the bar one point, held at 95 until the scan finishes.
      if (progressValue < 95) {
        progressValue = progressValue + 1;
        cleanProgress.setProgress(progressValue);
      }
    }

  }

  private int progressValue = 0;

  /**
   * 配合扫描进度条来把警告色变上
   */
  public void updateWarnColor(long progress){
    // Converts the long to float by way of its text form.
    float progressFloat = Float.parseFloat(String.valueOf(progress));
    float level1 = 0.3f * scanTarget;
    if (progressFloat <= level1){
      return;
    }
    float level2 = 0.7f * scanTarget;
    if (progressFloat <= level2){
      //开过了，不用开了
      if (isWarnColorStarted) return;
      isWarnColorStarted = true;
      warnColorAnimator = ObjectAnimator.ofInt(mTopBg, "backgroundColor", 0xff0d86ff, 0xfff99a10);
      warnColorAnimator.setDuration(1000);
      // ArgbEvaluator is needed so the int animation blends colour channels instead of counting
      // between the raw integers.
      warnColorAnimator.setEvaluator(new ArgbEvaluator());
      warnColorAnimator.start();
      return;
    }
    if (isAlertColorStarted) return;
    isAlertColorStarted = true;
    if (warnColorAnimator != null) warnColorAnimator.cancel();
    alertColorAnimator = ObjectAnimator.ofInt(mTopBg, "backgroundColor", 0xfff99a10, 0xfff31616);
    alertColorAnimator.setDuration(2000);
    alertColorAnimator.setEvaluator(new ArgbEvaluator());
    alertColorAnimator.start();
  }

  @Override public void onDestroyView() {
    // Listeners are removed before cancel because cancelling calls onAnimationEnd, which would
    // count a scan step or restart the pulse.
    if (progressAnimator != null && progressAnimator.isRunning()){
      progressAnimator.removeAllListeners();
      progressAnimator.cancel();
    }
    if (pulseAnimSet != null) {
      pulseAnimSet.removeAllListeners();
      pulseAnimSet.cancel();
    }
    isStopped = true;
    if (cleanDisposable != null && !cleanDisposable.isDisposed()) {
      cleanDisposable.dispose();
    }
    if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
      permissionDisposable.dispose();
    }

    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshWXImagesJunkInfo(ImagesCleanEvent event) {
    // Type 0 refreshes the image row and selected total from ConfigManager; type 1 runs the back
    // logic after 300 ms unless the screen is already stopped.
    if (event.getType() == 0) {
      mViewChatImages.showSubItemSize(ConfigManager.getInstance().getSelectedSize());
      refreshSelectedSizeText();
    } else if (event.getType() == 1) {
      ThreadPool.runUITask(new Runnable() {
        @Override public void run() {
          if (!isStopped) {
            onBackClick(null);
          }
        }
      }, 300);
    }
  }

  private boolean hasStoragePermission() {
    return PermissionUtils.hasStoragePermission(getContext());
  }

  public void onPermissionRequest(View view) {
    if (permissionHelper == null) {
      permissionHelper = new RxPermissions(this);
    }
    permissionDisposable = permissionHelper.request(permissions)
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
              rlPermissionLayout.setVisibility(View.GONE);
              ImmersionHelper.with(getActivity()).statusBarDarkFont(true).fullScreen(false).init();

              scanTarget = AppPrefs.getWxCleanValue();
              if (scanTarget <= 0){
                // With no saved target this path draws 699 to 2999 instead of the range used in
                // loadData.
                scanTarget = randomInRange(699, 3000);
                AppPrefs.setWxCleanValue(scanTarget);
                AppPrefs.setWxCleanToRedTime(System.currentTimeMillis());
              } else{
                // An existing target grows by 10% and is truncated, e.g. 500 becomes 550.
                scanTarget = (int)(scanTarget + (scanTarget * 0.1));
              }

              long redTime = AppPrefs.getWxCleanToRedTime();
              long currentTime = System.currentTimeMillis();
              long pTime = (currentTime - redTime) / 1000;
              // Only after 180 s and with a saved time; the increase is at least 100 and has no
              // upper cap, e.g. 3600 s gives 81.9, raised to 100.
              if (pTime > 180 && redTime > 0){
                double addPTime = 10 * Math.log(pTime);
                // 至少增加100
                if (addPTime <= 100){
                  addPTime = 100;
                }
                scanTarget = (int) (scanTarget + addPTime);
              }

              startProgressAnimation();
              showRefreshHint();
              scanPresenter.scanWeChat();
              scanPresenter.scanWeChatImages();
              StatsReporter.onEvent("sysPermissionResult", new String[] {
                  "functionItem", "wechatCleaning", "permissionResult", "allow", "permissionItem", "storage"
              });
            } else {
              StatsReporter.onEvent("sysPermissionResult", new String[] {
                  "functionItem", "wechatCleaning", "permissionResult", "reject", "permissionItem", "storage"
              });
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            // A failed request shows an error toast and leaves the overlay as it was.
            showToast(getString(R.string.permission_error));
          }
        });

    StatsReporter.onEvent("sysPermissionPageShow", new String[] {
        "functionItem", "wechatCleaning"
    });
  }

  public void onPermissionCloseClicked(View view) {
    isBackIntercepted();
  }

  /**
   * Does nothing when the host activity is not a BaseMvpActivity.
   */
  public void switchFragment(BaseMvpFragment fragment) {
    FragmentActivity activity = getActivity();
    if (activity instanceof BaseMvpActivity) {
      ((BaseMvpActivity) activity).switchFragment(this, fragment);
    }
  }

  private void showRefreshHint() {
  }

  /**
   * floor of a value in [0,1) times (max − min) gives min up to max − 1; for 699 and 3000 that is
   * 699 to 2999.
   */
  private int randomInRange(int min, int max){
      double random = Math.random();
      random = random * (max - min);
      return (int)(Math.floor(random) + min);
  }

}
