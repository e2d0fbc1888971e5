/*
 * Provides one shared DownloadManager through a nested holder class, which the JVM initializes on
 * the first getInstance call, so the object is created once without explicit locking.
 */
package com.calnonor.app.networkutils.httputil;

public class DownloadManager {

    public static DownloadManager getInstance() {
        return BaseRequestManagerHolder.downloadManager;
    }

    private static class BaseRequestManagerHolder {
        private static final DownloadManager downloadManager = new DownloadManager();
    }
    
}
