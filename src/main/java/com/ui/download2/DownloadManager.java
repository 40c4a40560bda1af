/*
 * Runs at most one download per DownloadInfo as an RxJava Observable. start() registers an
 * observer in the shared map and subscribes. download() streams the HTTP body to disk on an io
 * thread and reports byte counts to the observer. doFinally drops the map entry when the stream
 * ends. cancel() marks each tracked info STOP, unsubscribes its observer and empties the map. All
 * callers share the one instance, so they share one set of running downloads.
 */
package com.ui.download2;

import com.daltarel.clean.http.download.httpdownload.DownState;
import com.ui.callback.DownloadCallback;
import com.ui.http.HttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads info.url into the file info.fileName on an io thread. Progress goes through the
 * DownloadObserver to the callback on the main thread; at the end the callback gets the info.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    /**
     * Running downloads, keyed by info as DownloadInfo's equals and hashCode define; start() adds
     * entries, while remove() and cancel() drop them.
     */
    private final Map<DownloadInfo, DownloadObserver<DownloadInfo>> downloads = new HashMap<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * A download of the same info that is still running is not started twice. It is forgotten
     * when it ends, fails or is cancelled.
     */
    public void start(final DownloadInfo info, DownloadCallback<DownloadInfo> callback) {
        if (downloads.containsKey(info)) {
            return;
        }
        final DownloadObserver<DownloadInfo> observer = new DownloadObserver<>(info, callback);
        // The entry is stored before subscribing, so a second start() of the same info returns at
        // the check above.
        downloads.put(info, observer);
        info.setState(DownState.START);
        // subscribeOn moves the HTTP work to the io scheduler, observeOn hands results to the main
        // thread, and doFinally removes the entry on complete, error or dispose.
        Observable.<DownloadInfo>create(emitter -> {
            try {
                download(info, observer, emitter);
                // onNext and onComplete run only after download() returns; a disposed emitter
                // drops them, so a cancelled download reports no result.
                emitter.onNext(info);
                emitter.onComplete();
            } catch (IOException e) {
                // tryOnError keeps an IOException raised after disposal from reaching RxJava's
                // global error handler.
                emitter.tryOnError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> remove(info))
                .subscribe(observer);
    }

    /**
     * Stops every download; their callbacks hear nothing more.
     */
    public void cancel() {
        // Each tracked info is set to STOP before its observer is unsubscribed.
        for (Map.Entry<DownloadInfo, DownloadObserver<DownloadInfo>> entry : downloads.entrySet()) {
            entry.getKey().setState(DownState.STOP);
            entry.getValue().unsubscribe();
        }
        downloads.clear();
    }

    public void remove(DownloadInfo info) {
        downloads.remove(info);
    }

    private void download(DownloadInfo info, DownloadObserver<DownloadInfo> observer,
                          ObservableEmitter<DownloadInfo> emitter) throws IOException {
        Request request = new Request.Builder().url(info.getUrl()).build();
        // try-with-resources closes the response, and with it the body, on every path out.
        try (Response response = HttpClientHolder.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException, which reaches the
            // observer as onError.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File file = new File(info.getFileName());
            File dir = file.getParentFile();
            // Missing parent folders are created first; a file name with no parent skips this and
            // resolves against the working directory.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            // contentLength is -1 when the server sends no length; it is passed on unchanged as
            // the total.
            long total = body.contentLength();
            long read = 0;
            // With full 8 KiB reads, a 20000-byte body reports 8192, 16384 and then 20000.
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    // Checked before each write, so a cancel stops the copy and leaves a partial
                    // file with no final done update.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    out.write(buffer, 0, count);
                    read += count;
                    // Runs on the io thread once per chunk, with done false.
                    observer.update(read, total, false);
                }
            }
            // Reached only when the copy ran to the end of the stream, after both streams are
            // closed.
            observer.update(read, total, true);
        }
    }
}
