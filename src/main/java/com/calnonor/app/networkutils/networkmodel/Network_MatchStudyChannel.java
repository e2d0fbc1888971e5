/*
 * Study-channel match request. The constructor fixes the message code, and callers set a role, a
 * channelType, a sex and two subject lists, one of exact subjects and one of free subjects.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_MatchStudyChannel extends BaseHttpRequestEntity {
    public Network_MatchStudyChannel() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/matchStudyChannel");
    }

    private long avatarRoleId;

    /**
     * Left unset, the int is 0, which matches none of the three noted codes 1 to 3.
     */
    private int channelType; //大学院  1 大学部 2 中学部 3

    private int sex; //性别1男2女

    /**
     * Both subject lists start empty and are returned by reference. Callers may fill them through
     * the getters or replace them with the setters, null included.
     */
    private List<Integer> mustList = new ArrayList<>(); //精确科目

    private List<Integer> priorityList = new ArrayList<>(); //自由科目

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public List<Integer> getMustList() {
        return mustList;
    }

    public void setMustList(List<Integer> mustList) {
        this.mustList = mustList;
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
