/*
 * Fieldless request model whose constructor fixes an /auth path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectGiftList extends BaseHttpRequestEntity {

    public Network_SelectGiftList() {
        setMsgCode("/auth/V1.8.1/piaGift/selectGiftList");
    }

}
