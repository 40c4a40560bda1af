/*
 * Robolectric tests of MainActivity's home page: a home card opening its page, and back presses.
 * They also cover the battery log level, GO_FUNCTION_ID routing at launch and in onNewIntent, and
 * the agreement and notification prompts of a fresh install. pressBack dispatches a back key down
 * and up, then runs 100 ms of frames so the resulting page change is applied before the test
 * checks it.
 */
package com.daltarel.clean;

import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.GarbageCleaningFragment;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.NotificationPermissionDialogFragment;
import com.daltarel.clean.mvp.view.fragment.PhoneAccelerationFragment;
import com.daltarel.clean.mvp.view.fragment.PhoneCoolingFragment;
import com.daltarel.clean.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.ui.cache.AppPrefs;
import com.ui.log.LogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's entries, GO_FUNCTION_ID, back, and the start-up prompts (privacy agreement,
 * notifications).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppTestSupport.frames(100);
    }

    @Test
    public void homeEntryOpensItsPageAndBackReturnsHomeThenEndsTheApp() {
        // The agreement is stored beforehand, so no agreement dialog opens over the home page.
        AppPrefs.setPrivacyAgreement("Agree");
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        // A null top means the home page itself is showing.
        assertNull(AppTestSupport.top(activity));
        // The first tab's label is blue while the home page is selected.
        assertEquals(activity.getResources().getColor(R.color.blue_0d86ff),
                ((TextView) activity.findViewById(R.id.tab_layout_tv1)).getCurrentTextColor());

        // The junk clean card replaces the home page with GarbageCleaningFragment.
        activity.mainPageFragment.getView().findViewById(R.id.cl_junk_clean).performClick();
        AppTestSupport.frames(100);
        assertTrue(AppTestSupport.top(activity) instanceof GarbageCleaningFragment);

        // The first back press pops the page and returns home without finishing the activity.
        pressBack(activity);
        assertNull(AppTestSupport.top(activity));
        assertTrue(activity.mainPageFragment.isVisible());
        assertFalse(activity.isFinishing());

        // With no page left on top, back finishes the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /** The home page logs each battery reading through LogManager.error, at error level. */
    @Test
    public void batteryReadingsAreLoggedAsErrors() {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        // Waits, for up to 5 s, until the default logger has its file logger, so the reading is
        // logged with it in place.
        AppTestSupport.waitUntil(() -> ((LogManager.DefaultLogger) LogManager.defaultLogger).fileLogger != null, 5000);
        // The temperature extra is in tenths of a degree, as in a system battery broadcast.
        // Receivers run during the 16 ms frame that follows.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 310));
        AppTestSupport.frames(16);
        // The last entry under this tag comes from the broadcast just sent.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("当前手机温度");
        assertEquals(Log.ERROR, logs.get(logs.size() - 1).type);
    }

    @Test
    public void goFunctionIdOpensItsPageAtLaunchAndOnNewIntent() {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        // Given at launch, 1002 opens the phone acceleration page over the home page.
        MainActivity activity = AppTestSupport.startMain(
                AppTestSupport.launcherIntent().putExtra("GO_FUNCTION_ID", 1002));
        assertTrue(AppTestSupport.top(activity) instanceof PhoneAccelerationFragment);

        // onNewIntent is called directly on the running activity; 1003 then opens the cooling
        // page.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("GO_FUNCTION_ID", 1003));
        AppTestSupport.frames(100);
        assertTrue(AppTestSupport.top(activity) instanceof PhoneCoolingFragment);
    }

    @Test
    public void freshInstallAsksForTheAgreementThenOnceForNotifications() {
        // Nothing is stored on a fresh install, so the agreement dialog is shown under its tag.
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        UserAgreementPrivacyFragment dialog = (UserAgreementPrivacyFragment)
                activity.getSupportFragmentManager().findFragmentByTag("UserAgreementPrivacyFragment");
        // Disagreeing only shows the privacy_tip toast.
        dialog.tvDisAgreement.performClick();
        AppTestSupport.frames(16);
        assertEquals(activity.getString(R.string.privacy_tip), ShadowToast.getTextOfLatestToast());
        dialog.tvAgreement.performClick(); // not ticked: nothing stored, the dialog stays
        AppTestSupport.frames(16);
        assertTrue(dialog.getDialog().isShowing());
        assertNull(AppPrefs.getPrivacyAgreement());

        // Ticking the box first lets the agreement click store "Agree" and remove the dialog.
        dialog.mCbCheck.performClick();
        dialog.tvAgreement.performClick();
        AppTestSupport.frames(100);
        assertEquals("Agree", AppPrefs.getPrivacyAgreement());
        assertFalse(dialog.isAdded());

        // Agreed, with notifications off: the notification prompt instead, until it is answered.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The agreement is stored now, so this start skips its dialog.
        MainActivity again = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("UserAgreementPrivacyFragment"));
        NotificationPermissionDialogFragment prompt = (NotificationPermissionDialogFragment)
                again.getSupportFragmentManager().findFragmentByTag("NotificationPermissionDialogFragment");
        // The positive button opens the app's notification settings and removes the prompt.
        prompt.tvPositive.performClick();
        AppTestSupport.frames(50);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
        assertFalse(prompt.isAdded());
        // The prompt has been answered, so a third start with notifications still off does not
        // show it.
        MainActivity third = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        assertNull(third.getSupportFragmentManager().findFragmentByTag("NotificationPermissionDialogFragment"));
    }
}
