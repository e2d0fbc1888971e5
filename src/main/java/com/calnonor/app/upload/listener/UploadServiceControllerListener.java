/*
 * Control contract for an upload service: start or cancel one file's upload, plus a parameterless
 * destroy call.
 */
package com.calnonor.app.upload.listener;

import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;

/**
 * 主要是定义了控制上传服务的方法
 * 目前只定义了开始和取消上传功能
 */
public interface UploadServiceControllerListener {

    void start(OSS_Local_FileBeUpload fileBeUpload);

    void cancel(OSS_Local_FileBeUpload fileBeUpload);

    void destroy();

}
