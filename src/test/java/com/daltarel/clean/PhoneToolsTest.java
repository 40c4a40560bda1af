/*
 * Checks the acceleration, cooling, one-key optimization and safe pages as they are reached from
 * MainActivity, against two user apps and one system app that a setup step installs into the
 * shadow package manager before each test. Pages are opened by a GO_FUNCTION_ID extra, a home-page
 * tap or switchFragment, and time is moved with AppTestSupport.frames. Results are read from the
 * pages' fields, from every text under a view, and from the title of the FinishCleanFragment3
 * result page once it is on top. Run times stored in AppPrefs decide whether a tap scans or opens
 * the result at once.
 */
package com.daltarel.clean;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.FinishCleanFragment3;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.PhoneAccelerationFragment;
import com.daltarel.clean.mvp.view.fragment.PhoneCoolingFragment;
import com.daltarel.clean.mvp.view.fragment.PhoneOptimizationFragment;
import com.daltarel.clean.mvp.view.fragment.SafeFragment;
import com.ui.cache.AppPrefs;
import com.ui.event.AgreementResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone acceleration, cooling, one-key optimization and "app is safe", started from
 * MainActivity as the user reaches them. A tall screen lets the app list show every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PhoneToolsTest extends AppTestSupport {

    /**
     * Lists must show the two user apps and hide the one carrying FLAG_SYSTEM; the acceleration
     * tip counts only the two.
     */
    @Before
    public void userApps() {
        install("com.example.alpha", "Alpha App", 0);
        install("com.example.beta", "Beta App", 0);
        install("com.example.sys", "System App", ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * A minimal package: the label is set as nonLocalizedLabel, so it is loaded without string
     * resources, and the flags mark a system app.
     */
    private static void install(String pkg, CharSequence label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Every text shown under the view. */
    private static List<String> texts(View view, List<String> out) {
        // Walks the tree depth first, adding a TextView's text before any children's; a group
        // holding TextView "A" and a group with "B" gives [A, B]. The loop's instanceof test makes
        // it run zero times for a view that is not a group.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void assertListsUserApps(View list) {
        List<String> shown = texts(list, new ArrayList<>());
        // The failure message is every text found, to show what the list held instead.
        assertTrue(shown.toString(), shown.contains("正在运行的应用") && shown.contains("Alpha App") && shown.contains("Beta App"));
        assertFalse(shown.contains("System App"));
    }

    /** Title of the result page, which comes up within ms. */
    private static String resultTitle(MainActivity activity, long ms) {
        // Tests that expect the result at once pass 0 after running frames.
        AppTestSupport.waitUntil(() -> AppTestSupport.top(activity) instanceof FinishCleanFragment3, ms);
        return ((FinishCleanFragment3) AppTestSupport.top(activity)).mTvTitle.getText().toString();
    }

    private static MainActivity startHome(Intent intent) {
        AppPrefs.setPrivacyAgreement("Agree");
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        return AppTestSupport.startMain(intent);
    }

    @Test
    public void accelerationListsUserAppsCountsAndOpensTheSpeedupResult() {
        // GO_FUNCTION_ID 1002 opens acceleration straight from launch; 1003 opens cooling, as used
        // when the activity gets a new intent.
        MainActivity activity = startHome(AppTestSupport.launcherIntent().putExtra("GO_FUNCTION_ID", 1002));
        PhoneAccelerationFragment page = (PhoneAccelerationFragment) AppTestSupport.top(activity);
        AppTestSupport.frames(4500);
        assertListsUserApps(page.rlContainer);
        assertEquals(page.targetPercent + "", page.tvUsePercent.getText().toString());
        // The shown percent is picked between 50 and 82 and saved as the clean value.
        assertTrue(page.targetPercent >= 50 && page.targetPercent <= 82);
        assertEquals(page.targetPercent, AppPrefs.getAvCleanValue());
        assertTrue(page.mTvScanTips.getText().toString().startsWith("2个应用正在后台运行"));

        page.rlBottom.performClick();
        assertTrue(resultTitle(activity, 15000).endsWith("M内存已释放"));
        // The run stores its time, which the within-20-minutes test sets by hand to skip the scan.
        assertTrue(System.currentTimeMillis() - AppPrefs.getAccelerationTime() < 60000);
    }

    @Test
    public void accelerationWaitsForThePrivacyAgreement() {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        activity.findViewById(R.id.cl_speed_up).performClick();
        AppTestSupport.frames(1000);
        PhoneAccelerationFragment page = (PhoneAccelerationFragment) AppTestSupport.top(activity);
        // Without the privacy agreement the list stays empty; the AgreementResultEvent posted
        // after agreeing fills it.
        assertEquals(0, page.rlContainer.getChildCount());

        AppPrefs.setPrivacyAgreement("Agree");
        EventBus.getDefault().post(new AgreementResultEvent(true));
        AppTestSupport.frames(700);
        assertListsUserApps(page.rlContainer);
    }

    @Test
    public void coolingReadsTheBatteryListsUserAppsAndOpensTheCoolDownResult() {
        // Battery temperature is in tenths of a degree: 310 reads as "31" in temperature[0], and
        // the lottie then uses the temperature_down_less35 folder.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 310));
        MainActivity activity = startHome(AppTestSupport.launcherIntent());
        activity.findViewById(R.id.cl_cool).performClick();
        AppTestSupport.frames(300);
        PhoneCoolingFragment page = (PhoneCoolingFragment) AppTestSupport.top(activity);
        // The list is checked once the scan line stops.
        AppTestSupport.waitUntil(() -> !page.scanLineAnimator.isRunning(), 5000);
        assertListsUserApps(page.rlContainer);
        assertEquals("扫描完成", page.tvDesc.getText().toString());

        page.rlPhoneCooling.performClick();
        AppTestSupport.frames(600);
        assertEquals("31", page.temperature[0]);
        assertEquals("temperature_down_less35", page.initLottie.getImageAssetsFolder());
        assertEquals("已降温,请稍后", resultTitle(activity, 15000));
    }

    @Test
    public void accelerationAndCoolingWithin20MinutesShowTheResultAtOnce() {
        // 19 minutes and 1 minute ago are both inside the 20-minute window, so each tap opens the
        // result with no scan; resultTitle's 0 wait needs it on top already.
        AppPrefs.setAccelerationTime(System.currentTimeMillis() - 19 * 60000);
        AppPrefs.setCoolingTime(System.currentTimeMillis() - 60000);
        MainActivity activity = startHome(AppTestSupport.launcherIntent());
        activity.findViewById(R.id.cl_speed_up).performClick();
        AppTestSupport.frames(300);
        assertTrue(resultTitle(activity, 0).endsWith("M内存已释放"));

        activity.onBackPressed();
        AppTestSupport.frames(300);
        activity.findViewById(R.id.cl_cool).performClick();
        AppTestSupport.frames(300);
        assertEquals("已降温,请稍后", resultTitle(activity, 0));
    }

    @Test
    public void oneKeyOptimizationOnTheFirstHomeVisitThenOnlyTheResult() {
        // Beta is installed again with a SpannedString label; with the home first flag left
        // unconsumed, this launch opens the one-key optimization page.
        install("com.example.beta", new SpannedString("Beta App"), 0); // now with a styled label
        AppPrefs.setPrivacyAgreement("Agree");
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        PhoneOptimizationFragment page = (PhoneOptimizationFragment) AppTestSupport.top(activity);
        AppTestSupport.frames(3000);
        assertEquals("Alpha App", page.mTvScanContent.getText().toString());
        // Back during the scan is swallowed: the page stays on top.
        activity.onBackPressed();
        assertSame(page, AppTestSupport.top(activity));

        AppTestSupport.frames(3500);
        assertEquals("100", page.mTickerView.getText());
        assertEquals(3, Collections.frequency(texts(page.mRvItems, new ArrayList<>()), "已检测1个应用，未发现异常"));
        assertEquals("一键优化已完成", resultTitle(activity, 15000));

        activity.onBackPressed();
        AppTestSupport.frames(300);
        activity.findViewById(R.id.cl_phone_optimization).performClick();
        AppTestSupport.frames(300);
        // The second visit, through the home button, goes straight to the result.
        assertEquals("一键优化已完成", resultTitle(activity, 0));
    }

    /**
     * Pages left in the middle of their animations: back from the safe page while it counts, then
     * the activity going away during the acceleration and cooling scans. Nothing runs on after.
     */
    @Test
    public void pagesLeftMidwayStartNothingMore() {
        AppPrefs.setPrivacyAgreement("Agree");
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                AppTestSupport.launcherIntent().putExtra("GO_FUNCTION_ID", 1002)).setup();
        MainActivity activity = controller.get();
        AppTestSupport.frames(300);
        PhoneAccelerationFragment speedup = (PhoneAccelerationFragment) AppTestSupport.top(activity);
        SafeFragment safe = SafeFragment.newInstance(0);
        activity.switchFragment(speedup, safe);
        // Back is pressed while the safe page's counter animator runs and must return to the
        // acceleration page under it.
        AppTestSupport.waitUntil(() -> safe.animator != null && safe.animator.isRunning(), 5000);
        activity.onBackPressed();
        AppTestSupport.frames(500);
        assertSame(speedup, AppTestSupport.top(activity));

        // The new intent opens cooling over acceleration, so both scans are running when the
        // activity is destroyed.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("GO_FUNCTION_ID", 1003));
        AppTestSupport.frames(300);
        PhoneCoolingFragment cooling = (PhoneCoolingFragment) AppTestSupport.top(activity);
        assertTrue(speedup.progressAnimator.isRunning() && cooling.scanLineAnimator.isRunning());
        controller.pause().stop().destroy();
        AppTestSupport.frames(6000);
        // 6000 frames after destroy neither page has set these animator sets.
        assertNull(speedup.animatorSet);
        assertNull(cooling.pulseAnimatorSet);
    }

    @Test
    public void safePageCountsToFullAndOpensTheSafeResult() {
        MainActivity activity = startHome(AppTestSupport.launcherIntent());
        SafeFragment page = SafeFragment.newInstance(0);
        activity.switchFragment(null, page);
        // The result page comes up without a tap once the counter runs; its title counts 1 to 8
        // problems, and the page's value reads 100% afterwards.
        assertTrue(resultTitle(activity, 15000).matches("解决了[1-8]个危险问题"));
        AppTestSupport.frames(2000);
        assertEquals("100%", page.mTvValue.getText().toString());
    }
}
