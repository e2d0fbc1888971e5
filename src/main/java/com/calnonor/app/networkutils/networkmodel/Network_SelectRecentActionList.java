/*
 * Request model for the recent-action list, carrying a relation type and a screen type beside its
 * constructor-set path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRecentActionList extends BaseHttpRequestEntity {
    /**
     * Primitive int, so it always holds a value, 0 by default.
     */
    private int relationType;
    /**
     * Boxed Integer, so unlike relationType it can be left null.
     */
    private Integer screenType;

    public Network_SelectRecentActionList(){
        this.setMsgCode("/auth/v1.8.1/action/selectRecentActionList");
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public Integer getScreenType() {
        return screenType;
    }

    public void setScreenType(Integer screenType) {
        this.screenType = screenType;
    }
}
