/*
 * Counts app opens per day, week and month, and once a day uploads the bucketed counts together
 * with the daily usage time held by UsageTimeTracker. Each counter is one int in preferences that
 * packs a start month, a start day and an open count. A resume after a 30-second gap increments
 * the matching set of three counters, and an upload reports and resets those whose period has
 * passed. Construction registers a broadcast receiver, then either uploads at once if the last
 * upload is over a day old or arms an alarm for 24 hours after it; every upload then re-arms the
 * next one.
 */
package com.ui.usage;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.app.AppContext;
import com.ui.log.Logger2;
import com.ui.prefs.PreferenceStore;
import com.ui.statistics.UmengStatistics;
import com.ui.stats.StatsReporter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FrequencyStatsTracker extends ActivityUsageTracker {

    public FrequencyStatsTracker() {
        registerUploadReceiver();
    }

    /**
     * Unpacks the start date and returns the whole days from then to now. An out-of-range month or
     * day, which includes a stored 0, gives 0, so no period is due. Example: a start of 3 March
     * read on 10 March gives 7.
     */
    public final int daysSince(int timestamp) {
        int month = getTimePart(timestamp, 2);
        int day = getTimePart(timestamp, 3);
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return 0;
        }
        Calendar target = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. Year and time of day come from the
        // current moment; a date later in the year than now is from the year before.
        target.set(Calendar.MONTH, month - 1);
        target.set(Calendar.DAY_OF_MONTH, day);
        Calendar now = Calendar.getInstance();
        if (target.after(now)) target.add(Calendar.YEAR, -1);
        // Example: a start of 20 December read on 5 January is moved into the previous year and
        // gives 16.
        return (int) (Math.abs(target.getTimeInMillis() - now.getTimeInMillis()) / 86400000L);
    }

    // Packed value: open count from bit 9, month in bits 5-8, day of month in bits 0-4.
    public final int getTimePart(int timestamp, int field) {
        // Field 1 is the count, 2 is the month and anything else is the day. For 1649 (3 << 9 | 3
        // << 5 | 17) they give 3, 3 and 17.
        if (field == 1) return timestamp >> 9;
        if (field == 2) return (timestamp >> 5) & 15;
        return timestamp & 31;
    }

    /**
     * A missing or future last-upload time is treated as now, so the first alarm fires a day after
     * the first start.
     */
    public final void registerUploadReceiver() {
        long now = System.currentTimeMillis();
        long lastUpload = PreferenceStore.getInstance().getLong("SP_KEY_LAST_FREQ_UPLOAD_TIME", 0L);
        if (lastUpload == 0L || lastUpload > now) {
            lastUpload = now;
        }
        Context ctx = AppContext.getContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.money.statistics.extrastatistics.EventUploadReceiver");
        // Android 13 and later require an export flag for receivers registered at runtime; this
        // one is registered as not exported.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(new UploadReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ctx.registerReceiver(new UploadReceiver(), filter);
        }
        if (now - lastUpload > 86400000L) {
            uploadFrequencyStats();
        } else {
            scheduleAlarm(lastUpload + 86400000L);
        }
    }

    /**
     * Arms a one-shot RTC alarm that broadcasts the upload action carrying this package name.
     * Because the request code is always 0 and FLAG_UPDATE_CURRENT is set, each call yields the
     * same PendingIntent, so the new alarm replaces any earlier one. The VdsAgent calls only
     * surround the creation of that intent.
     */
    public final void scheduleAlarm(long triggerTime) {
        Context ctx = AppContext.getContext();
        Intent intent = new Intent("com.money.statistics.extrastatistics.EventUploadReceiver");
        intent.putExtra("pkg", AppContext.getPackageName());
        VdsAgent.onPendingIntentGetBroadcastBefore(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pending = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        VdsAgent.onPendingIntentGetBroadcastAfter(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, pending);
        AlarmManager am = (AlarmManager) ctx.getSystemService("alarm");
        if (am != null) {
            am.set(AlarmManager.RTC, triggerTime, pending);
            if (UmengStatistics.isDebugMode()) {
                String date = SimpleDateFormat.getDateInstance().format(new Date(triggerTime));
                Logger2.error(UmengStatistics.logTag, "设置下一次使用频率统计上传时间：" + date);
            }
        }
    }

    /**
     * Uses the same 30-second gap rule as the other trackers, with the inherited in-memory pause
     * stamps.
     */
    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        long now = System.currentTimeMillis();
        if (!hasLaunchExtra(activity) && now - lastPauseTimeExceptOuterAd > 30000L) {
            updateCounters(false);
        }
        if (now - lastPauseTime > 30000L) {
            updateCounters(true);
        }
    }

    /**
     * A stored 0 starts a new period today with count 1, since 512 is 1 << 9. Otherwise the stored
     * start date is kept and the count goes up by one. Example: 1649 (count 3, start 3/17) becomes
     * 2161 (count 4).
     */
    public final void updateCounter(String key) {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int stored = PreferenceStore.getInstance().getInt(key, 0);
        int updated;
        if (stored == 0) {
            updated = 512 | (month << 5) | 0 | day;
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "updateEventValue -- init:" + key);
            }
        } else {
            int count = stored >>> 9;
            int storedMonth = (stored >>> 5) & 15;
            // A month field above 12 falls back to the current month.
            if (storedMonth > 12) storedMonth = month;
            int storedDay = stored & 31;
            if (storedDay <= 31) day = storedDay;
            count++;
            updated = 0 | (count << 9) | (storedMonth << 5) | day;
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "updateEventValue -- update:" + key + "----month: " + storedMonth + ", day: " + day + ", count: " + count);
            }
        }
        PreferenceStore.getInstance().putInt(key, updated);
    }

    /**
     * True selects the all-pauses day, week and month counters; false selects the set that ignores
     * marker-launched pauses.
     */
    public final void updateCounters(boolean includeOuterAd) {
        if (includeOuterAd) {
            updateCounter("SP_KEY_FREQ_DAYS");
            updateCounter("SP_KEY_FREQ_WEEKLY");
            updateCounter("SP_KEY_FREQ_MONTHLY");
        } else {
            updateCounter("SP_KEY_FREQ_OUTER_AD");
            updateCounter("SP_KEY_FREQ_WEEKLY_EXCEPT_OUTER_AD");
            updateCounter("SP_KEY_FREQ_MONTHLY_EXCEPT_OUTER_AD");
        }
    }

    public static void triggerUpload(FrequencyStatsTracker tracker) {
        tracker.uploadFrequencyStats();
    }

    /**
     * Each counter is reported and restarted only once its period of 1, 7 or 30 days has passed;
     * counters still inside their period keep counting. Usage time, by contrast, is reported on
     * every run.
     */
    public final void uploadFrequencyStats() {
        if (UmengStatistics.isDebugMode()) {
            Logger2.error(UmengStatistics.logTag, "执行使用频率统计任务-------------start");
        }
        long now = System.currentTimeMillis();
        int daysStats = PreferenceStore.getInstance().getInt("SP_KEY_FREQ_DAYS", 0);
        // Example: a day counter started yesterday gives daysSince 1, so its count is uploaded and
        // the counter is reset to today with count 0.
        if (daysSince(daysStats) >= 1) {
            int total = getTimePart(daysStats, 1);
            reportFrequency("app_day_frequent", total, "all");
            reportFrequency(UmengStatistics.isInstalledWithinDay() ? "app_new_day_frequent" : "app_exist_day_frequent", total, "all");
            resetCounter("SP_KEY_FREQ_DAYS");
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "添加每日频率统计：" + getTimePart(daysStats, 3) + "日：" + total + "次");
            }
        }
        int outerAdDaysStats = PreferenceStore.getInstance().getInt("SP_KEY_FREQ_OUTER_AD", 0);
        if (daysSince(outerAdDaysStats) >= 1) {
            int total = getTimePart(outerAdDaysStats, 1);
            reportFrequency("app_day_frequent", total, "app");
            reportFrequency(UmengStatistics.isInstalledWithinDay() ? "app_new_day_frequent" : "app_exist_day_frequent", total, "app");
            resetCounter("SP_KEY_FREQ_OUTER_AD");
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "添加每日频率统计（除应用外）：" + getTimePart(outerAdDaysStats, 3) + "日：" + total + "次");
            }
        }
        long allUsageTime = UsageTimeTracker.getSavedUsageTime(true);
        long appUsageTime = UsageTimeTracker.getSavedUsageTime(false);
        String allAreaLabel = UsageTimeTracker.formatDuration(allUsageTime);
        String appAreaLabel = UsageTimeTracker.formatDuration(appUsageTime);
        // Seconds come from integer division of milliseconds, so 2500 ms is sent as 2.
        StatsReporter.reportEventWithValue("app_time_days", -1, new String[]{"app_sec", String.valueOf(appUsageTime / 1000L), "app_area", appAreaLabel});
        StatsReporter.reportEventWithValue("app_time_days", -1, new String[]{"all_sec", String.valueOf(allUsageTime / 1000L), "all_area", allAreaLabel});
        UsageTimeTracker.clearSavedUsageTime();
        if (UmengStatistics.isDebugMode()) {
            Logger2.error(UmengStatistics.logTag, "添加每日时长统计：" + allAreaLabel);
            Logger2.error(UmengStatistics.logTag, "添加每日时长统计（除应用外）：" + appAreaLabel);
        }
        int weeklyStats = PreferenceStore.getInstance().getInt("SP_KEY_FREQ_WEEKLY", 0);
        if (daysSince(weeklyStats) >= 7) {
            int total = getTimePart(weeklyStats, 1);
            reportFrequency("app_week_frequent", total, "all");
            resetCounter("SP_KEY_FREQ_WEEKLY");
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "添加每周频率统计：" + getTimePart(weeklyStats, 3) + "日开始：" + total + "次");
            }
        }
        int outerAdWeeklyStats = PreferenceStore.getInstance().getInt("SP_KEY_FREQ_WEEKLY_EXCEPT_OUTER_AD", 0);
        if (daysSince(outerAdWeeklyStats) >= 7) {
            int total = getTimePart(outerAdWeeklyStats, 1);
            reportFrequency("app_week_frequent", total, "app");
            resetCounter("SP_KEY_FREQ_WEEKLY_EXCEPT_OUTER_AD");
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "添加每周频率统计（除应用外）：" + getTimePart(outerAdWeeklyStats, 3) + "日开始：" + total + "次");
            }
        }
        int monthlyStats = PreferenceStore.getInstance().getInt("SP_KEY_FREQ_MONTHLY", 0);
        if (daysSince(monthlyStats) >= 30) {
            int total = getTimePart(monthlyStats, 1);
            reportFrequency("app_month_frequent", total, "all");
            resetCounter("SP_KEY_FREQ_MONTHLY");
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "添加每月频率统计：" + getTimePart(monthlyStats, 3) + "日开始：" + total + "次");
            }
        }
        int outerAdMonthlyStats = PreferenceStore.getInstance().getInt("SP_KEY_FREQ_MONTHLY_EXCEPT_OUTER_AD", 0);
        if (daysSince(outerAdMonthlyStats) >= 30) {
            int total = getTimePart(outerAdMonthlyStats, 1);
            reportFrequency("app_month_frequent", total, "app");
            resetCounter("SP_KEY_FREQ_MONTHLY_EXCEPT_OUTER_AD");
            if (UmengStatistics.isDebugMode()) {
                Logger2.error(UmengStatistics.logTag, "添加每月频率统计（除应用外）：" + getTimePart(outerAdMonthlyStats, 3) + "日开始：" + total + "次");
            }
        }
        // Every run is recorded for the next start and re-arms the alarm 24 h ahead, so uploads
        // keep repeating daily.
        PreferenceStore.getInstance().putLong("SP_KEY_LAST_FREQ_UPLOAD_TIME", now);
        scheduleAlarm(now + 86400000L);
        if (UmengStatistics.isDebugMode()) {
            Logger2.error(UmengStatistics.logTag, "执行使用频率统计任务-------------end");
        }
    }

    /**
     * Maps a count to a bucket label: for example, 7 falls in 6-9次, anything from 50 up in 50+,
     * and counts below 1 get 0次.
     */
    public static String bucketOpenCount(int count) {
        return count < 1 ? "0次" : count <= 2 ? "1-2次" : count <= 5 ? "3-5次" : count <= 9 ? "6-9次" : count <= 19 ? "10-19次" : count <= 49 ? "20-49次" : "50+";
    }

    /**
     * Writes today's month and day with count 0. The value is nonzero, so the next updateCounter
     * keeps this reset day as the period start and raises the count from 0 to 1.
     */
    public final void resetCounter(String key) {
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int reset = 0 | (month << 5) | day;
        PreferenceStore.getInstance().putInt(key, reset);
    }

    /**
     * Sends both the bucket and the exact count, under keys prefixed by the area, such as all_area
     * and all_openCount.
     */
    public static void reportFrequency(String eventName, int openCount, String area) {
        StatsReporter.reportEventWithValue(eventName, -1, new String[]{area + "_area", bucketOpenCount(openCount), area + "_openCount", String.valueOf(openCount)});
    }

    /**
     * An inner class, so the upload runs on the tracker that registered the receiver.
     */
    public class UploadReceiver extends BroadcastReceiver {
        public UploadReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Broadcasts that carry a different package name are ignored; only an intent whose pkg
            // extra matches this app's package triggers an upload.
            if (intent == null) return;
            String pkg = intent.getStringExtra("pkg");
            if (TextUtils.equals(pkg, context.getPackageName())) {
                FrequencyStatsTracker.this.uploadFrequencyStats();
            }
        }
    }
}
