/*
 * Carries a cover string, a user count, a world name and a world id as a mutable bean that Android
 * can move through a Parcel. The Parcel constructor reads string, int, string, long in the same
 * order writeToParcel writes them, and the getters and setters store or return each field
 * unchanged.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_User_SubWorld implements Parcelable {

    private String cover;
    private int userNum;
    private String worldName;

    /**
     * Written and read last in the parcel, after the world name.
     */
    private long avatarWorldId;

    public Entity_User_SubWorld(){}

    /**
     * The reads follow the write order field by field; reordering only one side would put the
     * count bytes into the name read and misalign everything after it.
     */
    protected Entity_User_SubWorld(Parcel in) {
        cover = in.readString();
        userNum = in.readInt();
        worldName = in.readString();
        avatarWorldId = in.readLong();
    }

    public static final Creator<Entity_User_SubWorld> CREATOR = new Creator<Entity_User_SubWorld>() {
        @Override
        public Entity_User_SubWorld createFromParcel(Parcel in) {
            return new Entity_User_SubWorld(in);
        }

        @Override
        public Entity_User_SubWorld[] newArray(int size) {
            return new Entity_User_SubWorld[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used; output depends only on the four field values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cover);
        parcel.writeInt(userNum);
        parcel.writeString(worldName);
        parcel.writeLong(avatarWorldId);
    }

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
