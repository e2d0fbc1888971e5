/*
 * Holds the values for adding a quick word to a video: the video id, the word text and an emoji
 * id. The constructor fixes the message code. When left unset, the id and the emoji id read as 0
 * and the word reads as null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述：添加视频快捷词
 */
public class Network_AddPiaGameVideoWord extends BaseHttpRequestEntity {

    private long piaGameVideoId;
    private String word;
    private int emojiId;

    public Network_AddPiaGameVideoWord() {
        setMsgCode("/auth/V1.8.1/piaGame/addPiaGameVideoWord");
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
