/*
 * Request model with no fields of its own; constructing it stamps the inherited msg code with a
 * fixed /open path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectFirstPageRecommendRoleList extends BaseHttpRequestEntity {

    public Network_SelectFirstPageRecommendRoleList() {
        setMsgCode("/open/V1.8.8/avatar/selectFirstPageRecommendRoleList");
    }

}
