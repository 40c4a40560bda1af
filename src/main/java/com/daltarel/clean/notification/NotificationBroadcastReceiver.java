/*
 * Handles taps on notification actions. For every action except the flashlight, it collapses the
 * status bar, opens `MainActivity` in a new task and posts a `NotificationOperationEvent` carrying
 * the action. Then each recognised action reports a `notiBarCLick` stat. The flashlight action
 * instead toggles a `Flashlight` that is created on first use and kept in a field, so later
 * flashlight broadcasts to the same receiver instance reuse it.
 */
package com.daltarel.clean.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltarel.clean.bean.event.NotificationOperationEvent;
import com.daltarel.clean.mvp.view.activity.MainActivity;
import org.greenrobot.eventbus.EventBus;
import com.ui.cleaner.Flashlight;
import com.ui.stats.StatsReporter;

import java.lang.reflect.Method;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Stays null until the first flashlight action reaches this receiver.
	 */
	public Flashlight flashlightManager;

	@Override
	public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
		String action = intent.getAction();
		if (!"com.daltarel.clean.ACTION_FLASH".equals(action)) {
			collapseStatusBar(context);
			Intent mainIntent = new Intent(context, MainActivity.class);
			// `FLAG_ACTIVITY_NEW_TASK` is needed because a receiver's context is not an activity.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntent);

			// 帧听通知栏的点击
			EventBus.getDefault().post(new NotificationOperationEvent(action));
		}

		// The bare "com.daltarel.clean" action that NotificationService registers opens
		// MainActivity but matches no case, so it is not counted.
		switch (action) {
			case "com.daltarel.clean.ACTION_HOME":
			StatsReporter.onEvent("notiBarCLick", new String[]{"notiItem", "homePage"});
				break;
			case "com.daltarel.clean.ACTION_GARBAGE_CLEAN":
				StatsReporter.onEvent("notiBarCLick", new String[]{"notiItem", "junkCleaning"});
				break;
			case "com.daltarel.clean.ACTION_ACCELERATE":
				StatsReporter.onEvent("notiBarCLick", new String[]{"notiItem", "myPhoneSpeeding"});
				break;
			case "com.daltarel.clean.ACTION_WX_CLEAN":
				StatsReporter.onEvent("notiBarCLick", new String[]{"notiItem", "wechatCleaning"});
				break;
			case "com.daltarel.clean.ACTION_SOFTWARE":
				StatsReporter.onEvent("notiBarCLick", new String[]{"notiItem", "appsManage"});
				break;
			case "com.daltarel.clean.ACTION_FLASH":
				// Created lazily so that other actions never build a `Flashlight`.
				if (null == flashlightManager) {
					flashlightManager = new Flashlight(context);
				}
				flashlightManager.toggle();
				StatsReporter.onEvent("notiBarCLick", new String[]{"notiItem", "flashlight"});
			break;
		}
	}
	
	//收起通知栏
    public static void collapseStatusBar(Context context) {
        // Returns quietly when the `statusbar` system service is unavailable.
        Object sbservice = context.getSystemService("statusbar");
        if (sbservice == null) {
            return;
        }
        try {
            // `collapsePanels` is reached through reflection. Any failure, such as a missing
            // method or a denied call, is printed and ignored, so the status bar may simply stay
            // open.
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method collapse = statusbarManager.getMethod("collapsePanels");
            collapse.setAccessible(true);
            collapse.invoke(sbservice);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
