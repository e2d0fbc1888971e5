/*
 * Plain holder of a room id, a drama id, a room status int and a cover string, with getters and
 * setters and no logic; it is not Parcelable.
 */
package com.calnonor.app.datamodel;

public class Entity_QuerUser {
    private long piaRoomId;
    private long piaDramaId;
    /**
     * roomStatus is an int stored as given; its values are not checked here.
     */
    private int roomStatus;
    private String cover;

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
