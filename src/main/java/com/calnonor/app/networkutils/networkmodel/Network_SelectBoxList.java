/*
 * Request model with no fields, whose instances carry the lucky draw box list endpoint path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 我的福袋
 */
public class Network_SelectBoxList extends BaseHttpRequestEntity {

     {
        setMsgCode("/auth/V1.8.4/luckyDraw/selectBoxList");
    }
}
