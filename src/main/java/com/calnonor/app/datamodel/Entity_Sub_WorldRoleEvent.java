/*
 * Holds one role event entry and carries it through Android parcels. The entry has a lock flag, an
 * unread count, place, world and event ids, event names, a background, a last-item flag and a
 * publish time. The parcel constructor and writeToParcel mirror each other field for field, so any
 * field added to one must be added at the same position in the other.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Sub_WorldRoleEvent implements Parcelable {
    private int lockFlag;
    private int unread;
    private long avatarPlaceId;
    private String eventName;
    private String placeBackground;
    private String preEventName;
    private long avatarEventId;
    private long avatarWorldId;
    private boolean isLast;
    private long publishTime;// 发布时间

    public Entity_Sub_WorldRoleEvent() {
    }

    /**
     * The order here must match writeToParcel exactly, because a parcel holds no field names.
     * Ints, longs and strings are read back purely by position.
     */
    protected Entity_Sub_WorldRoleEvent(Parcel in) {
        lockFlag = in.readInt();
        unread = in.readInt();
        avatarPlaceId = in.readLong();
        eventName = in.readString();
        placeBackground = in.readString();
        preEventName = in.readString();
        avatarEventId = in.readLong();
        avatarWorldId = in.readLong();
        // The boolean travels as a single byte, and any nonzero byte becomes true. So the written
        // values 1 and 0 map back to true and false.
        isLast = in.readByte() != 0;
        publishTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lockFlag);
        dest.writeInt(unread);
        dest.writeLong(avatarPlaceId);
        dest.writeString(eventName);
        dest.writeString(placeBackground);
        dest.writeString(preEventName);
        dest.writeLong(avatarEventId);
        dest.writeLong(avatarWorldId);
        // The boolean is written as a byte: true becomes 1 and false becomes 0, matching the
        // nonzero check in the parcel constructor.
        dest.writeByte((byte) (isLast ? 1 : 0));
        dest.writeLong(publishTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances. createFromParcel
     * delegates to the parcel constructor, and newArray allocates an array of the given size
     * filled with nulls.
     */
    public static final Creator<Entity_Sub_WorldRoleEvent> CREATOR = new Creator<Entity_Sub_WorldRoleEvent>() {
        @Override
        public Entity_Sub_WorldRoleEvent createFromParcel(Parcel in) {
            return new Entity_Sub_WorldRoleEvent(in);
        }

        @Override
        public Entity_Sub_WorldRoleEvent[] newArray(int size) {
            return new Entity_Sub_WorldRoleEvent[size];
        }
    };

    public int getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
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

    public String getPreEventName() {
        return preEventName;
    }

    public void setPreEventName(String preEventName) {
        this.preEventName = preEventName;
    }

    public long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
