/*
 * Fieldless request model whose constructor fixes an /open path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectHomeAiWorldList extends BaseHttpRequestEntity {

    public Network_SelectHomeAiWorldList() {
        setMsgCode("/open/V1.9.2/aiWorldGame/selectHomeAiWorldList");
    }
}
