/*
 * Routes activity lifecycle events into ActivityMonitor and sets up GrowingIO with a channel,
 * debug and test mode and an optional user id. The shared callback object handles events directly
 * in the main process. In any other process it turns each event into a package-restricted
 * broadcast, which the main-process receiver turns back into a call on the same callbacks.
 * initialize must run first: it sets the debug flag, registers that receiver, records the install
 * time and attaches the callbacks. CustomEvent checks and trims event ids and parameters before
 * the track methods, which log through the shared debug flag.
 */
package com.ui.statistics;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.money.sdk.UmengUtils;
import com.ui.app.AppContext;
import com.ui.log.Logger2;
import com.ui.prefs.PreferenceStore;
import com.ui.usage.ActivityMonitor;
import com.ui.util.DebugConfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class UmengStatistics {

    public static String logTag = "UmengStatistics";

    /**
     * Starts from the build's debug setting and is overwritten by initialize or setDebugEnabled;
     * both isLoggingEnabled and isDebugMode read it.
     */
    public static boolean debugEnabled = DebugConfig.isDebug();

    // app安装时间
    public static long installTime = 0;

    /**
     * Set only by the version scan in initialize; when true, the device id becomes the GrowingIO
     * user id.
     */
    public static boolean loginUserEnabled = false;

    // 生命周期回调
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Every callback checks the process first: the main process hands the real activity to
        // ActivityMonitor, and other processes broadcast a status code to the main-process
        // receiver.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (UmengUtils.isMainProcess(activity)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "onActivityCreated：" + activity.getComponentName());
                }
                ActivityMonitor.getInstance().dispatchCreate(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleBroadcast(activity, ActivityLifecycleReceiver.ACTIVITY_STATUS_LCYCLE_CREATE);
            }
        }
        @Override
        public void onActivityStarted(Activity activity) {
            if (UmengUtils.isMainProcess(activity)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "onActivityStarted：" + activity.getComponentName());
                }
                ActivityMonitor.getInstance().dispatchStart(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleBroadcast(activity, ActivityLifecycleReceiver.ACTIVITY_STATUS_LCYCLE_START);
            }
        }
        // The ignore flag is checked before the process check, so a flagged activity gets neither
        // a local dispatch nor a broadcast; onReceive passes the forwarded intent, so a rebuilt
        // activity skips the same way.
        @Override
        public void onActivityResumed(Activity activity) {
            // 带忽略标记的Activity不参与基础统计
            Intent intent = activity.getIntent();
            if (intent != null && intent.getBooleanExtra("INTENT_KEY_IGNORE_STATISTICS", false)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "忽略该Activity基础统计， onActivityResumed：" + activity.getComponentName());
                }
                return;
            }
            if (UmengUtils.isMainProcess(activity)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "onActivityResumed：" + activity.getComponentName());
                }
                ActivityMonitor.getInstance().dispatchResume(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleBroadcast(activity, ActivityLifecycleReceiver.ACTIVITY_STATUS_LCYCLE_RESUME);
            }
        }
        @Override
        public void onActivityPaused(Activity activity) {
            // 带忽略标记的Activity不参与基础统计
            Intent intent = activity.getIntent();
            if (intent != null && intent.getBooleanExtra("INTENT_KEY_IGNORE_STATISTICS", false)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "忽略该Activity基础统计， onActivityPaused：" + activity.getComponentName());
                }
                return;
            }
            if (UmengUtils.isMainProcess(activity)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "onActivityPaused：" + activity.getComponentName());
                }
                ActivityMonitor.getInstance().dispatchPause(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleBroadcast(activity, ActivityLifecycleReceiver.ACTIVITY_STATUS_LCYCLE_PAUSE);
            }
        }
        @Override
        public void onActivityStopped(Activity activity) {
            if (UmengUtils.isMainProcess(activity)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "onActivityStopped：" + activity.getComponentName());
                }
                ActivityMonitor.getInstance().dispatchStop(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleBroadcast(activity, ActivityLifecycleReceiver.ACTIVITY_STATUS_LCYCLE_STOP);
            }
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (UmengUtils.isMainProcess(activity)) {
                if (isLoggingEnabled()) {
                    Logger2.error(logTag, "onActivityDestroyed：" + activity.getComponentName());
                }
                ActivityMonitor.getInstance().dispatchDestroy(activity);
            } else {
                ActivityLifecycleReceiver.sendLifecycleBroadcast(activity, ActivityLifecycleReceiver.ACTIVITY_STATUS_LCYCLE_DESTROY);
            }
        }
    };

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * 记录app安装时间
     * @param context APPContext
     */
    public static void recordInstallTime(Context context) {
        // A nonzero stored value wins, so the time is worked out only once and reused on later
        // launches.
        installTime = PreferenceStore.getInstance().getLong("SP_KEY_INSTALL_TIME", 0L);
        if (installTime == 0) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                installTime = packageInfo.firstInstallTime;
            }
            // Reached when the package lookup failed or gave 0; the current time then stands in so
            // the stored key is never left at 0.
            if (installTime == 0) {
                installTime = System.currentTimeMillis();
            }
            PreferenceStore.getInstance().putLong("SP_KEY_INSTALL_TIME", installTime);
        }
    }

    /**
     * 初始化统计
     * @param context
     * @param isDebugOn   是否开启调试
     */
    public static void init(Context context, boolean isDebugOn, String channel, int acDevTime) {
        // Same as initialize with data collection left on.
        initialize(context, isDebugOn, channel, acDevTime, false);
    }


    public static void initialize(Context context, boolean isDebugOn, String channel, int acDevTime, boolean disableDataCollect) {

        // Channels exist only from API 26; the channel is created once, and later calls find it by
        // id and skip.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel("DefaultChannelId") == null) {
                NotificationChannel channel1 = new NotificationChannel("DefaultChannelId", "DefaultChannelName", NotificationManager.IMPORTANCE_HIGH);
                channel1.setDescription("DefaultDescription");
                channel1.enableLights(true);
                channel1.enableVibration(true);
                channel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                manager.createNotificationChannel(channel1);
            }
        }

        // A threshold of zero or less skips the scan and leaves loginUserEnabled as it was.
        if (acDevTime > 0) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                int versionCode = packageInfo.versionCode;

                SharedPreferences sp = context.getSharedPreferences("um_sp", Context.MODE_PRIVATE);
                // Scans indexes 0 to versionCode-1 and stops at the lowest key with a nonzero
                // timestamp; e.g. acDevTime 5, versionCode 10 and only APP_FIRST_INSTALL_7 set
                // gives 7 >= 5, so true.
                for (int i=0;i<versionCode;i++) {
                    String key = "APP_FIRST_INSTALL_" + i;
                    long timestamp = sp.getLong(key, 0);
                    if (timestamp != 0) {
                        // 去掉"APP_FIRST_INSTALL_"前缀得到版本号
                        String version = key.substring(18);
                        // The prefix is 18 characters, so the parsed number always equals i.
                        int accChannelVersion = Integer.parseInt(version);
                        loginUserEnabled = accChannelVersion >= acDevTime;
                        if (isDebugMode()) {
                            Logger2.debug(logTag, "use login user property:\n" + loginUserEnabled);
                        }
                        break;
                    }
                }
            } catch (Throwable e) {
                if (isDebugMode()) {
                    Logger2.debug(logTag, "use login user property: exception!!!");
                }
            }
        }

        // isDebugMode() reads debugEnabled, and isDebugOn is only stored at the end of this
        // method. The log checks here therefore use the earlier value; the GrowingIO
        // configuration below takes isDebugOn itself.
        if (isDebugMode()) {
            Logger2.debug(logTag, "use login user property 2:\n" + loginUserEnabled);
        }


        // isDebugOn drives both debug and test mode, so a debug build also reports to the test
        // environment.
        Configuration config = new Configuration()
                //配置应用内Debug调试开关
                .setDebugMode(isDebugOn)
                //测试环境
                .setTestMode(isDebugOn)
                .setOAIDEnable(true)
                .setChannel(channel)
        ;
        if (disableDataCollect) {
            config.disableDataCollect();
        }
        // The cast requires the passed context to be the Application itself, or a
        // ClassCastException stops initialization here.
        GrowingIO.startWithConfiguration((Application) context, config);

        // Runs after GrowingIO has started, as it reads the instance that startWithConfiguration
        // set up.
        if (loginUserEnabled) {
            String deviceId = UmengUtils.getDeviceId();

            if (isDebugMode()) {
                Logger2.info(logTag, "visitUserId: " + deviceId);
            }
            AbstractGrowingIO.getInstance().setUserId(deviceId);
        }

        // Stored only after the GrowingIO setup; the steps after it then log according to
        // isDebugOn.
        debugEnabled = isDebugOn;
        registerProcessReceiver();
        recordInstallTime(context);
        ((Application)context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 自定义事件
     */
    public static class CustomEvent {

        /**
         * 自定义事件，不带参数
         * @param context
         * @param eventId 事件id
         */
        public static void trackEvent(Context context, String eventId) {
            // Only logs the id, and only while debug logging is on.
            if (isLoggingEnabled()) {
                Logger2.verbose(logTag, "statistics custom event:" + eventId);
            }
        }

        /**
         * 自定义事件，带事件参数
         * @param context
         * @param eventId 事件id
         * @param map 事件参数
         */
        public static void trackEventWithParams(Context context, String eventId, Map<String, String> map) {
            if (isLoggingEnabled()) {
                Logger2.verbose(logTag, "statistics custom event:" + eventId + " " + (map != null ? map.toString() : "null"));
            }
        }


        /**
         * 自定义事件，带事件参数和value值
         * @param context
         * @param eventId 事件id
         * @param map 事件参数
         * @param value
         */
        public static void trackEventWithDuration(Context context, String eventId, Map<String, String> map, int value) {
            // Builds a new map when none is given; a passed map is changed in place, e.g. value 30
            // adds "duration" = "30" to the caller's map.
            if (isLoggingEnabled()) {
                Logger2.verbose(logTag, "statistics custom event:" + eventId + " " + (map != null ? map.toString() : "null") + " value:" + value);
            }
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("duration",String.valueOf(value));
        }

        /**
         * Trims and shortens strings of maxLen characters or more to maxLen-1, e.g. a
         * 128-character key with maxLen 128 keeps 127; null or empty input comes back unchanged.
         */
        private static String truncate(String input, int maxLen) {
            try {
                if(!TextUtils.isEmpty(input)) {
                    input = input.trim();
                    if(input.length() >= maxLen) {
                        if(isLoggingEnabled()) {
                            Logger2.warn(logTag, "Event string too long > " + maxLen + " :" + input);
                        }

                        input = input.substring(0, maxLen - 1);
                    }
                }
            } catch (Exception ex) {
                if (isLoggingEnabled()) {
                    ex.printStackTrace();
                }
            }
            return input;
        }

        private static boolean isValidEvent(String eventId) {
            return checkEventId(eventId);
        }

        /**
         * Passes ids whose trimmed form encodes to 1 to 128 bytes in the default charset; an
         * all-space id trims to 0 bytes and fails, and multi-byte characters reach the limit with
         * fewer characters.
         */
        public static boolean checkEventId(String id) {
            boolean ret = false;

            if (!TextUtils.isEmpty(id)) {
                try {
                    int eventLen = id.trim().getBytes().length;
                    if (eventLen > 0 && eventLen <= 128) {
                        ret = true;
                    } else {
                        if(isLoggingEnabled()) {
                            Logger2.warn(logTag, "Event id is empty or too long in tracking Event:" + id);
                        }
                    }
                } catch (Exception ex) {
                }
            } else {
                if (isLoggingEnabled()) {
                    Logger2.warn(logTag, "Event id is empty");
                }
            }
            return ret;
        }

        /**
         * Gathers the id and its parameters, then hands them to CustomEvent; the id is checked at
         * track time, not when the builder is made.
         */
        public static class EventBuilder {
            public String eventId;
            public Context context;
            public Map<String, String> params = null;

            public EventBuilder(Context context, String eventId) {
                this.context = context;
                this.eventId = eventId;
            }

            /**
             * The map is created on the first call even when the pair is then rejected, so after
             * one rejected pair track takes the with-params path with an empty map.
             */
            public EventBuilder addParam(String key, String value) {
                if (params == null) {
                    params = new HashMap<>();
                }
                // Keys are cut to at most 127 and values to 255 characters; a pair that is empty
                // after trimming is dropped with a warning.
                key = truncate(key, 128);
                value = truncate(value, 256);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    params.put(key, value);
                } else {
                    Logger2.warn(logTag, "Event string is empty");
                }
                return this;
            }

            public void track() {
                // An invalid id drops the event with no tracking call.
                if (!isValidEvent(eventId)) return;
                if (params == null) {
                    CustomEvent.trackEvent(this.context, this.eventId);
                } else {
                    CustomEvent.trackEventWithParams(this.context, this.eventId, params);
                }
            }
            /**
             * The builder's own params map, when present, gets the duration entry added to it.
             */
            public void trackWithDuration(int value) {
                if (!isValidEvent(eventId)) return;
                CustomEvent.trackEventWithDuration(this.context, this.eventId, params, value);
            }

        }
    }


    /**
     * 是否开启调试
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        UmengStatistics.debugEnabled = debugEnabled;
    }

    public static boolean isLoggingEnabled() {
        return debugEnabled;
    }

    /**
     * 注册主进程生命周期的接收器
     */
    public static void registerProcessReceiver() {
            // Only the main process listens, since it alone dispatches to ActivityMonitor; other
            // processes send to it.
            boolean isMain = UmengUtils.isMainProcess(AppContext.getContext());
            if (isMain) {
            IntentFilter filter = new IntentFilter(ActivityLifecycleReceiver.RECEIVER_ACTION);
            ActivityLifecycleReceiver activityLifecycleReceiver = new ActivityLifecycleReceiver();
            // API 33 requires an explicit export flag for runtime receivers; not exported keeps
            // other apps from delivering to it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                AppContext.getContext().registerReceiver(activityLifecycleReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                AppContext.getContext().registerReceiver(activityLifecycleReceiver, filter);
            }
        }
    }

    /**
     * 判断是否安装时间在一天内
     */
    public static boolean isInstalledWithinDay() {
        long currentTimeMillis = System.currentTimeMillis();
        // The window is 86,400,000 ms, which fits in an int; while installTime is 0 the difference
        // is huge, so the result is false.
        return currentTimeMillis - installTime < 24 * 3600 * 1000;
    }


    public static boolean isDebugMode() {
        return debugEnabled;
    }


    /**
     * Runs in the main process and replays lifecycle events sent from other processes of the same
     * app.
     */
    public static class ActivityLifecycleReceiver extends BroadcastReceiver {

        static final String RECEIVER_ACTION = "com.money.statistics.MainProcessLifeCycleRecever";
        static final String INTENT_KEY_PKG = "INTENT_KEY_PKG";
        static final String INTENT_KEY_COM_NAME = "INTENT_KEY_COM_NAME";
        static final String INTENT_KEY_ACTIVITY_INTENT = "INTENT_KEY_ACTIVITY_INTENT";
        static final String INTENT_KEY_ACTIVITY_STATUS = "INTENT_KEY_ACTIVITY_STATUS";
        /**
         * Status codes sent in the broadcast extra; onReceive maps each back to one callback.
         */
        static final int ACTIVITY_STATUS_LCYCLE_RESUME = 1;
        static final int ACTIVITY_STATUS_LCYCLE_PAUSE = 2;
        static final int ACTIVITY_STATUS_LCYCLE_CREATE = 3;
        static final int ACTIVITY_STATUS_LCYCLE_START = 4;
        static final int ACTIVITY_STATUS_LCYCLE_STOP = 5;
        static final int ACTIVITY_STATUS_LCYCLE_DESTROY = 6;

        public ActivityLifecycleReceiver() {
        }

        public static void sendLifecycleBroadcast(Activity activity, int status) {
            Intent broadcastIntent = new Intent(RECEIVER_ACTION);
            // Limits delivery to this app's own package.
            broadcastIntent.setPackage(activity.getPackageName());
            broadcastIntent.putExtra(INTENT_KEY_PKG, activity.getPackageName());
            broadcastIntent.putExtra(INTENT_KEY_COM_NAME, activity.getComponentName());
            // The activity's intent travels too, so the receiving side can read its ignore flag.
            broadcastIntent.putExtra(INTENT_KEY_ACTIVITY_INTENT, activity.getIntent());
            broadcastIntent.putExtra(INTENT_KEY_ACTIVITY_STATUS, status);
            activity.sendBroadcast(broadcastIntent);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Accepts only broadcasts whose package extra matches this app; a null intent or
            // missing extra is ignored.
            if (intent != null && TextUtils.equals(intent.getStringExtra(INTENT_KEY_PKG), context.getPackageName())) {

                ComponentName com = intent.getParcelableExtra(INTENT_KEY_COM_NAME);
                Intent activityIntent = intent.getParcelableExtra(INTENT_KEY_ACTIVITY_INTENT);
                // A missing status gives -1, which matches no branch, so nothing is dispatched.
                int action = intent.getIntExtra(INTENT_KEY_ACTIVITY_STATUS, -1);
                if (action == ACTIVITY_STATUS_LCYCLE_RESUME) {
                    getLifecycleCallbacks().onActivityResumed(rebuildActivity(com, activityIntent));
                } else if (action == ACTIVITY_STATUS_LCYCLE_PAUSE) {
                    getLifecycleCallbacks().onActivityPaused(rebuildActivity(com, activityIntent));
                } else if (action == ACTIVITY_STATUS_LCYCLE_CREATE) {
                    // No saved state crosses processes, so null stands in for the bundle.
                    getLifecycleCallbacks().onActivityCreated(rebuildActivity(com, activityIntent), null);
                } else if (action == ACTIVITY_STATUS_LCYCLE_START) {
                    getLifecycleCallbacks().onActivityStarted(rebuildActivity(com, activityIntent));
                } else if (action == ACTIVITY_STATUS_LCYCLE_STOP) {
                    getLifecycleCallbacks().onActivityStopped(rebuildActivity(com, activityIntent));
                } else if (action == ACTIVITY_STATUS_LCYCLE_DESTROY) {
                    getLifecycleCallbacks().onActivityDestroyed(rebuildActivity(com, activityIntent));
                }
            }
        }

        // 通过反射构造一个带有组件名和Intent的Activity, 供主进程统计使用
        public final Activity rebuildActivity(ComponentName componentName, Intent intent) {
            // Makes a bare Activity and sets its mComponent by reflection so getComponentName
            // returns the sender's component; if the field lookup fails the exception is swallowed
            // and the component stays unset.
            Activity activity = new Activity();
            try {
                Field field = activity.getClass().getDeclaredField("mComponent");
                field.setAccessible(true);
                field.set(activity, componentName);
            } catch (Exception e) {}
            // Carries the forwarded intent, so callbacks that read getIntent see the original
            // extras.
            activity.setIntent(intent);
            return activity;
        }
    }
}
