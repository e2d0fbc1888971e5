/*
 * Request body for modifying a live room. It bundles the room id with play, place and role ids,
 * the cover, notice and room name strings, and the place and room type codes. The constructor
 * passes the modify path to setMsgCode, and each field is then set through its own setter.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingModifyLiveRoom extends BaseHttpRequestEntity {

    public Network_ModellingModifyLiveRoom() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/modifyLiveRoom");
    }

    /**
     * This is the only boxed id, so it can stay null when no room id is given; the other three ids
     * are primitive long and read as 0 when unset.
     */
    private Long avatarLiveRoomId;
    private long avatarLiveRoomPlayId;
    private long avatarPlaceId;
    private long avatarRoleId;
    /**
     * String fields stay null until set, and an empty string and null remain distinct here.
     */
    private String cover;
    private String notice;
    /**
     * placeType and roomType are int codes passed through as set, defaulting to 0.
     */
    private int placeType;
    private String roomName;
    private int roomType;

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public long getAvatarLiveRoomPlayId() {
        return avatarLiveRoomPlayId;
    }

    public void setAvatarLiveRoomPlayId(long avatarLiveRoomPlayId) {
        this.avatarLiveRoomPlayId = avatarLiveRoomPlayId;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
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
}
