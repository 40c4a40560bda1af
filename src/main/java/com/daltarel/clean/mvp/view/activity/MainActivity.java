/*
 * Hosts the home screen: a non-swipeable ViewPager whose adapter exposes one page, a
 * MainPageFragment3, with the tab bar kept hidden. initView builds the pager and shows
 * UserAgreementPrivacyFragment when no agreement answer is stored, otherwise
 * NotificationPermissionDialogFragment when notifications are off and that prompt is still
 * pending. onResume closes the screen when supportPresenter.isSupported returns false. EventBus
 * subscribers turn notification-bar actions into a cleared back stack plus a FunctionEvent or
 * AppManagerActivity, while onNewIntent turns a GO_FUNCTION_ID extra into a call on the home
 * fragment. Tab badges are delayed Rx tasks kept in pendingTasks and disposed in onDestroy.
 */
package com.daltarel.clean.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.base.BaseMvpFragment;
import com.daltarel.clean.bean.event.IsAcceptWritePermission;
import com.daltarel.clean.bean.event.NotificationOperationEvent;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.NotificationPermissionDialogFragment;
import com.daltarel.clean.mvp.view.fragment.PermissionHintFragment;
import com.daltarel.clean.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.daltarel.clean.update.AppUpdateDialog;
import com.daltarel.clean.widget.MainTabLayout;
import com.daltarel.clean.widget.ViewPagerSlideForbid;
import com.ui.app.AppContext;
import com.ui.cache.AppPrefs;
import com.ui.clean2.SettingsPresenter;
import com.ui.clean2.SupportPresenter;
import com.ui.cleaner.NotificationUtils;
import com.ui.cleaner.PermissionUtils;
import com.ui.content.ContentEvent;
import io.reactivex.disposables.Disposable;
import com.ui.event.AppStrategyEvent;
import com.ui.event.FirstFunFinishEvent;
import com.ui.event.InitEvent;
import com.ui.event.FunctionEvent;
import com.ui.event.AgreementResultEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import com.ui.immersion.ImmersionHelper;
import com.ui.listener.Editable;
import com.ui.listener.Refreshing;
import com.ui.listener.ScanProgressListener;
import com.ui.log.LogManager;
import com.ui.log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.ui.presenter.BasePresenter;
import io.reactivex.schedulers.Schedulers;
import com.ui.stats.StatsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements Refreshing, Editable,
        View.OnClickListener, ScanProgressListener {

    /**
     * Static label sent with every back-key report from onKeyDown.
     */
    public static String pageEntrance = "homePage";

    @BindView(R.id.view_pager)
    public ViewPagerSlideForbid viewPager;
    @BindView(R.id.tab_layout)
    public MainTabLayout tabLayout;
    @BindView(R.id.bg_over_lay_guide)
    public View bgOverLayGuide;

    /**
     * Pages in adapter order; built in initView with only the home fragment, and read by
     * onPageSelected, the adapter and onNewIntent, which assumes index 0 is present.
     */
    public List<BaseMvpFragment> fragments;
    /**
     * 上一次操作的Tab索引
     */
    public int currentTabIndex;

    public MainPagerAdapter pagerAdapter;

    public MainPageFragment3 mainPageFragment;
    public PermissionHintFragment permissionHintFragment;
    public Disposable delayDisposable;

    public AppUpdateDialog appUpdateDialog;
    public SupportPresenter supportPresenter;

    /**
     * Badge tasks keyed by tab index, created lazily by scheduleTab; holds at most one live task
     * per index.
     */
    public SparseArray<Disposable> pendingTasks;

    public static Context getContext() {
        return AppContext.getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
        // Kept in supportPresenter because onResume() uses it to decide whether this page may stay open.
        presenterList.add((supportPresenter = new SupportPresenter(getBaseContext())));
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);

        trackTabShow(getIntent());

        LogManager.error("百度/KS", "TabLayout(极速清理/华为为false -- true) = " + false);
        // The tab bar starts hidden, and hideTabLayout keeps it that way.
        tabLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tabLayout, View.GONE);

        fragments = new ArrayList<>();

        // The launching intent's GO_FUNCTION_ID, or -1 when absent, is handed to the home fragment
        // as it is created.
        mainPageFragment = MainPageFragment3.newInstance(getIntent().getIntExtra("GO_FUNCTION_ID", -1), 0);
        fragments.add(mainPageFragment);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // The limit equals the list size, so every page stays attached once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout != null) {
                    tabLayout.selectTab(position);
                }
                MainActivity.this.currentFragment = fragments.get(position);

                // When tab messages are on, leaving a non-zero tab schedules a badge for it 20
                // minutes later; e.g. moving from tab 2 to tab 0 calls scheduleTab(2, 20).
                if (AppPrefs.isShowTabMsg()) {
                    if (currentTabIndex != position) {
                        if (currentTabIndex != 0)
                            scheduleTab(currentTabIndex, 20);
                    }
                }

                currentTabIndex = position;

                hideTabLayout(currentTabIndex);

                switch (currentTabIndex) {
                    case 1:
                        StatsReporter.report("NewsShow", new String[]{"functionEntrance", "Tab"});
                        break;
                    case 2:
                        StatsReporter.report("VideoShow", new String[]{"functionEntrance", "Tab"});
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setMainTabLayoutListener(new MainTabLayout.TabSelectListener() {
            @Override
            public boolean canSelectTab(int index) {
                // Refuses selection before the views and list exist; an index past the list is
                // refused too, e.g. 1 with one fragment.
                if (viewPager == null || fragments == null)
                    return false;

                if (index < fragments.size()) {
                    viewPager.setCurrentItem(index, false);
                    hideTabLayout(index);
                    return true;
                }

                return false;
            }
        });

        // The page listener was added after setCurrentItem(0), so the first page's state is set
        // here by hand.
        currentFragment = fragments.get(0);
        currentTabIndex = 0;

        checkWritePermission();

        // A fresh install has no answer yet: the agreement dialog asks for one (once; a recreated
        // activity gets its dialog back from the saved state).
        if (TextUtils.isEmpty(AppPrefs.getPrivacyAgreement())
                && getSupportFragmentManager().findFragmentByTag("UserAgreementPrivacyFragment") == null) {
            new UserAgreementPrivacyFragment().show(getSupportFragmentManager(), "UserAgreementPrivacyFragment");
        } else if (!AppPrefs.isShowNotificationDialog() && !NotificationUtils.isNotificationEnabled(this)
                && getSupportFragmentManager().findFragmentByTag("NotificationPermissionDialogFragment") == null) {
            // Asked once: both of the prompt's buttons store the answer.
            new NotificationPermissionDialogFragment().show(getSupportFragmentManager(), "NotificationPermissionDialogFragment");
        }
    }

    /**
     * Runs only until startup is marked done: posts InitEvent, then a sticky
     * IsAcceptWritePermission so subscribers that register later still receive the
     * storage-permission state. Called from initView and again after the user agrees.
     */
    public void checkWritePermission() {
        if (!AppPrefs.isStartupDone()) {
            EventBus.getDefault().post(new InitEvent());
            boolean hasWritePermission = PermissionUtils.hasStoragePermission(getBaseContext());
            EventBus.getDefault().postSticky(new IsAcceptWritePermission(hasWritePermission));
        }
    }

    /**
     * 安排提示
     */
    public final void scheduleTab(int position, int delayTime) {

        if (pendingTasks == null)
            pendingTasks = new SparseArray<Disposable>();

        // A task for this tab that is not yet disposed blocks a new one, so repeated calls do not
        // stack badges; an absent or disposed one is replaced.
        Disposable badgeTask = pendingTasks.get(position);
        if (badgeTask != null) {
            if (!badgeTask.isDisposed())
                return;
        }

        // The delay is in minutes: scheduleTab(2, 5) shows the badge on tab 2 five minutes later,
        // delivered on the main thread.
        badgeTask = Observable.just(position)
                .delay(delayTime, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        showTabBadge(integer);
                    }
                });

        pendingTasks.put(position, badgeTask);
    }

    /**
     * Hands onInitComplete to a non-UI thread from onCreate, so that work must not touch views.
     */
    public final void initInBackground(final boolean needCheckPermission) {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                onInitComplete();
            }
        });
    }

    public final void onInitComplete() {
    }


    /**
     * Serves pages from fragments, but getCount fixes the count at 1, so only fragments.get(0) is
     * ever requested.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Records how the screen was entered: extra_from equal to 1 counts as the notification bar,
     * anything else, including a missing extra, as the default page.
     */
    public final void trackTabShow(Intent intent) {

        if (intent.getIntExtra("extra_from", 0) == 1) {
            StatsReporter.report("tabShow", new String[]{"pageEnter", "notificationBar"});
        } else {
            StatsReporter.report("tabShow", new String[]{"pageEnter", "defaultPage"});
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionHelper.with(this).init();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    @OnClick(R.id.bg_over_lay_guide)
    public void onGuideClick() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initInBackground(false);
    }

    @Override
    public void onDestroy() {

        // Checked first so onDestroy works whether or not this activity was ever registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (permissionHintFragment != null) {
            if (permissionHintFragment.isVisible()) {
                // dismissAllowingStateLoss is used because onDestroy can come after the state has
                // been saved, when a plain dismiss would throw.
                permissionHintFragment.dismissAllowingStateLoss();
            }
        }

        if (delayDisposable != null) {
            if (!delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }
        }
        // Disposes each scheduled badge task so none fires showTabBadge after the activity is
        // gone.
        for (int i = 0; pendingTasks != null && i < pendingTasks.size(); i++) {
            pendingTasks.valueAt(i).dispose();
        }

        SettingsPresenter.getInstance(AppContext.getContext()).isAutoMode();

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppStrategyUpdateEvent(AppStrategyEvent event) {

        // A strategy update re-applies the hidden tab bar.
        hideTabLayout(currentTabIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is reported with pageEntrance before deciding how it is handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.debug("onKeyDown", pageEntrance);
            StatsReporter.report("backButtonClickPage", new String[]{"pageEntrance", pageEntrance});
        }
        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment instanceof MainPageFragment3 && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first event of a held key finishes; repeats, other fragments and other keys
            // fall through to the superclass.
            if (event.getRepeatCount() == 0) {
                //当前页面是主页且点返回按钮  直接关闭app
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns the first attached fragment that is visible and marked user-visible, or null if none
     * qualifies; the local list shadows the fragments field.
     */
    public final Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint())
                return fragment;
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstFunFinishEvent(FirstFunFinishEvent event) {

        // After the first function finishes, tab 2 gets a badge in 5 minutes, provided the tab bar
        // is bound.
        if (tabLayout != null)
            scheduleTab(2, 5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentEvent event) {



    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationOperationEvent event) {
        String action = event.getAction();
        // Each action waits 500 ms on the UI thread and pops the whole back stack (null name with
        // INCLUSIVE), then opens its target: FunctionEvent 1 for ACTION_GARBAGE_CLEAN, 0 for
        // ACTION_ACCELERATE, 3 for ACTION_WX_CLEAN, or AppManagerActivity; ACTION_HOME only pops.
        switch (action) {
            case "com.daltarel.clean.ACTION_HOME":
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                }, 500L);
                break;
            case "com.daltarel.clean.ACTION_GARBAGE_CLEAN":
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        EventBus.getDefault().post(new FunctionEvent(1));
                    }
                }, 500L);
                break;
            case "com.daltarel.clean.ACTION_ACCELERATE":
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        EventBus.getDefault().post(new FunctionEvent(0));
                    }
                }, 500L);
                break;
            case "com.daltarel.clean.ACTION_WX_CLEAN":
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        EventBus.getDefault().post(new FunctionEvent(3));
                    }
                }, 500L);
                break;
            case "com.daltarel.clean.ACTION_SOFTWARE":
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        startActivity(new Intent(MainActivity.this, AppManagerActivity.class));
                    }
                }, 500L);
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent below return the new intent rather than the launching one.
        setIntent(intent);

        trackTabShow(intent);

        int functionId = getIntent().getIntExtra("GO_FUNCTION_ID", -1);
        BaseMvpFragment fragment = fragments.get(0);

        // The splash type is logged for every new intent, before the -1 check returns.
        if (fragment instanceof MainPageFragment3) {
            ((MainPageFragment3) fragment).logSplashType(0);
        }

        if (functionId == -1) {
            return;
        }

        if (fragment instanceof MainPageFragment3) {
            // Maps a function id to the home fragment's handler, e.g. 1002 calls
            // onAccelerationClick; unknown ids do nothing.
            switch (functionId) {
                case 1009: {
                    ((MainPageFragment3) fragment).onCleanClick();
                }
                break;
                case 1001: {
                    ((MainPageFragment3) fragment).onWXClick();
                }
                break;
                case 1002: {
                    ((MainPageFragment3) fragment).onAccelerationClick();
                }
                break;
                case 1003: {
                    ((MainPageFragment3) fragment).onCoolClick();
                }
                break;
                case 1010: {
                    ((MainPageFragment3) fragment).onDeepCleanClick();
                }
                break;
                case 1012:
					((MainPageFragment3) fragment).onPhoneOptimizationClick();
				break;
                default:
                    break;
            }

        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Finishes and returns early if supportPresenter reports the device as unsupported, so nothing
        // else in onResume runs.
        if (!supportPresenter.isSupported(getApplicationContext())) {
            finish();
            return;
        }


        if (appUpdateDialog != null) {
            if (appUpdateDialog.isVisible()) {

                return;
            }
        }
    }

    /**
     * Hides the tab bar and turns off swiping for any index; does nothing before the bar is bound.
     */
    public void hideTabLayout(int tabIndex) {

        if (tabLayout == null)
            return;

        tabLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tabLayout, View.GONE);
        viewPager.setSlide(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(AgreementResultEvent event) {

        // Only an accepted agreement reruns the startup permission event; a refusal does nothing
        // here.
        if (event.isAgreed()) {
            checkWritePermission();
        }

    }

    /**
     * Seeds Random with the clock and shows a badge count from 1 to 20: nextInt(20) gives 0 to 19,
     * plus one.
     */
    public final void showTabBadge(int position) {


        Random random = new Random(System.currentTimeMillis());
        int value = random.nextInt(20);

        tabLayout.setBadge(position, value + 1);

    }


}
