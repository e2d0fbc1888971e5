/*
 * Carries no fields of its own; the constructor only sets the styleList path through setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_NewStyleList_Request extends BaseHttpRequestEntity {

    public Network_NewStyleList_Request(){
        setMsgCode("/open/v1.3.4/lableStore/styleList");
    }

}
