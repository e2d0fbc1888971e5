/*
 * Request entity for the piaLiveRoom modifyMusic path, which the constructor sets, carrying a
 * musicPlay value, the room id and a music id.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyMusic extends BaseHttpRequestEntity {

    public Network_ModifyMusic() {
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/modifyMusic");
    }

    /**
     * All three fields are primitives, so each holds 0 until its setter runs, and the setters
     * accept any value without checks.
     */
    private int musicPlay;
    private long piaLiveRoomId;

    public int getMusicPlay() {
        return musicPlay;
    }

    public void setMusicPlay(int musicPlay) {
        this.musicPlay = musicPlay;
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getPiaLiveRoomMusicId() {
        return piaLiveRoomMusicId;
    }

    public void setPiaLiveRoomMusicId(long piaLiveRoomMusicId) {
        this.piaLiveRoomMusicId = piaLiveRoomMusicId;
    }

    private long piaLiveRoomMusicId;

}
