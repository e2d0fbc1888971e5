/*
 * Records one gift sent between users and roles: sender and receiver user ids, sender and receiver
 * avatar role ids, the record id, gift id, gift value and a read marker, plus a
 * ChannelGiftResponse reference. writeToParcel and the Parcel constructor exchange eight primitive
 * fields, six longs and two ints, in matching order, and CREATOR connects the constructor to the
 * platform. isRead is kept as an int and is not interpreted here.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 礼物记录实体
 */

public class Entity_GiftRecordList implements Parcelable{
    private long fromUserId;
    private int isRead;
    private long avatarGiftRoleRecordId;
    private int giftValue;
    private long toAvatarRoleId;
    private ChannelGiftResponse avatarGift;
    private long avatarGiftId;
    private long fromAvatarRoleId;
    private long toUserId;

    /**
     * Six of the eight values are longs. Swapping two ids, such as fromUserId and toUserId, in one
     * method but not the other would reverse sender and receiver without any error.
     */
    protected Entity_GiftRecordList(Parcel in) {
        fromUserId = in.readLong();
        isRead = in.readInt();
        avatarGiftRoleRecordId = in.readLong();
        giftValue = in.readInt();
        toAvatarRoleId = in.readLong();
        avatarGiftId = in.readLong();
        fromAvatarRoleId = in.readLong();
        toUserId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fromUserId);
        dest.writeInt(isRead);
        dest.writeLong(avatarGiftRoleRecordId);
        dest.writeInt(giftValue);
        dest.writeLong(toAvatarRoleId);
        dest.writeLong(avatarGiftId);
        dest.writeLong(fromAvatarRoleId);
        dest.writeLong(toUserId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    public static final Creator<Entity_GiftRecordList> CREATOR = new Creator<Entity_GiftRecordList>() {
        @Override
        public Entity_GiftRecordList createFromParcel(Parcel in) {
            return new Entity_GiftRecordList(in);
        }

        @Override
        public Entity_GiftRecordList[] newArray(int size) {
            return new Entity_GiftRecordList[size];
        }
    };

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    /**
     * Returned as stored, since nothing here limits it to particular values.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getAvatarGiftRoleRecordId() {
        return avatarGiftRoleRecordId;
    }

    public void setAvatarGiftRoleRecordId(long avatarGiftRoleRecordId) {
        this.avatarGiftRoleRecordId = avatarGiftRoleRecordId;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public long getToAvatarRoleId() {
        return toAvatarRoleId;
    }

    public void setToAvatarRoleId(long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }

    public ChannelGiftResponse getAvatarGift() {
        return avatarGift;
    }

    public void setAvatarGift(ChannelGiftResponse avatarGift) {
        this.avatarGift = avatarGift;
    }

    public long getAvatarGiftId() {
        return avatarGiftId;
    }

    public void setAvatarGiftId(long avatarGiftId) {
        this.avatarGiftId = avatarGiftId;
    }

    public long getFromAvatarRoleId() {
        return fromAvatarRoleId;
    }

    public void setFromAvatarRoleId(long fromAvatarRoleId) {
        this.fromAvatarRoleId = fromAvatarRoleId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Starts with every id and value at 0 and avatarGift null.
     */
    public Entity_GiftRecordList() {
    }
}
