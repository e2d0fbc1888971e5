/*
 * Request for editing a narration entry: holds the entry's piaGameVideoId and the replacement
 * word, and the constructor presets the modify-aside message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：修改游戏流程旁白
 */
public class Network_PiaModifyAside extends BaseHttpRequestEntity {
    private long piaGameVideoId;
    /**
     * Null until setWord is called; piaGameVideoId reads 0 until set.
     */
    private String word;

    public Network_PiaModifyAside() {
        setMsgCode("/auth/V1.8.2/piaGame/modifyAside");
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
