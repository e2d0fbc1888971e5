/*
 * Request model pairing the luckyDraw prize list path with one optional ornament id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectPrizeList extends BaseHttpRequestEntity {
    /**
     * Boxed Integer, so it stays null rather than 0 when never set.
     */
    private Integer ornamentId;

    public Network_SelectPrizeList(){
        this.setMsgCode("/open/V1.8.4/luckyDraw/selectPrizeList");
    }

    public Integer getOrnamentId() {
        return ornamentId;
    }

    public void setOrnamentId(Integer ornamentId) {
        this.ornamentId = ornamentId;
    }
}
