/*
 * Counts an app open whenever a resume follows a pause more than 30 seconds old. It counts once
 * over all pauses and separately over pauses outside marker-launched activities. The stamps are
 * the inherited in-memory fields, so after a restart they are 0 and the first resume always counts
 * the all-pauses open.
 */
package com.ui.usage;

import android.app.Activity;

import com.ui.log.Logger2;
import com.ui.statistics.UmengStatistics;
import com.ui.stats.StatsReporter;

public class AppOpenTracker extends ActivityUsageTracker {

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        long now = System.currentTimeMillis();
        if (!hasLaunchExtra(activity) && now - lastPauseTimeExceptOuterAd > 30000L) {
            reportAppOpen(false);
        }
        if (now - lastPauseTime > 30000L) {
            reportAppOpen(true);
        }
    }

    public final void reportAppOpen(boolean includeOuterAd) {
        if (UmengStatistics.isDebugMode()) {
            Logger2.error(UmengStatistics.logTag, includeOuterAd ? "记录应用启动" : "记录应用启动（除应用外）");
        }
        String label = includeOuterAd ? "all" : "app";
        StatsReporter.reportEventWithValue("app_open", -1, new String[]{"style", label});
        StatsReporter.reportEvent("app_open", new String[]{"style", label});
        // Each open also goes to exactly one of two further events, chosen by
        // UmengStatistics.isInstalledWithinDay.
        if (UmengStatistics.isInstalledWithinDay()) {
            StatsReporter.reportEventWithValue("app_new_open", -1, new String[]{"style", label});
        } else {
            StatsReporter.reportEventWithValue("app_exist_open", -1, new String[]{"style", label});
        }
    }
}
