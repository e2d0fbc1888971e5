/*
 * Request equipping an ornament. The constructor sets the path, and the caller supplies the
 * ornament id, a boxed Integer that is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseOrnament extends BaseHttpRequestEntity {
    private Integer ornamentId;// 	饰品id

    public Network_UseOrnament() {
        setMsgCode("/auth/v1.8.4/ornament/useOrnament");
    }

    public Integer getOrnamentId() {
        return ornamentId;
    }

    public void setOrnamentId(Integer ornamentId) {
        this.ornamentId = ornamentId;
    }
}
