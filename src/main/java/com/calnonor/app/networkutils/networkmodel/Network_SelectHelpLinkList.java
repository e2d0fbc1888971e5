/*
 * Fieldless request model whose constructor fixes an /open path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectHelpLinkList extends BaseHttpRequestEntity {

    public Network_SelectHelpLinkList() {
        setMsgCode("/open/V1.8.9/commonConfig/selectHelpLinkList");
    }


}
