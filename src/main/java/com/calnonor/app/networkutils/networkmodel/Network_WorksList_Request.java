/*
 * Request with no fields of its own; its constructor only sets the message code to the v1.1.0
 * circle/list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

// 1.1.0    获取圈子列表
public class Network_WorksList_Request extends BaseHttpRequestEntity {


    public Network_WorksList_Request() {
        setMsgCode("/auth/v1.1.0/circle/list");
    }

}
