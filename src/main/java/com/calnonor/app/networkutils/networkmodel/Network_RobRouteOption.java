/*
 * Request with no fields; the robRouteOption path set in the constructor is all it carries itself.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RobRouteOption extends BaseHttpRequestEntity {

    public Network_RobRouteOption() {
        setMsgCode("/auth/V1.8.0/piaGame/robRouteOption");
    }
}
