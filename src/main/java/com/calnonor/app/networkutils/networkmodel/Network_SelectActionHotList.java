/*
 * Request with no fields whose only content is the selectActionHotList path set in its
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectActionHotList extends BaseHttpRequestEntity {

    public Network_SelectActionHotList() {
        setMsgCode("/auth/V1.8.8/action/selectActionHotList");
    }
}
