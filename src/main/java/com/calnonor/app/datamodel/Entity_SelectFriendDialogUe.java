/*
 * Parcelable holder of an event name, an optional event id, a focus flag and a lock flag.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must keep the same order:
 * string, then presence byte plus optional long, then focus byte, then int.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_SelectFriendDialogUe implements Parcelable {
    private String eventName;// 事件名称
    /**
     * Boxed Long, so it can be null; the parcel code marks that case explicitly.
     */
    private Long avatarEventId;
    private boolean isOnFocus;
    /**
     * setLockFlag accepts any int; no check limits it to the two noted values.
     */
    private int lockFlag; // 0 是未锁 1 解锁

    protected Entity_SelectFriendDialogUe(Parcel in) {
        eventName = in.readString();
        // A leading 0 byte means no id was written, so nothing more is read for it; for example an
        // id of 42 is stored as byte 1 then long 42, and a null id as byte 0 alone.
        if (in.readByte() == 0) {
            avatarEventId = null;
        } else {
            avatarEventId = in.readLong();
        }
        isOnFocus = in.readByte() != 0;
        lockFlag = in.readInt();
    }

    public static final Creator<Entity_SelectFriendDialogUe> CREATOR = new Creator<Entity_SelectFriendDialogUe>() {
        @Override
        public Entity_SelectFriendDialogUe createFromParcel(Parcel in) {
            return new Entity_SelectFriendDialogUe(in);
        }

        @Override
        public Entity_SelectFriendDialogUe[] newArray(int size) {
            return new Entity_SelectFriendDialogUe[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        if (avatarEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventId);
        }
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeInt(lockFlag);
    }

    public Entity_SelectFriendDialogUe() {
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public int getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(int lockFlag) {
        this.lockFlag = lockFlag;
    }
}
