/*
 * A mutable bean of room, place, role and user values that Android components can pass to one
 * another through a Parcel. writeToParcel and the Parcel constructor have to handle the fields in
 * exactly the same order. That order differs from the declaration order: roomCover, placeCover and
 * label come last. Each nullable boxed number is written as a presence byte, 0 for null and 1 for
 * a value, and the number follows only when the byte is 1. CREATOR rebuilds instances through the
 * protected constructor, so a new field must be added to both methods at the same position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_SelectRoomShowList implements Parcelable {
    private Integer roomStatus;
    private Long avatarPlaceId;
    private String headUrl;
    private String roleName;
    private String userNickName;
    /**
     * Room cover address. It is parcelled after level, near the end of the stream.
     */
    private String roomCover;//房间封面地址
    private String placeCover;//场景封面地址

    private String placeName;
    private Long userId;
    private String roomName;
    private Long avatarRoleId;
    private Long avatarLiveRoomId;
    /**
     * Boxed Integer, so it can be null. Like the other boxed numbers it goes through the parcel
     * behind a presence byte.
     */
    private Integer drawable;
    /**
     * Primitive, so it defaults to 0 and is parcelled as a bare int with no presence byte.
     */
    private int level;
    private String label;



    /**
     * Leaves every boxed number and string null and level at 0. The Parcel writer copes with those
     * nulls through its presence bytes.
     */
    public Entity_SelectRoomShowList() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same order. For example, a null roomStatus left
     * only a single 0 byte, so the next byte read is avatarPlaceId's flag and not part of an int.
     */
    protected Entity_SelectRoomShowList(Parcel in) {
        // A flag of 0 means no int follows, and the field is restored as null rather than 0.
        if (in.readByte() == 0) {
            roomStatus = null;
        } else {
            roomStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarPlaceId = null;
        } else {
            avatarPlaceId = in.readLong();
        }
        headUrl = in.readString();
        roleName = in.readString();
        userNickName = in.readString();
        placeName = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        roomName = in.readString();
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomId = null;
        } else {
            avatarLiveRoomId = in.readLong();
        }
        if (in.readByte() == 0) {
            drawable = null;
        } else {
            drawable = in.readInt();
        }
        // Read unconditionally, matching the bare writeInt on the writing side.
        level = in.readInt();
        // These three strings are read after level because that is where writeToParcel puts them.
        roomCover = in.readString();
        placeCover = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With roomStatus 3 this writes byte 1 and then int 3. With null it writes byte 0 alone.
        if (roomStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomStatus);
        }
        if (avatarPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarPlaceId);
        }
        dest.writeString(headUrl);
        dest.writeString(roleName);
        dest.writeString(userNickName);
        dest.writeString(placeName);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(roomName);
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (avatarLiveRoomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomId);
        }
        if (drawable == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(drawable);
        }
        // No presence flag is needed here: a primitive int is never null.
        dest.writeInt(level);
        dest.writeString(roomCover);
        dest.writeString(placeCover);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The Parcelable mechanism uses this to rebuild objects. newArray returns an array whose slots
     * are all null.
     */
    public static final Creator<Entity_SelectRoomShowList> CREATOR = new Creator<Entity_SelectRoomShowList>() {
        @Override
        public Entity_SelectRoomShowList createFromParcel(Parcel in) {
            return new Entity_SelectRoomShowList(in);
        }

        @Override
        public Entity_SelectRoomShowList[] newArray(int size) {
            return new Entity_SelectRoomShowList[size];
        }
    };

    public Integer getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(Integer roomStatus) {
        this.roomStatus = roomStatus;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public Integer getDrawable() {
        return drawable;
    }

    public void setDrawable(Integer drawable) {
        this.drawable = drawable;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public String getPlaceCover() {
        return placeCover;
    }

    public void setPlaceCover(String placeCover) {
        this.placeCover = placeCover;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
