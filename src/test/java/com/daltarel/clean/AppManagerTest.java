/*
 * Robolectric tests of the app manager. install fakes a package, with an install time and a code
 * size, through the package manager and storage stats shadows. usageAccess sets the usage-stats
 * app op, and rows reads one text view from each row the list has laid out. The first test starts
 * without access and follows the permission button to the guide and the settings screen. It then
 * grants access, delivers the settings result, and checks the Date page order, the uninstall
 * intent and the tab bar. The second test starts with access already held and checks the Size page
 * order.
 */
package com.daltarel.clean;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltarel.clean.mvp.view.activity.AppManagerActivity;
import com.daltarel.clean.mvp.view.fragment.PermissionGuideActivity;
import com.daltarel.clean.mvp.view.fragment.SoftwareManagementDateFragment;
import com.daltarel.clean.mvp.view.fragment.SoftwareManagementFrequencyFragment;
import com.daltarel.clean.mvp.view.fragment.SoftwareManagementSizeFragment;
import com.ui.format.SizeFormatter;
import com.ui.immersion.ImmersionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.daltarel.clean.AppTestSupport.frames;
import static com.daltarel.clean.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app manager: usage access asked for through the permission layout, then the Date page lists
 * the installed apps newest first and uninstalls the ticked one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest extends AppTestSupport {

    /**
     * Kept long so that products such as 10 * DAY are computed in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * The label is the text after the last dot, so com.example.alpha shows as alpha. The install
     * time is daysAgo days before now, and codeBytes carries the size shown for the app.
     */
    private static void install(String pkg, int daysAgo, long size) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = System.currentTimeMillis() - daysAgo * DAY;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        // This is the same volume UUID that the storage stats below are registered under.
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.codeBytes = size;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    /**
     * Sets the mode for this app's uid and package. MODE_DEFAULT leaves access ungranted, so the
     * permission layout shows; MODE_ALLOWED grants it.
     */
    private static void usageAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Only attached children are read, in child order, so rows scrolled out of the list are not
     * included.
     */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * n << 20 is n MiB, so the sizes are 30, 10 and 20 MiB, installed 3, 10 and 1 days ago. Newest
     * first this gives gamma, alpha, beta; largest first it gives alpha, gamma, beta.
     */
    private static void installThree() {
        install("com.example.alpha", 3, 30L << 20);
        install("com.example.beta", 10, 10L << 20);
        install("com.example.gamma", 1, 20L << 20);
    }

    @Test
    public void usageAccessThenDatePageUninstallsTheTickedApp() {
        installThree();
        usageAccess(AppOpsManager.MODE_DEFAULT);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        frames(100);
        // Access is not granted, so after the first frames the permission layout covers the pages.
        assertEquals(View.VISIBLE, activity.rlPermissionLayout.getVisibility());

        // The button opens the usage-access settings with the guide on top; back with access the
        // pages are built.
        ShadowActivity shadow = shadowOf(activity);
        // One click starts two activities, the guide and then the settings screen, and
        // getNextStartedActivity returns them in that order.
        activity.findViewById(R.id.tv_button).performClick();
        Intent guide = shadow.getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        PermissionGuideActivity guideActivity = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        // The guide's status bar spacer takes the system status bar height.
        assertEquals(ImmersionHelper.getStatusBarHeight(guideActivity), guideActivity.statusBarView.getLayoutParams().height);
        // Access must be in place before the result arrives. The layout only goes away on that
        // result, even though its code is RESULT_CANCELED.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, activity.rlPermissionLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phone_accelerate).getVisibility());

        // The Date page: newest install first, with the sizes the storage stats give.
        RecyclerView list = ((SoftwareManagementDateFragment) activity.dateFragment).softwareManageRecycler;
        // Sizes may appear only after frames and background work have run. The test therefore
        // waits, for at most 10 s of app time, until beta's 10 MiB is shown.
        waitUntil(() -> rows(list, R.id.size).contains(SizeFormatter.formatSize(10L << 20)), 10000);
        // Newest install first: gamma (1 day), alpha (3), beta (10).
        assertEquals(List.of("gamma", "alpha", "beta"), rows(list, R.id.name));
        assertEquals(List.of(SizeFormatter.formatSize(20L << 20), SizeFormatter.formatSize(30L << 20),
                SizeFormatter.formatSize(10L << 20)), rows(list, R.id.size));
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // Ticking a row enables the button, which asks the system to uninstall that package.
        View box = list.getChildAt(0).findViewById(R.id.check_box);
        // The box is pressed first, as a real touch would do, before the click ticks it.
        box.setPressed(true);
        box.performClick();
        assertEquals(R.drawable.shape_uninstall_enabled, shadowOf(activity.tvUninstall.getBackground()).getCreatedFromResId());
        while (shadow.getNextStartedActivity() != null) ;
        activity.tvUninstall.performClick();
        Intent delete = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // Row 0 is gamma, the newest install, so its package is the one whose uninstall is
        // requested.
        assertEquals("package:com.example.gamma", delete.getDataString());
        assertEquals(null, shadow.getNextStartedActivity());

        // The tab bar reaches the other lists.
        activity.findViewById(R.id.tab_two_layout).performClick();
        // The second tab is page index 1.
        assertEquals(1, activity.viewPager.getCurrentItem());
        RecyclerView frequency = ((SoftwareManagementFrequencyFragment) activity.frequencyFragment).softwareManageRecycler;
        waitUntil(() -> frequency.getChildCount() == 3, 10000);
        frames(16); // lets the app's click guard reset before the next test
    }

    /** A later visit, access already held: the size page shows each app's storage, largest first. */
    @Test
    public void withAccessHeldTheSizePageListsTheAppsLargestFirst() {
        // Access is held from the start, so the pages are built without the permission step.
        installThree();
        usageAccess(AppOpsManager.MODE_ALLOWED);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        frames(100);
        activity.findViewById(R.id.tab_three_layout).performClick();
        RecyclerView list = ((SoftwareManagementSizeFragment) activity.sizeFragment).softwareManageRecycler;
        // Largest first: alpha (30 MiB), gamma (20), beta (10).
        waitUntil(() -> rows(list, R.id.name).equals(List.of("alpha", "gamma", "beta")), 10000);
        assertEquals(List.of(SizeFormatter.formatSize(30L << 20), SizeFormatter.formatSize(20L << 20),
                SizeFormatter.formatSize(10L << 20)), rows(list, R.id.size));
    }
}
