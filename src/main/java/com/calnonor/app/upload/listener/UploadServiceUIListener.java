/*
 * Four argument-free callbacks for upload state changes; onProgress carries no amount.
 */
package com.calnonor.app.upload.listener;

/**
 * 主要是定义了上传过程中通知UI变化的方法
 */
public interface UploadServiceUIListener {

    void onStart();

    void onProgress();

    void onCompleted();

    void onCancel();

}
