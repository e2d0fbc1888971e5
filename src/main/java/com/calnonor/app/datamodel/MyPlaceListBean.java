/*
 * Holds one entry of a place list, made of int and long counters and status values, several
 * strings, a list of head image strings and a boolean, and moves it through Android Parcels.
 * writeToParcel writes the fields in declaration order and the Parcel constructor reads them in
 * that same order. Primitive fields default to zero and false on a bean built with the no-argument
 * constructor. The string list reference passes through the getter and setter as given.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyPlaceListBean implements Parcelable {

    private int suitType;
    private String cover;
    private String backgroundUrl;
    private int friendNum;
    private long avatarPlaceId;
    private String eventName;
    private int onlineNum;
    private String openTime;
    private String placeName;
    private int placeStatus;
    private List<String> headImgList;
    /**
     * Parceled as a single byte, because the reads and writes here use byte values rather than a
     * boolean call.
     */
    private boolean onFocus;

    /**
     * Any change to field order or type here must be made in writeToParcel too, or later fields
     * read wrong values.
     */
    protected MyPlaceListBean(Parcel in) {
        suitType = in.readInt();
        cover = in.readString();
        backgroundUrl = in.readString();
        friendNum = in.readInt();
        avatarPlaceId = in.readLong();
        eventName = in.readString();
        onlineNum = in.readInt();
        openTime = in.readString();
        placeName = in.readString();
        placeStatus = in.readInt();
        // Builds a new ArrayList from the parcel; a list written as null comes back as null.
        headImgList = in.createStringArrayList();
        // Any nonzero byte reads as true, matching the 1 that writeToParcel writes for true.
        onFocus = in.readByte() != 0;
    }

    public static final Creator<MyPlaceListBean> CREATOR = new Creator<MyPlaceListBean>() {
        @Override
        public MyPlaceListBean createFromParcel(Parcel in) {
            return new MyPlaceListBean(in);
        }

        @Override
        public MyPlaceListBean[] newArray(int size) {
            return new MyPlaceListBean[size];
        }
    };

    public MyPlaceListBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because no field is a nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(suitType);
        dest.writeString(cover);
        dest.writeString(backgroundUrl);
        dest.writeInt(friendNum);
        dest.writeLong(avatarPlaceId);
        dest.writeString(eventName);
        dest.writeInt(onlineNum);
        dest.writeString(openTime);
        dest.writeString(placeName);
        dest.writeInt(placeStatus);
        // Writes the list size and then each string; null entries inside the list are written as
        // null strings.
        dest.writeStringList(headImgList);
        // true becomes byte 1 and false byte 0, which the constructor turns back into a boolean.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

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

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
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

    public List<String> getHeadImgList() {
        return headImgList;
    }

    public void setHeadImgList(List<String> headImgList) {
        this.headImgList = headImgList;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
