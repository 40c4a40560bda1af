package com.ui.clean2;

import android.content.Context;
import android.os.Environment;

import com.ui.clean.CleanItemFactory;
import com.ui.listener.ResultListener;
import com.ui.model.CleanItem;
import com.ui.presenter.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The deep-clean page's two groups (from CleanItemFactory) and its "scanning: <path>" line: while
 * the scan runs, the folders of the external storage (two levels deep) are shown one every 100 ms
 * on the main thread.
 */
public class CacheScanPresenter extends BasePresenter<ResultListener> {
    private final CleanItemFactory factory = new CleanItemFactory();
    private Disposable scanText;

    public CacheScanPresenter(Context context) {
        super(context);
    }

    /**
     * The install-package (APK) group.
     */
    public CleanItem getScanResult() {
        return factory.createInstallPackageItem();
    }

    /**
     * The large-file group.
     */
    public CleanItem getCleanResult() {
        return factory.createLargeFileItem();
    }

    /**
     * true starts the scanning line, false ends it (the page then hides it).
     */
    public void startScan(boolean start) {
        // Ends any earlier line first, so a second start never runs two tickers at once.
        if (scanText != null) {
            scanText.dispose();
        }
        if (!start) {
            ResultListener view = getView();
            if (view != null) {
                view.updateScanProgress(false, null);
            }
            return;
        }
        // Folders are listed on an io thread. Zipping them with interval releases one path per 100
        // ms tick, and the line stops after the last folder.
        scanText = Observable.fromCallable(this::storageFolders)
                .subscribeOn(Schedulers.io())
                .flatMap(paths -> Observable.zip(Observable.fromIterable(paths),
                        Observable.interval(100, TimeUnit.MILLISECONDS), (path, tick) -> path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // The page may have detached before a tick arrives.
                    ResultListener view = getView();
                    if (view != null) {
                        view.updateScanProgress(true, path);
                    }
                }, Throwable::printStackTrace);
        addDisposable(scanText);
    }

    private List<String> storageFolders() {
        List<String> paths = new ArrayList<>();
        // Only directories are collected. listFiles returns null when storage cannot be read,
        // which leaves the list empty.
        File[] top = Environment.getExternalStorageDirectory().listFiles(File::isDirectory);
        if (top != null) {
            for (File dir : top) {
                paths.add(dir.getAbsolutePath());
                File[] sub = dir.listFiles(File::isDirectory);
                if (sub != null) {
                    for (File child : sub) {
                        paths.add(child.getAbsolutePath());
                    }
                }
            }
        }
        return paths;
    }
}
