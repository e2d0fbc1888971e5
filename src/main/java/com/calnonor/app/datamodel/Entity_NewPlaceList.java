/*
 * Parcelable description of one place entry: cover, suit type, place id, opening time string,
 * name, status and a UI focus flag, with getters and setters for each. writeToParcel and the
 * Parcel constructor move all seven fields in the same order, so a list of places can be handed
 * between components and keep its selection state.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_NewPlaceList implements Parcelable {
    private String cover;
    private int suitType;
    private long avatarPlaceId;
    private String openTime;
    private String placeName;
    private int placeStatus;
    /**
     * The focus flag is part of the parcel, so a selected entry stays selected after being passed
     * through an Intent or Bundle.
     */
    private boolean onFocus;

    public Entity_NewPlaceList() {
    }

    /**
     * Reads follow writeToParcel's order exactly: string, int, long, two strings, int, then one
     * byte for onFocus that is true when nonzero.
     */
    protected Entity_NewPlaceList(Parcel in) {
        cover = in.readString();
        suitType = in.readInt();
        avatarPlaceId = in.readLong();
        openTime = in.readString();
        placeName = in.readString();
        placeStatus = in.readInt();
        onFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeInt(suitType);
        dest.writeLong(avatarPlaceId);
        dest.writeString(openTime);
        dest.writeString(placeName);
        dest.writeInt(placeStatus);
        // onFocus is written as a single 1 or 0 byte and must remain the last value written,
        // matching the last read in the constructor.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory the framework uses to rebuild places, or arrays of them, from a Parcel.
     */
    public static final Creator<Entity_NewPlaceList> CREATOR = new Creator<Entity_NewPlaceList>() {
        @Override
        public Entity_NewPlaceList createFromParcel(Parcel in) {
            return new Entity_NewPlaceList(in);
        }

        @Override
        public Entity_NewPlaceList[] newArray(int size) {
            return new Entity_NewPlaceList[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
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

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
