package com.ui.config;

/**
 * Request settings a DownloadInfo may carry; DownloadManager needs none beyond the url.
 */
public class DownloadConfig {
}
