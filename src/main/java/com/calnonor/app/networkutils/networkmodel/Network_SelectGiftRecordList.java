/*
 * Request model holding a channel room id; the constructor fixes an /auth path as the inherited
 * msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectGiftRecordList extends BaseHttpRequestEntity {

    public Network_SelectGiftRecordList() {
        setMsgCode("/auth/V1.8.3/avatarChannel/selectGiftRecordList");

    }

    /**
     * Primitive long, so the room id reads 0 unless the setter is called.
     */
    private long avatarChannelRoomId;

    public long getAvatarChannelRoomId() {
        return avatarChannelRoomId;
    }

    public void setAvatarChannelRoomId(long avatarChannelRoomId) {
        this.avatarChannelRoomId = avatarChannelRoomId;
    }
}
