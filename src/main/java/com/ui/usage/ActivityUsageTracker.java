/*
 * Base for usage trackers: on pause it stamps the current time into both fields, but skips the
 * first one when the activity's intent carries a non-empty string extra under a fixed key.
 * Subclasses compare these stamps on resume.
 */
package com.ui.usage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public abstract class ActivityUsageTracker {
    public long lastPauseTimeExceptOuterAd;
    public long lastPauseTime;

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
        long now = System.currentTimeMillis();
        if (!hasLaunchExtra(activity)) {
            lastPauseTimeExceptOuterAd = now;
        }
        lastPauseTime = now;
    }

    public boolean hasLaunchExtra(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            String extra = intent.getStringExtra("ea1f61af17b16a2b");
            return !TextUtils.isEmpty(extra);
        }
        return false;
    }
}
