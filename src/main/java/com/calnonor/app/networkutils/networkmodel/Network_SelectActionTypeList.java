/*
 * Request model with no fields, whose instances carry the endpoint path for the action type list.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 操作分类列表
 */
public class Network_SelectActionTypeList extends BaseHttpRequestEntity {

     {
        setMsgCode("/auth/V1.8.3/avatarChannel/selectActionTypeList");
    }
}
