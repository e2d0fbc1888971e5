/*
 * Carries five nullable numeric fields (one Integer and four Long) and copies them through an
 * Android Parcel. writeToParcel and the Parcel constructor, which CREATOR calls, must handle the
 * fields in the same order. For each field, a marker byte of 0 means null and nothing follows it,
 * while a marker of 1 is followed by the value. The getters and setters expose the fields with no
 * checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarFollowOnHookResponse implements Parcelable {
    private Integer flag;
    private Long avatarRoleId;                      //挂机角色
    private Long avatarAiWorldGameId;               //游戏id
    private Long avatarAiWorldId;
    private Long avatarAiWorldMapSubId;             //子地图id

    public AvatarFollowOnHookResponse() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, so reordering either side
     * shifts every later read. A marker of 0 restores null, so a field that was null before
     * parceling comes back null, not 0.
     */
    protected AvatarFollowOnHookResponse(Parcel in) {
        if (in.readByte() == 0) {
            flag = null;
        } else {
            flag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldGameId = null;
        } else {
            avatarAiWorldGameId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldId = null;
        } else {
            avatarAiWorldId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
    }

    /**
     * Android finds this public static field by name when it rebuilds the object from a Parcel, so
     * its name and modifiers must stay as they are. newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<AvatarFollowOnHookResponse> CREATOR = new Creator<AvatarFollowOnHookResponse>() {
        @Override
        public AvatarFollowOnHookResponse createFromParcel(Parcel in) {
            return new AvatarFollowOnHookResponse(in);
        }

        @Override
        public AvatarFollowOnHookResponse[] newArray(int size) {
            return new AvatarFollowOnHookResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with flag null and avatarRoleId 7, this writes byte 0, then byte 1 followed by
        // the long 7. No int is written for flag, which is why the reader checks the marker first.
        if (flag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(flag);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (avatarAiWorldGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldGameId);
        }
        if (avatarAiWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }
}
