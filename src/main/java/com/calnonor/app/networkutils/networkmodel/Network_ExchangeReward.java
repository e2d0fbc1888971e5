/*
 * Request entity that exchanges one mission reward by ID: the constructor fixes the endpoint path,
 * and the reward ID is a primitive long, so it reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ExchangeReward extends BaseHttpRequestEntity {
    public Network_ExchangeReward() {
        setMsgCode("/auth/V1.8.4/avatar/exchangeReward");
    }
    /**
     * 任务奖励ID
     */
    private long avatarMissionRewardId;

    public long getAvatarMissionRewardId() {
        return avatarMissionRewardId;
    }

    public void setAvatarMissionRewardId(long avatarMissionRewardId) {
        this.avatarMissionRewardId = avatarMissionRewardId;
    }
}
