/*
 * Request listing a user's labels by user id on the path set in the constructor; the id is a
 * primitive long, so 0 if unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 根据userId获取所有用户标签
 */
public class Network_UserLabelList_Request extends BaseHttpRequestEntity {
    private long UserId;

    public Network_UserLabelList_Request() {
        setMsgCode("/open/v1.0.0/userLabel/findUserLabelByUserId");
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        // The field is named with a capital U, so it differs from the parameter by case and needs
        // no this. prefix.
        UserId = userId;
    }
}
