/*
 * Request body that cancels a withdrawal, identified by a primitive long id that reads 0 until
 * set; the constructor fixes the message code to the V1.8.3 withDrawCanncel path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_WithDrawCanncel extends BaseHttpRequestEntity {

    private long userWithdrawId;

    public Network_WithDrawCanncel() {
        setMsgCode("/auth/V1.8.3/userWithdraw/withDrawCanncel");
    }

    public long getUserWithdrawId() {
        return userWithdrawId;
    }

    public void setUserWithdrawId(long userWithdrawId) {
        this.userWithdrawId = userWithdrawId;
    }
}
