/*
 * Template for download back ends. download stores the status listener in a shared field and then
 * hands the Postcard to the subclass's executeDownload, which reports events through that field.
 */
package com.calnonor.app.update;

public abstract class DownloadStrategy {
    protected OnDownloadStatusListener mDownloadStatusListener;

    /**
     * The listener is assigned first so that events fired from executeDownload find it set.
     */
    void download(Postcard postcard, OnDownloadStatusListener listener) {
        this.mDownloadStatusListener = listener;
        executeDownload(postcard);
    }

    protected abstract void executeDownload(Postcard postcard);
}
