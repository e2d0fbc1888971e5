/*
 * Request for an action's layer data, keyed by a string action id; the constructor sets a path
 * under /open rather than /auth as its message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindActionLayer extends BaseHttpRequestEntity {

    /**
     * actionId : adc1
     */

    private String actionId;

    public Network_FindActionLayer(){
        setMsgCode("/open/V1.8.9/action/findActionLayer");
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
