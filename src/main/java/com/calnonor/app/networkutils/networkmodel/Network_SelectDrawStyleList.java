/*
 * Builds the draw style request: the constructor sets the auth V1.9.1 aiDraw findAiDrawPannelData
 * path, and drawType is its one parameter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDrawStyleList extends BaseHttpRequestEntity {
    public Network_SelectDrawStyleList(){
        setMsgCode("/auth/V1.9.1/aiDraw/findAiDrawPannelData");
    }

    /**
     * This is a primitive int, so an unset draw type is sent as 0.
     */
    private int drawType;

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }
}
