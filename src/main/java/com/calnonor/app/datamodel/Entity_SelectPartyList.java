/*
 * Holds one party list entry: a banner flag, a cover URL, a label, a liveType as text, a room id
 * and a room name.
 */
package com.calnonor.app.datamodel;

public class Entity_SelectPartyList {

    /**
     * This boolean is read through isBanner and is false until set; no link to the other fields is
     * enforced here.
     */
    private boolean banner;
    private String cover;
    private String label;
    /**
     * liveType is a String rather than a number, so callers must compare it by content with
     * equals.
     */
    private String liveType;
    private long roomId;
    private String roomName;

    public boolean isBanner() {
        return banner;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
