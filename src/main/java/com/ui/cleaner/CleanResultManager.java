/*
 * Keeps the cleaner's per-feature "selected" flags and a phone score in AppPrefs, and decides when
 * they reset. isTimeToRefresh is the entry point: on first use, or once two hours have passed
 * since the stored time, it writes a fresh random score, stores the new time and calls
 * setAllSelected(true), which turns every flag on and rerolls the five per-feature scores.
 * accumulateScore later folds one of those saved per-feature scores into the total.
 * getInstalledUserApps is a separate helper that lists non-system packages.
 */
package com.ui.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ui.cache.AppPrefs;
import com.ui.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanResultManager {
    public static CleanResultManager instance;
    /**
     * Order matters: index 0 to 4 here is the same index that getSelectedItems, randomizeScores,
     * getSavedScore and randomScoreFor use for a feature.
     */
    public static final String[] scoreKeys = new String[]{"sp_result_key_wxClean_score", "sp_result_key_speedup_score", "sp_result_key_garbageClean_score", "sp_result_key_deep_clean_score", "sp_result_key_coolDown_score"};
    /**
     * Cached copy of the stored refresh time; 0 means it is not loaded yet, and also that no time
     * was ever stored.
     */
    public long lastCheckTime = 0;

    /**
     * Double-checked locking, so the lock is taken only while the instance is still null.
     */
    public static CleanResultManager getInstance() {
        if (instance == null) {
            synchronized (CleanResultManager.class) {
                if (instance == null) {
                    instance = new CleanResultManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each is/set pair reads or writes one boolean in AppPrefs under its own key; the matching
     * score key is the same key with "_score" appended.
     */
    public boolean isWxClean() {
        return AppPrefs.getBooleanFlag("sp_result_key_wxClean");
    }

    public void setWxClean(boolean keepOn) {
        AppPrefs.setBooleanFlag("sp_result_key_wxClean", keepOn);
    }

    public boolean isSpeedup() {
        return AppPrefs.getBooleanFlag("sp_result_key_speedup");
    }

    public void setSpeedup(boolean keepOn) {
        AppPrefs.setBooleanFlag("sp_result_key_speedup", keepOn);
    }

    public boolean isGarbageClean() {
        return AppPrefs.getBooleanFlag("sp_result_key_garbageClean");
    }

    public void setGarbageClean(boolean keepOn) {
        AppPrefs.setBooleanFlag("sp_result_key_garbageClean", keepOn);
    }

    public boolean isDeepClean() {
        return AppPrefs.getBooleanFlag("sp_result_key_deep_clean");
    }

    public void setDeepClean(boolean keepOn) {
        AppPrefs.setBooleanFlag("sp_result_key_deep_clean", keepOn);
    }

    public boolean isCoolDown() {
        return AppPrefs.getBooleanFlag("sp_result_key_coolDown");
    }

    public void setCoolDown(boolean keepOn) {
        AppPrefs.setBooleanFlag("sp_result_key_coolDown", keepOn);
    }

    public boolean isPhoneOptimization() {
        return AppPrefs.getBooleanFlag("sp_result_key_phone_optimization");
    }

    public void setPhoneOptimization(boolean keepOn) {
        AppPrefs.setBooleanFlag("sp_result_key_phone_optimization", keepOn);
    }

    /**
     * Example: only speedup and deep clean on gives [1, 3]. Phone optimization has no index and
     * never appears.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> list = new ArrayList<>();
        if (isWxClean()) {
            list.add(0);
        }
        if (isSpeedup()) {
            list.add(1);
        }
        if (isGarbageClean()) {
            list.add(2);
        }
        if (isDeepClean()) {
            list.add(3);
        }
        if (isCoolDown()) {
            list.add(4);
        }
        return list;
    }

    /**
     * Looks at the five indexed features only, so the phone-optimization flag does not affect the
     * result.
     */
    public boolean isNothingSelected() {
        return !isWxClean() && !isSpeedup() && !isDeepClean() && !isCoolDown() && !isGarbageClean();
    }

    public void randomizeScores() {
        for (int i = 0; i < scoreKeys.length; i++) {
            // randomInRange excludes its upper bound, so each stored score is 3, 4 or 5.
            int score = randomInRange(3, 6);
            AppPrefs.setIntFlag(scoreKeys[i], score);
        }
    }

    public int getSavedScore(int index) {
        // index must be 0 to 4, or the array access throws.
        return AppPrefs.getIntFlag(scoreKeys[index]);
    }

    public int randomScoreFor(int index) {
        // Ranges exclude the upper bound, e.g. index 1 gives 50 to 79; index 4 is always 42 and
        // any other index gives 1.
        switch (index) {
            case 0:
                return randomInRange(300, 1843);
            case 1:
                return randomInRange(50, 80);
            case 2:
                return randomInRange(500, 2252);
            case 3:
                return randomInRange(1024, 6144);
            case 4:
                return 42;
            default:
                return 1;
        }
    }

    public void setAllSelected(boolean on) {
        setWxClean(on);
        setSpeedup(on);
        setGarbageClean(on);
        setDeepClean(on);
        setCoolDown(on);
        setPhoneOptimization(on);
        // Rerolling here ties new per-feature scores to every "select all".
        randomizeScores();
    }

    public int randomInRange(int lower, int upper) {
        Random random = new Random();
        // Yields lower to upper-1. upper must be greater than lower, because nextInt rejects a
        // bound of zero or less.
        return random.nextInt(upper - lower) + lower;
    }

    public void accumulateScore() {
        // Starts from the possibly scaled total, not the raw stored score.
        int total = getTotalScore();
        int extra = AppPrefs.getResultUseOptimizeScore();
        // A negative value means no pending feature. Example: stored 110 scales to 93, index 2
        // with a saved 4 gives 97, and 97 is written back.
        if (extra >= 0) {
            total += getSavedScore(extra);
        }
        AppPrefs.setPhoneFunScore(total);
        // Reset to -1 so that the same feature's score is added only once.
        AppPrefs.setResultUseOptimizeScore(-1);
    }

    public int getTotalScore() {
        int score = AppPrefs.getPhoneFunScore();
        // Scores of 100 or more are cut to 85% and truncated, e.g. 120 becomes 102 and 99 stays
        // 99.
        if (score >= 100) {
            return (int) (score * 0.85);
        }
        return score;
    }

    public boolean isTimeToRefresh() {
        // Loads the stored time lazily, once per process.
        if (0 == lastCheckTime) {
            lastCheckTime = AppPrefs.getPhoneFunTime();
        }
        if (getTotalScore() == 0) {
            // A zero score, such as on first use, is seeded with 60 to 69.
            AppPrefs.setPhoneFunScore(randomInRange(60, 70));
        }
        // Still zero after loading means no time was ever stored, so this counts as a first run.
        if (0 == lastCheckTime) {
            lastCheckTime = System.currentTimeMillis();
            AppPrefs.setPhoneFunTime(lastCheckTime);
            setAllSelected(true);
            return true;
        }
        long delta = System.currentTimeMillis() - lastCheckTime;
        Log.e("TAGS", "time:" + delta + " ss:" + (delta - 7200000L));
        // 7200000 ms is two hours. After that the score drops to 40 to 49 and the timer and
        // selections restart.
        if (delta >= 7200000L) {
            AppPrefs.setPhoneFunScore(randomInRange(40, 50));
            lastCheckTime = System.currentTimeMillis();
            AppPrefs.setPhoneFunTime(lastCheckTime);
            setAllSelected(true);
            return true;
        }
        return false;
    }

    public List<AppInfo> getInstalledUserApps(Context ctx) {
        List<AppInfo> list = new ArrayList<>();
        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> pkgs = pm.getInstalledPackages(0);
        for (PackageInfo pi : pkgs) {
            // Keeps only packages without FLAG_SYSTEM, i.e. apps that are not part of the system
            // image.
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppInfo info = new AppInfo();
                info.packageName = pi.packageName;
                info.apkName = pi.applicationInfo.loadLabel(pm).toString();
                try {
                    // If loading the icon fails, the app is still listed, with apkIcon left unset.
                    info.apkIcon = pi.applicationInfo.loadIcon(pm);
                } catch (Exception e) {
                }
                list.add(info);
            }
        }
        return list;
    }

}
