/*
 * Callback contract for an OkGo download request. It adds progress updates and start, success,
 * error, cache-hit and finish events on top of ResponseCallback, all typed by the same T.
 */
package com.ui.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.ui.callback.ResponseCallback;
import com.ui.response.ResultListener;

public interface DownloadListener2<T> extends ResponseCallback<T> {
    // 内部回调
    void updateProgress(Progress progress);

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(ResultListener<T> response);

    void onError(ResultListener<T> response);

    void onCacheSuccess(ResultListener<T> response);

    void onFinish();
}
