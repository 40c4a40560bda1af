package com.ui.response;

/**
 * The result handed to an OkGo-style download listener (com.ui.download.DownloadListener2).
 * Nothing reads a member of it.
 */
public class ResultListener<T> {
}
