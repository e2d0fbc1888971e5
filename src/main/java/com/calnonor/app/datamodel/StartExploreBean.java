/*
 * Holds two optional values, an explore game id and c, and carries them through a Parcel. Both are
 * boxed so that null is kept: each is written as a presence byte, followed by the value only when
 * it is present.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class StartExploreBean implements Parcelable {
    private Long avatarAiWorldExploreGameId;
    private Integer c;

    public StartExploreBean() {
    }

    protected StartExploreBean(Parcel in) {
        // Reads must mirror writeToParcel exactly: first the flag and long for the id, then the
        // flag and int for c. Otherwise c would be read from the id's bytes.
        if (in.readByte() == 0) {
            avatarAiWorldExploreGameId = null;
        } else {
            avatarAiWorldExploreGameId = in.readLong();
        }
        if (in.readByte() == 0) {
            c = null;
        } else {
            c = in.readInt();
        }
    }

    public static final Creator<StartExploreBean> CREATOR = new Creator<StartExploreBean>() {
        @Override
        public StartExploreBean createFromParcel(Parcel in) {
            return new StartExploreBean(in);
        }

        @Override
        public StartExploreBean[] newArray(int size) {
            return new StartExploreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldExploreGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            // For an id of 42 this writes byte 1 and then the long 42. A null id writes just byte
            // 0, and the reader then skips the long.
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldExploreGameId);
        }
        if (c == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(c);
        }
    }

    public Long getAvatarAiWorldExploreGameId() {
        return avatarAiWorldExploreGameId;
    }

    public void setAvatarAiWorldExploreGameId(Long avatarAiWorldExploreGameId) {
        this.avatarAiWorldExploreGameId = avatarAiWorldExploreGameId;
    }

    public Integer getC() {
        return c;
    }

    public void setC(Integer c) {
        this.c = c;
    }
}
