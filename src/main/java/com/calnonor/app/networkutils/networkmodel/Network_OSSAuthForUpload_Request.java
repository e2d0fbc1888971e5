/*
 * Carries one file name for the findUrl4Upload call, whose path the constructor passes to
 * setMsgCode; the name is stored as given and is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_OSSAuthForUpload_Request extends BaseHttpRequestEntity {

    /**
     * 要上传的文件名称
     */
    private String fileName;

    public Network_OSSAuthForUpload_Request() {
        setMsgCode("/auth/v1.0.0/oss/findUrl4Upload");
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
