package com.ui.callback;

/**
 * What a download reports to its screen, on the main thread: progress in bytes, the finished
 * result or the error.
 */
public abstract class DownloadCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(Throwable t);

    public abstract void onProgress(long read, long total);

    /**
     * Optional hook that does nothing unless a subclass overrides it.
     */
    public void onComplete() {
    }
}
