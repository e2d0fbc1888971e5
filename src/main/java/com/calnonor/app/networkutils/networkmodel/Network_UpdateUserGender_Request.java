/*
 * Request entity carrying one sex value, with the shared modify-user-main message code also used
 * by the birthday and head-image requests.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UpdateUserGender_Request extends BaseHttpRequestEntity {
    /**
     * A boxed Integer, so it stays null until setSex is called; no range is checked here.
     */
    private Integer sex;


    public Network_UpdateUserGender_Request() {
        setMsgCode("/auth/v1.0.0/user/modifyUserMain");
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

}
