/*
 * Request for adding narration to a game flow: the constructor presets the add-aside message code,
 * and callers set three primitive long ids plus the text word.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：添加游戏流程旁白
 */
public class Network_PiaAddAside extends BaseHttpRequestEntity {
    /**
     * The three ids are primitives, so any that is not set is 0 rather than null.
     */
    private long piaDramaId;
    private long piaRoomId;
    private long piaSubDramaId;
    /**
     * Text of the narration; null until setWord is called.
     */
    private String word;

    public Network_PiaAddAside() {
        setMsgCode("/auth/V1.8.2/piaGame/addAside");
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
