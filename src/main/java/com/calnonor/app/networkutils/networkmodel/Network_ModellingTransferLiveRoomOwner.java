/*
 * Request for handing ownership of an avatar live room to another user. The constructor fixes the
 * transferLiveRoomOwner route, and the caller sets the room id and the id of the user who should
 * become owner.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingTransferLiveRoomOwner extends BaseHttpRequestEntity{
    private long avatarLiveRoomId;
    /**
     * Both ids are primitive longs with default 0. A caller that forgets either setter sends a
     * zero id without any error from this class.
     */
    private long avatarLiveRoomUserId;

    public Network_ModellingTransferLiveRoomOwner(){
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/transferLiveRoomOwner");
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }
}
