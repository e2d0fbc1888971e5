/*
 * Request entity without parameters; its constructor only sets the message code to the
 * findBatteryNum path.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindBatteryNum extends BaseHttpRequestEntity {
    public Network_FindBatteryNum() {
        this.setMsgCode("/auth/V1.8.6/avatar/findBatteryNum");
    }
}
