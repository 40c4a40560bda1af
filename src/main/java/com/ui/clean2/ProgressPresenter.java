package com.ui.clean2;

import android.content.Context;

import com.daltarel.clean.R;
import com.money.common.utils.thread.ThreadPool;
import com.ui.cleaner.CleanResultManager;
import com.ui.listener.IconListener;
import com.ui.model.AppInfo;
import com.ui.model.OptFunItemInfo;
import com.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One-key optimization scan: walks the installed apps in 100 ticks of 60 ms on the main thread,
 * showing each app (setScanInfo). The checklist has STEPS rows, one per third of the apps; each
 * time a row is done the page gets the progress (1..100) and the number of rows done
 * (updateProgress), which also starts the next row's count-up. A stopped scan continues where it
 * stopped.
 */
public class ProgressPresenter extends BasePresenter<IconListener> {
    private static final int STEPS = 3;
    private List<AppInfo> apps;
    private boolean ticking;
    /**
     * Reschedules itself every 60 ms while ticking. While scanning is false it keeps ticking
     * without advancing, so setScanning(true) resumes at once.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                tick();
            }
            if (ticking) {
                ThreadPool.runUITask(this, 60);
            }
        }
    };
    private int progress;
    private int step;
    private boolean scanning;

    public ProgressPresenter(Context context) {
        super(context);
    }

    private List<AppInfo> apps() {
        if (apps == null) {
            // Loaded once and kept, so the checklist and the ticks use the same list.
            apps = CleanResultManager.getInstance().getInstalledUserApps(context);
        }
        return apps;
    }

    /**
     * The checklist rows; each counts up to the number of apps it checks.
     */
    public List<OptFunItemInfo> getItems() {
        String[] titles = {"应用安全检测", "后台应用检测", "应用耗电检测"};
        int[] icons = {R.drawable.ic_e4_scan_icon_9, R.drawable.ic_e4_scan_icon_8, R.drawable.ic_e4_scan_icon_5};
        List<OptFunItemInfo> items = new ArrayList<>();
        int size = apps().size();
        for (int i = 0; i < STEPS; i++) {
            // Splits the apps into three near-equal shares of at least 1 each. For example, 10
            // apps give 3, 3 and 4.
            int count = Math.max(1, (i + 1) * size / STEPS - i * size / STEPS);
            items.add(new OptFunItemInfo(icons[i], titles[i], "已检测%s个应用%s", "，未发现异常", count, 2000, true));
        }
        return items;
    }

    public void startScan() {
        // A finished scan does not restart, and a running one is not scheduled twice.
        if (isFinished() || ticking) {
            return;
        }
        ticking = true;
        ThreadPool.runUITask(ticker, 60);
    }

    public void stopScan() {
        setScanning(false);
        ticking = false;
        ThreadPool.removeUITaskCallbacks(ticker);
    }

    /**
     * Ticks advance only while scanning.
     */
    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public boolean isFinished() {
        return progress >= 100;
    }

    private void tick() {
        IconListener view = getView();
        // Without a page the tick is skipped and progress does not advance.
        if (view == null) {
            return;
        }
        progress++;
        List<AppInfo> list = apps();
        if (!list.isEmpty()) {
            // Maps ticks 1..100 onto the list. For example, with 50 apps tick 1 shows index 0 and
            // tick 100 shows index 49.
            AppInfo app = list.get((progress - 1) * list.size() / 100);
            view.setScanInfo(app.apkIcon, app.apkName);
        }
        // step becomes 1 at progress 34, 2 at 67 and 3 at 100, so updateProgress runs three times.
        if (progress * STEPS / 100 != step) {
            step = progress * STEPS / 100;
            view.updateProgress(progress, step);
        }
        if (isFinished()) {
            stopScan();
        }
    }
}
