package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RobScene extends BaseHttpRequestEntity {

    public Network_RobScene() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/robScene");
    }
}
