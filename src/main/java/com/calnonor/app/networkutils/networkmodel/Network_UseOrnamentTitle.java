/*
 * Same shape as Network_UseOrnamentHead but set to the useOrnamentTitle path. Both ids are boxed
 * here, so either one can be left null instead of defaulting to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseOrnamentTitle extends BaseHttpRequestEntity {

    public Network_UseOrnamentTitle() {
        setMsgCode("/open/v1.7.2/ornament/useOrnamentTitle");
    }

    private Integer ornamentId;
    private Long userId;

    public Integer getOrnamentId() {
        return ornamentId;
    }

    public void setOrnamentId(Integer ornamentId) {
        this.ornamentId = ornamentId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
