/*
 * Request entity pairing a user ID with a list of IP IDs, with its path fixed by the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

/**
 * /auth/V1.5.10/interaction/modifyUnselectedIp
 * 添加不展示的ip
 */
public class Network_AddUnSelectedIp extends BaseHttpRequestEntity {

    private List<Long> ipIdList;
    private Long userId;

    public Network_AddUnSelectedIp() {
        setMsgCode("/auth/V1.5.10/interaction/modifyUnselectedIp");
    }

    public List<Long> getIpIdList() {
        return ipIdList;
    }

    /**
     * Stores the caller's list reference without copying or null-checking it, so later changes to
     * that list show through here.
     */
    public void setIpIdList(List<Long> ipIdList) {
        this.ipIdList = ipIdList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
