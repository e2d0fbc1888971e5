/*
 * Request model for selectAvatarRoleListByUserId whose instances carry only the endpoint path; it
 * declares no fields.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 返回我的数字人
 */
public class Network_SelectAvatarRoleListByUserId extends BaseHttpRequestEntity {

     {
        setMsgCode("/auth/V1.8.3/avatar/selectAvatarRoleListByUserId");
    }
}
