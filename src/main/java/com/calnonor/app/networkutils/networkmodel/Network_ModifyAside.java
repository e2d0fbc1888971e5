/*
 * Request that changes the aside text of a pia live room video for one room user. It carries the
 * room user id, the video id and the word text. The constructor sets its message code to the
 * modifyAside1 path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyAside extends BaseHttpRequestEntity{
    /**
     * Both ids are primitive longs defaulting to 0, while word is a String that stays null until
     * set.
     */
    private long piaLiveRoomUserId;
    private long piaLiveRoomVideoId;
    private String word;

    public Network_ModifyAside(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/modifyAside1");
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    public long getPiaLiveRoomVideoId() {
        return piaLiveRoomVideoId;
    }

    public void setPiaLiveRoomVideoId(long piaLiveRoomVideoId) {
        this.piaLiveRoomVideoId = piaLiveRoomVideoId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
