package com.ui.listener;

/**
 * DownloadManager calls it on the io thread, once for every buffer read.
 */
public interface DownloadProgressListener {
    /**
     * read bytes of count so far (count is -1 when the server sends no length); done once the body
     * has been read to its end.
     */
    void update(long read, long count, boolean done);
}
