/*
 * One callback that takes the bytes written, the total content length and a done flag.
 */
package com.calnonor.app.networkutils.progresscallback;

/**
 * 上传进度回调
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
