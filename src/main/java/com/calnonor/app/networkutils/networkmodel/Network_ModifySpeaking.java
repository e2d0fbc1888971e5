/*
 * Carries a list of legion member ids for the modifySpeaking call, whose path the constructor
 * passes to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_ModifySpeaking extends BaseHttpRequestEntity {

    /**
     * 需要禁言的军团成员id
     */
    private List<Long> userLegionIdList = new ArrayList<Long>();

    public Network_ModifySpeaking() {
        setMsgCode("/auth/V1.7.7/legion/modifySpeaking");
    }

    /**
     * Returns the live list, so adding ids to the result changes this object's list.
     */
    public List<Long> getUserLegionIdList() {
        return userLegionIdList;
    }

    /**
     * Replaces the reference outright, so passing null makes the getter return null instead of the
     * empty starting list.
     */
    public void setUserLegionIdList(List<Long> userLegionIdList) {
        this.userLegionIdList = userLegionIdList;
    }
}
