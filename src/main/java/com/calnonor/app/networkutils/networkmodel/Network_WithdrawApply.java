/*
 * Request body for a withdrawal application, carrying an integral amount and the chosen bank card
 * id; the constructor fixes the message code to the V1.8.3 userWithdraw/withdrawApply path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_WithdrawApply extends BaseHttpRequestEntity {

    /**
     * The int amount and the long card id are primitives, so both read 0 if they are never set.
     */
    private int integralNum;
    private long userBankcardId;

    public Network_WithdrawApply() {
        setMsgCode("/auth/V1.8.3/userWithdraw/withdrawApply");
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public long getUserBankcardId() {
        return userBankcardId;
    }

    public void setUserBankcardId(long userBankcardId) {
        this.userBankcardId = userBankcardId;
    }
}
