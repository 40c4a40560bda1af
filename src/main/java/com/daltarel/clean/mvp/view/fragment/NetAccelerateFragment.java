/*
 * Runs the WiFi or network speed-up screen. Unless a speed-up was saved less than 20 minutes ago,
 * it loops a first Lottie animation and fills a list of optimization rows, each marked finished by
 * its own RxJava timer. When the last row's timer fires, the loop stops and a second animation
 * plays once. Its end, or the early 20-minute exit, calls navigateToResult, which saves the time
 * and swaps in the result fragment. newInstance stores the type, WiFi bean and entrance in the
 * arguments that the getters read back.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.WifiBean;
import com.daltarel.clean.widget.ItemProgressView;
import com.ui.cache.AppPrefs;
import com.ui.util.DensityUtil;
import com.ui.cleaner.ThreadModeTask;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.ui.listener.ScanProgressListener;
import com.ui.presenter.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ui.stats.StatsReporter;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NetAccelerateFragment extends BaseMvpFragment implements ScanProgressListener {

    @BindView(R.id.rl_title_top)
    public RelativeLayout mRlTitleTop;
    @BindView(R.id.view_status_bar)
    public View mStatusBarView;
    @BindView(R.id.lottie_speed)
    public LottieAnimationView mLottieSpeed;
    @BindView(R.id.tv_wifi_name)
    public TextView mTvWifiName;
    @BindView(R.id.item_container)
    public LinearLayout mItemContainer;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_back)
    public View ivBack;

    /**
     * Type 0 picks WIFI_OPTIMIZE_NAMES and type 1 picks NET_OPTIMIZE_NAMES. The chosen array's
     * length sets how many rows and timers are created.
     */
    public static final String[] WIFI_OPTIMIZE_NAMES = {"优化WiFi连接引擎", "优化WiFi信号频段干扰", "优化WiFi内存，减少网络丢包"};
    public static final String[] NET_OPTIMIZE_NAMES = {"减少延迟，优化网络稳定性", "优化无线模块内核，提升速度", "优化Host/DNS域服务器"};
    public String[] mItemNames;
    /**
     * Holds the subscription of the most recently started row timer, which onDestroyView disposes
     * if it is still active.
     */
    public Disposable mDisposable;

    /**
     * Set from checkClassOnce in loadData. It decides both the back-button branch in onClick and
     * the value isBackIntercepted returns.
     */
    public boolean mIsFirstIn;
    public WifiBean mWifiBean;

    /**
     * Stores the three values under the keys that getType, getWifiBean and getFunctionEntrance
     * read. Because they sit in the arguments Bundle, they are kept when the system recreates the
     * fragment.
     */
    public static NetAccelerateFragment newInstance(int type, WifiBean wifiBean, String functionEntrance) {
        NetAccelerateFragment fragment = new NetAccelerateFragment();
        Bundle args = new Bundle();
        args.putInt("key_type", type);
        args.putSerializable("key_wifi_bean", wifiBean);
        args.putString("key_function_entrance", functionEntrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_accelerate;
    }

    /**
     * Falls back to 0, the WiFi row list, when there are no arguments or the key is absent.
     */
    private int getType() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getInt("key_type", 0);
        }
        return 0;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initViews(final View parentView) {
        mTvTitle.setText("WiFi加速");
        mRlTitleTop.setBackgroundColor(Color.TRANSPARENT);
        mStatusBarView.setBackgroundColor(Color.TRANSPARENT);
        // A stored height of 0 means none was recorded yet. The layout listener removes itself on
        // its first call, so the parent's laid-out height is saved only once.
        if (AppPrefs.getHomePanelHeight() == 0) {
            parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    AppPrefs.setHomePanelHeight(parentView.getHeight());
                }
            });
        }

        // The window is 20 * 60 * 1000 = 1,200,000 ms, measured from the time navigateToResult
        // saved. Re-entering inside it skips the animations and rows and opens the result with
        // isClean true.
        if (System.currentTimeMillis() - AppPrefs.getLastSpeedUpTime() < 20 * 60 * 1000L) {
            //距上次记录不足20分钟，直接进入结果页
            navigateToResult(true);
            return;
        }
        // Restarting forever keeps the first animation running for however long the row timers
        // take; the last row's callback ends the loop.
        mLottieSpeed.useHardwareAcceleration(true);
        mLottieSpeed.setRepeatMode(ValueAnimator.RESTART);
        mLottieSpeed.setRepeatCount(ValueAnimator.INFINITE);

        playFirstAnimation();

        int type = getType();
        switch (type) {
            case 0:
                mItemNames = WIFI_OPTIMIZE_NAMES;
                mWifiBean = getWifiBean();
                break;
            case 1:
                mItemNames = NET_OPTIMIZE_NAMES;
                break;
        }
        for (int i = 0; i < mItemNames.length; i++) {
            ItemProgressView itemView = new ItemProgressView(getContext());
            itemView.setItemName(mItemNames[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 46));
            if (i == mItemNames.length - 1) {
                itemView.hideDivider();
            }
            mItemContainer.addView(itemView, params);
            final int finalI = i;
            //各项依次随机延迟完成，最后一项完成后切换到第二段动画
            double random = (1 + i) * 1100 + Math.random() * 1100;
            // Results are moved to the main thread because the callback changes views and starts
            // an animation.
            mDisposable = Observable.timer((long) random, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            itemView.setFinished(true);
                            if (finalI == mItemNames.length - 1) {
                                // The repeat count is set to 0 before the switch so the second
                                // animation plays only once. That lets its onAnimationEnd fire and
                                // trigger navigation.
                                mLottieSpeed.setRepeatCount(0);
                                mLottieSpeed.cancelAnimation();
                                playSecondAnimation();
                            }
                        }
                    });
        }

        // Reports the page view, with a first-visit flag taken from checkClassOnce and the
        // entrance passed in the arguments.
        StatsReporter.onEvent("wifiSpeedUpPageShow",
                new String[]{"ifFirst", checkClassOnce() ? "firstin" : "UnFirstin",
                        "functionEntrance", getFunctionEntrance()}
        );
    }

    /**
     * Returns null when there are no arguments. It is only read for type 0, so mWifiBean stays
     * null for type 1.
     */
    public final WifiBean getWifiBean() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return (WifiBean) bundle.getSerializable("key_wifi_bean");
        }
        return null;
    }


    /**
     * The saved time feeds the 20-minute check in initViews. isClean is true for the early exit
     * and false after the animations. If the host is not a BaseMvpActivity, only the time is saved
     * and no switch happens.
     */
    public final void navigateToResult(boolean isClean) {
        AppPrefs.saveSpeedUpTime();
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            new ThreadModeTask(1) {
                @Override
                public void run() {
                    ((BaseMvpActivity) activity).switchFragment(NetAccelerateFragment.this,
                            FinishCleanFragment3.newInstanceWithEntrance("WiFi加速", "type_wifi_speed_up", isClean, getFunctionEntrance(), checkClassOnce()));
                }
            }.dispatch();
        }
    }

    @Override
    public void initListeners(View parentView) {

    }

    @Override
    public void loadData() {
        mIsFirstIn = checkClassOnce();
    }

    /**
     * Returns an empty string when there are no arguments. If arguments exist but the key is
     * missing, Bundle.getString yields null.
     */
    public final String getFunctionEntrance() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("key_function_entrance");
        }
        return "";
    }

    public final void playFirstAnimation() {
        if (mLottieSpeed != null) {
            mLottieSpeed.setImageAssetsFolder("lottie_net_speed_up1/images");
            mLottieSpeed.setAnimation("lottie_net_speed_up1/data.json");
            // Both overrides only call super, so this listener adds no behaviour.
            mLottieSpeed.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                }
            });
            mLottieSpeed.playAnimation();
        }
    }

    /**
     * Replaces the first animation's assets on the same view and plays it. The repeat count was
     * left at 0 by the last row's callback.
     */
    public final void playSecondAnimation() {
        if (mLottieSpeed != null) {
            mLottieSpeed.setImageAssetsFolder("lottie_net_speed_up2/images");
            mLottieSpeed.setAnimation("lottie_net_speed_up2/data.json");
            mLottieSpeed.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // All listeners are cleared before navigating, including the first
                    // animation's, so none stays attached to the view. The result is then shown
                    // with isClean false.
                    mLottieSpeed.removeAllAnimatorListeners();
                    navigateToResult(false);
                }

            });
            mLottieSpeed.playAnimation();
        }
    }

    @Instrumented
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                // On a first visit, back returns to the root screen; otherwise the normal back
                // handling runs. isBackIntercepted reports the same flag.
                if (mIsFirstIn) {
                    popToRoot();
                } else {
                    handleBack();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check avoids disposing a null subscription or one that has already finished.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public boolean isBackIntercepted() {
        return mIsFirstIn;
    }

}
