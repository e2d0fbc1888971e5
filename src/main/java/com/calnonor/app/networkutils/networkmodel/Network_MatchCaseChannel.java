/*
 * Channel-matching request carrying a role ID, an optional sex and a list of channel types. The
 * constructor fixes the message code, and the list starts empty.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_MatchCaseChannel extends BaseHttpRequestEntity {
    public Network_MatchCaseChannel() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/matchCaseChannel");
    }

    private long avatarRoleId;

    /**
     * A boxed Integer, so it is null rather than 0 until set.
     */
    private Integer sex;//性别1男2女

    /**
     * Starts as an empty list, so callers can add straight to what the getter returns. The setter
     * replaces the reference, and it accepts null.
     */
    private List<Integer> channelTypeList = new ArrayList<Integer>();

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<Integer> getChannelTypeList() {
        return channelTypeList;
    }

    public void setChannelTypeList(List<Integer> channelTypeList) {
        this.channelTypeList = channelTypeList;
    }
}
