/*
 * Builds the channel priority list request: the constructor sets an open V1.8.3 path as the
 * message code, and channelType is the only parameter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 选择频道优先级列表
 */
public class Network_SelectChannelPriorityList extends BaseHttpRequestEntity {
    public Network_SelectChannelPriorityList(){
        setMsgCode("/open/V1.8.3/avatarChannel/selectChannelPriorityList");
    }

    /**
     * This is a primitive int, so a request whose type is never set carries 0.
     */
    private int channelType;

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
