/*
 * Request entity that declares no fields; its constructor only sets the path via setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 取消分配角色
 */
public class Network_CancelAssignRole extends BaseHttpRequestEntity {

    public Network_CancelAssignRole() {
        setMsgCode("/auth/V1.7.1/prop/cancelAssignRole");
    }
}
