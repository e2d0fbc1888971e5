/*
 * Holds four nullable numeric fields for an edit request and moves them through a Parcel.
 * writeToParcel emits each field as a presence byte, followed by its value only when the field is
 * set. The Parcel constructor reads them back in the same fixed order: opFlag, then the three ids.
 * Adding, removing or reordering a field means changing both methods together, or every later read
 * shifts and picks up the wrong bytes.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldBlockNpcEditRequest implements Parcelable {

    private Integer opFlag;
    private Long avatarAiWorldBlockNpcId;
    private Long avatarAiWorldMapSubId;
    private Long avatarAiWorldRoleId;

    public AvatarAiWorldBlockNpcEditRequest() {
    }

    protected AvatarAiWorldBlockNpcEditRequest(Parcel in) {
        // A 0 byte means the field was null and no value follows; any other byte means an int
        // follows.
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldBlockNpcId = null;
        } else {
            avatarAiWorldBlockNpcId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldRoleId = null;
        } else {
            avatarAiWorldRoleId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields cannot go through writeInt or writeLong when null, so a flag byte goes
        // first. For example, opFlag 3 with all ids null writes byte 1, int 3, then three 0 bytes.
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldBlockNpcId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldBlockNpcId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        // This is the last field in the stream, so the constructor's final read must stay paired
        // with this block.
        if (avatarAiWorldRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldRoleId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the entry the platform looks up to rebuild instances and arrays of this type from
     * a Parcel.
     */
    public static final Creator<AvatarAiWorldBlockNpcEditRequest> CREATOR = new Creator<AvatarAiWorldBlockNpcEditRequest>() {
        @Override
        public AvatarAiWorldBlockNpcEditRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldBlockNpcEditRequest(in);
        }

        @Override
        public AvatarAiWorldBlockNpcEditRequest[] newArray(int size) {
            return new AvatarAiWorldBlockNpcEditRequest[size];
        }
    };

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldBlockNpcId() {
        return avatarAiWorldBlockNpcId;
    }

    public void setAvatarAiWorldBlockNpcId(Long avatarAiWorldBlockNpcId) {
        this.avatarAiWorldBlockNpcId = avatarAiWorldBlockNpcId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public Long getAvatarAiWorldRoleId() {
        return avatarAiWorldRoleId;
    }

    public void setAvatarAiWorldRoleId(Long avatarAiWorldRoleId) {
        this.avatarAiWorldRoleId = avatarAiWorldRoleId;
    }
}
