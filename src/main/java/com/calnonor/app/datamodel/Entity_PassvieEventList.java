/*
 * Parcelable record for one event entry: head and stand image URLs, event entity id, role event
 * record id, role id and name. The parcel order differs from the declaration order, so
 * writeToParcel and the Parcel constructor are what fix the layout. headUrl is written last even
 * though it is declared first.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_PassvieEventList implements Parcelable {
    private String headUrl;
    private String standUrl;
    /**
     * The three ids are primitive longs and default to 0 when the no-argument constructor is used.
     */
    private long avatarEventEntityId;
    private long avatarRoleEventRecordId;
    private long avatarRoleId;
    private String name;

    public Entity_PassvieEventList() {
    }

    /**
     * The read order mirrors writeToParcel, not the field declarations: stand URL, three longs,
     * name, then head URL. Inserting a field in declaration order without matching both methods
     * shifts every later value.
     */
    protected Entity_PassvieEventList(Parcel in) {
        standUrl = in.readString();
        avatarEventEntityId = in.readLong();
        avatarRoleEventRecordId = in.readLong();
        avatarRoleId = in.readLong();
        name = in.readString();
        headUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(standUrl);
        dest.writeLong(avatarEventEntityId);
        dest.writeLong(avatarRoleEventRecordId);
        dest.writeLong(avatarRoleId);
        dest.writeString(name);
        // headUrl must stay the final write to line up with the final read in the constructor.
        dest.writeString(headUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory the framework uses to recreate entries, or arrays of them, from a Parcel.
     */
    public static final Creator<Entity_PassvieEventList> CREATOR = new Creator<Entity_PassvieEventList>() {
        @Override
        public Entity_PassvieEventList createFromParcel(Parcel in) {
            return new Entity_PassvieEventList(in);
        }

        @Override
        public Entity_PassvieEventList[] newArray(int size) {
            return new Entity_PassvieEventList[size];
        }
    };

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public long getAvatarRoleEventRecordId() {
        return avatarRoleEventRecordId;
    }

    public void setAvatarRoleEventRecordId(long avatarRoleEventRecordId) {
        this.avatarRoleEventRecordId = avatarRoleEventRecordId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
