/*
 * Fieldless request model whose constructor fixes an /auth avatar path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectModellingGiftList extends BaseHttpRequestEntity {

    public Network_SelectModellingGiftList() {
        setMsgCode("/auth/V1.8.3/avatar/selectGiftList");
    }
}
