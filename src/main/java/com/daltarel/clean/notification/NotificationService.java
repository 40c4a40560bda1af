/*
 * Background service that, when created, registers `NotificationBroadcastReceiver` for seven
 * notification actions, starts `KeepAliveManager`, and reports one `notiBarShow` stat per
 * notification item if notifications are enabled. It does not support binding. `onDestroy`
 * unregisters the receiver.
 */
package com.daltarel.clean.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.ui.cleaner.NotificationUtils;
import com.ui.keepalive.KeepAliveManager;
import com.ui.log.Logger;
import com.ui.stats.StatsReporter;

public class NotificationService extends Service {

	/**
	 * Static so it can be read without a service instance; it stays null until the first
	 * `onCreate`.
	 */
	public static Context appContext;
	public NotificationBroadcastReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void registerReceiver() {
		receiver = new NotificationBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.daltarel.clean");
		filter.addAction("com.daltarel.clean.ACTION_HOME");
		filter.addAction("com.daltarel.clean.ACTION_ACCELERATE");
		filter.addAction("com.daltarel.clean.ACTION_FLASH");
		filter.addAction("com.daltarel.clean.ACTION_GARBAGE_CLEAN");
		filter.addAction("com.daltarel.clean.ACTION_SOFTWARE");
		filter.addAction("com.daltarel.clean.ACTION_WX_CLEAN");
		// From API 33, a receiver registered at runtime must declare whether it is exported.
		// Marking it not exported limits it to broadcasts from this app.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	public final void showNotifications() {

		KeepAliveManager.getInstance().start(this);
		// The six show stats are reported only when notifications are enabled.
		if (NotificationUtils.isNotificationEnabled(appContext)) {
			StatsReporter.onEvent("notiBarShow", new String[]{"notiItem", "homePage"});
			StatsReporter.onEvent("notiBarShow", new String[]{"notiItem", "junkCleaning"});
			StatsReporter.onEvent("notiBarShow", new String[]{"notiItem", "myPhoneSpeeding"});
			StatsReporter.onEvent("notiBarShow", new String[]{"notiItem", "wechatCleaning"});
			StatsReporter.onEvent("notiBarShow", new String[]{"notiItem", "appsManage"});
			StatsReporter.onEvent("notiBarShow", new String[]{"notiItem", "flashlight"});
			Logger.error("EVENT_notiBarShow", "VALUE_homePage");
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must be set before `showNotifications`, which reads `appContext`.
		appContext = getApplicationContext();
		// 注册广播接收者
		registerReceiver();

		showNotifications();
	}

	@Override
	public void onDestroy() {
		// Unregisters only when `registerReceiver` created a receiver.
		if (null != receiver) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();

	}
}
