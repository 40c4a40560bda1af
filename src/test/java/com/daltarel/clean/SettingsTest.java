/*
 * Drives the settings page through Robolectric. openSettings starts MainActivity on the plain home
 * page, and settingsFromHome opens settings through its entry and returns the fragment. The tests
 * then click its rows and read, through the activity's shadow, which activities were queued. The
 * shadow queue also holds activities started during launch, so each test drains it before
 * clicking, and nextStarted sees only what the click started. The quick-clean test also runs the
 * permission dialog as its own activity and grants the overlay permission through ShadowSettings
 * between its resumes.
 */
package com.daltarel.clean;

import android.content.Intent;
import android.provider.Settings;

import com.daltarel.clean.mvp.view.activity.FloatGuideActivity;
import com.daltarel.clean.mvp.view.activity.FloatPermissionDialogActivity;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.activity.SecurityPrivacyActivity;
import com.daltarel.clean.mvp.view.activity.UserPrivacyActivity;
import com.daltarel.clean.mvp.view.fragment.AboutUsFragment;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.SettingsPageFragment;
import com.ui.cache.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import static com.daltarel.clean.AppTestSupport.frames;
import static com.daltarel.clean.AppTestSupport.launcherIntent;
import static com.daltarel.clean.AppTestSupport.startMain;
import static com.daltarel.clean.AppTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the home page's settings entry and the quick-clean permission flow.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /**
     * Set by openSettings and read by settingsFromHome and the tests, so openSettings must run
     * first in each test.
     */
    private static MainActivity activity;

    /** An agreed install on its plain home page, with the settings page opened from its entry. */
    private static SettingsPageFragment openSettings() {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        AppPrefs.setPrivacyAgreement("Agree");
        activity = startMain(launcherIntent());
        return settingsFromHome();
    }

    /**
     * Clicks the home page's settings entry and lets 300 ms of frames run so the fragment switch
     * completes. It then takes the top fragment as the settings page; the cast fails if another
     * fragment is on top.
     */
    private static SettingsPageFragment settingsFromHome() {
        activity.findViewById(R.id.rl_settings).performClick();
        frames(300);
        return (SettingsPageFragment) top(activity);
    }

    /**
     * Gives the class name for an explicit intent and the action for an implicit one, such as
     * ACTION_MANAGE_OVERLAY_PERMISSION for the overlay settings. The queue must hold an intent,
     * since a null one would throw here.
     */
    private static String nextStarted(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        SettingsPageFragment settings = openSettings();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) ;
        settings.layoutUserContract.performClick();
        frames(16);
        assertEquals(UserPrivacyActivity.class.getName(), nextStarted(shadow));
        settings.layoutPrivatePolicy.performClick();
        frames(16);
        assertEquals(SecurityPrivacyActivity.class.getName(), nextStarted(shadow));
        settings.layoutAbout.performClick();
        frames(300);
        // The about page is expected to show the installed versionName unchanged.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(version, ((AboutUsFragment) top(activity)).textView2.getText().toString());
    }

    @Test
    public void quickCleanNeedsTheOverlayPermission() {
        SettingsPageFragment settings = openSettings();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) ;
        settings.layoutQuickClean.performClick();
        frames(16);
        // Without the overlay permission the click leaves the switch off and opens the permission
        // dialog instead.
        assertFalse(settings.switchQuickClean.isChecked());
        Intent dialogIntent = shadow.getNextStartedActivity();
        assertEquals(FloatPermissionDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());

        // The dialog sends the user to the overlay settings with the guide on top; back with the
        // permission it turns quick clean on and closes.
        ActivityController<FloatPermissionDialogActivity> dialog =
                Robolectric.buildActivity(FloatPermissionDialogActivity.class, dialogIntent).setup();
        dialog.get().tvPositive.performClick();
        frames(400);
        ShadowActivity dialogShadow = shadowOf(dialog.get());
        assertEquals(FloatGuideActivity.class.getName(), nextStarted(dialogShadow)); // latest first
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted(dialogShadow));
        // Back once without the permission: one more check 600 ms later, then the next return
        // checks again.
        dialog.pause().resume();
        // The dialog stays open after this single follow-up check has ended, which the wait
        // detects through its disposed subscription.
        AppTestSupport.waitUntil(() -> dialog.get().pollingDisposable.isDisposed(), 5_000);
        assertFalse(dialog.get().isFinishing());
        // With the permission granted, the next resume alone is enough for the dialog to finish.
        ShadowSettings.setCanDrawOverlays(true);
        dialog.pause().resume();
        assertTrue(dialog.get().isFinishing());

        // Settings opened again shows it on, and with the permission the switch stays on.
        settings.handleBack();
        frames(100);
        settings = settingsFromHome();
        assertTrue(settings.switchQuickClean.isChecked());
        settings.layoutQuickClean.performClick();
        frames(16);
        assertFalse(settings.switchQuickClean.isChecked());
        settings.layoutQuickClean.performClick();
        frames(16);
        assertTrue(settings.switchQuickClean.isChecked());
        // While the permission is held, neither toggle starts the dialog again.
        assertNull(shadow.getNextStartedActivity());
    }
}
