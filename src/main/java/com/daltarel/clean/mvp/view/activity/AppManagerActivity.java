/*
 * Screen that hosts four fragment pages of installed apps and uninstalls the ones picked. initView
 * checks usage-access permission. With it, initView builds the fragments into a pager and shows
 * the loading view. Without it, initView shows a permission panel whose button opens the system
 * usage-access settings, and initView runs again on return. The UninstallPresenter made in
 * addPresenters supplies the selection for the uninstall button, and EventBus events toggle the
 * loading view and the button's look. Taps reach click through the view binding.
 */
package com.daltarel.clean.mvp.view.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpActivity;
import com.daltarel.clean.bean.event.CloseLoadingEvent;
import com.daltarel.clean.bean.event.UnInstallButtonStateEvent;
import com.daltarel.clean.bean.softwaremanagement.SoftInfo;
import com.daltarel.clean.mvp.view.fragment.PermissionGuideActivity;
import com.daltarel.clean.mvp.view.fragment.SoftwareManagementDateFragment;
import com.daltarel.clean.mvp.view.fragment.SoftwareManagementElecQuanFragment;
import com.daltarel.clean.mvp.view.fragment.SoftwareManagementFrequencyFragment;
import com.daltarel.clean.mvp.view.fragment.SoftwareManagementSizeFragment;
import com.daltarel.clean.widget.SlideTapTopLayout;
import com.daltarel.clean.widget.ViewBottomNavigation;
import com.daltarel.clean.widget.ViewPagerSlideForbid;
import com.ui.cache.AppSizeCache;
import com.ui.clean2.UninstallPresenter;
import org.greenrobot.eventbus.Subscribe;
import com.ui.immersion.ImmersionHelper;
import com.ui.presenter.BasePresenter;
import com.ui.listener.Refreshable;
import com.ui.stats.StatsReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AppManagerActivity extends BaseMvpActivity implements Refreshable {

    public TextView tvUninstall;
    public ViewPagerSlideForbid viewPager;
    public List<Fragment> fragments = new ArrayList<>();

    public Fragment dateFragment;
    public Fragment frequencyFragment;
    public Fragment sizeFragment;
    public Fragment elecQuanFragment;

    public FragmentPagerAdapter pagerAdapter;

    public SlideTapTopLayout slideTapTopLayout;
    public RelativeLayout rlPermissionLayout;

    public View loadingView;
    public UninstallPresenter softInfoLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Built with the application context, so the presenter holds no reference to this activity
        // through that argument; it is also kept in softInfoLoader for click and onDestroy.
        softInfoLoader = new UninstallPresenter(getApplicationContext());
        presenters.add(softInfoLoader);
    }

    @Override
    public void refreshList() {

    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close event is reported only while the permission panel is up, matching
                // onBackPressed.
                if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
                    StatsReporter.onEventWithParams("permissionPageCloseButtonClick",
                            new String[]{"functionItem", "appManage"});
                }
                finish();
                break;
            case R.id.tv_uninstall:
                List<SoftInfo> data = softInfoLoader.getSelected();
                // With nothing selected, no dialog opens and no stats event is sent.
                if (data == null || data.size() == 0) {
                    return;
                }
                // Each selected app gets its own system uninstall request, so three selections
                // open three dialogs; the event is logged once, after all of them are started.
                for (SoftInfo softInfo :
                        data) {
                    uninstallPackage(softInfo.getPackageName());
                }
                StatsReporter.onEvent("uninstallBtnClick");

                break;
            case R.id.tv_button:
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                // Request code 0 is what onActivityResult matches to recheck the permission after
                // the user leaves settings.
                startActivityForResult(intent, 0);
                // The guide activity is started after the settings screen, so it opens over it.
                intent = new Intent(AppManagerActivity.this, PermissionGuideActivity.class);
                StatsReporter.onEventWithParams("permissionGivenButtonClick",
                        new String[]{"functionItem", "appManage", "permissionItem", "app_usage"});
                startActivity(intent);
                StatsReporter.onEventWithParams("sysPermissionPageShow",
                        new String[]{"functionItem", "appManage"});
                break;

        }
    }

    /**
     * 卸载
     */
    public final void uninstallPackage(String packageName) {
        // For example, "com.example.app" becomes "package:com.example.app". ACTION_DELETE hands
        // that package to the system uninstall flow, and this call returns without waiting for the
        // outcome.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    public void initView() {
        ImmersionHelper.with(this)
                .statusBarView(R.id.status_bar_view)
                .statusBarDarkFont(true, 0.2f).init();
        // Granted branch: hides the panel, shows loading until a CloseLoadingEvent with
        // isShowLoading false hides it, and rebuilds every page.
        if (hasUsageStatsPermission()) {
            StatsReporter.onEvent("appManagePageShow");
            rlPermissionLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlPermissionLayout, View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
            // The tab bar may have been hidden by an earlier pass without the permission.
            View tabLayout = findViewById(R.id.phone_accelerate);
            tabLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tabLayout, View.VISIBLE);
            // App sizes are refreshed whenever the pages are built with access held.
            AppSizeCache.refreshAppSizes(getApplicationContext());
            // Clearing first matters because initView runs again from onActivityResult; without
            // it, a second granted pass would leave eight pages.
            fragments.clear();
            dateFragment = SoftwareManagementDateFragment.newInstance();
            frequencyFragment = SoftwareManagementFrequencyFragment.newInstance();
            sizeFragment = SoftwareManagementSizeFragment.newInstance();
            elecQuanFragment = SoftwareManagementElecQuanFragment.newInstance();
        fragments.add(dateFragment);
        fragments.add(frequencyFragment);
        fragments.add(sizeFragment);
        fragments.add(elecQuanFragment);
        // The adapter reads the shared fragments list, so pager index i maps straight to it: 0
        // date, 1 frequency, 2 size, 3 elecQuan.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // An offscreen limit of 4 is more than the three neighbours any page has, so all four
        // fragments stay alive once created.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
    } else {
            // Denied branch: the tab bar is hidden, so only the permission panel is usable.
            rlPermissionLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlPermissionLayout, View.VISIBLE);
            StatsReporter.onEventWithParams("permissionPageShow",
                    new String[]{"functionItem", "appManage"});
            View tabLayout = findViewById(R.id.phone_accelerate);
            tabLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tabLayout, View.GONE);
        }
        // Runs in both branches, so the tab listener is set on every initView call.
        setupTabChangeListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (rlPermissionLayout.getVisibility() == View.VISIBLE) {
            StatsReporter.onEventWithParams("permissionPageCloseButtonClick",
                    new String[]{"functionItem", "appManage"});
        }
        super.onBackPressed();
    }

    public void setupTabChangeListener() {
        slideTapTopLayout.setTabChangeListener(new ViewBottomNavigation.OnTabChangeListener() {
            @Override
            public void onTabChange(int tab) {
                viewPager.setCurrentItem(tab, false);
            }
        });
    }

    /**
     * Reads the usage-stats app op for this app's uid and package; only MODE_ALLOWED counts, so
     * MODE_DEFAULT or MODE_IGNORED both give false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager)
                getSystemService(Context.APP_OPS_SERVICE);
        // Below API 21 the op is never queried and this method returns true.
        int mode = AppOpsManager.MODE_ALLOWED;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), getPackageName());
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted. The permission is rechecked directly to report allow or
        // reject, and then initView reruns to switch to the pages or keep the panel.
        if (requestCode == 0) {
            if (hasUsageStatsPermission()) {
                StatsReporter.onEventWithParams("sysPermissionResult",
                        new String[]{"functionItem", "appManage", "permissionResult", "allow",
                                "permissionItem", "app_usage"});
            } else {
                StatsReporter.onEventWithParams("sysPermissionResult",
                        new String[]{"functionItem", "appManage", "permissionResult", "reject",
                                "permissionItem", "app_usage"});
            }
            initView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseLoadingEvent event) {
        // loadingView is nulled by the binding's unbind, hence the check; isShowLoading true shows
        // it, and false hides it with GONE.
        if (loadingView != null) {
            int visibility = event.isShowLoading() ? View.VISIBLE : View.GONE;
            loadingView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(loadingView, visibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnInstallButtonStateEvent event) {
        // Only the background changes; the button stays clickable, and click still returns early
        // on an empty selection.
        if (event.isEnable()) {
            tvUninstall.setBackgroundResource(R.drawable.shape_uninstall_enabled);
        } else {
            tvUninstall.setBackgroundResource(R.drawable.shape_uninstall_disabled);
        }
    }

    @Override
    public void onDestroy() {
        // softInfoLoader is set only in addPresenters, so it is checked before clearAll, which
        // runs before the base class tears down.
        if (softInfoLoader != null) {
            softInfoLoader.clearAll();
        }
        super.onDestroy();
    }
}
