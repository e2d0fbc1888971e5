/*
 * Takes no parameters; the constructor fixes the message code to the getUnreadAdminMsgNum path in
 * the im group.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 系统消息
 */
public class Network_GetUnreadAdminMsgNum extends BaseHttpRequestEntity {

    public Network_GetUnreadAdminMsgNum() {
        this.setMsgCode("/auth/V1.8.9/im/getUnreadAdminMsgNum");
    }
}
