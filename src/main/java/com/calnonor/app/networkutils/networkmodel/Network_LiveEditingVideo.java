/*
 * Request entity for a player's video-editing state in a live room: the constructor fixes the
 * message code, the live room and player ids locate the player, and edit and quickVideo are plain
 * int flags passed through unchecked.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LiveEditingVideo extends BaseHttpRequestEntity {
    public Network_LiveEditingVideo(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/editingVideo");
    }

    private long piaLiveRoomId;
    private long piaLiveRoomPlayerId;
    /**
     * No constants for its values appear here; whatever int the caller sets is kept, and it is 0
     * by default.
     */
    private int edit;
    private int quickVideo;

    public int getEdit() {
        return edit;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }
}
