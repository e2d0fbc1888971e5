/*
 * Request to create a room for a drama, carrying a primitive long drama id and user id plus a
 * free-form target String, on a route set by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CreateRoom extends BaseHttpRequestEntity {

    public Network_CreateRoom() {
        setMsgCode("/auth/V1.8.0/piaRoom/createRoom");
    }

    private long piaDramaId;
    /**
     * Null until set; it is stored and returned as given, with no parsing here.
     */
    private String target;
    private long userId;

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
