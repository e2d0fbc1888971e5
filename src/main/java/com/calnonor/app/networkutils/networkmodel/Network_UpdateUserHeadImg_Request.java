/*
 * Request entity carrying one head image string, with the shared modify-user-main message code
 * also used by the birthday and gender requests.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UpdateUserHeadImg_Request extends BaseHttpRequestEntity {

    /**
     * Kept as given, null until set; nothing here checks its format.
     */
    private String headImg;


    public Network_UpdateUserHeadImg_Request() {
        setMsgCode("/auth/v1.0.0/user/modifyUserMain");
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
