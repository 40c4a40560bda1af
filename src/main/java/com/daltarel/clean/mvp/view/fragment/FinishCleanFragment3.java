/*
 * Shows the result screen after one of the app's clean, speed-up, cool-down, Wi-Fi or safety
 * actions. The screen shows a title chosen by the action type, a total score drawn as an arc and a
 * ticker, and a list of other actions to run next. addPresenters reads the argument Bundle into
 * fields, clears the pending flag and home card for the finished action, and creates the
 * recommendation presenter. initViews relies on that presenter and on type; it writes the title,
 * records per-action preferences and colors the screen by score. onResume animates the score, and
 * every back path goes through exitPage, which pops to the root screen.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.robinhood.ticker.TickerView;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.WifiDeviceInfo;
import com.daltarel.clean.manager.WifiSupportManager;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.widget.ColorArcProgressBar;
import com.ui.app.AppContext;
import org.greenrobot.eventbus.EventBus;
import com.ui.cache.AppPrefs;
import com.ui.clean2.ResourceListPresenter;
import com.ui.cleaner.CleanCardState;
import com.ui.cleaner.CleanResultManager;
import com.ui.cleaner.DateFormatter;
import com.ui.cleaner.ThreadModeTask;
import com.ui.event.BackToHomeEvent;
import com.ui.event.CleanRefreshEvent;
import com.ui.format.SizeFormatter;
import com.ui.garbage.GarbageHeaderAdapter;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.IndexListener;
import com.ui.listener.ScanProgressListener;
import com.ui.listener.Toggleable;
import com.ui.model.ItemInfo;
import com.ui.presenter.BasePresenter;
import com.ui.rom.RomType;
import com.ui.stats.StatsReporter;
import com.ui.util.DensityUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

public class FinishCleanFragment3 extends BaseMvpFragment implements IndexListener, Toggleable, ScanProgressListener {
    /**
     * Created in addPresenters; initViews needs it through setupRecyclerView, and onIndexSelected
     * needs it to highlight the count.
     */
    public ResourceListPresenter recommendHelper;
    /**
     * Total score from CleanResultManager, cached in initViews so that startCountAnimation can
     * show the same value later.
     */
    public int progressValue;
    public View mTvBack;
    public RecyclerView mRvFunItems;
    public TickerView mTickerView;
    public TextView mTvContent;
    public TextView mTvTitle;
    public FrameLayout mAdContainer;
    public ImageView mIvBgMain;
    public ColorArcProgressBar mArcProgress;
    /**
     * Action key, such as "speedup" or "garbageClean", read from ex_type; both switch statements
     * branch on it.
     */
    public String type;
    /**
     * True when the action had already been done. While false, addPresenters adds to the score,
     * and the Wi-Fi speed-up branch makes a new random figure.
     */
    public boolean isClean;
    public String text;
    public String functionEntrance;
    public boolean isFirst;

    /**
     * Bytes from ex_download_length, formatted into the speed-test title; it is 0 when the factory
     * did not set it.
     */
    public long downloadLength;
    public int showType;

    /**
     * Runs after addPresenters has set type and recommendHelper. It re-reads the text, entrance
     * and download arguments, then fills the title for the action type before applying the score
     * styling.
     */
    @Override
    public void initViews(View rootView) {
        // An empty or null type falls back to "garbageClean", so the String switch below never
        // gets null.
        if (TextUtils.isEmpty(type)) {
            type = "garbageClean";
        }
        if (getArguments() != null) {
            getArguments().getInt("ex_clean_count", 18);
            isClean = getArguments().getBoolean("ex_is_clean", false);
            text = getArguments().getString("ex_text");
            functionEntrance = getArguments().getString("ex_function_entrance");
            downloadLength = getArguments().getLong("ex_download_length");
        }
        switch (type) {
            case "speedup":
                StatsReporter.report("speedingResultShow", "directshow", "" + isClean ,"ifFirst", isFirst ? "firstin" : "UnFirstin", "functionEntrance", functionEntrance);
                // The figure comes from randomInRange(100, 900) and is not a measured value; the
                // title appends "M" to it, for example "350M".
                int rand = CleanResultManager.getInstance().randomInRange(100, 900);
                mTvTitle.setText(String.format("%s内存已释放", rand + "M"));
                AppPrefs.setFirstAcceDone();
                AppPrefs.setAvCleanValue(0);
                MainActivity.pageEntrance = "speedingResultPage";
                // On these ROM types it keeps a per-day clean counter. If the stored date equals
                // today, the count goes up by one (2 becomes 3). Any other stored date resets it
                // to 1. Today's date is then saved, so the next call compares against it.
                if (RomType.isTypeI() || RomType.isTypeH() || RomType.isTypeG()) {
                    String date = AppPrefs.getDataCleanForPermission();
                    String today = DateFormatter.format("yyyy-MM-dd");
                    if (today.equals(date)) {
                        AppPrefs.setCleanTimes(AppPrefs.getCleanTimes() + 1);
                    } else {
                        AppPrefs.setCleanTimes(1);
                    }
                    AppPrefs.setDataCleanForPermission(today);
                }
                break;
            case "garbageClean":
                StatsReporter.report("cleaningResultPageShow", "directshow", "" + isClean ,"ifFirst", !isFirst ? "UnFirstin" : "firstin", "functionEntrance", functionEntrance);
                MainActivity.pageEntrance = "cleaningResultPage";
                mTvTitle.setText(String.format("%s垃圾已清理", text));
                StatsReporter.report("deepCleaningBtnShow", "ifFirst", "UnFirstin");
                break;
            case "deep_clean":
                StatsReporter.report("deepCleaningResultPageShow", "directshow", "" + isClean ,"ifFirst", isFirst ? "firstin" : "UnFirstin", "functionEntrance", functionEntrance);
                AppPrefs.setFirstShowDeepCleanDone();
                mTvTitle.setText(String.format("%s空间已释放", text));
                AppPrefs.setDeepCleanValue(0.0f);
                break;
            case "videoClean":
                mTvTitle.setText(String.format("%s空间已释放", text));
                StatsReporter.report("vidCleanResultPageShow");
                AppPrefs.setVideoCleanValue(0.0f);
                break;
            case "safe":
                // nextInt(8) + 1 gives a count from 1 to 8.
                int num = new Random().nextInt(8) + 1;
                mTvTitle.setText(String.format("解决了%s个危险问题", num));
                break;
            case "coolDown":
                StatsReporter.report("coolDownCoolDownResultPageShow", "directshow", "" + isClean);
                MainActivity.pageEntrance = "coolDownResultPage";
                mTvTitle.setText("已降温,请稍后");
                break;
            case "wxClean":
                mTvTitle.setText("微信垃圾已清理");
                StatsReporter.report("wechatCleaningResultPageShow", "directshow", "false");
                MainActivity.pageEntrance = "wechatCleaningResultPage";
                AppPrefs.setWxCleanValue(0.0f);
                break;
            case "type_wifi_speed_test":
                StatsReporter.report("wifiSpeedTestResultPageShow", "directshow", "" + isClean);
                MainActivity.pageEntrance = "wifiSpeedTestResultPage";
                mTvTitle.setText(String.format("网速%s/S", SizeFormatter.formatSize(downloadLength)));
                AppPrefs.setHadShowQuickCleanDialog(true);
                break;
            case "type_net_safe":
                StatsReporter.report("wifiSafeResultPageShow", "directshow", "" + isClean ,"ifFirst", isFirst ? "firstin" : "UnFirstin", "functionEntrance", functionEntrance);
                AppPrefs.setFirstAcceDone();
                AppPrefs.setAvCleanValue(0);
                MainActivity.pageEntrance = "wifiSafeResultPage";
                // This reads getArguments() with no null check, so this branch needs arguments.
                // The count defaults to 2 when ex_dev_count is absent, as with factories other
                // than newInstanceWithDevices.
                int connectedDeviceCount = getArguments().getInt("ex_dev_count", 2);
                WifiInfo wifiInfo = WifiSupportManager.getWifiInfo(AppContext.getContext());
                if (wifiInfo != null) {
                    String ssid = wifiInfo.getSSID().replace("\"", "");
                }
                String desc = "网络安全，当前连接设备: " + connectedDeviceCount;
                mTvTitle.setText(desc);
                // It only raises the stored value. Anything below 85 becomes 85 + nextInt(15),
                // which is 85 to 99. A stored 90 is left as it is.
                if (AppPrefs.getArpCheckNum() < 85) {
                    AppPrefs.setArpCheckNum(85 + new Random().nextInt(15));
                }
                AppPrefs.saveApkCheckTime();
                break;
            case "type_one_key_opt":
                mTvTitle.setText("一键优化已完成");
                break;
            case "type_wifi_speed_up":
                StatsReporter.report("wifiSpeedUpResultPageShow", "directshow", "" + isClean ,"ifFirst", isFirst ? "firstin" : "UnFirstin", "functionEntrance", functionEntrance);
                int accCount;
                // A repeat visit (isClean) shows the stored figure. Otherwise a new one from 50 to
                // 75 is drawn and stored, so the next repeat shows the same number.
                if (isClean) {
                    accCount = AppPrefs.getUpdateNum();
                } else {
                    accCount = new Random().nextInt(26) + 50;
                }
                AppPrefs.setUpdateNum(accCount);
                // %d%% prints the number followed by a literal percent sign, so 62 gives "...62%".
                mTvTitle.setText(String.format("网络已加速,提升%d%%", accCount));

                break;
            default:
                break;
        }

        // The bands are 1–30, 31–75 and everything else. A score of 0 or of 80 falls into the
        // third band, for both the color and the background below.
        progressValue = CleanResultManager.getInstance().getTotalScore();
        Resources resources = getContext().getResources();
        // The score band picks both the accent color and the background image
        int topColor = resources.getColor(progressValue > 0 && progressValue <= 30 ? R.color.color_display_weixin :
                (progressValue > 30 && progressValue <= 75 ? R.color.color_display_weixin_1 : R.color.color_display_weixin_2));
        // The arc gets a fixed translucent white as its first color and the band color as its
        // second.
        mArcProgress.setArcColors(Color.parseColor("#CCFFFFFF"), topColor);
        mTickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        mTickerView.setTextColor(topColor);
        mTvTitle.setTextColor(topColor);
        // Uses the same bands as topColor, so the background always matches the accent color.
        Drawable bgDrawable = getContext().getDrawable(progressValue > 0 && progressValue <= 30 ? R.drawable.svg_show_zh :
                (progressValue > 30 && progressValue <= 75 ? R.drawable.svg_show_zh1 : R.drawable.svg_show_zh2));
        mIvBgMain.setImageDrawable(bgDrawable);

        // The score is passed on as the percent that decides which recommendations are loaded.
        setupRecyclerView(progressValue);
    }

    /**
     * Called before initViews. It reads ex_type without a null check, and a String switch on null
     * throws NullPointerException, so every factory below sets ex_type.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        CleanResultManager.getInstance().isTimeToRefresh();

        type = getArguments().getString("ex_type");
        isFirst = getArguments().getBoolean("ex_is_first");
        isClean = getArguments().getBoolean("ex_is_clean");
        showType = getArguments().getInt("showType", 0);
        // The default "unknown" only applies here. initViews later re-reads the key with no
        // default, which leaves null when the key is absent.
        functionEntrance = getArguments().getString("ex_function_entrance", "unknown");

        // For the five feature types, the numbers passed to dismiss and setResultUseOptimizeScore
        // are 0 wx, 1 speedup, 2 garbage, 3 deep, 4 coolDown. These are the same functionId values
        // that the recommendation list uses to open those screens.
        switch (type) {
            case "garbageClean":
                int reportShowType = showType;
                CleanResultManager.getInstance().setGarbageClean(false);
                CleanCardState.getInstance().dismiss(2);
                // The score is only added on a first run (isClean false), so reopening a result
                // that was already clean does not raise it again.
                if (!isClean) {
                    AppPrefs.setResultUseOptimizeScore(2);
                    CleanResultManager.getInstance().accumulateScore();
                }
                break;
            case "safe":
                reportShowType = showType;
                break;
            case "deep_clean":
                reportShowType = showType;
                CleanResultManager.getInstance().setDeepClean(false);
                CleanCardState.getInstance().dismiss(3);
                if (!isClean) {
                    AppPrefs.setResultUseOptimizeScore(3);
                    CleanResultManager.getInstance().accumulateScore();
                }
                break;
            case "speedup":
                CleanResultManager.getInstance().setSpeedup(false);
                CleanCardState.getInstance().dismiss(1);
                if (!isClean) {
                    AppPrefs.setResultUseOptimizeScore(1);
                    CleanResultManager.getInstance().accumulateScore();
                }
                break;
            case "coolDown":
                CleanResultManager.getInstance().setCoolDown(false);
                CleanCardState.getInstance().dismiss(4);
                if (!isClean) {
                    AppPrefs.setResultUseOptimizeScore(4);
                    CleanResultManager.getInstance().accumulateScore();
                }
                break;
            case "videoClean":
                break;
            case "wxClean":
                CleanResultManager.getInstance().setWxClean(false);
                CleanCardState.getInstance().dismiss(0);
                if (!isClean) {
                    AppPrefs.setResultUseOptimizeScore(0);
                    CleanResultManager.getInstance().accumulateScore();
                }
                break;
            case "type_wifi_speed_test":
                TextUtils.equals("HomeEyeBtn", functionEntrance);
                break;
            // One-key optimize only clears its manager flag; it has no card to dismiss and adds no
            // score.
            case "type_one_key_opt":
                CleanResultManager.getInstance().setPhoneOptimization(false);
                break;
            case "type_wifi_speed_up":
                break;
            case "type_net_safe":

                break;
            default:
                break;
        }

        // Built from the host activity and registered with the base class through the list;
        // initViews and onIndexSelected use it afterwards.
        recommendHelper = new ResourceListPresenter(getActivity());
        presenters.add(recommendHelper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finish_clean3_fragment;
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void loadData() {

    }

    /**
     * mTvBack acts as the status bar spacer view, with dark status bar icons for the light
     * background.
     */
    @Override
    public void initImmersionBar() {
        ImmersionHelper.with(this)
                .statusBarView(mTvBack)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Bound to the tv_start view. If any home card changed, it posts CleanRefreshEvent before
     * leaving so that subscribers can rebuild the cards.
     */
    public void onBackClicked() {
        if (CleanCardState.getInstance().isDirty()) {
            EventBus.getDefault().post(new CleanRefreshEvent());
        }
        exitPage();
    }

    /**
     * The animation only starts when the fragment is marked visible and its view exists, so the
     * bound views are in place.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            if (getView() != null) {
                startCountAnimation();
            }
        }
    }

    @Override
    public boolean isBackIntercepted() {
        exitPage();
        return true;
    }

    /**
     * Sets the ticker text and the arc value on a ThreadModeTask. The null checks cover views that
     * unbind has already cleared by the time the task runs.
     */
    public final void startCountAnimation() {
        new ThreadModeTask(1) {
            @Override
            public void run() {
                if (mTickerView != null) {
                    mTickerView.setText("" + progressValue);
                }
                if (mArcProgress != null) {
                    mArcProgress.setCurrentValues(progressValue);
                }
            }
        }.dispatch();
    }

    /**
     * Shared by the back button and the system back key. It reports the click with the
     * pageEntrance set by initViews, then always pops to the root screen.
     */
    public final void exitPage() {
       StatsReporter.report("backButtonClickPage", "pageEntrance", MainActivity.pageEntrance);

        // BackToHomeEvent fires at most once: setShowTabMsg makes the first check fail
        // afterwards. It also needs both times to be above 0.
        if (!AppPrefs.isShowTabMsg() && AppPrefs.getAccelerationTime() > 0 && AppPrefs.getGarbageCleanTime() > 0) {
            AppPrefs.setShowTabMsg();
            EventBus.getDefault().post(new BackToHomeEvent());
        }
        popToRoot();
    }

    /**
     * Sets no ex_text, ex_function_entrance or ex_is_first, so text is null and isFirst is false
     * in this fragment.
     */
    public static FinishCleanFragment3 newInstanceWithShowType(String type, int showType, boolean isClean) {
        Bundle args = new Bundle();
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        args.putString("ex_type", type);
        args.putInt("showType", showType);
        args.putBoolean("ex_is_clean", isClean);
        fragment.setArguments(args);

        return fragment;
    }

    public static FinishCleanFragment3 newInstanceWithText(String text, String type, boolean isClean) {
        Bundle args = new Bundle();
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        args.putString("ex_text", text);
        args.putString("ex_type", type);
        args.putBoolean("ex_is_clean", isClean);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Adds the entrance and first-visit flag used in the "ifFirst" and "functionEntrance" report
     * fields.
     */
    public static FinishCleanFragment3 newInstanceWithEntrance(String text, String type, boolean isClean,
                                                              String functionEntrance, boolean isFirst) {
        Bundle args = new Bundle();
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        args.putString("ex_text", text);
        args.putString("ex_type", type);
        args.putBoolean("ex_is_clean", isClean);
        args.putString("ex_function_entrance", functionEntrance);
        args.putBoolean("ex_is_first", isFirst);
        fragment.setArguments(args);

        return fragment;
    }

    public static FinishCleanFragment3 newInstanceWithShowTypeAndEntrance(int showType, String text, String type, boolean isClean,
                                                                         String functionEntrance, boolean isFirst) {
        Bundle args = new Bundle();
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        args.putString("ex_text", text);
        args.putString("ex_type", type);
        args.putBoolean("ex_is_clean", isClean);
        args.putString("ex_function_entrance", functionEntrance);
        args.putBoolean("ex_is_first", isFirst);
        args.putInt("showType", showType);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as newInstanceWithEntrance plus ex_clean_count.
     */
    public static FinishCleanFragment3 newInstanceWithCleanCount(String text, String type, boolean isClean,
                                                                String functionEntrance, boolean isFirst, int cleanCount) {
        Bundle args = new Bundle();
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        args.putString("ex_text", text);
        args.putString("ex_type", type);
        args.putBoolean("ex_is_clean", isClean);
        args.putString("ex_function_entrance", functionEntrance);
        args.putBoolean("ex_is_first", isFirst);
        args.putInt("ex_clean_count", cleanCount);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Meant for the speed-test result: the title uses downloadLength, and text is left null.
     */
    public static FinishCleanFragment3 newInstanceWithDownloadLength(String type, boolean isClean,
                                                                    String functionEntrance, boolean isFirst, long downloadLength) {
        Bundle args = new Bundle();
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        args.putString("ex_type", type);
        args.putBoolean("ex_is_clean", isClean);
        args.putString("ex_function_entrance", functionEntrance);
        args.putBoolean("ex_is_first", isFirst);
        args.putLong("ex_download_length", downloadLength);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The only factory that sets ex_dev_count, which the type_net_safe branch of initViews reads.
     */
    public static FinishCleanFragment3 newInstanceWithDevices(String text, String type, String functionEntrance,
                                                             boolean isClean,
                                                             int connectedDeviceCount, List<WifiDeviceInfo> wifiDeviceInfos, boolean isFirst) {
        Bundle args = new Bundle();
        FinishCleanFragment3 fragment = new FinishCleanFragment3();
        args.putString("ex_text", text);
        args.putString("ex_type", type);
        args.putString("ex_function_entrance", functionEntrance);
        args.putBoolean("ex_is_clean", isClean);
        args.putInt("ex_dev_count", connectedDeviceCount);
        // The cast throws ClassCastException if the list type is not Serializable; a null list is
        // stored as null.
        args.putSerializable("ex_dev_list", (Serializable) wifiDeviceInfos);
        args.putBoolean("ex_is_first", isFirst);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Replaces this page with mvpFragment through the host activity; if the host is not a
     * BaseMvpActivity, nothing happens.
     */
    public void showFragment(BaseMvpFragment mvpFragment) {

        FragmentActivity activity = getActivity();
        if(activity instanceof BaseMvpActivity){
            ((BaseMvpActivity)activity).switchFragment(this,mvpFragment);
        }
    }

    /**
     * A count of 0 shows the "safe" text and hides the recommendations. Any other value
     * highlights the number inside the content string.
     */
    @Override
    public void onIndexSelected(int count) {
        CharSequence cont = (count == 0) ? getContext().getResources().getString(R.string.now_to_clean_content_safe) :
                recommendHelper.highlight(getContext().getResources().getString(R.string.now_to_clean_content), count + "");
        mTvContent.setText(cont);
        if (count == 0) {
            // The speed-test title keeps its speed text even when the count is 0.
            if (!type.equals("type_wifi_speed_test")) {
                mTvTitle.setText(getContext().getResources().getString(R.string.now_to_clean_title_safe));
            }
            mRvFunItems.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRvFunItems, View.GONE);
            DensityUtil.reset();
            // The boolean returned by consumeShowOptimizeBestTimes picks "firstin" or "UnFirstin".
            StatsReporter.report("FeelWellNow", "isFirst", AppPrefs.consumeShowOptimizeBestTimes() ? "firstin" : "UnFirstin");
        }
    }

    /**
     * Called once from initViews, because each call would add one more item decoration.
     */
    public final void setupRecyclerView(int percent) {
        mRvFunItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvFunItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Adds 4dp above the first row and 4dp below the last one.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = DensityUtil.dp2px(getContext(), 4.0f);
                }
                // For a list with a single item, position 0 is also the last one, so that row gets
                // both the top and the bottom gap.
                if (pos == state.getItemCount() - 1) {
                    outRect.bottom = DensityUtil.dp2px(getContext(), 4.0f);
                }
            }
        });

        final GarbageHeaderAdapter garbageAdapter = new GarbageHeaderAdapter();
        mRvFunItems.setAdapter(garbageAdapter);

        // The rows come from recommendHelper.loadItems, chosen by the score passed in as percent.
        garbageAdapter.setNewData(recommendHelper.loadItems(percent));
        garbageAdapter.setOnItemClickListener((adapter, view, position) -> {
            String functionName = "";
            ItemInfo info = garbageAdapter.getItem(position);
            Log.e("TAG", "item id:" + info.functionId);
            // The chosen functionId is recorded before the feature opens, using the same ids as
            // addPresenters.
            AppPrefs.setResultUseOptimizeScore(info.functionId);
            // An id outside 0–4 opens nothing, but the click is still reported with an empty
            // functionName.
            switch (info.functionId) {
                case 0:
                    showFragment(WXCleanerFragment.newInstance());
                    functionName = "wechatCleaning";
                    break;
                case 1:
                    showFragment(PhoneAccelerationFragment.newInstanceWithEntrance("ResultPage"));
                    functionName = "myPhoneSpeeding";
                    break;
                case 2:
                    showFragment(GarbageCleaningFragment.newInstance("ResultPage", false, 0));
                    functionName = "junkCleaning";
                    break;
                case 3:
                    showFragment(DeepCleanFragment.newInstance(false, "ResultPage", false, 0));
                    functionName = "DeepClean";
                    break;
                case 4:
                    showFragment(PhoneCoolingFragment.newInstance());
                    functionName = "myPhoneCoolDown";
                    break;
            }
            // consumeShowOptimizeResultStepTimes is asked per functionId, so the first-visit label
            // is tracked separately for each function.
            StatsReporter.report("RecommendFuncItemClick", "isFirst", AppPrefs.consumeShowOptimizeResultStepTimes(info.functionId) ? "firstin" : "UnFirstin", "functionEntrance", "ResultPage", "functionItem", functionName);
        });
    }
}
