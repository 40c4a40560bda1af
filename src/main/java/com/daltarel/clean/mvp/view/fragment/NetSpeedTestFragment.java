/*
 * Runs a network speed test screen in three phases: latency, a download whose throughput is
 * measured from progress callbacks, and an upload figure derived from the download result with
 * random variation instead of being measured. initViews starts the latency phase through
 * WifiPresenter. onLatencyResult then starts a download whose SpeedTestCallback samples throughput
 * into the fragment's shared fields. After nine samples it cancels the download and runs a
 * five-tick timer for the upload phase, then switches to a result fragment. applyStage swaps each
 * phase's text and animation, animateNeedle turns the dial through computeTargetAngle, and
 * stopTest cancels the download, timer and needle animation when the button, a network broadcast
 * or a download error asks for it.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.ui.presenter.BasePresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.ui.cache.AppPrefs;
import com.ui.callback.DownloadCallback;
import com.ui.clean2.WifiPresenter;
import com.ui.cleaner.SharedPrefs;
import com.ui.cleaner.SpeedFormatter;
import io.reactivex.disposables.Disposable;
import com.ui.download2.DownloadInfo;
import com.ui.download2.DownloadManager;
import com.ui.format.SizeFormatter;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.ScanProgressListener;
import com.ui.listener.TextListener;
import com.ui.log.Logger;
import io.reactivex.Observable;
import com.ui.scheduling.DefaultSchedulerFactory;
import com.ui.util.DensityUtil;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NetSpeedTestFragment extends BaseMvpFragment implements TextListener, ScanProgressListener {
    /**
     * Eleven dial boundaries in bytes per second, from 0 to 100 MiB. They split the dial into ten
     * segments of 24 degrees each, 240 degrees in all, and computeTargetAngle interpolates
     * linearly inside each segment.
     */
    public static final int[] speedThresholds = {0, 256 * 1024, 512 * 1024, 1024 * 1024, 2048 * 1024,
            5120 * 1024, 10240 * 1024, 20480 * 1024, 40960 * 1024, 60 * 1024 * 1024, 100 * 1024 * 1024};
    public TextView mTvTitle;
    public TextView mTvStatusProgress;//  检测状态文字
    public TextView mTvSpeedShow;//测速显示数值
    public TextView mTvTestSpeed;
    public LottieAnimationView mLottieNetDelay;//网络延迟
    public LottieAnimationView mLottieDownloadSpeed;//下载速度
    public LottieAnimationView mLottieUploadSpeed;//上传速度
    public TextView mTvNetDelay;
    public TextView mTvDownLoadSpeed;
    public TextView mTvUploadSpeed;
    /**
     * Read from the functionEntrance argument in initViews and handed to the result fragment when
     * the test finishes.
     */
    public String entrance; //功能入口
    public WifiPresenter presenter;
    public ImageView mIvBgNeedle;
    public WifiBroadcastReceiver wifiReceiver;
    /**
     * Subscription to the throttled test-button clicks, disposed in onDestroyView.
     */
    public Disposable clickDisposable;
    /**
     * Upload-phase timer subscription; disposing it in stopTest or onDestroyView ends the
     * simulated upload ticks.
     */
    public Disposable speedDisposable;
    public SpeedTestCallback speedTestCallback;
    public ValueAnimator needleAnimator;
    /**
     * Angle the needle currently shows. Each animation frame writes it, so the next animation
     * starts where the last one left off.
     */
    public float currentAngle;
    /**
     * Set only by computeTargetAngle. It keeps its previous value for a speed of zero or less,
     * because no branch there matches.
     */
    public float targetAngle;
    /**
     * Starts false and is changed only by the broadcast receiver; while it is false the test
     * button shows a toast and does nothing else.
     */
    public boolean networkAvailable;
    public long currentSpeed;
    /**
     * -1 means no measuring window is open; onProgress sets it to the clock time when a window
     * opens.
     */
    public long startTime = -1;
    /**
     * Bytes already read when the current window opened, subtracted from later readLength values.
     */
    public long baseLength = 0;
    /**
     * Number of completed measuring windows; once it passes 8, onProgress ends the download phase.
     */
    public int sampleCount = 0;
    /**
     * True once a test is stopped or finished; a click while true starts a new run. False while a
     * run is in progress, which includes the run initViews starts.
     */
    public boolean stopped = false;


    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is registered on each start and released in onStop; the field holds the
        // instance to unregister.
        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);// 监听wifi信号强度变化
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.CONFIGURED_NETWORKS_CHANGE");
        filter.addAction("android.net.wifi.LINK_CONFIGURATION_CHANGED");
        getActivity().registerReceiver(wifiReceiver,filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the receiver registered in onStart; the two calls stay paired through the
        // activity's start and stop cycle.
        getActivity().unregisterReceiver(wifiReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_speed_test;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initImmersionBar() {
        ImmersionHelper.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        // Everything that can still touch this fragment's views is stopped here before super:
        // clicks, the needle animator, the upload timer and the shared download.
        if (clickDisposable != null && !clickDisposable.isDisposed()) {
            clickDisposable.dispose();
        }
        if (needleAnimator != null) {
            needleAnimator.cancel();
            needleAnimator.removeAllListeners();
        }
        if (speedDisposable != null && !speedDisposable.isDisposed()) {
            speedDisposable.dispose();
        }
        // DownloadManager is a singleton, so this cancels whatever download it is running,
        // including one started by onLatencyResult.
        DownloadManager.getInstance().cancel();
        super.onDestroyView();
    }

    /**
     * Inner class so it can read and write the fragment's networkAvailable flag and call stopTest
     * directly. A network change during a run stops the test; when no test is running, stopTest
     * returns at once but the toast still appears.
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION: {
                    // do nothing
                    break;
                }
                case "android.net.wifi.CONFIGURED_NETWORKS_CHANGE":
                case "android.net.wifi.LINK_CONFIGURATION_CHANGED":
                    showToast("网络改变，停止测速");
                    stopTest();
                    break;
                // Only CONNECTED marks the network usable and only CONNECTING stops the test; a
                // DISCONNECTED state is ignored here.
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if(NetworkInfo.State.DISCONNECTED != netInfo.getState()){
                        if(NetworkInfo.State.CONNECTED == netInfo.getState()){
                            networkAvailable=true;
                        }else if(NetworkInfo.State.CONNECTING == netInfo.getState()){
                            showToast("网络改变，停止测速");
                            stopTest();
                        }
                    }
                    break;
                // The active network decides availability here: none, or one that is not
                // available, clears the flag and stops any running test.
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        networkAvailable=true;
                    }else{
                        networkAvailable=false;
                        showToast("网络改变，停止测速");
                        stopTest();
                    }
                    break;
            }
        }
    }
    /**
     * Stops every phase and restores the idle display. Setting stopped to true makes the next
     * click restart the test. With no test running it does nothing, so a finished run's results
     * stay.
     */
    public final void stopTest() {
        if (stopped) {
            return;
        }
        // The stages are reset before the flag is set; applyStage itself does not read stopped.
        applyStage(-1);
        stopped = true;
        if (needleAnimator != null && needleAnimator.isRunning()) {
            needleAnimator.cancel();
            needleAnimator.removeAllListeners();
        }
        if(speedDisposable!=null &&  !speedDisposable.isDisposed()){
            speedDisposable.dispose();
        }
        mTvStatusProgress.setText("已停止测速");
        mTvTestSpeed.setText("重新测速");
        // Rotation and currentAngle both return to 0, so a later animation starts from the dial's
        // zero and not from the angle it stopped at.
        mIvBgNeedle.setRotation(0f);
        currentAngle = 0f;
        // With a speed of 0 this only rewrites the speed text, which becomes 0.00K/s, and sets the
        // rotation to 0 again.
        animateNeedle(0);
        DownloadManager.getInstance().cancel();
        mTvNetDelay.setText("--ms");
        mTvDownLoadSpeed.setText("--/S");
        mTvUploadSpeed.setText("--/S");
    }

    /**
     * Passes the entrance through the fragment arguments under functionEntrance so it survives
     * recreation; initViews reads it back.
     */
    public static NetSpeedTestFragment newInstance(String entrance) {
        NetSpeedTestFragment fragment = new NetSpeedTestFragment();
        Bundle args = new Bundle();
        args.putString("functionEntrance", entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View v) {
        if (getArguments() != null) {
            entrance = getArguments().getString("functionEntrance");
        }
        // Shows 0.00K/s and a zero needle before any measurement.
        animateNeedle(0);
        mTvTitle.setText("网络测速");
        applyStage(0);
        mTvStatusProgress.setText("正在测试网络延迟...");
        // Starts the latency phase of the first run; stopped is already false, so a click during
        // it stops the test.
        presenter.loadWifi();

    }

    @Override
    public void initListeners(View v) {
        v.findViewById(R.id.activity_back).setOnClickListener((View view) -> {
                VdsAgent.lambdaOnClick(view);
                handleBack();
        });
        // throttleFirst keeps only the first click in each one-second span, so a double tap cannot
        // start and then stop a run.
        clickDisposable = RxView.clicks(mTvTestSpeed)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe((Object o) -> {
                    if(!networkAvailable){
                        showToast("网络不可用");
                        return;
                    }
                    // The same button toggles the test: when stopped it restarts from the latency
                    // phase, otherwise it stops the running test.
                    if (stopped) {
                        stopped = false;
                        mTvTestSpeed.setText("停止测速");
                        applyStage(0);
                        mTvStatusProgress.setText("正在测试网络延迟...");
                        presenter.loadWifi();
                    } else {
                        stopTest();
                    }
                });
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new WifiPresenter(getActivity());
        presenters.add(presenter);
    }

    /**
     * Stage 0 is latency, 1 is download and 2 is upload; -1 shows all three result texts with no
     * animation. The phase being measured hides its text as INVISIBLE, which keeps its layout
     * space, and plays its animation in its place. The other two show their text and set their
     * animations GONE. Any other value changes nothing.
     */
    public final void applyStage(int stage) {
        // Callbacks can arrive after the views are gone; a null view or a detached fragment makes
        // the call return without touching anything.
        if(isDetached() ||mTvNetDelay==null){
            return;
        }
        switch (stage) {
            case 0:
                mTvNetDelay.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTvNetDelay, View.INVISIBLE);
                mLottieNetDelay.setVisibility(View.VISIBLE);

                mTvDownLoadSpeed.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvDownLoadSpeed, View.VISIBLE);
                mLottieDownloadSpeed.setVisibility(View.GONE);

                mTvUploadSpeed.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvUploadSpeed, View.VISIBLE);
                mLottieUploadSpeed.setVisibility(View.GONE);

                mLottieNetDelay.playAnimation();
                mLottieDownloadSpeed.cancelAnimation();
                mLottieUploadSpeed.cancelAnimation();
                break;
            case 1:
                mTvNetDelay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvNetDelay, View.VISIBLE);
                mLottieNetDelay.setVisibility(View.GONE);

                mTvDownLoadSpeed.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTvDownLoadSpeed, View.INVISIBLE);
                mLottieDownloadSpeed.setVisibility(View.VISIBLE);

                mTvUploadSpeed.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvUploadSpeed, View.VISIBLE);
                mLottieUploadSpeed.setVisibility(View.GONE);

                mLottieNetDelay.cancelAnimation();
                mLottieDownloadSpeed.playAnimation();
                mLottieUploadSpeed.cancelAnimation();
                break;
            case 2:
                mTvNetDelay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvNetDelay, View.VISIBLE);
                mLottieNetDelay.setVisibility(View.GONE);

                mTvDownLoadSpeed.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvDownLoadSpeed, View.VISIBLE);
                mLottieDownloadSpeed.setVisibility(View.GONE);

                mTvUploadSpeed.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTvUploadSpeed, View.INVISIBLE);
                mLottieUploadSpeed.setVisibility(View.VISIBLE);

                mLottieNetDelay.cancelAnimation();
                mLottieDownloadSpeed.cancelAnimation();
                mLottieUploadSpeed.playAnimation();
                break;
            case -1:
                mTvNetDelay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvNetDelay, View.VISIBLE);
                mLottieNetDelay.setVisibility(View.GONE);

                mTvDownLoadSpeed.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvDownLoadSpeed, View.VISIBLE);
                mLottieDownloadSpeed.setVisibility(View.GONE);

                mTvUploadSpeed.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvUploadSpeed, View.VISIBLE);
                mLottieUploadSpeed.setVisibility(View.GONE);

                mLottieNetDelay.cancelAnimation();
                mLottieDownloadSpeed.cancelAnimation();
                mLottieUploadSpeed.cancelAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the speed text, then animates the needle from its current angle to the angle for
     * speedBytes over 1100 ms. A new animator is created on each call and stored in
     * needleAnimator, which is what stopTest and onDestroyView cancel.
     */
    public final void animateNeedle(long speedBytes) {
        updateSpeedText(speedBytes);
        // Zero sets the rotation directly without changing currentAngle; that is why stopTest
        // resets currentAngle itself.
        if (speedBytes == 0) {
            mIvBgNeedle.setRotation(0);
            return;
        }
        computeTargetAngle(speedBytes);
        needleAnimator = ValueAnimator.ofFloat(currentAngle, targetAngle);
        needleAnimator.setDuration(1100);
        // The elastic curve makes the needle overshoot the target and settle on it, like a gauge.
        needleAnimator.setInterpolator(new ElasticInterpolator());
        needleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float rotateAngle = (float) valueAnimator.getAnimatedValue();
                Logger.error("wsLog", "rotateAngle: " + rotateAngle);
                currentAngle = rotateAngle;
                mIvBgNeedle.setRotation(rotateAngle);
            }
        });
        needleAnimator.start();
    }

    @Override
    public void onLatencyResult(String v) {
        // A latency result that arrives after a stop is dropped: stopTest returns at once because
        // stopped is already true, and no download starts.
        if(stopped){
            stopTest();
            return;
        }
        mTvNetDelay.setText(v);//延迟
        // Reset the measuring window and the best speed so samples from an earlier run are not
        // counted.
        startTime = -1;
        baseLength = 0;
        sampleCount = 0;
        currentSpeed = 0;
        applyStage(1);
        mTvStatusProgress.setText("正在测试下载速度...");
        //开启下载
        DownloadInfo downloadInfo = new DownloadInfo();
        // The download goes to temp/test.apk under the external cache directory; only its progress
        // is used.
        downloadInfo.setFileName(getActivity().getExternalCacheDir() + File.separator + "temp" + File.separator + "test.apk");
        // The test URL can be overridden by the speed_test_url global preference, with the literal
        // as the fallback.
        downloadInfo.setUrl(SharedPrefs.getGlobal().getString("speed_test_url", "https://dldir1.qq.com/weixin/android/weixin7021android1800_arm64.apk"));
        // The callback keeps a reference to this fragment and writes the sampling fields and views
        // through it.
        speedTestCallback = new NetSpeedTestFragment.SpeedTestCallback(this);
        DownloadManager.getInstance().start(downloadInfo, speedTestCallback);
    }

    /**
     * Clamps the speed to 0..100 MiB per second and shows it with four characters and a smaller
     * unit. The number string is padded with zeros and cut to four characters. Example: 1.5 MiB
     * gives 1.5, padded to 1.500000 and cut to 1.50M/s.
     */
    public final void updateSpeedText(long speedBytes) {
        if (speedBytes < 0) {
            speedBytes = 0;
        } else if (speedBytes > 100 * 1024 * 1024) {
            speedBytes = 100 * 1024 * 1024;
        }
        String result;
        String unit;
        // Exactly 1 MiB does not pass this test and goes to the K/s branch, where 1024.0 becomes
        // 1024K/s.
        if (speedBytes > (1024 * 1024)) {
            result = speedBytes / (1024 * 1024.0) + "";
            result += "00000";
            if (result.length() >= 4) {
                result = result.substring(0, 4);
            }
            unit = "M/s";
        } else {
            result = speedBytes / 1024.0 + "";
            result += "00000";
            if (result.length() >= 4) {
                result = result.substring(0, 4);
            }
            // A dot left at the end of the cut string is removed. Example: 512 KiB gives 512.0,
            // padded and cut to 512., which becomes 512K/s.
            if (TextUtils.equals(".", result.substring(3))) {
                result = result.replace(".", "");
            }
            unit = "K/s";
        }
        String format = String.format("%s%s", result, unit);
        SpannableString spannableString = new SpannableString(format);
        // The 9 dp size span covers only the unit suffix, from the end of the number to the end of
        // the text.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(9)), result.length(),
                format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvSpeedShow.setText(spannableString);
    }

    /**
     * Finds the highest threshold the speed exceeds and adds 24 degrees per segment below it plus
     * the linear share of the current segment, using long integer division. Example: 1.5 MiB is
     * above speedThresholds[3] of 1 MiB, so the angle is 72 + 24 × 524288 / 1048576 = 72 + 12 =
     * 84. Above 60 MiB the last formula is used: 110 MiB gives 216 + 24 × 50 / 40 = 246.
     */
    public final void computeTargetAngle(long speedBytes) {
        if (speedBytes > speedThresholds[9]) {
            targetAngle = 9 * 24 + 24 * (speedBytes - speedThresholds[9]) / (speedThresholds[10] - speedThresholds[9]);
        } else if (speedBytes > speedThresholds[8]) {
            targetAngle = 8 * 24 + 24 * (speedBytes - speedThresholds[8]) / (speedThresholds[9] - speedThresholds[8]);
        } else if (speedBytes > speedThresholds[7]) {
            targetAngle = 7 * 24 + 24 * (speedBytes - speedThresholds[7]) / (speedThresholds[8] - speedThresholds[7]);
        } else if (speedBytes > speedThresholds[6]) {
            targetAngle = 6 * 24 + 24 * (speedBytes - speedThresholds[6]) / (speedThresholds[7] - speedThresholds[6]);
        } else if (speedBytes > speedThresholds[5]) {
            targetAngle = 5 * 24 + 24 * (speedBytes - speedThresholds[5]) / (speedThresholds[6] - speedThresholds[5]);
        } else if (speedBytes > speedThresholds[4]) {
            targetAngle = 4 * 24 + 24 * (speedBytes - speedThresholds[4]) / (speedThresholds[5] - speedThresholds[4]);
        } else if (speedBytes > speedThresholds[3]) {
            targetAngle = 3 * 24 + 24 * (speedBytes - speedThresholds[3]) / (speedThresholds[4] - speedThresholds[3]);
        } else if (speedBytes > speedThresholds[2]) {
            targetAngle = 2 * 24 + 24 * (speedBytes - speedThresholds[2]) / (speedThresholds[3] - speedThresholds[2]);
        } else if (speedBytes > speedThresholds[1]) {
            targetAngle = 1 * 24 + 24 * (speedBytes - speedThresholds[1]) / (speedThresholds[2] - speedThresholds[1]);
        } else if (speedBytes > speedThresholds[0]) {
            targetAngle = 0 * 24 + 24 * (speedBytes - speedThresholds[0]) / (speedThresholds[1] - speedThresholds[0]);
        }
    }

    /**
     * Eases as f(t) = 2^(-10t) × sin((t − period/4) × 2π / period) + 1. At t = 0 the sine is −1,
     * so f is 0. At t = 1, f is 1 + 1/1024, after swings every 0.4 of the run that shrink as t
     * grows.
     */
    public static class ElasticInterpolator implements Interpolator {
        public final float period;

        public ElasticInterpolator() {
            this.period = 0.4f;
        }

        @Override
        public float getInterpolation(float t) {
            return (float) (Math.pow(2, -10 * t) * Math.sin((t - period / 4) * (2 * Math.PI) / period) + 1);
        }
    }

    /**
     * Static nested class with an explicit owner field; all sampling state lives on the owning
     * fragment, not on the callback.
     */
    public static class SpeedTestCallback extends DownloadCallback<DownloadInfo> {
        private final NetSpeedTestFragment owner;

        public SpeedTestCallback(NetSpeedTestFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo) {

        }

        @Override
        public void onError(Throwable t) {
            owner.showToast("网络不稳定,请稍后重试");
            owner.stopTest();
        }

        @Override
        public void onProgress(long readLength, final long countLength) {
            Logger.error("wsLog", "readLength: " + readLength + "countLength: " + countLength);
            // The needle first jumps to 20 degrees per completed window, for example 60 degrees
            // after three, before any animation from this call.
            owner.mIvBgNeedle.setRotation(20 * owner.sampleCount);

            if (owner.sampleCount > 8) {
                // The download is cancelled once enough samples exist; the best window speed
                // becomes the download result.
                DownloadManager.getInstance().cancel();
                owner.applyStage(2);
                owner.mTvStatusProgress.setText("正在测试上传速度...");
                // The download figure is saved to app preferences as well as shown on screen.
                String s = String.format("%s/S", SizeFormatter.formatSize(owner.currentSpeed));
                AppPrefs.setDownloadSpeed(s);
                owner.mTvDownLoadSpeed.setText(s);
                Random random = new Random();
                // Ticks 0 to 4 arrive one second apart starting at once, so the upload phase lasts
                // about four seconds.
                owner.speedDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                        .takeWhile(aLong -> aLong < 5)
                        .compose(DefaultSchedulerFactory.getInstance().schedulerTransformer())
                        .subscribe(aLong -> {
                            // The floor, bound, is a random value from 512 KiB to 1023 KiB; speed
                            // is a third of the best download speed, raised to that floor if
                            // lower. Example: a best of 6 MiB gives about 2 MiB.
                            int location = random.nextInt(512);
                            random.nextInt(256);
                            long speed = (long) (0.333333*owner.currentSpeed);
                            long bound = 1024*(512+location);
                            if(speed<bound){
                                speed = bound;
                            }
                            long needleSpeed;
                            // Even ticks show the needle up to 512 KiB below speed and odd ticks
                            // up to 512 KiB above it, so the needle swings around the value.
                            if (aLong % 2 == 0) {
                                if (speed < 512 * 1024) {
                                    needleSpeed= (long)(0.6*speed);
                                } else {
                                    needleSpeed= (speed-random.nextInt(512 * 1024));
                                }
                            } else {
                                needleSpeed= random.nextInt(512*1024)+speed;
                            }
                            owner.animateNeedle(needleSpeed);
                            // The last tick shows the final upload figure; the toast and the
                            // result page follow 800 ms later.
                            if(aLong ==4){
                                // Marks the run finished so the next click starts a new run and
                                // stopTest becomes a no-op; the upload text shows speed from this
                                // tick, not the needle value.
                                owner.stopped = true;
                                owner.applyStage(-1);
                                String speedup = SpeedFormatter.formatSpeed(speed);
                                owner.mTvUploadSpeed.setText(speedup);
                                owner.mTvTestSpeed.setText("测速完成");
                                ThreadPool.runUITask(()->{
                                    owner.showToast("即将跳转");
                                    // The result page gets the best download speed and the
                                    // entrance; the switch is skipped if the host activity is not
                                    // a BaseMvpActivity.
                                    if (owner.getActivity() instanceof BaseMvpActivity) {
                                        ((BaseMvpActivity) owner.getActivity()).switchFragment(owner, FinishCleanFragment3.newInstanceWithDownloadLength(
                                                "type_wifi_speed_test", false, owner.entrance, owner.checkClassOnce(), owner.currentSpeed));
                                    }
                                },800);
                            }
                        });

            }
            // The first call after a reset only opens the window, recording the time and the bytes
            // read so far.
            if (owner.startTime < 0) {
                owner.startTime = System.currentTimeMillis();
                owner.baseLength = readLength;
                return;
            }
            // The window closes only after 1100 ms. Example: 3,000,000 bytes over 1500 ms give
            // 2,000,000 B/s.
            if((System.currentTimeMillis() - owner.startTime) >=1100){
                long length = readLength - owner.baseLength;
                length=length*1000/(System.currentTimeMillis() - owner.startTime);
                // currentSpeed keeps the best bytes per second of any window. The download and
                // upload results are both taken from it.
                if(length> owner.currentSpeed){
                    owner.currentSpeed = length;
                }
                // Every closed window moves the needle to that window's speed, even when it is
                // below the best so far.
                owner.animateNeedle(length);
                owner.sampleCount++;
                // Closing the window makes the next progress call open a fresh one, so the bytes
                // read between windows are not counted.
                owner.startTime = -1;
                owner.baseLength = 0;
            }
        }
    }

}
