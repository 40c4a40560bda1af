/*
 * Scans WeChat data in two ways and reports sizes to the WeChatView. scanWeChat runs a native scan
 * on an io thread; its result callback moves to the main thread, refills the shared JunkSelection
 * from the returned categories and reports a junk total and a cache total. scanWeChatImages walks
 * the files JunkScanner finds on an io thread and sums their scanJunk sizes against the configured
 * junk items. It posts each progress path to the main thread and delivers the total there as well.
 * Every subscription goes through addDisposable.
 */
package com.ui.clean2;

import android.content.Context;
import android.text.TextUtils;

import com.cleaner.util.AbsCallback;
import com.cleaner.util.AppFileItem;
import com.cleaner.util.AppJunkCategorySets;
import com.cleaner.util.AppJunkPackageSets;
import com.cleaner.util.ICallback;
import com.cleaner.util.NativeUtil;
import com.ui.cleaner.JunkScanner;
import com.ui.presenter.BasePresenter;
import com.ui.junk.ConfigManager;
import com.ui.junk.JunkSelection;
import io.reactivex.schedulers.Schedulers;
import com.ui.listener.WeChatContract;
import com.ui.listener.WeChatView;
import com.ui.log.Logger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeChatScanPresenter extends BasePresenter<WeChatView> implements WeChatContract {
    public WeChatScanPresenter(Context context) {
        super(context);
    }

    public void scanWeChat() {
        ICallback callback = new AbsCallback() {
            @Override
            public void scan(String path, double size, float process) {
                // Progress is forwarded on whichever thread invokes the callback, without the hop
                // to the main thread that scanWeChatImages makes.
                viewRef.get().sendScanMessage(path, size);
            }

            @Override
            public void result(final List<AppJunkPackageSets> list) {
                Logger.error("wLog", "back from native");
                // The empty-string Observable serves only to run the aggregation and the view
                // calls on the main thread.
                addDisposable(Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                double junk = 0;
                                double cache = 0;
                                // A null or empty list empties JunkSelection and reports both
                                // totals as 0.
                                JunkSelection.getInstance().clear();
                                if (list != null && !list.isEmpty()) {
                                    // Only the first package set is read. Categories whose junk
                                    // type equals "Junk" exactly go to the app side and all others
                                    // to the system side; for Junk 10, Cache 5 and Log 3 the view
                                    // gets junk 10 and cache 8.
                                    AppJunkPackageSets result = list.get(0);
                                    for (AppJunkCategorySets set : result.getItems()) {
                                        if (TextUtils.equals(set.getJunkType(), "Junk")) {
                                            JunkSelection.getInstance().addAppCategory(set);
                                            junk += set.getSize();
                                        } else {
                                            JunkSelection.getInstance().addSystemCategory(set);
                                            cache += set.getSize();
                                        }
                                    }
                                }
                                viewRef.get().onJunkFileInfo(junk);
                                viewRef.get().onUselessCacheInfo(cache);
                            }
                        }));
            }

            // This scan ignores file-list results; only result carries its data.
            @Override
            public void result2(List<AppFileItem> list) {

            }

        };
        addDisposable(Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Object>() {
                    @Override
                    public Object apply(String data) throws Exception {
                        NativeUtil.nativeGetWXInfo(callback);
                        return data;
                    }
                })
                .subscribe());
    }

    public void scanWeChatImages() {
        // Passed to scanJunk for each root, so every progress report is re-posted to the main
        // thread before it reaches the view.
        AbsCallback call = new AbsCallback() {
            @Override
            public void scan(final String path, final double size, final float process) {
                addDisposable(Observable.just("")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                viewRef.get().sendScanMessage(path, size);
                            }
                        }))
                ;
            }

            @Override
            public void result2(List<AppFileItem> list) {

            }

        };
        // The emitted string is the root passed to findWechatFiles.
        addDisposable(Observable.just("image2")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<Map<String, String>>>() {
                    @Override
                    public List<Map<String, String>> apply(String s) throws Exception {
                        long start = System.currentTimeMillis();
                        String root = s;
                        List<Map<String, String>> list = JunkScanner.findWechatFiles(root);
                        long end = System.currentTimeMillis();
                        Logger.error("wLog", "list size" + ((list == null) ? 0 : list.size()));
                        Logger.error("wLog", "scanWXDir time: " + (end - start));
                        // A null result becomes an empty list, so the size step reports 0.
                        if (list == null) return new ArrayList<>();
                        return list;
                    }
                })
                .map(new Function<List<Map<String, String>>, Double>() {
                    @Override
                    public Double apply(List<Map<String, String>> o) throws Exception {
                        Logger.error("wLog", "apply");
                        double size = 0;
                        if (o != null && o.size() != 0) {
                            List<Map<String, String>> list = o;
                            long sTime = System.currentTimeMillis();
                            for (Map<String, String> item : list) {
                                // The value of each map's first entry in iteration order is taken
                                // as the root path; an empty map makes next() throw
                                // NoSuchElementException and the pipeline fails.
                                String pathRoot = item.entrySet().iterator().next().getValue();
                                size += JunkScanner.scanJunk(pathRoot, ConfigManager.getInstance().getJunkItems(), call);
                            }
                            Logger.error("wLog", "getFileSize time: " + (System.currentTimeMillis() - sTime));
                            return size;
                        } else {
                            return Double.valueOf(0);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double o) throws Exception {
                        // Receives the summed size on the main thread after both map steps, once
                        // per scan.
                        viewRef.get().onWxImageJunkInfo(o);
                    }
                })
        );

    }


}
