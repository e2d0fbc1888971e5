/*
 * Request body carrying a channel background type, where 1, 2 and 3 select the kinds listed on the
 * field: the constructor sets the open endpoint path, and 0 is the unset default.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetChannelBackground extends BaseHttpRequestEntity {


    /*** 社团背景1.系统背景 2.用户社团背景 3.社团背景 */
    private int channelType;


    public Network_GetChannelBackground() {
        setMsgCode("/open/V1.8.3/avatarChannel/getChannelBackground");
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
