/*
 * Parcelable holder for a random role: a room id, a role name and a lottery value, where the id
 * and the lottery are boxed and may be null. Each nullable value travels as a marker byte (0 for
 * null, 1 for present) followed by the value only when it is present. The Parcel constructor reads
 * the marker first to decide whether to read the value.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_RandomRole implements Parcelable {
    private Long piaLiveRoomId;
    private String roleName;
    private Integer lottery;

    public Entity_RandomRole() {
    }

    protected Entity_RandomRole(Parcel in) {
        if (in.readByte() == 0) {
            piaLiveRoomId = null;
        } else {
            piaLiveRoomId = in.readLong();
        }
        roleName = in.readString();
        // Example: with lottery null the writer emits only byte 0 for it, so this check sees 0 and
        // leaves lottery null without consuming an int.
        if (in.readByte() == 0) {
            lottery = null;
        } else {
            lottery = in.readInt();
        }
    }

    public static final Creator<Entity_RandomRole> CREATOR = new Creator<Entity_RandomRole>() {
        @Override
        public Entity_RandomRole createFromParcel(Parcel in) {
            return new Entity_RandomRole(in);
        }

        @Override
        public Entity_RandomRole[] newArray(int size) {
            return new Entity_RandomRole[size];
        }
    };

    public Long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(Long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getLottery() {
        return lottery;
    }

    public void setLottery(Integer lottery) {
        this.lottery = lottery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check is required because writeLong takes a primitive; passing a null Long
        // would unbox it and throw NullPointerException.
        if (piaLiveRoomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaLiveRoomId);
        }
        dest.writeString(roleName);
        if (lottery == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lottery);
        }
    }
}
