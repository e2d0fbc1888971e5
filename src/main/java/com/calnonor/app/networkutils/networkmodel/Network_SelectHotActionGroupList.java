/*
 * Fieldless request model whose constructor fixes a lowercase-v /auth path as the inherited msg
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectHotActionGroupList extends BaseHttpRequestEntity {

    public Network_SelectHotActionGroupList() {
        setMsgCode("/auth/v1.8.2/action/selectHotActionGroupNewList");
    }

}
