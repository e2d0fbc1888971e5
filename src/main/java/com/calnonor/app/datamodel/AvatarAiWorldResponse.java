/*
 * Holds a world's id, three text fields about its name and images, a status number and a
 * description, and round-trips them through an Android Parcel. The two boxed numbers each get a
 * presence marker. One of these markers sits between strings, so the string order around it
 * matters on both sides. The constructor reads back exactly what writeToParcel writes, and CREATOR
 * exposes that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldResponse implements Parcelable
{

    private Long avatarAiWorldId;

    private String worldName;

    private String worldImg;

    private String worldCover;

    /**
     * Boxed so that null and 0 stay distinct after parcelling.
     */
    private Integer bizStatus;

    private String description;

    public AvatarAiWorldResponse(){

    }

    /**
     * Reads in this order: the id marker and long, three strings, the status marker and int, then
     * the description. The status marker sits in the middle of the strings. Moving a string across
     * it in only one of the two methods would make the status read part of a string as its marker.
     */
    protected AvatarAiWorldResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldId = null;
        } else {
            avatarAiWorldId = in.readLong();
        }
        worldName = in.readString();
        worldImg = in.readString();
        worldCover = in.readString();
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        description = in.readString();
    }

    /**
     * Example: id=3 and bizStatus=null writes 1,3, then worldName, worldImg and worldCover, then
     * 0, then description. On reading, the 0 skips the int, and description is read next.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldId);
        }
        dest.writeString(worldName);
        dest.writeString(worldImg);
        dest.writeString(worldCover);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this public static field by name, so its name must stay CREATOR.
     */
    public static final Creator<AvatarAiWorldResponse> CREATOR = new Creator<AvatarAiWorldResponse>() {
        @Override
        public AvatarAiWorldResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldResponse(in);
        }

        @Override
        public AvatarAiWorldResponse[] newArray(int size) {
            return new AvatarAiWorldResponse[size];
        }
    };

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getWorldImg() {
        return worldImg;
    }

    public void setWorldImg(String worldImg) {
        this.worldImg = worldImg;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
