/*
 * Carries a sub-script id and a count as a Parcelable pair. Both fields are boxed and nullable, so
 * each is written as a presence byte followed by its value only when non-null. The Parcel
 * constructor reads them back in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarDramaSubNumResponse implements Parcelable {
    /**
     * Android looks up this static CREATOR to unparcel the type; its position among the field
     * declarations does not affect the written layout.
     */
    public static final Creator<AvatarDramaSubNumResponse> CREATOR = new Creator<AvatarDramaSubNumResponse>() {
        @Override
        public AvatarDramaSubNumResponse createFromParcel(Parcel in) {
            return new AvatarDramaSubNumResponse(in);
        }

        @Override
        public AvatarDramaSubNumResponse[] newArray(int size) {
            return new AvatarDramaSubNumResponse[size];
        }
    };

    /**
     * 子剧本ID
     */
    private Long avatarDramaSubId;

    /**
     * 子剧本次数
     */
    private Integer subNum;

    public AvatarDramaSubNumResponse() {
    }

    /**
     * Expects a byte, an optional long, a byte, then an optional int. For example, id 7 with a
     * null count arrives as 1, 7, 0.
     */
    protected AvatarDramaSubNumResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarDramaSubId = null;
        } else {
            avatarDramaSubId = in.readLong();
        }
        if (in.readByte() == 0) {
            subNum = null;
        } else {
            subNum = in.readInt();
        }
    }

    /**
     * Returns 0: no file descriptors are stored.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarDramaSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaSubId);
        }
        if (subNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subNum);
        }
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
    }

    public Integer getSubNum() {
        return subNum;
    }

    public void setSubNum(Integer subNum) {
        this.subNum = subNum;
    }
}
