/*
 * Runs the phone-optimization scan screen: a spinning scan image, an arc progress bar with a
 * rolling number, and a list whose current row follows the scan step. initViews builds the list
 * from the presenter's items, so addPresenters must already have set scanController. If
 * optimization is disabled, initViews hands off to the finish page instead. onResume starts the
 * scan only while the page is visible, onPause stops it, and progress comes back through the
 * overridden updateProgress and setScanInfo. Once the presenter reports finished, a single delayed
 * switch to the finish page is posted.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.money.common.ui.widget.image.RoundImageView;
import com.robinhood.ticker.TickerView;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.widget.ColorArcProgressBar;
import com.ui.cache.AppPrefs;
import com.ui.clean2.ProgressPresenter;
import com.ui.cleaner.CleanResultManager;
import com.ui.garbage.ProgressAdapter;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.IconListener;
import com.ui.presenter.BasePresenter;
import com.ui.stats.StatsReporter;
import com.robinhood.ticker.TickerUtils;
import com.ui.util.DensityUtil;

import java.util.List;

public class PhoneOptimizationFragment extends BaseMvpFragment implements IconListener {
    /**
     * 扫描动画
     */
    public ObjectAnimator scanAnimator;
    /**
     * Stays null when initViews returns early for a disabled page, which is why updateProgress
     * checks it before use.
     */
    public ProgressAdapter itemAdapter;
    public ProgressPresenter scanController;
    public final String logTag = PhoneOptimizationFragment.class.getSimpleName();
    /**
     * Also gates onResume: while false, no scan starts and no page event is sent.
     */
    public boolean isOptimizeEnabled;
    /**
     * Filled by loadData; while true, isBackIntercepted returns true without asking the base
     * class.
     */
    public boolean isOptimized;
    public ColorArcProgressBar mArcProgress;
    public ImageView mIvBgMain;
    public TextView mIvScanState;
    public View mIvScanningAnim;
    public RecyclerView mRvItems;
    public View mStatusView;
    public TickerView mTickerView;
    public TextView mTvScanContent;
    public RoundImageView mTvScanIcon;

    public static PhoneOptimizationFragment newInstance(boolean isFirstHomeComeIn) {
        Bundle args = new Bundle();
        args.putBoolean("isFirst", isFirstHomeComeIn);
        PhoneOptimizationFragment fragment = new PhoneOptimizationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        isOptimizeEnabled = CleanResultManager.getInstance().isPhoneOptimization();
        if (!isOptimizeEnabled) {
            //如果是手机优化开关关闭的，不展示手机优化的扫描结果页面
            startFragment(FinishCleanFragment3.newInstanceWithShowType("type_one_key_opt", 0, true));
            // The early return leaves itemAdapter null and the rotation unstarted.
            return;
        }
        // The ticker rolls through digits and scrolls upward whenever its text changes.
        mTickerView.setCharacterLists(TickerUtils.provideNumberList());
        mTickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        mRvItems.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mRvItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 30dp of space above adapter position 0 and 15dp below the last item.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.top = DensityUtil.dp2px(getContext(), 30);
                }
                // With a single item, position 0 is also the last, so that row gets both offsets.
                if (itemPosition == state.getItemCount() - 1) {
                    outRect.bottom = DensityUtil.dp2px(getContext(), 15);
                }
            }
        });
        itemAdapter = new ProgressAdapter();
        mRvItems.setAdapter(itemAdapter);
        // Reads the items from scanController, which addPresenters must have created first.
        itemAdapter.setNewData(scanController.getItems());
        startScanAnimation();
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        scanController = new ProgressPresenter(getActivity());
        presenters.add(scanController);
    }

    @Override
    public void initImmersionBar() {
        ImmersionHelper.with(this)
                .statusBarView(mStatusView)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_optimization;
    }


    @Override
    public void loadData() {
        isOptimized = AppPrefs.consumeStartFirstOptimize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the endlessly repeating rotation once its view is gone.
        cancelAnimation();
    }

    @Override
    public void onPause() {
        // The scan stops on every pause; onResume starts it again only if the page is visible.
        scanController.stopScan();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只有用户可见时才开始扫描
        if (getUserVisibleHint() && getView() != null) {
            if (isOptimizeEnabled) {
                // The isFirst value is firstin when AppPrefs.consumeStartShowOptimizeTimes returns
                // true, otherwise UnFirstin.
                StatsReporter.onEvent("AutoOptimizePageShow",
                        new String[]{"isFirst",
                        AppPrefs.consumeStartShowOptimizeTimes() ? "firstin" : "UnFirstin"});
                scanController.startScan();
                scanController.setScanning(true);
            }
        }
    }

    @Override
    public boolean isBackIntercepted() {
        if (isOptimized) return true;
        return super.isBackIntercepted();
    }

    public final void cancelAnimation() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        // A new view gets a new animator.
        scanAnimator = null;
    }

    /**
     * 开始扫描动画
     */
    public final void startScanAnimation() {
        // Before the views are bound there is nothing to rotate, so this does nothing.
        if (mIvScanningAnim == null) {
            return;
        }
        if (scanAnimator != null) {
            // An existing animator is resumed instead of rebuilt, so the current angle is kept.
            scanAnimator.resume();
        } else {
            // 旋转动画
            scanAnimator = ObjectAnimator.ofFloat(mIvScanningAnim, "rotation", 0f, 360f)
                    .setDuration(10000);
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scanAnimator.start();
        }
    }

    @Override
    public void updateProgress(int progress, int step) {
        int effectColor;
        Drawable imgBgDrawable;
        // Bands: 1 to 30 uses the first color and image, and 31 to 75 the second. Everything else,
        // including 0, negatives and values above 75, uses the third. For example, 30 gives the
        // first band, 31 the second, and both 0 and 76 the third.
        if (progress > 0 && progress <= 30) {
            effectColor = getContext().getResources().getColor(R.color.color_display_weixin);
            imgBgDrawable = getContext().getDrawable(R.drawable.svg_show_zh);
        } else if (progress > 30 && progress <= 75) {
            effectColor = getContext().getResources().getColor(R.color.color_display_weixin_1);
            imgBgDrawable = getContext().getDrawable(R.drawable.svg_show_zh1);
        } else {
            effectColor = getContext().getResources().getColor(R.color.color_display_weixin_2);
            imgBgDrawable = getContext().getDrawable(R.drawable.svg_show_zh2);
        }
        mIvBgMain.setImageDrawable(imgBgDrawable);
        // The arc's first color is fixed; the second color and the ticker text follow the band.
        mArcProgress.setArcColors(Color.parseColor("#CCFFFFFF"), effectColor);
        mTickerView.setTextColor(effectColor);
        // Appending an empty string turns the int into text, so a progress of 42 shows as 42 on
        // the ticker.
        mTickerView.setText(progress + "");
        mArcProgress.setCurrentValues(progress);
        Log.e(logTag, "step:" + step);

        if (itemAdapter != null) {
            // The step selects which list row is shown as being scanned.
            itemAdapter.setScanningPosition(step);
        }
        //执行结束
        if (!isFinishScheduled && scanController.isFinished()) {
            // Set before posting, so later calls that still see isFinished true post nothing more.
            isFinishScheduled = true;
            // The result page appears 3500 ms after the finish is first seen, unless the page's
            // view is gone by then.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After onDestroyView, getView returns null, so the switch is dropped.
                    if (getView() != null) {
                        startFragment(FinishCleanFragment3.newInstanceWithShowType("type_one_key_opt", 0, false));
                    }
                }
            }, 3500);
        }
        String event = "";
        // Only steps 1 to 3 report a stats event. Any other step leaves event empty, and
        // nothing is reported.
        switch (step) {
            case 1:
                event = "AutoOptimizePageStep1";
                break;
            case 2:
                event = "AutoOptimizePageStep2";
                break;
            case 3:
                event = "AutoOptimizePageStep3";
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            // Each step passes its own number to AppPrefs.consumeShowOptimizeStepTimes to choose
            // between firstin and UnFirstin.
            StatsReporter.onEvent(event, new String[]{"isFirst", AppPrefs.consumeShowOptimizeStepTimes(step) ? "firstin" : "UnFirstin"});
            Log.e(logTag, "StatisticsUtils:" + event);

        }
    }

    public void startFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // A null activity or a host of another type makes this a no-op, since instanceof is false
        // for both.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).switchFragment(this, fragment);
        }
    }

    @Override
    public void setScanInfo(Drawable icon, String name) {
        mTvScanIcon.setImageDrawable(icon);
        mTvScanContent.setText(name);
    }

    /**
     * Never reset in this class, so one instance posts the finish switch at most once.
     */
    public boolean isFinishScheduled = false;
}
