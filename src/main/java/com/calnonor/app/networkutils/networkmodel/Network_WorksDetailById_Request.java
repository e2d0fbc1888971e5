/*
 * Request body that fetches a circle's details by id; the id is a String, not a number, and the
 * message code is the v1.1.0 circle/findById path with a lowercase v.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

// 1.1.0    根据ID获取圈子详情
public class Network_WorksDetailById_Request extends BaseHttpRequestEntity {

    private String  circleId;

    public Network_WorksDetailById_Request() {
        setMsgCode("/auth/v1.1.0/circle/findById");
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
