/*
 * Request entity whose constructor sets the message code to the modifyChatStrengthen path.
 * isStrengthen is a boxed Integer, so it stays null until set, and the setter accepts null.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyChatStrengthen extends BaseHttpRequestEntity {

    private Integer isStrengthen;

    public Network_ModifyChatStrengthen() {
        this.setMsgCode("/auth/V1.8.8/avatar/modifyChatStrengthen");
    }

    public Integer getIsStrengthen() {
        return isStrengthen;
    }

    public void setIsStrengthen(Integer isStrengthen) {
        this.isStrengthen = isStrengthen;
    }

}
