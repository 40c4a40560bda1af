/*
 * Checks the notification toolbar end to end. Launching MainActivity starts NotificationService,
 * which the test creates by hand from the recorded intent. The posted notification's actions and
 * its rebuilt content view are then used as the system would use them. Clicks on the view's
 * entries are checked by draining the application's started-activity queue, or by reading the
 * torch state of a camera registered on the CameraManager shadow. The second test clears the
 * active network and sends the connectivity broadcast to get the no-network toast.
 */
package com.daltarel.clean;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.daltarel.clean.mvp.view.activity.AppManagerActivity;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import com.daltarel.clean.mvp.view.fragment.GarbageCleaningFragment;
import com.daltarel.clean.mvp.view.fragment.MainPageFragment3;
import com.daltarel.clean.notification.NotificationService;
import com.ui.cache.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification toolbar the app posts at start, its actions and its own view, and the
 * no-network toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest extends AppTestSupport {

    /**
     * The application whose shadow records started services, activities and notifications for both
     * tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toolbarActionsOpenJunkCleanAndToggleTheTorch() throws Exception {
        AppPrefs.consumeFirstFlag(MainPageFragment3.class.getName());
        MainActivity activity = AppTestSupport.startMain(AppTestSupport.launcherIntent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records a started service, so it is built and created here to post the
        // notification.
        Robolectric.buildService(NotificationService.class, started).create();

        Notification[] posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().toArray(new Notification[0]);
        assertEquals(1, posted.length);
        Notification.Action[] actions = posted[0].actions;
        // One notification with six actions is expected; the second one is expected to open junk
        // clean.
        assertEquals(6, actions.length);

        actions[1].actionIntent.send();
        AppTestSupport.frames(600);
        // Sending the action's PendingIntent starts MainActivity, which is expected to switch to
        // the garbage-cleaning fragment within the 600 ms of frames.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppTestSupport.top(activity) instanceof GarbageCleaningFragment);

        // The platform shows three actions at most: the toolbar's own view, as the system applies
        // it, holds all six entries.
        View toolbar = Notification.Builder.recoverBuilder(app, posted[0]).createContentView()
                .apply(app, new FrameLayout(app));
        int[] entries = {R.id.toolbar_home, R.id.toolbar_garbage_clean, R.id.toolbar_accelerate,
                R.id.toolbar_wx_clean, R.id.toolbar_software, R.id.toolbar_flash};
        for (int entry : entries) {
            assertEquals(View.VISIBLE, toolbar.findViewById(entry).getVisibility());
        }
        toolbar.findViewById(R.id.toolbar_software).performClick();
        AppTestSupport.frames(600);
        Intent next;
        // Skips activities started earlier until AppManagerActivity turns up; if none is queued,
        // the null intent would throw.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (!AppManagerActivity.class.getName().equals(next.getComponent().getClassName()));

        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with id 0 is registered so the torch entry has a camera to switch; the two
        // clicks turn the torch on, then off again.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        toolbar.findViewById(R.id.toolbar_flash).performClick();
        AppTestSupport.frames(16);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        toolbar.findViewById(R.id.toolbar_flash).performClick();
        AppTestSupport.frames(16);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void lostNetworkShowsTheToast() {
        // A null active network together with the connectivity broadcast is what the receiver sees
        // when the network drops.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.frames(16);
        assertEquals("当前无网络连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
