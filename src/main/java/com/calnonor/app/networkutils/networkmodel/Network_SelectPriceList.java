/*
 * Request model with no parameters whose constructor only sets the open-prefixed luckyDraw price
 * list path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPriceList extends BaseHttpRequestEntity {

    public Network_SelectPriceList(){
        this.setMsgCode("/open/V1.8.4/luckyDraw/selectPriceList");
    }
}
