/*
 * Parameterless request entity; the constructor only sets the message code to the userCapital
 * newAddPower path.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_NewAddPower extends BaseHttpRequestEntity {
    public Network_NewAddPower() {
        this.setMsgCode("/auth/V1.8.9/userCapital/newAddPower");
    }

}
