/*
 * Request entity for the useBattery call: the constructor binds the path, and callers set how many
 * to use.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseBattery extends BaseHttpRequestEntity {

    // 使用个数
    private int num;

    public Network_UseBattery(){
        setMsgCode("/auth/V1.8.6/avatar/useBattery");
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
