/*
 * Request entity whose constructor sets the modifyUserMain path and which carries a nick name and
 * a remark, both null until set. Network_modifyUserMainIfo_Request sets the same path but carries
 * a phone number and a user id instead.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UpdateNickname_Request extends BaseHttpRequestEntity {

    public Network_UpdateNickname_Request() {
        setMsgCode("/auth/v1.0.0/user/modifyUserMain");
    }

    private String nickName;
    private String remark;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
