/*
 * Holds a place record of cover and background image addresses, a name, a remark, a long id and
 * two int codes, and copies it through an Android Parcel. writeToParcel and the Parcel constructor
 * handle the seven fields in one shared order, which CREATOR relies on when it rebuilds the
 * object.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_EventPlaceList implements Parcelable {

    private String cover;
    private String backgroundUrl;
    private int suitType;
    private long avatarPlaceId;
    private String remark;
    private String placeName;
    private int placeStatus;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public int getPlaceStatus() {
        return placeStatus;
    }

    public void setPlaceStatus(int placeStatus) {
        this.placeStatus = placeStatus;
    }

    public Entity_EventPlaceList() {
    }

    /**
     * Reads string, string, int, long, string, string, int, matching writeToParcel; a change in
     * order or width would shift every later value.
     */
    protected Entity_EventPlaceList(Parcel in) {
        // readString returns null where a null was written, so unset strings stay null after the
        // trip.
        this.cover = in.readString();
        this.backgroundUrl = in.readString();
        this.suitType = in.readInt();
        this.avatarPlaceId = in.readLong();
        this.remark = in.readString();
        this.placeName = in.readString();
        this.placeStatus = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<Entity_EventPlaceList> CREATOR = new Creator<Entity_EventPlaceList>() {
        @Override
        public Entity_EventPlaceList createFromParcel(Parcel source) {
            return new Entity_EventPlaceList(source);
        }

        @Override
        public Entity_EventPlaceList[] newArray(int size) {
            return new Entity_EventPlaceList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; all seven fields are written unconditionally, and the primitives keep
        // their default of zero when never set.
        dest.writeString(this.cover);
        dest.writeString(this.backgroundUrl);
        dest.writeInt(this.suitType);
        dest.writeLong(this.avatarPlaceId);
        dest.writeString(this.remark);
        dest.writeString(this.placeName);
        dest.writeInt(this.placeStatus);
    }

}
