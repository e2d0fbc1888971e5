/*
 * Holds an optional user id, a content string and an optional recallType code, and implements
 * Parcelable so Android can copy it between components. writeToParcel and the Parcel constructor,
 * reached through CREATOR, use the same sequence: a presence byte and long, a string, then a
 * presence byte and int.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class RecallUser implements Parcelable {
    /***
     * 求关注者ID
     */
    private Long avatarRecallUserId;

    /****
     * 求关注内容文案
     */
    private String content;

    /***
     * 求关注类型值
     *      1- 小主播
    2- 女儿纸
    3- vlog
     */
    private Integer recallType;

    /**
     * All three fields start null.
     */
    public RecallUser() {
    }

    /**
     * Reads must follow the write order exactly, since Parcel stores no field names.
     */
    protected RecallUser(Parcel in) {
        if (in.readByte() == 0) {
            avatarRecallUserId = null;
        } else {
            avatarRecallUserId = in.readLong();
        }
        content = in.readString();
        // A 0 byte restores null with no int read. recallType 3 arrives as byte 1 then int 3.
        if (in.readByte() == 0) {
            recallType = null;
        } else {
            recallType = in.readInt();
        }
    }

    public static final Creator<RecallUser> CREATOR = new Creator<RecallUser>() {
        @Override
        public RecallUser createFromParcel(Parcel in) {
            return new RecallUser(in);
        }

        @Override
        public RecallUser[] newArray(int size) {
            return new RecallUser[size];
        }
    };

    public Long getAvatarRecallUserId() {
        return avatarRecallUserId;
    }

    public void setAvatarRecallUserId(Long avatarRecallUserId) {
        this.avatarRecallUserId = avatarRecallUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns whatever int was set or parcelled, or null. Nothing here limits it to particular
     * values.
     */
    public Integer getRecallType() {
        return recallType;
    }

    public void setRecallType(Integer recallType) {
        this.recallType = recallType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarRecallUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRecallUserId);
        }
        dest.writeString(content);
        // Writes the presence byte the reader checks first, so a null recallType costs a single
        // byte.
        if (recallType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recallType);
        }
    }
}
