/*
 * Shows four dialogs and two pages over a started home page through their own public fields and
 * static calls, taps their buttons, and checks what follows. Dialogs are shown one after another
 * on the home page's fragment manager, then the permissions page is switched in, and last an exit
 * activity is built on its own. Listeners the test installs add entries to one list in tap order.
 * Button taps either dismiss a dialog, start an activity or open another page.
 */
package com.daltarel.clean;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.daltarel.clean.mvp.view.activity.AppManagerActivity;
import com.daltarel.clean.mvp.view.activity.ExitAppAdActivity;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.dialog.PushDialog;
import com.daltarel.clean.mvp.view.fragment.AfterUnlockGuideDialog;
import com.daltarel.clean.mvp.view.fragment.ExitAppConfirmDialog;
import com.daltarel.clean.mvp.view.fragment.GetMorePromissionFragment;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.mvp.view.fragment.PermissionHintFragment;
import com.daltarel.clean.mvp.view.fragment.PhoneCoolingFragment;
import com.ui.cache.AppPrefs;
import com.ui.i3.PushEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.daltarel.clean.AppTestSupport.frames;
import static com.daltarel.clean.AppTestSupport.launcherIntent;
import static com.daltarel.clean.AppTestSupport.startMain;
import static com.daltarel.clean.AppTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens nothing in the app opens yet, shown through their own public calls over the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnCallDialogsTest extends AppTestSupport {

    @Test
    public void dialogsWorkThroughTheirOwnCalls() {
        // Consuming the home page's first flag keeps the launch on the home page; in
        // PhoneToolsTest a first visit without it opens the one-key optimization page instead.
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        AppPrefs.setPrivacyAgreement("Agree");
        MainActivity activity = startMain(launcherIntent());
        FragmentManager fm = activity.getSupportFragmentManager();
        // Started activities queue on the shadow; emptying that queue now lets the later check on
        // the phone_software tap see that tap's start and not one left from launch.
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) ;
        // Only listeners the test sets add to calls, so the push dialog, given none, must leave
        // the list at its three entries.
        List<String> calls = new ArrayList<>();

        PermissionHintFragment hint = new PermissionHintFragment();
        // The hint's tv_set button calls this field.
        hint.clickListener = v -> calls.add("hint");
        hint.show(fm, "hint");
        frames(50);
        hint.getView().findViewById(R.id.tv_set).performClick();
        // The test closes the hint itself before the next dialog is shown.
        hint.dismissAllowingStateLoss();

        AfterUnlockGuideDialog unlock = new AfterUnlockGuideDialog();
        Bundle args = new Bundle();
        // funId 1001 both picks the title checked below and comes back through onUnlockClick,
        // giving the entry "unlock 1001".
        args.putInt("funId", 1001);
        unlock.setArguments(args);
        unlock.listener = new AfterUnlockGuideDialog.UnlockGuideListener() {
            public void onUnlockClick(int funId) { calls.add("unlock " + funId); }
            public void onCloseClick() { calls.add("close"); }
        };
        unlock.show(fm, "unlock");
        frames(700);
        assertEquals("微信清理", unlock.mTvTitle.getText().toString());
        unlock.mTvNext.performClick();
        frames(50);
        // Tapping next also dismisses the dialog.
        assertFalse(unlock.isAdded());

        ExitAppConfirmDialog exit = new ExitAppConfirmDialog();
        exit.exitListener = () -> calls.add("exit");
        exit.show(fm, "exit");
        frames(50);
        exit.getView().findViewById(R.id.tv_sure_exit).performClick();
        frames(50);
        assertFalse(exit.isAdded());

        // The static call shows the dialog on the activity with the event's text as its title.
        PushDialog push = PushDialog.showPushDialog(activity, new PushEvent("hello", false), "0");
        frames(50);
        assertEquals("hello", ((TextView) push.getView().findViewById(R.id.tv_title)).getText().toString());
        push.getView().findViewById(R.id.btn_push_open).performClick();
        frames(50);
        assertFalse(push.isAdded());
        assertEquals(List.of("hint", "unlock 1001", "exit"), calls);

        GetMorePromissionFragment more = new GetMorePromissionFragment();
        activity.switchFragment(null, more);
        frames(100);
        more.getView().findViewById(R.id.phone_software).performClick();
        frames(50);
        // phone_software starts AppManagerActivity, while turn_down_temperature stays in
        // MainActivity and opens the cooling page.
        assertEquals(AppManagerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        more.getView().findViewById(R.id.turn_down_temperature).performClick();
        frames(300);
        assertTrue(top(activity) instanceof PhoneCoolingFragment);

        ActivityController<ExitAppAdActivity> ad = Robolectric.buildActivity(ExitAppAdActivity.class).setup();
        // Back does not finish the ad activity at once; it is finishing only after 3000 ms of
        // main-looper time have been run.
        ad.get().onBackPressed();
        assertFalse(ad.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(ad.get().isFinishing());
    }
}
