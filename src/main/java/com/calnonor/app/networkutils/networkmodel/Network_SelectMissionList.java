/*
 * Request parameters for the mission list: the constructor sets the endpoint path as the message
 * code, and callers fill missionGroup and userId through setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMissionList extends BaseHttpRequestEntity {

    public Network_SelectMissionList() {
        setMsgCode("/open/V1.7.4/mission/selectMissionList");
    }

    private int missionGroup;
    /**
     * Stays 0 until setUserId is called, since a primitive long cannot be null.
     */
    private long userId;

    public int getMissionGroup() {
        return missionGroup;
    }

    public void setMissionGroup(int missionGroup) {
        this.missionGroup = missionGroup;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
