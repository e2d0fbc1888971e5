/*
 * Request model for the channel must list under the /open path; channelType uses the client codes
 * in the field comment and stays 0 until set, which matches none of those codes.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 通道对您必选列表
 */
public class Network_SelectChannelMustList extends BaseHttpRequestEntity {

    //客户端类型：1安卓，2iOS,3鸿蒙
    private int channelType;

     {
        setMsgCode("/open/V1.8.3/avatarChannel/selectChannelMustList");
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
