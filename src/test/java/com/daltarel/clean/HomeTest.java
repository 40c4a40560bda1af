package com.daltarel.clean;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.GarbageCleaningFragment;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.PhoneAccelerationFragment;
import com.daltarel.clean.mvp.view.fragment.PhoneCoolingFragment;
import com.daltarel.clean.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.ui.cache.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home page's entries, GO_FUNCTION_ID, back, and the privacy agreement on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Pages of earlier tests stay registered on the process-wide bus; each test starts with a new one. */
    static void freshEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppTestSupport.frames(100);
    }

    @Before
    public void setUp() throws Exception {
        freshEventBus();
    }

    @Test
    public void homeEntryOpensItsPageAndBackReturnsHomeThenEndsTheApp() {
        AppPrefs.setPrivacyAgreement("Agree");
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        assertNull(AppTestSupport.top(activity));

        activity.mainPageFragment.getView().findViewById(R.id.cl_junk_clean).performClick();
        AppTestSupport.frames(100);
        assertTrue(AppTestSupport.top(activity) instanceof GarbageCleaningFragment);

        pressBack(activity);
        assertNull(AppTestSupport.top(activity));
        assertTrue(activity.mainPageFragment.isVisible());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goFunctionIdOpensItsPageAtLaunchAndOnNewIntent() {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        MainActivity activity = AppTestSupport.startMain(
                AppTestSupport.launcherIntent().putExtra("GO_FUNCTION_ID", 1002));
        assertTrue(AppTestSupport.top(activity) instanceof PhoneAccelerationFragment);

        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("GO_FUNCTION_ID", 1003));
        AppTestSupport.frames(100);
        assertTrue(AppTestSupport.top(activity) instanceof PhoneCoolingFragment);
    }

    @Test
    public void freshInstallAsksForTheAgreementOnce() {
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("UserAgreementPrivacyFragment");
        assertTrue(dialog instanceof UserAgreementPrivacyFragment);

        ((UserAgreementPrivacyFragment) dialog).mCbCheck.setChecked(true);
        dialog.getView().findViewById(R.id.tvAgreement).performClick();
        AppTestSupport.frames(100);
        assertEquals("Agree", AppPrefs.getPrivacyAgreement());
        assertFalse(dialog.isAdded());

        MainActivity again = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("UserAgreementPrivacyFragment"));
    }
}
