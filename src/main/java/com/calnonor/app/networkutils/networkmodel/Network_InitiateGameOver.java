/*
 * Carries a list of integer reason codes for a game-over route fixed at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_InitiateGameOver extends BaseHttpRequestEntity {

    public Network_InitiateGameOver() {
        setMsgCode("/auth/V1.8.0/piaGame/initiateGameOver");
    }

    /**
     * Null until set. The setter keeps the caller's list reference rather than copying it.
     */
    private List<Integer> reasons;

    public List<Integer> getReasons() {
        return reasons;
    }

    public void setReasons(List<Integer> reasons) {
        this.reasons = reasons;
    }
}
