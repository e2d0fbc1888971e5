/*
 * Request model with one int scene value; the constructor fixes an /auth path as msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectLivePiaQuickWordList  extends BaseHttpRequestEntity {


    /**
     * Primitive int, so scene reads 0 until set.
     */
    private int scene;


    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public Network_SelectLivePiaQuickWordList() {
        setMsgCode("/auth/V1.8.2/piaLiveRoom/selectPiaQuickWordList");

    }


}
