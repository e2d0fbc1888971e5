/*
 * Receives download lifecycle events from a DownloadStrategy: a start carrying the Postcard,
 * progress in bytes, then completion, error or cancellation, each of the last three returning a
 * boolean.
 */
package com.calnonor.app.update;

import android.content.Intent;

public interface OnDownloadStatusListener {
    void onStart(Postcard postcard);

    void onProgressChanged(long loaded, long total);

    boolean onComplete(Intent completeIntent);

    boolean onError(Throwable throwable);

    boolean onCancel();
}
