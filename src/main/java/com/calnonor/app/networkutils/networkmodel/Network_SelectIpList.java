/*
 * Fieldless request model whose constructor fixes a lowercase-v /open path as msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectIpList extends BaseHttpRequestEntity {


    public Network_SelectIpList() {
        setMsgCode("/open/v1.8.2/ip/selectIpList");
    }

}
