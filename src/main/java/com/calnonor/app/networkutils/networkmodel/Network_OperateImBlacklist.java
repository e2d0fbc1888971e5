/*
 * Carries a target user id and a business status code for the operateImBlacklist call, whose path
 * the constructor passes to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_OperateImBlacklist extends BaseHttpRequestEntity {

    /**
     * 业务类型，1.黑名单 2.取消黑名单
     */
    private int bizStatus;

    /**
     * 被拉黑的人id
     */
    private long toUserId;

    public Network_OperateImBlacklist() {
        setMsgCode("/auth/V1.8.3/im/operateImBlacklist");
    }

    public int getBizStatus() {
        return bizStatus;
    }

    /**
     * Both fields are primitives, so an unset bizStatus reads 0, which is neither of the two codes
     * in its comment; the value is stored without a check.
     */
    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}
