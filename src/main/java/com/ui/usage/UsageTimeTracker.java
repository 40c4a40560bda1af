/*
 * Measures how long the app's activities stay in the foreground, keeping two tallies: one over
 * every activity and one over only those for which hasLaunchExtra is false. Each pause adds the
 * time since the matching resume to a running total, stores it through a PendingUsage and
 * schedules that object to run 30 s later on the UI thread. A resume within 30 s of lastPauseTime
 * cancels the run, so the visit keeps adding to the same total. A longer gap starts a new total
 * from 0, first reporting any stored total whose run never happened. PendingUsage.run adds the
 * total to a saved sum and sends statistics events.
 */
package com.ui.usage;

import android.app.Activity;

import com.money.common.utils.thread.ThreadPool;
import com.ui.log.Logger2;
import com.ui.prefs.PreferenceStore;
import com.ui.stats.StatsReporter;
import com.ui.statistics.UmengStatistics;

/**
 * 应用打开时间统计
 */
public class UsageTimeTracker extends ActivityUsageTracker {
	/**
	 * 1天，1000 * 60 * 60 * 24
	 */
	private static final long TIME_24_HOUR = 86400000;

	/**
	 * allUsage picks the sum over all activities or the one over activities without the launch
	 * extra; 0 when nothing has been stored.
	 */
	public static long getSavedUsageTime(boolean allUsage) {
		String keyName = allUsage ? "SP_KEY_USAGE_TIME_DAYS" : "SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD";
		return PreferenceStore.getInstance().getLong(keyName, 0);
	}

	/**
	 * 格式化时间长度
	 * 
	 * @param timeMills 毫秒为单位的时长
	 */
	public static String formatDuration(long timeMills) {
		// Each bound is the first value of the next bucket: 3999 ms is in the 1-3 s bucket, 4000
		// ms in 4-10 s, and 45000 ms in 31-60 s; anything from 1 to 3999 ms, even under a second,
		// lands in 1-3 s.
		String title = "";
		if (timeMills == 0) {
			title = "0秒";
		} else if (timeMills < 1000 * 4) {
			title = "1-3秒";
		} else if (timeMills < 1000 * 11) {
			title = "4-10秒";
		} else if (timeMills < 1000 * 31) {
			title = "11-30秒";
		} else if (timeMills < 1000 * 61) {
			title = "31-60秒";
		} else if (timeMills < 1000 * 60 * 4) {
			title = "1-3分";
		} else if (timeMills < 1000 * 60 * 11) {
			title = "4-10分";
		} else if (timeMills < 1000 * 60 * 31) {
			title = "11-30分";
		} else {
			title = "31分~";
		}
		return title;
	}

	/**
	 * Resets both saved sums; pending totals and flags are left alone.
	 */
	public static void clearSavedUsageTime() {
		PreferenceStore.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS", 0);
		PreferenceStore.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0);
	}

	/**
	 * Activity激活的时间
	 */
	public long resumeTime;
	/**
	 * 除应用外Activity激活的时间
	 */
	public long resumeTimeExceptOuter;
	/**
	 * 总使用时间
	 */
	public long totalUsage;
	/**
	 * 总使用时间，除去应用外的时间
	 */
	public long totalUsageExceptOuter;
	/**
	 * 当最终暂停时如果还未完成，则延时一段时间后再作处理
	 */
	public PendingUsage pendingUsage = new PendingUsage(true);
	/**
	 * 当最终暂停时如果还未完成，则延时一段时间后再作处理
	 */
	public PendingUsage pendingUsageExceptOuter = new PendingUsage(false);

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		long now = System.currentTimeMillis();
		resumeTime = now;

		// Cancels the report scheduled by the last pause, whether or not the gap turns out long
		// enough to start a new session.
		ThreadPool.removeUITaskCallbacks(pendingUsage);

		// 间隔超过30秒则重新开始计时，否则继续累加
		long after = now - lastPauseTime;
		boolean debugMode = UmengStatistics.isDebugMode();
		// TIME_24_HOUR / 24 / 60 / 2 is 86400000 / 24 / 60 / 2 = 30000 ms, the gap that separates
		// sessions.
		if (after > TIME_24_HOUR / 24 / 60 / 2) {//TODO:默认为30s
			if (debugMode) {
				Logger2.error(UmengStatistics.logTag, "重新开始时长统计");
			}
			// 如果上次退出时未完成，先补足
			if (pendingUsage.isPending()) {
				// The flag is still set when the scheduled run never happened, so the stored total
				// is reported now, before totalUsage is reset.
				pendingUsage.restorePendingTime();
			}
			totalUsage = 0;
		} else {

			// Keeping totalUsage means the next pause stores the combined time: 20 s, a 10 s
			// break, then 15 s gives one report of 35000 ms.
			if (debugMode) {
				Logger2.error(UmengStatistics.logTag, "继续累加使用时长");
			}

		}

		// 记录Activity激活的时间点
		if (!hasLaunchExtra(activity)) {
			// The second tally updates only for activities where hasLaunchExtra is false, using
			// its own pause time and pending task.
			resumeTimeExceptOuter = now;
			ThreadPool.removeUITaskCallbacks(pendingUsageExceptOuter);
			//TODO:默认为30s
			if (now - lastPauseTimeExceptOuterAd > TIME_24_HOUR / 24 / 60 / 2) {
				if (UmengStatistics.isDebugMode()) {
					Logger2.error(UmengStatistics.logTag, "重新开始时长统计（除应用外）");
				}
				// 如果上次退出时未完成，先补足
				if (pendingUsageExceptOuter.isPending()) {
					pendingUsageExceptOuter.restorePendingTime();
				}
				totalUsageExceptOuter = 0;
			} else {
				if (UmengStatistics.isDebugMode()) {
					Logger2.error(UmengStatistics.logTag, "继续累加使用时长（除应用外）");
				}
			}
		}
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		// 统计到Activity暂停
		long now = System.currentTimeMillis();
		// Adds nothing if the clock reads at or before resumeTime.
		if (now - resumeTime > 0) {
			totalUsage += now - resumeTime;
		}
		// The stored value is the whole running total, not this visit's share, so a continued
		// session is reported once, as one sum.
		pendingUsage.savePendingTime(totalUsage);//将totalUsage累加后的最新数值保存在本地
		// The flag marks the total as unreported until run clears it.
		pendingUsage.setPending(true);
		//三十秒后更新sp值
		ThreadPool.runUITask(pendingUsage, TIME_24_HOUR / 24 / 60 / 2);//TODO:默认为30s

		// 统计到Activity暂停
		if (!hasLaunchExtra(activity)) {
			if (now - resumeTimeExceptOuter > 0) {
				totalUsageExceptOuter += now - resumeTimeExceptOuter;
			}
			pendingUsageExceptOuter.savePendingTime(totalUsageExceptOuter);
			pendingUsageExceptOuter.setPending(true);
			ThreadPool.runUITask(pendingUsageExceptOuter, TIME_24_HOUR / 24 / 60 / 2);//TODO:默认为30s
		}
	}

	/**
	 * Carries one tally's unreported total from a pause to its delayed report; the all-usage
	 * instance appends "all" to both preference keys, so the two instances never share entries.
	 */
	public static class PendingUsage implements Runnable {
		/**
		 * 任务标记
		 */
		public String pendingFlagKey = "PendingUsageStatisticsTask";
		/**
		 * 未完成任务的保存时间的Key
		 */
		public String pendingTimeKey = "PendingUsageStatisticsTime";
		/**
		 * In-memory copy that run reports; restorePendingTime reloads it from preferences first.
		 */
		public long pendingTime;
		public boolean allUsage;

		public PendingUsage(boolean allUsage) {
			this.allUsage = allUsage;
			if (this.allUsage) {
				this.pendingFlagKey += "all";
				this.pendingTimeKey += "all";
			}
		}

		public void savePendingTime(long pendingTime) {
			this.pendingTime = pendingTime;
			PreferenceStore.getInstance().putLong(pendingTimeKey, pendingTime);
		}

		public void setPending(boolean pending) {
			PreferenceStore.getInstance().putBoolean(pendingFlagKey, pending);
		}

		/**
		 * Reads the flag from PreferenceStore, not from a field.
		 */
		public boolean isPending() {
			return PreferenceStore.getInstance().getBoolean(pendingFlagKey, false);
		}

		public void restorePendingTime() {
			pendingTime = PreferenceStore.getInstance().getLong(pendingTimeKey, 0);
			// A stored 0 returns without reporting and without clearing the flag.
			if (pendingTime == 0) {
				return;
			}
			run();
		}

		@Override
		public void run() {
			// Clears the flag first, so even a negative total, which is skipped, no longer counts
			// as pending.
			setPending(false);
			if (pendingTime < 0) {
				return;
			}
			// Whole seconds for the event; if the cast to int comes out negative,
			// Integer.MAX_VALUE is sent instead.
			int time = (int) (pendingTime / 1000);
			if (time < 0) {
				time = Integer.MAX_VALUE;
			}
			// The bucket is chosen from the millisecond value.
			String timeRange = formatDuration(pendingTime);
			// Prefixes the event keys, giving all_sec and all_area or app_sec and app_area.
			String keyName = allUsage ? "all" : "app";
			// Adds this session to the saved sum that getSavedUsageTime reads for the same tally.
			if (allUsage) {
				if (UmengStatistics.isDebugMode()) {
					Logger2.error(UmengStatistics.logTag, "记录应用使用时长：" + pendingTime + ", 区间：" + formatDuration(pendingTime));
				}
				long totalUsageTimeDay = PreferenceStore.getInstance().getLong("SP_KEY_USAGE_TIME_DAYS", 0);
				totalUsageTimeDay += pendingTime;
				PreferenceStore.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS", totalUsageTimeDay);//总应用时长汇总
			} else {
				if (UmengStatistics.isDebugMode()) {
					Logger2.error(UmengStatistics.logTag, "记录应用使用时长（除应用外）：" + pendingTime + ", 区间：" + formatDuration(pendingTime));
				}
				long totalUsageTimeDayExceptOuterAd = PreferenceStore.getInstance().getLong("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0);
				totalUsageTimeDayExceptOuterAd += pendingTime;
				PreferenceStore.getInstance().putLong("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", totalUsageTimeDayExceptOuterAd);//除去应用外的时长汇总
			}
			//记录所有使用时长
			StatsReporter.reportEvent("app_time", -1, new String[] {
					keyName + "_sec",
					String.valueOf(time),
					keyName + "_area",
					timeRange
			});
			//区分新老用户
			boolean newUser = UmengStatistics.isInstalledWithinDay();
			// Besides app_time, each report also goes to app_new_time or app_exist_time, chosen by
			// isInstalledWithinDay.
			if (newUser) {
				//记录新用户的所有使用时长
				StatsReporter.reportEvent("app_new_time", -1, new String[] {
						keyName + "_sec",
						String.valueOf(time),
						keyName + "_area",
						timeRange
				});
			} else {
				//记录老用户的所有使用时长
				StatsReporter.reportEvent("app_exist_time", -1, new String[] {
						keyName + "_sec",
						String.valueOf(time),
						keyName + "_area",
						timeRange
				});
			}
			// Zeroing the stored total makes a later restorePendingTime return early instead of
			// reporting the same time twice.
			pendingTime = 0;
			PreferenceStore.getInstance().putLong(pendingTimeKey, pendingTime);
		}
	}
}
