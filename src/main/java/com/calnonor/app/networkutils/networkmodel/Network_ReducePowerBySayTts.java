/*
 * Request entity for the reducePowerBySayTts message code, carrying a chat id and a flag that
 * picks which balance to draw from.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReducePowerBySayTts extends BaseHttpRequestEntity {
    public Network_ReducePowerBySayTts() {
        setMsgCode("/auth/V1.8.6/userCapital/reducePowerBySayTts");
    }

    private Long baidubceChatId;
    /**
     * Boxed and unchecked, so null or values other than 0 and 1 are stored as given.
     */
    private Integer flag;  // 0普通妖气值, 1每日妖气值

    public Long getBaidubceChatId() {
        return baidubceChatId;
    }

    public void setBaidubceChatId(Long baidubceChatId) {
        this.baidubceChatId = baidubceChatId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
