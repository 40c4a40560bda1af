/*
 * Runs a native short-video scan on an io thread and routes its callbacks to the ScanResultView.
 * startScan clears scanFinished, and the callback then forwards each non-null scanned path and
 * size as a progress message. Each result2 list goes to the junk or the video-cache handler,
 * depending on that flag. getScanData builds its group from the TrashCacheFactory held in
 * scanRepository.
 */
package com.ui.clean2;

import android.content.Context;

import com.cleaner.util.AppFileItem;
import com.cleaner.util.AppJunkPackageSets;
import com.cleaner.util.ICallback;
import com.cleaner.util.NativeUtil;
import com.ui.clean.TrashCacheFactory;
import com.ui.presenter.BasePresenter;
import com.ui.listener.ScanContract;
import com.ui.listener.ScanResultView;
import com.ui.log.Logger;
import com.ui.model.AppFileGroup;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class ScanPresenter extends BasePresenter<ScanResultView> implements ScanContract {

    public final TrashCacheFactory scanRepository = new TrashCacheFactory();
    /**
     * Stays false until the first result2 of the current scan arrives; it selects which view
     * handler receives a list.
     */
    public boolean scanFinished;

    public ScanPresenter(Context context) {
        super(context);
    }

    public AppFileGroup getScanData() {
        return scanRepository.createCacheTrashItem();
    }

    public void startScan() {
        // Reset so that a repeated scan sends its first list to onJunkFilesLoaded again instead of
        // the video-cache handler.
        scanFinished = false;
        ICallback callback = new ICallback() {
            @Override
            public void onInit(int code) {

            }

            @Override
            public void scan(String path, double size, float progress) {
                Logger.error("nativeGetShortVideoInfo scan", path);
                if (path != null) {
                    getView().postScanMessage(path, size);
                }
            }

            @Override
            public void result(List<AppJunkPackageSets> list) {

            }

            @Override
            public void result(double size) {

            }

            @Override
            public void result2(List<AppFileItem> list) {
                Logger.error("nativeGetShortVideoInfo list", list.toString());
                // The first result delivers junk files, later ones the video cache
                if (scanFinished) {
                    getView().onVideoCacheLoaded(list);
                } else {
                    getView().onJunkFilesLoaded(list);
                }
                scanFinished = true;
            }
        };
        // The emitted empty string only triggers the map step, which makes the native call on the
        // io scheduler; the value passed through is discarded.
        addDisposable(Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Object>() {
                    @Override
                    public Object apply(String data) throws Exception {
                        NativeUtil.nativeGetShortVideoInfo(callback);
                        return data;
                    }
                })
                .subscribe()
        );
    }
}
