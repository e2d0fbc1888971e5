/*
 * Request entity for the readFindData message code, carrying a find type and a user id. Both are
 * boxed, so either can be left null, and no find type values are defined here.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReadFindData extends BaseHttpRequestEntity {
    public Network_ReadFindData() {
        setMsgCode("/auth/V1.9.3/avatar/readFindData");
    }
    private Integer findType;
    private Long userId;


    public Integer getFindType() {
        return findType;
    }

    public void setFindType(Integer findType) {
        this.findType = findType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
