/*
 * Downloads the Postcard's URL with an OkGo GET request and writes the file to the Postcard's save
 * directory under its save name. Each OkGo event is relayed to the listener stored by
 * DownloadStrategy.download. Start, progress and error events pass on OkGo's data, while success
 * reports completion with a null intent.
 */
package com.calnonor.app.update;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class OkGoDownloadStrategy extends DownloadStrategy {

    @Override
    protected void executeDownload(final Postcard postcard) {
        // The request runs asynchronously, so executeDownload returns before any of these
        // callbacks fire.
        OkGo.<File>get(postcard.downloadUrl)
            .execute(new FileCallback(postcard.saveDir, postcard.saveName) {
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    // The listener field is read only when each event fires, so a later download
                    // call on the same strategy also redirects these events.
                    mDownloadStatusListener.onStart(postcard);
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    // Both sizes are byte counts taken from OkGo's Progress; for example, 512000
                    // of 2048000 bytes means 25% done.
                    mDownloadStatusListener.onProgressChanged(progress.currentSize, progress.totalSize);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    mDownloadStatusListener.onComplete(null);
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    // Forwards the exception that OkGo recorded on the failed response.
                    mDownloadStatusListener.onError(response.getException());
                }
            });
    }
}
