/*
 * Feeds the junk-clean page. startScan runs a cancellable ticker that pairs each installed package
 * name with a 100 ms interval tick, so names reach the page at that pace until the list runs out.
 * The ticker's Disposable is kept in scanText, so the next call can cancel it, and is also handed
 * to addDisposable. The group getters only delegate to JunkItemFactory.getInstance(), and two of
 * their names differ from what they return.
 */
package com.ui.clean2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ui.clean.JunkItemFactory;
import com.ui.listener.FragmentCallbacks;
import com.ui.model.CleanItem;
import com.ui.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The junk-clean page's groups (from JunkItemFactory) and its "scanning: <app>" line: while the
 * scan runs, the installed apps' package names are shown one every 100 ms on the main thread.
 */
public class StorageScanPresenter extends BasePresenter<FragmentCallbacks> {
    private Disposable scanText;

    public StorageScanPresenter(Context context) {
        super(context);
    }

    /**
     * true starts the scanning line, false ends it (the page then hides it).
     */
    public void startScan(boolean start) {
        // Dispose first, so a repeated start never runs two tickers with interleaved names, and a
        // false call also stops the running one.
        if (scanText != null) {
            scanText.dispose();
        }
        if (!start) {
            FragmentCallbacks view = getView();
            if (view != null) {
                view.updateScanText(false, null);
            }
            return;
        }
        // zip completes when its shorter source completes, so the endless interval stops once
        // every name is shown: 120 packages take about 12 s. subscribeOn moves the package query
        // in fromCallable onto an io thread.
        scanText = Observable.fromCallable(this::installedPackages)
                .subscribeOn(Schedulers.io())
                .flatMap(names -> Observable.zip(Observable.fromIterable(names),
                        Observable.interval(100, TimeUnit.MILLISECONDS), (name, tick) -> name))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(name -> {
                    // Look the view up again for each name, because the page may detach while the
                    // ticker is still running.
                    FragmentCallbacks view = getView();
                    if (view != null) {
                        view.updateScanText(true, name);
                    }
                }, Throwable::printStackTrace);
        addDisposable(scanText);
    }

    private List<String> installedPackages() {
        List<String> names = new ArrayList<>();
        // Flag 0 requests no extra metadata; the list is not filtered, so system packages are
        // shown too.
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            names.add(app.packageName);
        }
        return names;
    }

    public CleanItem getCacheGroup() {
        return JunkItemFactory.getInstance().createCacheFileItem();
    }

    public CleanItem getAdJunkGroup() {
        return JunkItemFactory.getInstance().createAdJunkItem();
    }

    /**
     * Leftovers of uninstalled apps.
     */
    public CleanItem getUninstalledGroup() {
        return JunkItemFactory.getInstance().createResidualItem();
    }

    /**
     * Install packages (APK files).
     */
    public CleanItem getResidualGroup() {
        return JunkItemFactory.getInstance().createInstallPackageItem();
    }

    public CleanItem getBigFileGroup() {
        return JunkItemFactory.getInstance().createBigFileItem();
    }

    public CleanItem getMemoryGroup() {
        return JunkItemFactory.getInstance().createMemoryItem();
    }
}
