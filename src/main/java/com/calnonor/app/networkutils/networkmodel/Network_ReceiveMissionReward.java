/*
 * Request entity for the receiveMissionReward call. The constructor sets that path as the message
 * code, and the only payload is the reward record id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReceiveMissionReward extends BaseHttpRequestEntity {

    public Network_ReceiveMissionReward() {
        setMsgCode("/auth/V1.7.4/mission/receiveMissionReward");
    }

    /**
     * Primitive long, so it reads 0 until it is set.
     */
    private long missionRewardRecordId;

    public long getMissionRewardRecordId() {
        return missionRewardRecordId;
    }

    public void setMissionRewardRecordId(long missionRewardRecordId) {
        this.missionRewardRecordId = missionRewardRecordId;
    }
}
