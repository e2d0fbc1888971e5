/*
 * Represents one house background entry with display strings, counts, ids and several status
 * values, carried as a Parcelable. The constructor reads the thirteen fields in the same order
 * writeToParcel writes them, mixing strings, ints and longs, so both type and position must match:
 * reading an int where a long was written would misalign every later value. isFree, isOwner and
 * isVip are ints and isUsed is a long, while only isOnFocus is a boolean, sent as one byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_HouseBackgroundList implements Parcelable {
    public static final Creator<Entity_HouseBackgroundList> CREATOR = new Creator<Entity_HouseBackgroundList>() {
        @Override
        public Entity_HouseBackgroundList createFromParcel(Parcel in) {
            return new Entity_HouseBackgroundList(in);
        }

        @Override
        public Entity_HouseBackgroundList[] newArray(int size) {
            return new Entity_HouseBackgroundList[size];
        }
    };

    protected Entity_HouseBackgroundList(Parcel in) {
        backgroundUrl = in.readString();
        avatarHouseBackgroundId = in.readLong();
        cover = in.readString();
        diamondNum = in.readInt();
        // isFree and isOwner, and later isVip, are read with readInt and kept as raw int values.
        // The class never maps them to true or false.
        isFree = in.readInt();
        isOwner = in.readInt();
        coinNum = in.readInt();
        productId = in.readLong();
        // isUsed is a long on both sides, so it takes a long's width in the Parcel rather than an
        // int's. Changing its type on one side only would corrupt backgroundName and every field
        // after it.
        isUsed = in.readLong();
        backgroundName = in.readString();
        avatarPosterId = in.readLong();
        isVip = in.readInt();
        // A nonzero byte means true, mirroring the 1 or 0 written by writeToParcel.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundUrl);
        dest.writeLong(avatarHouseBackgroundId);
        dest.writeString(cover);
        dest.writeInt(diamondNum);
        dest.writeInt(isFree);
        dest.writeInt(isOwner);
        dest.writeInt(coinNum);
        dest.writeLong(productId);
        dest.writeLong(isUsed);
        dest.writeString(backgroundName);
        dest.writeLong(avatarPosterId);
        dest.writeInt(isVip);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Entity_HouseBackgroundList() {
    }

    private String backgroundUrl;
    private long avatarHouseBackgroundId;
    private String cover;
    private int diamondNum;
    private int isFree;
    private int isOwner;
    private int coinNum;
    private long productId;
    private long isUsed;
    private String backgroundName;
    private long avatarPosterId;
    private int isVip;
    /**
     * The only boolean field. Its getter is isOnFocus and its setter is setOnFocus, which drops
     * the is prefix from the field name.
     */
    private boolean isOnFocus;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public long getAvatarHouseBackgroundId() {
        return avatarHouseBackgroundId;
    }

    public void setAvatarHouseBackgroundId(long avatarHouseBackgroundId) {
        this.avatarHouseBackgroundId = avatarHouseBackgroundId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(long isUsed) {
        this.isUsed = isUsed;
    }

    public String getBackgroundName() {
        return backgroundName;
    }

    public void setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
    }

    public long getAvatarPosterId() {
        return avatarPosterId;
    }

    public void setAvatarPosterId(long avatarPosterId) {
        this.avatarPosterId = avatarPosterId;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Assigns to the field without this. because the parameter is named onFocus, not isOnFocus.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
