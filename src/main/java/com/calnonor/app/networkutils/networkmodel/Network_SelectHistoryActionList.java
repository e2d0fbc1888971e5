/*
 * Request model with two optional boxed Integer filters; the constructor fixes an /auth path
 * ending in selectRecentActionList as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectHistoryActionList extends BaseHttpRequestEntity {


    public Network_SelectHistoryActionList() {
        setMsgCode("/auth/V1.8.8/action/selectRecentActionList");
    }


    /**
     * Boxed, so it stays null until setRelationType is called.
     */
    private Integer relationType;

    /**
     * 动作子类型
     * subType : Integer
     */

    private Integer subType;

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    /**
     * Returns null when setSubType was never called.
     */
    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }
}
