/*
 * Coffee-channel match request with a role ID, a sex and a priority list; the constructor fixes
 * the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_MatchCoffeeChannel extends BaseHttpRequestEntity {
    public Network_MatchCoffeeChannel() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/matchCoffeeChannel");
    }

    private long avatarRoleId;

    /**
     * A primitive int, so an unset sex is 0, which is neither of the two noted values.
     */
    private int sex; //性别1男2女

    /**
     * Empty by default. getPriorityList hands back this same live list, so anything added through
     * it changes the request.
     */
    private List<Integer> priorityList = new ArrayList<Integer>();

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<Integer> getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(List<Integer> priorityList) {
        this.priorityList = priorityList;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
