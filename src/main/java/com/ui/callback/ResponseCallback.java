package com.ui.callback;

/**
 * Base of the OkGo-style download listener (com.ui.download.DownloadListener2): turns a response
 * into T. Nothing calls a member of it.
 */
public interface ResponseCallback<T> {
}
