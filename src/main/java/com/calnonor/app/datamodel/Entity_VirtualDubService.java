/*
 * Holds a name, an optional Integer free and an optional Long virtualDubId, and flattens them into
 * a Parcel. Because the two boxed fields may be null, writeToParcel writes a presence byte before
 * each one: 0 for null, or 1 followed by the value. The Parcel constructor reads that byte first
 * to decide whether a value follows it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_VirtualDubService implements Parcelable {

    public Entity_VirtualDubService() {
    }

    protected Entity_VirtualDubService(Parcel in) {
        dubName = in.readString();
        // a leading 0 byte marks a null value
        if (in.readByte() == 0) {
            free = null;
        } else {
            free = in.readInt();
        }
        if (in.readByte() == 0) {
            virtualDubId = null;
        } else {
            virtualDubId = in.readLong();
        }
    }

    public static final Creator<Entity_VirtualDubService> CREATOR = new Creator<Entity_VirtualDubService>() {
        @Override
        public Entity_VirtualDubService createFromParcel(Parcel in) {
            return new Entity_VirtualDubService(in);
        }

        @Override
        public Entity_VirtualDubService[] newArray(int size) {
            return new Entity_VirtualDubService[size];
        }
    };

    private String dubName;
    private Integer free;
    private Long virtualDubId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dubName);
        // Example: free null and virtualDubId 7 give the string, byte 0, byte 1, then long 7; the
        // reader sees 0 and leaves free null, then sees 1 and reads 7.
        if (free == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(free);
        }
        if (virtualDubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(virtualDubId);
        }
    }

    public String getDubName() {
        return dubName;
    }

    public void setDubName(String dubName) {
        this.dubName = dubName;
    }

    /**
     * May return null, and a caller that unboxes it to int without a check gets a
     * NullPointerException; the same holds for getVirtualDubId.
     */
    public Integer getFree() {
        return free;
    }

    public void setFree(Integer free) {
        this.free = free;
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }
}
