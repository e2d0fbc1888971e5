/*
 * Request with no fields of its own; only the message code set in its constructor tells it apart.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseActProp extends BaseHttpRequestEntity {

    public Network_UseActProp() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/useActProp");
    }
}
