/*
 * Holds one place entry (cover, usage value, id, name, status code and a focus flag) and moves
 * between Android components as a Parcelable whose constructor reads the six fields in the same
 * order writeToParcel writes them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Word_Place implements Parcelable {
    private String cover;//封面
    private int usedAp;//有人使用
    private long avatarPlaceId;//天地位Id
    private String placeName;//本地本地天地位名称
    /**
     * The existing comment names only 0 and 2; the value is parceled as a plain int, so other
     * codes pass through unchanged.
     */
    private int placeStatus;//是否备用数字 0未开 2 启用
    /**
     * Focus state is parceled as well, as one byte, so a rebuilt copy keeps it.
     */
    private boolean isOnFocus;//是否获得焦点

    public Entity_Word_Place() {
    }

    /**
     * Reading order is string, int, long, string, int, byte. Changing the type of avatarPlaceId or
     * usedAp here without changing writeToParcel shifts every later read.
     */
    protected Entity_Word_Place(Parcel in) {
        cover = in.readString();
        usedAp = in.readInt();
        avatarPlaceId = in.readLong();
        placeName = in.readString();
        placeStatus = in.readInt();
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeInt(usedAp);
        dest.writeLong(avatarPlaceId);
        dest.writeString(placeName);
        dest.writeInt(placeStatus);
        // Written as 1 or 0 and read as true for any non-zero byte.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Word_Place> CREATOR = new Creator<Entity_Word_Place>() {
        @Override
        public Entity_Word_Place createFromParcel(Parcel in) {
            return new Entity_Word_Place(in);
        }

        @Override
        public Entity_Word_Place[] newArray(int size) {
            return new Entity_Word_Place[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getUsedAp() {
        return usedAp;
    }

    public void setUsedAp(int usedAp) {
        this.usedAp = usedAp;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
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
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
