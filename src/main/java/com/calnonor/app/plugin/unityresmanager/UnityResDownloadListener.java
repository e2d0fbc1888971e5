/*
 * Declares callbacks a caller implements to hear download lifecycle and progress events.
 */
package com.calnonor.app.plugin.unityresmanager;

public interface UnityResDownloadListener {
    void onStarted();

    void onNext();

    void onStop();

    void onPause();

    void onProgress(float percent);

    void onCompleted();
}
