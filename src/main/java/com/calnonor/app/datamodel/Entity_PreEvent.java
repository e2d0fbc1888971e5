/*
 * Parcelable pair of a long id and a string name, written and read in that order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预置事件
 */
public class Entity_PreEvent implements Parcelable {

    private long avatarEventId;//预制事件ID
    private String eventName;//预制事件描述

    /**
     * Leaves the id at 0 and the name null.
     */
    public Entity_PreEvent(){}

    /**
     * Reads the long before the string, the order writeToParcel uses; swapping either side breaks
     * the pair.
     */
    protected Entity_PreEvent(Parcel in) {
        avatarEventId = in.readLong();
        eventName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarEventId);
        dest.writeString(eventName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by the name CREATOR; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<Entity_PreEvent> CREATOR = new Creator<Entity_PreEvent>() {
        @Override
        public Entity_PreEvent createFromParcel(Parcel in) {
            return new Entity_PreEvent(in);
        }

        @Override
        public Entity_PreEvent[] newArray(int size) {
            return new Entity_PreEvent[size];
        }
    };

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
