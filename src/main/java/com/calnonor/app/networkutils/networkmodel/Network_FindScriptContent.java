/*
 * Request entity for the script content lookup; it holds one primitive long video id, which is 0
 * when not set, and the message code assigned in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询语音文字内容**/
public class Network_FindScriptContent extends BaseHttpRequestEntity {
    private long piaLiveRoomVideoId;
    public Network_FindScriptContent() {
        super();
        setMsgCode("/auth/V1.8.2/piaLiveRoom/findScriptContent");
    }

    public long getPiaLiveRoomVideoId() {
        return piaLiveRoomVideoId;
    }

    public void setPiaLiveRoomVideoId(long piaLiveRoomVideoId) {
        this.piaLiveRoomVideoId = piaLiveRoomVideoId;
    }
}
