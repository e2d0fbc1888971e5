/*
 * Holds the fields for the V1.8.2 piaLiveRoom modifyLiveRoom path, which the constructor sets as
 * the message code; each field has a plain getter and setter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyLiveRoom extends BaseHttpRequestEntity {

    private String backgroundUrl;
    /**
     * The ids and roomType are primitives, so each defaults to 0 rather than null; a caller that
     * never sets one leaves 0 in place, indistinguishable from a real 0.
     */
    private long envModelId;//	环境ID
    private long ipId;//	形象ID
    private String notice;//	围观公告，广而告之
    private long piaLiveRoomId;//	我的直播间id
    private String roomName;//	直播间名称
    private int roomType;//	房间类型
    /**
     * A separate primitive id from piaLiveRoomId, also 0 until set.
     */
    private long piaLiveRoomPlayId;

    public Network_ModifyLiveRoom(){
        setMsgCode("/auth/V1.8.2/piaLiveRoom/modifyLiveRoom");
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }
}
