/*
 * Reports how long the app was away before each resume, as a coarse bucket label. Pause stamps are
 * saved to preferences on every pause and reloaded on resume, so the gap survives a process
 * restart. Two gaps are tracked independently: one over all pauses, and one ignoring pauses of
 * activities launched with the marker extra. Each is reported only when it exceeds 30 seconds.
 */
package com.ui.usage;

import android.app.Activity;

import com.ui.log.Logger2;
import com.ui.prefs.PreferenceStore;
import com.ui.statistics.UmengStatistics;
import com.ui.stats.StatsReporter;

public class AppIntervalTracker extends ActivityUsageTracker {
    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        long now = System.currentTimeMillis();
        lastPauseTimeExceptOuterAd = PreferenceStore.getInstance().getLong("SP_KEY_LAST_PAUSE_TIME_EXCEPT_OUTER_AD", 0L);
        lastPauseTime = PreferenceStore.getInstance().getLong("SP_KEY_LAST_PAUSE_TIME", 0L);
        // A stored stamp of 0 means nothing was saved yet; it is reported as a gap of 0, which
        // formatInterval labels as the first use.
        if (!hasLaunchExtra(activity) && now - lastPauseTimeExceptOuterAd > 30000L) {
            if (lastPauseTimeExceptOuterAd == 0L) {
                reportInterval(false, 0L);
            } else {
                reportInterval(false, now - lastPauseTimeExceptOuterAd);
            }
        }
        if (now - lastPauseTime > 30000L) {
            if (lastPauseTime == 0L) {
                reportInterval(true, 0L);
            } else {
                reportInterval(true, now - lastPauseTime);
            }
        }
    }

    public final void reportInterval(boolean includeOuterAd, long elapsed) {
        String intervalLabel = formatInterval(elapsed);
        if (UmengStatistics.isDebugMode()) {
            String prefix = includeOuterAd ? "记录应用使用间隔:" : "记录应用使用间隔（除应用外）:";
            Logger2.error(UmengStatistics.logTag, prefix + intervalLabel);
        }
        // The first array entry tells which of the two gaps is being reported, all or app.
        StatsReporter.reportEventWithValue("app_interval", -1, new String[]{includeOuterAd ? "all" : "app", intervalLabel});
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        PreferenceStore.getInstance().putLong("SP_KEY_LAST_PAUSE_TIME_EXCEPT_OUTER_AD", lastPauseTimeExceptOuterAd);
        PreferenceStore.getInstance().putLong("SP_KEY_LAST_PAUSE_TIME", lastPauseTime);
    }

    /**
     * Truncates to whole days: 30 hours is 108000000 ms, and 108000000 / 86400000 gives day 1,
     * labelled 1天. Any nonzero gap under 24 hours falls in 0-24h.
     */
    public static String formatInterval(long elapsed) {
        int day = (int) (elapsed / 86400000L);
        if (elapsed == 0L) {
            return "首次";
        } else if (day < 1) {
            return "0-24h";
        } else if (day < 2) {
            return "1天";
        } else if (day < 3) {
            return "2天";
        } else if (day < 4) {
            return "3天";
        } else if (day < 5) {
            return "4天";
        } else if (day < 6) {
            return "5天";
        } else if (day < 7) {
            return "6天";
        } else if (day < 8) {
            return "7天";
        } else if (day < 15) {
            return "8-14天";
        } else {
            return day < 30 ? "15-30天" : "30天~";
        }
    }
}
