/*
 * Fieldless request model whose constructor fixes an /auth path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyWorldList extends BaseHttpRequestEntity {

    public Network_SelectMyWorldList() {
        setMsgCode("/auth/V1.8.3/avatarWorld/selectMyWorldList");
    }
}
