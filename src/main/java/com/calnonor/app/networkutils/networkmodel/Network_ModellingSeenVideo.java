/*
 * Request object for marking an avatar live room video as seen. It posts to a route under the open
 * prefix rather than auth, and carries a video id and a uuid string.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingSeenVideo extends BaseHttpRequestEntity {
    private long avatarLiveRoomVideoId;
    /**
     * uuid is a reference field and stays null until setUuid is called, whereas the video id
     * defaults to 0.
     */
    private String uuid;

    public Network_ModellingSeenVideo(){
        setMsgCode("/open/V1.8.3/avatarLiveRoom/seenVideo");
    }

    public long getAvatarLiveRoomVideoId() {
        return avatarLiveRoomVideoId;
    }

    public void setAvatarLiveRoomVideoId(long avatarLiveRoomVideoId) {
        this.avatarLiveRoomVideoId = avatarLiveRoomVideoId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
