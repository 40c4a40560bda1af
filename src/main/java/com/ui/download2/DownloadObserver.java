/*
 * Connects an RxJava download stream and a progress listener to a caller's callback, and mirrors
 * progress and state into a shared DownloadInfo. Stream completion or error disposes the
 * subscription and sets FINISH or ERROR; an error also removes the info from DownloadManager.
 * Progress arrives through update, which adjusts the byte counts and posts onProgress to the
 * Android main thread. onSubscribe must run before onComplete or onError, because both dereference
 * the stored Disposable.
 */
package com.ui.download2;

import android.annotation.SuppressLint;

import com.daltarel.clean.http.download.httpdownload.DownState;
import com.ui.callback.DownloadCallback;
import com.ui.listener.DownloadProgressListener;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class DownloadObserver<T> implements Observer<T>, DownloadProgressListener {
    public Disposable disposable;
    /**
     * Holds the callback weakly, so each delivery re-reads the reference and is skipped once the
     * callback has been collected.
     */
    public WeakReference<DownloadCallback<T>> listenerRef;//弱引用
    public DownloadInfo info;

    public DownloadObserver(DownloadInfo info, DownloadCallback<T> listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.info = info;
    }

    @Override
    public void onComplete() {
        disposable.dispose();
        if (listenerRef.get() != null) {
            listenerRef.get().onComplete();
        }
        // The state changes only after the callback has run, so the callback still sees the
        // previous state.
        info.setState(DownState.FINISH);
    }

    @Override
    public void onError(Throwable e) {
        disposable.dispose();
        // Removal from the manager happens before the callback is told of the error.
        DownloadManager.getInstance().remove(info);
        if (listenerRef.get() != null) {
            listenerRef.get().onError(e);
        }
        info.setState(DownState.ERROR);
    }

    @Override
    public void onNext(T t) {
        if (listenerRef.get() != null) {
            listenerRef.get().onSuccess(t);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    @SuppressLint("CheckResult")
    public void update(long read, long count, boolean done) {
        // count below the stored total: shift the progress by the difference
        if (info.getTotalSize() > count) {

            // For example, with a stored total of 1000, a count of 400 and a read of 100, progress
            // becomes 600 + 100 = 700. When count is at least the stored total, the total is
            // replaced by count instead.
            long lastPro = info.getTotalSize() - count;
            read = lastPro + read;
        } else {

            info.setTotalSize(count);
        }

        info.setDownloadedSize(read);
        if (listenerRef.get() != null) {
            // The downloaded size is stored on the calling thread, but onProgress is posted to the
            // main thread. Pause or stop is checked only when the event is delivered, so a pause
            // set in between drops it.
            Observable
                    .just(Long.valueOf(read))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            if (info.getState() != DownState.PAUSE && info.getState() != DownState.STOP
                                    && listenerRef.get() != null) {
                                info.setState(DownState.DOWN);
                                listenerRef.get().onProgress(aLong.longValue(), info.getTotalSize());
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing if onSubscribe has not run yet.
     */
    public void unsubscribe() {
        if (disposable != null)
            disposable.dispose();
    }
}
