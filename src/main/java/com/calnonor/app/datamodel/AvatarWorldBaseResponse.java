/*
 * Holds a world's cover string, user count, name and id, and passes them between Android
 * components as a Parcelable. All four fields are written and read in the same order, cover,
 * userNum, worldName, avatarWorldId, because a Parcel keeps no field names. Neither number has a
 * presence byte: userNum and avatarWorldId are primitives, so an unset value arrives as 0 rather
 * than null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarWorldBaseResponse implements Parcelable {
    private String cover;
    private int userNum;
    private String worldName;
    private long avatarWorldId;

    public AvatarWorldBaseResponse() {
    }

    protected AvatarWorldBaseResponse(Parcel in) {
        // Order and types must match writeToParcel exactly. Calling readLong for userNum, for
        // instance, would consume bytes that belong to worldName and misread everything after it.
        cover = in.readString();
        userNum = in.readInt();
        worldName = in.readString();
        avatarWorldId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeInt(userNum);
        dest.writeString(worldName);
        dest.writeLong(avatarWorldId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarWorldBaseResponse> CREATOR = new Creator<AvatarWorldBaseResponse>() {
        @Override
        public AvatarWorldBaseResponse createFromParcel(Parcel in) {
            return new AvatarWorldBaseResponse(in);
        }

        @Override
        public AvatarWorldBaseResponse[] newArray(int size) {
            return new AvatarWorldBaseResponse[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

}
