/*
 * Request that runs an edit on a live room's video. edit selects the operation and is sent with
 * the room, player and role IDs plus a quickVideo int. The constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingEditingVideo extends BaseHttpRequestEntity {
    public Network_ModellingEditingVideo() {
        super();
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/editingVideo");
    }

    /**
     * An unset int is 0, which matches none of the three noted operations, so set it before use.
     */
    private int edit;//1执行倒序剪辑 2执行快速成片 3执行剪辑

    public int getEdit() {
        return edit;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }

    private long avatarLiveRoomId;

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    private long avatarLiveRoomPlayerId;

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    /**
     * An int flag that is 0 when unset; nothing here ties it to the edit value.
     */
    private int quickVideo;

    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }
}
