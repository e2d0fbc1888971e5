/*
 * Plain mutable holder of one follow change: a type code, a user id and a status code.
 * Act_Add_Friends fills it and posts it on the default EventBus after a follow request succeeds.
 */
package com.calnonor.app.imrevision;

public class EventFollow {

    private int followType;
    private long userId;
    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
