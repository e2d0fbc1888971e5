/*
 * Plain holder passed between an upload service and its UI, pairing an integer code for UI updates
 * with the file it concerns.
 */
package com.calnonor.app.upload.entity;

import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;

/**
 * 用来在Service和Activity中传递消息的解析实体类
 */
public class UploadEntity_Broadcast {

    //回应UI绘制的标志
    private int functionCode = 0;
    /**
     * The file entry the message refers to; it stays null until setFileBeUpload is called.
     */
    private OSS_Local_FileBeUpload fileBeUpload;

    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public OSS_Local_FileBeUpload getFileBeUpload() {
        return fileBeUpload;
    }

    public void setFileBeUpload(OSS_Local_FileBeUpload fileBeUpload) {
        this.fileBeUpload = fileBeUpload;
    }
}
