/*
 * Holds a location string and a long roomId through plain accessors; roomId reads 0 and location
 * reads null until set.
 */
package com.calnonor.app.datamodel;

public class Entity_QuerWsVersionLive {

    private String location;
    private long roomId;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
