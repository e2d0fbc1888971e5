/*
 * Holds one event entry with its lock flag, action-point values, place, name, background, type and
 * a list of integer time points, and ships it through Android parcels. writeToParcel and the
 * parcel constructor form a matched pair: eleven scalar and string fields go first in a fixed
 * order, and the point time list goes last. The getters and setters read and replace fields
 * directly, with no validation.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_Sub_WorldRedEvent implements Parcelable {
    private int lockFlag;
    private long publishTime;// 发布时间
    private int curApValue;
    private long diffFeelValue;
    private long avatarPlaceId;
    /**
     * Initialised here so the parcel constructor has a list to fill. Field initialisers run before
     * the constructor body, so readList never receives null.
     */
    private List<Integer> pointTimeList = new ArrayList<>();
    private long avatarEventEntityId;
    private long consumeApValue;
    private String eventName;
    private String placeBackground;
    private int eventType;
    private int feelStart;

    public Entity_Sub_WorldRedEvent() {
    }


    /**
     * Reads in the exact order writeToParcel writes, which differs from the field declaration
     * order. For example, pointTimeList is declared sixth but read last, so reordering either
     * method alone corrupts every later field.
     */
    protected Entity_Sub_WorldRedEvent(Parcel in) {
        lockFlag = in.readInt();
        publishTime = in.readLong();
        curApValue = in.readInt();
        diffFeelValue = in.readLong();
        avatarPlaceId = in.readLong();
        avatarEventEntityId = in.readLong();
        consumeApValue = in.readLong();
        eventName = in.readString();
        placeBackground = in.readString();
        eventType = in.readInt();
        feelStart = in.readInt();
        // readList appends into the existing list instead of replacing it. The Integer class
        // loader is passed to resolve the boxed element values.
        in.readList(pointTimeList, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lockFlag);
        dest.writeLong(publishTime);
        dest.writeInt(curApValue);
        dest.writeLong(diffFeelValue);
        dest.writeLong(avatarPlaceId);
        dest.writeLong(avatarEventEntityId);
        dest.writeLong(consumeApValue);
        dest.writeString(eventName);
        dest.writeString(placeBackground);
        dest.writeInt(eventType);
        dest.writeInt(feelStart);
        // Written last to match the read in the parcel constructor. Each element is written as a
        // typed value, so it comes back as an Integer.
        dest.writeList(pointTimeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Sub_WorldRedEvent> CREATOR = new Creator<Entity_Sub_WorldRedEvent>() {
        @Override
        public Entity_Sub_WorldRedEvent createFromParcel(Parcel in) {
            return new Entity_Sub_WorldRedEvent(in);
        }

        @Override
        public Entity_Sub_WorldRedEvent[] newArray(int size) {
            return new Entity_Sub_WorldRedEvent[size];
        }
    };

    public int getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getCurApValue() {
        return curApValue;
    }

    public void setCurApValue(int curApValue) {
        this.curApValue = curApValue;
    }

    public long getDiffFeelValue() {
        return diffFeelValue;
    }

    public void setDiffFeelValue(long diffFeelValue) {
        this.diffFeelValue = diffFeelValue;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    /**
     * Returns the live list, so callers that add or remove items change what writeToParcel sends.
     */
    public List<Integer> getPointTimeList() {
        return pointTimeList;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * up here and are parceled too.
     */
    public void setPointTimeList(List<Integer> pointTimeList) {
        this.pointTimeList = pointTimeList;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public long getConsumeApValue() {
        return consumeApValue;
    }

    public void setConsumeApValue(long consumeApValue) {
        this.consumeApValue = consumeApValue;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPlaceBackground() {
        return placeBackground;
    }

    public void setPlaceBackground(String placeBackground) {
        this.placeBackground = placeBackground;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getFeelStart() {
        return feelStart;
    }

    public void setFeelStart(int feelStart) {
        this.feelStart = feelStart;
    }
}
