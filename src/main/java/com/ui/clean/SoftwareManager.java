/*
 * Collects the installed user apps for the software-management screen and keeps selection state
 * through one shared instance. loadUsageStats fills the app list on a background thread, first
 * from the last seven days of usage statistics and then from the full package list. Until a load
 * finishes, the three sorted getters return empty lists. selectApp and deselectApp keep
 * selectedList and the loaded apps' select flags in step, matching apps by package name.
 */
package com.ui.clean;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.money.common.utils.thread.ThreadPool;
import com.daltarel.clean.bean.event.CloseLoadingEvent;
import com.daltarel.clean.bean.softwaremanagement.SoftInfo;
import com.ui.cache.AppSizeCache;
import com.ui.cleaner.DateFormatter;
import org.greenrobot.eventbus.EventBus;
import com.ui.listener.CleanSupport;
import com.ui.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SoftwareManager implements CleanSupport {
    private Context context;
    /**
     * Replaced as a whole at the end of each load; the sorted getters copy it, while selectApp and
     * deselectApp change flags on its elements in place.
     */
    private List<SoftInfo> appList = new ArrayList();
    /**
     * Newest selection first, since selectApp inserts at index 0; a new load does not clear it.
     */
    private List<SoftInfo> selectedList = new ArrayList();
    private static SoftwareManager instance;

    public interface LoadCallback {
        void onLoadComplete();
    }

    /**
     * Newest install first: dates are parsed from the yyyy-MM-dd strings written during loading,
     * and compare returns the second date against the first, so a later day sorts ahead of an
     * earlier one.
     */
    private class ByInstallDateComparator implements Comparator {
        private java.util.Date firstDate, secondDate;

        @Override
        public int compare(Object arg0, Object arg1) {

            SoftInfo appInfo0 = (SoftInfo) arg0;
            SoftInfo appInfo1 = (SoftInfo) arg1;
            try {
                String firstInstallTime0 = appInfo0.getFirstInstallTime();
                String firstInstallTim1 = appInfo1.getFirstInstallTime();


                firstDate = DateFormatter.parse(firstInstallTime0, "yyyy-MM-dd");
                secondDate = DateFormatter.parse(firstInstallTim1, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();

            }

            return secondDate.compareTo(firstDate);
        }

    }

    /**
     * Most recently used first; apps added only from the package list never had setLastTimeUsed
     * called, so they keep whatever value SoftInfo starts with.
     */
    private static class ByLastUsedComparator implements Comparator<SoftInfo> {
        public int compare(SoftInfo appInfo0, SoftInfo appInfo1) {
            // Arguments swapped to get descending order: last-used times 500 and 900 put the 900
            // app first.
            return Long.compare(appInfo1.getLastTimeUsed(), appInfo0.getLastTimeUsed());
        }
    }

    /**
     * Largest size first: returns 1 when the first app is smaller, so sizes 10, 40, 25 sort to 40,
     * 25, 10.
     */
    private class BySizeComparator implements Comparator {

        @Override
        public int compare(Object arg0, Object arg1) {
            SoftInfo appInfo0 = (SoftInfo) arg0;
            SoftInfo appInfo1 = (SoftInfo) arg1;
            if (appInfo0.getSize() < appInfo1.getSize()) {
                return 1;
            } else if (appInfo0.getSize() == appInfo1.getSize()) {
                return 0;
            } else {
                return -1;
            }
        }

    }

    public SoftwareManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static SoftwareManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SoftwareManager.class) {
                if (instance == null) {
                    instance = new SoftwareManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy, so the caller's changes show up here.
     */
    public List<SoftInfo> getSelectedList() {
        return selectedList;
    }

    /**
     * Each getter copies appList and sorts the copy, so sorting never reorders the stored list;
     * the size check only skips an empty addAll.
     */
    public List<SoftInfo> getAppsSortedByInstallDate() {
        List apps = new ArrayList();
        if (appList.size() != 0) {
            apps.addAll(appList);
        }
        Collections.sort(apps, new ByInstallDateComparator());
        return apps;
    }

    public List<SoftInfo> getAppsSortedBySize() {
        List apps = new ArrayList();
        if (appList.size() != 0) {
            apps.addAll(appList);
        }
        Collections.sort(apps, new BySizeComparator());
        return apps;
    }

    public List<SoftInfo> getAppsSortedByLastUsed() {
        List apps = new ArrayList();
        if (appList.size() != 0) {
            apps.addAll(appList);
        }
        Collections.sort(apps, new ByLastUsedComparator());
        return apps;
    }

    /**
     * Work runs on a non-UI thread; the callback and then the CloseLoadingEvent fire on that same
     * thread once appList has been swapped.
     */
    public void loadUsageStats(final LoadCallback callback) {
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void run() {
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                Calendar calendar = Calendar.getInstance();
                // The window is the last seven calendar days up to now, and
                // queryAndAggregateUsageStats merges each package's records in it into one
                // UsageStats.
                calendar.add(Calendar.DATE, -7);
                long startTime = calendar.getTimeInMillis();
                long endTime = System.currentTimeMillis();
                Map<String, UsageStats> usageStats = usm.queryAndAggregateUsageStats(startTime, endTime);
                // Built apart and swapped in at the end, so loads that overlap never mix their rows.
                List<SoftInfo> apps = new ArrayList<>();
                // Lets the second pass over installed packages skip apps that the usage pass
                // already added.
                List<String> addedPackageNames = new ArrayList<>();
                // add information to our list
                for (Map.Entry<String, UsageStats> entry : usageStats.entrySet()) {
                    UsageStats stat = entry.getValue();
                    // A failure for one package, such as a NameNotFoundException for an app
                    // removed since its stats were recorded, is printed and that package is
                    // skipped; the loop goes on.
                    try {

                        SoftInfo appInfo = new SoftInfo();
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(stat.getPackageName(), PackageManager.GET_ACTIVITIES);
                        boolean isUserApp = false;
                        // An app counts as a user app when its FLAG_SYSTEM bit is clear, so the
                        // masked value is zero; one fixed package name is excluded as well.
                        isUserApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0 ? true : false;
                        isUserApp = isUserApp & !"com.daltarel.clean".equals(packageInfo.packageName);

                        if (isUserApp) {
                            Logger.error("GET_ACTIVITIESi ", packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                            appInfo.setName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                            appInfo.setIcon(context.getPackageManager().getApplicationIcon(stat.getPackageName()));
                            long firstInstallTime = packageInfo.firstInstallTime;
                            appInfo.setFirstInstallTime(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(firstInstallTime)));
                            appInfo.setPackageName(stat.getPackageName());
                            appInfo.setLastTimeUsed(stat.getLastTimeUsed());
                            appInfo.setSize(AppSizeCache.getPackageSize(stat.getPackageName()));
                            apps.add(appInfo);

                            addedPackageNames.add(stat.getPackageName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The second pass adds installed user apps that had no usage record in the window;
                // these get no last-used time.
                List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo packageInfo = packages.get(i);
                    boolean isUserApp = false;
                    isUserApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0 ? true : false;
                    isUserApp = isUserApp & !"com.daltarel.clean".equals(packageInfo.packageName);

                    if (isUserApp && !addedPackageNames.contains(packageInfo.packageName)) {
                        SoftInfo appInfo = new SoftInfo();
                        appInfo.setName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                        appInfo.setIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                        long firstInstallTime = packageInfo.firstInstallTime;
                        appInfo.setFirstInstallTime(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(firstInstallTime)));

                        appInfo.setPackageName(packageInfo.packageName);
                        appInfo.setSize(AppSizeCache.getPackageSize(packageInfo.packageName));
                        apps.add(appInfo);
                        addedPackageNames.add(packageInfo.packageName);
                    }
                }
                // Select flags set on the old list's elements do not carry over to the new
                // SoftInfo objects.
                appList = apps;
                callback.onLoadComplete();
                EventBus.getDefault().post(new CloseLoadingEvent(false));
            }
        });
    }

    public void selectApp(SoftInfo app) {
        // There is no duplicate check, so selecting the same app twice lists it twice. Every
        // loaded app with a matching package name is flagged.
        selectedList.add(0, app);
        for (SoftInfo apps : appList) {
            if (app.getPackageName().equals(apps.getPackageName())) {
                Logger.error("setSelect:", "packagename" + app.getPackageName());

                apps.setSelect(true);
            }
        }
    }

    public void deselectApp(SoftInfo app) {
        // remove relies on SoftInfo equality, while the flag reset below matches by package name.
        selectedList.remove(app);
        for (SoftInfo apps : appList) {
            if (app.getPackageName().equals(apps.getPackageName())) {
                apps.setSelect(false);
            }
        }
    }

    /**
     * Empties only selectedList; the select flags on appList's elements stay as they were.
     */
    public void clearSelected() {
        selectedList.clear();
    }
}
