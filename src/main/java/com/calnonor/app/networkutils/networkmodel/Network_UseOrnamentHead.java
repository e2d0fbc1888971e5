/*
 * Request entity for the useOrnamentHead path, which the constructor sets as its message code.
 * Callers supply an int ornament id and a boxed user id that stays null unless it is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseOrnamentHead extends BaseHttpRequestEntity {

    public Network_UseOrnamentHead() {
        setMsgCode("/open/v1.7.2/ornament/useOrnamentHead");
    }

    /**
     * A primitive int here, while Network_UseOrnamentTitle holds its ornament id as a nullable
     * Integer.
     */
    private int ornamentId;
    private Long userId;

    public int getOrnamentId() {
        return ornamentId;
    }

    public void setOrnamentId(int ornamentId) {
        this.ornamentId = ornamentId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
