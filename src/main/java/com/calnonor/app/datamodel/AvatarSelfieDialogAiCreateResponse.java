/*
 * Holds the two values a create call returns, a cost and the id of the created dialog, and carries
 * them through a Parcel. Each is written as a presence byte, followed by the value only when it is
 * non-null. The Parcel constructor reads them back in the same order, power first.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarSelfieDialogAiCreateResponse implements Parcelable {

    /**
     * 所需天贝
     */
    private Integer power;

    /**
     * 得到的对话框id
     */
    private Long avatarSelfieDialogAiId;

    public AvatarSelfieDialogAiCreateResponse() {
    }

    /**
     * Reading avatarSelfieDialogAiId before power would take power's bytes as the id, so the order
     * must stay power then id.
     */
    protected AvatarSelfieDialogAiCreateResponse(Parcel in) {
        if (in.readByte() == 0) {
            power = null;
        } else {
            power = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarSelfieDialogAiId = null;
        } else {
            avatarSelfieDialogAiId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (power == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(power);
        }
        if (avatarSelfieDialogAiId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarSelfieDialogAiId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarSelfieDialogAiCreateResponse> CREATOR = new Creator<AvatarSelfieDialogAiCreateResponse>() {
        @Override
        public AvatarSelfieDialogAiCreateResponse createFromParcel(Parcel in) {
            return new AvatarSelfieDialogAiCreateResponse(in);
        }

        @Override
        public AvatarSelfieDialogAiCreateResponse[] newArray(int size) {
            return new AvatarSelfieDialogAiCreateResponse[size];
        }
    };

    /**
     * Null when never set or when null was parceled.
     */
    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Long getAvatarSelfieDialogAiId() {
        return avatarSelfieDialogAiId;
    }

    public void setAvatarSelfieDialogAiId(Long avatarSelfieDialogAiId) {
        this.avatarSelfieDialogAiId = avatarSelfieDialogAiId;
    }
}
