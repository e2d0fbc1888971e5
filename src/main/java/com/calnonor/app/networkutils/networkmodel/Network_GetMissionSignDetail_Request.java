/*
 * Request body carrying a user id for the sign-in detail query: the constructor sets the endpoint
 * path, and userId is 0 until setUserId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/*
    签到情况查询
 */
public class Network_GetMissionSignDetail_Request extends BaseHttpRequestEntity {


    /*** 用户id*/
    private long userId;



    public Network_GetMissionSignDetail_Request() {
        setMsgCode("/v1.1.0/\u5f85\u5b9a/getMissionSignDetail");
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
