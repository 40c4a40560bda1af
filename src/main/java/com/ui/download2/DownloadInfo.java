/*
 * Holds the mutable state of one download: the source URL and the scheme-plus-host prefix derived
 * from it, the target file name, the request config, the total and downloaded byte counts, a
 * thread cap and the current state. setUrl keeps url and baseUrl in step; every other field is
 * written and read as it stands.
 */
package com.ui.download2;

import com.daltarel.clean.http.download.httpdownload.DownState;
import com.ui.config.DownloadConfig;

public class DownloadInfo {
    public String url;

    public String fileName;//下载的文件名

    public String baseUrl;//主机地址

    public DownloadConfig request;

    public long totalSize;        //文件总大小
    public long downloadedSize;        //已下载的总大小
    /**
     * Defaults to 6 and has a getter but no setter, so changing it means writing the public field.
     */
    public int maxThreads = 6; //最大线程数

    public DownState state;//状态

    public void setState(DownState state) {
        this.state = state;
    }

    public DownState getState() {
        return state;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setRequest(DownloadConfig request) {
        this.request = request;
    }

    public DownloadConfig getRequest() {
        return request;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
        // Assigning the public url field directly skips this step and leaves baseUrl stale.
        setBaseUrl(extractBaseUrl(url));
    }

    public final String extractBaseUrl(String url) {
        int i = url.indexOf("://");
        String protocol = "";
        if (i != -1) {
            protocol = url.substring(0, i + 3);
            url = url.substring(i + 3);
        }
        int j = url.indexOf("/");
        if (j != -1) {
            url = url.substring(0, j + 1);
        }
        return protocol + url;
    }

    public String getUrl() {
        return url;
    }

    public int getMaxThreads() {
        return maxThreads;
    }
}
