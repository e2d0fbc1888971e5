/*
 * Lucky-draw request: the constructor fixes the message code, and drawType is an int that stays 0
 * unless the caller sets it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LuckyDraw extends BaseHttpRequestEntity {
    public Network_LuckyDraw() {
        super();
        setMsgCode("/auth/V1.8.4/luckyDraw/luckyDraw");
    }

    private int drawType;

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }
}
