/*
 * Fieldless request model whose constructor fixes an /auth path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectOnHookHelpEgList extends BaseHttpRequestEntity {

    public Network_SelectOnHookHelpEgList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectOnHookHelpEgList");
    }



}
