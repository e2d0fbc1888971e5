/*
 * Holds one player record (nullable numeric ids and counts, a nested user object, a boolean flag
 * and a text message) and lets it travel between Android components as a Parcel. writeToParcel and
 * the Parcel constructor work as a pair. Each nullable Long or Integer is written as a presence
 * byte, 0 for null and 1 otherwise, followed by the value only when it is present. The constructor
 * reads the fields in exactly the write order, so a change to the order or encoding in one method
 * must be made in the other too, or every later field reads misaligned bytes.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarLiveRoomPlayerResponse implements Parcelable {

    private Long avatarLiveRoomPlayerId;
    private Integer orderNum;
    private Integer isLock;
    private Long avatarLiveRoomUserId;
    private Integer vlogCount;
    private AvatarLiveRoomUserResponse liveRoomUser;
    private boolean OnFocus;
    private String imMessage;

    public AvatarLiveRoomPlayerResponse() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. For each boxed field, a
     * leading byte of 0 yields null and no value is read; any other byte is followed by the value.
     * For example, byte 1 then long 42 gives avatarLiveRoomPlayerId 42, while byte 0 leaves it
     * null and the next byte belongs to orderNum.
     */
    protected AvatarLiveRoomPlayerResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarLiveRoomPlayerId = null;
        } else {
            avatarLiveRoomPlayerId = in.readLong();
        }
        if (in.readByte() == 0) {
            orderNum = null;
        } else {
            orderNum = in.readInt();
        }
        if (in.readByte() == 0) {
            isLock = null;
        } else {
            isLock = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomUserId = null;
        } else {
            avatarLiveRoomUserId = in.readLong();
        }
        if (in.readByte() == 0) {
            vlogCount = null;
        } else {
            vlogCount = in.readInt();
        }
        // The nested user object is read with its own class loader so its CREATOR can be resolved;
        // it comes back null if null was written.
        liveRoomUser = in.readParcelable(AvatarLiveRoomUserResponse.class.getClassLoader());
        // The flag was written as one byte, so any nonzero byte reads as true.
        OnFocus = in.readByte() != 0;
        imMessage = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to unparcel the type and build typed arrays;
     * it delegates to the protected constructor.
     */
    public static final Creator<AvatarLiveRoomPlayerResponse> CREATOR = new Creator<AvatarLiveRoomPlayerResponse>() {
        @Override
        public AvatarLiveRoomPlayerResponse createFromParcel(Parcel in) {
            return new AvatarLiveRoomPlayerResponse(in);
        }

        @Override
        public AvatarLiveRoomPlayerResponse[] newArray(int size) {
            return new AvatarLiveRoomPlayerResponse[size];
        }
    };

    public Long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(Long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public Long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(Long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public Integer getVlogCount() {
        return vlogCount;
    }

    public void setVlogCount(Integer vlogCount) {
        this.vlogCount = vlogCount;
    }

    public AvatarLiveRoomUserResponse getLiveRoomUser() {
        return liveRoomUser;
    }

    public void setLiveRoomUser(AvatarLiveRoomUserResponse liveRoomUser) {
        this.liveRoomUser = liveRoomUser;
    }

    public boolean isOnFocus() {
        return OnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        OnFocus = onFocus;
    }

    public String getImMessage() {
        return imMessage;
    }

    public void setImMessage(String imMessage) {
        this.imMessage = imMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them, and the boolean is
     * written as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte comes first, so a null id writes only a 0 byte and a round trip keeps
        // null and zero apart.
        if (avatarLiveRoomPlayerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomPlayerId);
        }
        if (orderNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderNum);
        }
        if (isLock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLock);
        }
        if (avatarLiveRoomUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomUserId);
        }
        if (vlogCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vlogCount);
        }
        // Passing flags through lets the nested object's own writeToParcel see the same write
        // context.
        dest.writeParcelable(liveRoomUser, flags);
        dest.writeByte((byte) (OnFocus ? 1 : 0));
        dest.writeString(imMessage);
    }
}
