/*
 * Request with no fields of its own; only the path set in the constructor identifies it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RewardFinishCount extends BaseHttpRequestEntity {

    public Network_RewardFinishCount() {
        setMsgCode("/auth/V1.7.4/mission/rewardFinishCount");
    }
}
