/*
 * Request for live room role data: the constructor sets its path under /open/, and the caller
 * fills in the room id and, when needed, the player instance id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindLiveRoomRoleData extends BaseHttpRequestEntity {

    /**
     * Neither field has an initializer, so declaring them after the constructor changes nothing;
     * each boxed Long stays null until its setter runs.
     */
    public Network_FindLiveRoomRoleData() {
        this.setMsgCode("/open/V1.8.4/avatarLiveRoom/findLiveRoomRoleData");
    }

    /**
     * 虚拟形象直播房
     */
    private Long avatarLiveRoomId;

    /**
     * 虚拟形象直播房实例 当数据在窗口中时传值
     */
    private Long avatarLiveRoomPlayerId;

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public Long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(Long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }
}
