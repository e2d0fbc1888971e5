/*
 * Request model with no fields, whose instances carry the endpoint path for the newest avatar
 * actions.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 最新舞动
 */
public class Network_SelectAvatarActionNewList extends BaseHttpRequestEntity {

     {
        setMsgCode("/auth/V1.8.3/avatar/selectAvatarActionNewList");
    }
}
