/*
 * Carries two nullable ids and a role name through a Parcel. Each id is written as a presence byte
 * plus a long, and the name as a string; the Parcel constructor reads the three back in the same
 * order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldBlockNpcResponse implements Parcelable {

    private Long avatarAiWorldBlockNpcId;
    private Long avatarAiWorldRoleId;
    private String roleName;

    public AvatarAiWorldBlockNpcResponse() {
    }

    protected AvatarAiWorldBlockNpcResponse(Parcel in) {
        // A 0 byte marks a null id with no long after it; a 1 is followed by the long value.
        if (in.readByte() == 0) {
            avatarAiWorldBlockNpcId = null;
        } else {
            avatarAiWorldBlockNpcId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldRoleId = null;
        } else {
            avatarAiWorldRoleId = in.readLong();
        }
        // readString returns null when writeString was given null, so roleName needs no presence
        // byte of its own.
        roleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same field order as the constructor: block NPC id, role id, then name.
        // Swapping two entries would read one id's bytes as the other.
        if (avatarAiWorldBlockNpcId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldBlockNpcId);
        }
        if (avatarAiWorldRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldRoleId);
        }
        dest.writeString(roleName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiWorldBlockNpcResponse> CREATOR = new Creator<AvatarAiWorldBlockNpcResponse>() {
        @Override
        public AvatarAiWorldBlockNpcResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldBlockNpcResponse(in);
        }

        @Override
        public AvatarAiWorldBlockNpcResponse[] newArray(int size) {
            return new AvatarAiWorldBlockNpcResponse[size];
        }
    };

    public Long getAvatarAiWorldBlockNpcId() {
        return avatarAiWorldBlockNpcId;
    }

    public void setAvatarAiWorldBlockNpcId(Long avatarAiWorldBlockNpcId) {
        this.avatarAiWorldBlockNpcId = avatarAiWorldBlockNpcId;
    }

    public Long getAvatarAiWorldRoleId() {
        return avatarAiWorldRoleId;
    }

    public void setAvatarAiWorldRoleId(Long avatarAiWorldRoleId) {
        this.avatarAiWorldRoleId = avatarAiWorldRoleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
