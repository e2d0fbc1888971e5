/*
 * Request body that submits a vote on ending a game as one int result; the constructor fixes the
 * message code to the V1.8.0 piaGame/voteGameOver path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_VoteGameOver extends BaseHttpRequestEntity {

    private int result;

    public Network_VoteGameOver() {
        setMsgCode("/auth/V1.8.0/piaGame/voteGameOver");
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
