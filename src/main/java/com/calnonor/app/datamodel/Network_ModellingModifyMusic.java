/*
 * Request entity for the avatarLiveRoom modifyMusic path, which the constructor sets, carrying a
 * musicPlay value and two ids. All three fields are primitives, so any field that is not set holds
 * 0.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingModifyMusic extends BaseHttpRequestEntity {


    public Network_ModellingModifyMusic() {
        this.setMsgCode("/auth/V1.8.3/avatarLiveRoom/modifyMusic");
    }


    /**
     * musicPlay is an int whose values are not checked here; any int passes through the setter
     * unchanged.
     */
    private int musicPlay;
    private long avatarLiveRoomId;

    public int getMusicPlay() {
        return musicPlay;
    }

    public void setMusicPlay(int musicPlay) {
        this.musicPlay = musicPlay;
    }

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarLiveRoomMusicId() {
        return avatarLiveRoomMusicId;
    }

    public void setAvatarLiveRoomMusicId(long avatarLiveRoomMusicId) {
        this.avatarLiveRoomMusicId = avatarLiveRoomMusicId;
    }

    private long avatarLiveRoomMusicId;
}
