/*
 * Roof-channel match request with a role ID, a list of ways and a sex; the constructor fixes the
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_MatchRoofChannel extends BaseHttpRequestEntity {
    public Network_MatchRoofChannel() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/matchRoofChannel");
    }

    private long avatarRoleId;

    /**
     * Empty at construction. The getter returns this same list, and the setter stores whatever
     * reference it is given.
     */
    private List<Integer> wayList = new ArrayList<Integer>();

    /**
     * A plain int with no meaning defined here; it is 0 unless set.
     */
    private int sex;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<Integer> getWayList() {
        return wayList;
    }

    public void setWayList(List<Integer> wayList) {
        this.wayList = wayList;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
