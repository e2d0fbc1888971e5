/*
 * Parameterless request whose only content is the message code set in its constructor; it declares
 * no fields of its own.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FinRoleLimitNumInfo extends BaseHttpRequestEntity {

    public Network_FinRoleLimitNumInfo() {
        setMsgCode("/auth/V1.8.9/avatar/finRoleLimitNumInfo");
    }
}
