/*
 * Request entity carrying one birthday value; its constructor sets the same modify-user-main
 * message code that the gender and head-image requests use.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UpdateUserBirthday_Request extends BaseHttpRequestEntity {
    /**
     * A primitive long, so it reads 0 until set; no unit or range is checked here.
     */
    private long userBirthday;


    public Network_UpdateUserBirthday_Request() {
        setMsgCode("/auth/v1.0.0/user/modifyUserMain");
    }

    public long getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(long userBirthday) {
        this.userBirthday = userBirthday;
    }

}
