/*
 * Request model with one int flag; the constructor fixes an /auth path as the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectFirstPayPrizeList extends BaseHttpRequestEntity {

    /**
     * Unset, this primitive stays 0.
     */
    private int flag;//(是否弹窗推荐礼包(非0弹出))
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Network_SelectFirstPayPrizeList() {
        setMsgCode("/auth/V1.8.4/firstPay/selectFirstPayPrizeList");
    }

}
