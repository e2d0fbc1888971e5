/*
 * Request entity carrying one int channel type, 0 until set, whose path begins with /open rather
 * than the /auth prefix used by the other requests here.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ChannelSelectGiftList extends BaseHttpRequestEntity {

    private int channelType;

    public Network_ChannelSelectGiftList() {
        setMsgCode("/open/V1.8.3/avatarChannel/selectGiftList");
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
