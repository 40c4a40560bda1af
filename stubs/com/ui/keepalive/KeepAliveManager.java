// Stand-in for the keep-alive SDK's KeepAliveManager (not available). It only posts the ongoing
// notification toolbar whose buttons NotificationService's receiver handles.
package com.ui.keepalive;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.daltarel.clean.R;

/**
 * The toolbar: tapping the notification sends ACTION_HOME; one action button and one entry of the
 * toolbar's own view per toolbar entry send its broadcast to this app only.
 */
public class KeepAliveManager {
    private static final String CHANNEL_ID = "toolbar";
    private static final int NOTIFICATION_ID = 1001;
    private static KeepAliveManager instance;

    public static synchronized KeepAliveManager getInstance() {
        if (instance == null) {
            instance = new KeepAliveManager();
        }
        return instance;
    }

    /** Posts (or refreshes) the ongoing toolbar notification. */
    public void start(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知栏工具",
                    NotificationManager.IMPORTANCE_LOW));
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(broadcast(context, 0, "com.daltarel.clean.ACTION_HOME"))
                .addAction(android.R.drawable.ic_menu_myplaces, "首页",
                        broadcast(context, 1, "com.daltarel.clean.ACTION_HOME"))
                .addAction(android.R.drawable.ic_menu_delete, "垃圾清理",
                        broadcast(context, 2, "com.daltarel.clean.ACTION_GARBAGE_CLEAN"))
                .addAction(android.R.drawable.ic_media_ff, "手机加速",
                        broadcast(context, 3, "com.daltarel.clean.ACTION_ACCELERATE"))
                .addAction(android.R.drawable.ic_dialog_email, "微信清理",
                        broadcast(context, 4, "com.daltarel.clean.ACTION_WX_CLEAN"))
                .addAction(android.R.drawable.ic_menu_manage, "应用管理",
                        broadcast(context, 5, "com.daltarel.clean.ACTION_SOFTWARE"))
                .addAction(android.R.drawable.ic_menu_camera, "手电筒",
                        broadcast(context, 6, "com.daltarel.clean.ACTION_FLASH"))
                .setCustomContentView(toolbarView(context));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Android shows at most three actions, so the toolbar's own view lays out all six entries side
     * by side, each sending the same broadcast as its action.
     */
    private static RemoteViews toolbarView(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_toolbar);
        views.setOnClickPendingIntent(R.id.toolbar_home, broadcast(context, 1, "com.daltarel.clean.ACTION_HOME"));
        views.setOnClickPendingIntent(R.id.toolbar_garbage_clean, broadcast(context, 2, "com.daltarel.clean.ACTION_GARBAGE_CLEAN"));
        views.setOnClickPendingIntent(R.id.toolbar_accelerate, broadcast(context, 3, "com.daltarel.clean.ACTION_ACCELERATE"));
        views.setOnClickPendingIntent(R.id.toolbar_wx_clean, broadcast(context, 4, "com.daltarel.clean.ACTION_WX_CLEAN"));
        views.setOnClickPendingIntent(R.id.toolbar_software, broadcast(context, 5, "com.daltarel.clean.ACTION_SOFTWARE"));
        views.setOnClickPendingIntent(R.id.toolbar_flash, broadcast(context, 6, "com.daltarel.clean.ACTION_FLASH"));
        return views;
    }

    private static PendingIntent broadcast(Context context, int requestCode, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
