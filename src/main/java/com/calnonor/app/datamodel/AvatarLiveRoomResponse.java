/*
 * Holds one room record and lets it travel between Android components as a Parcel. The record has
 * nullable ids, type, status and music codes, display strings, a nested music object and one
 * primitive count. writeToParcel and the Parcel constructor must walk the fields in the same order
 * with the same encoding. Boxed numbers get a 0/1 presence byte before an optional value, strings
 * and the nested object rely on Parcel's own null handling, and skillNum is written bare.
 * Reordering, adding or dropping a field in only one of the two methods misaligns every field
 * after it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarLiveRoomResponse implements Parcelable {

    private Long avatarLiveRoomId;
    private Long sceneAvatarRoleId;
    private String roomName;
    private Long avatarLiveRoomPlayId;
    private String playName;
    private Integer roomType;
    private Integer roomTypeEx;
    /**
     * A primitive, so it defaults to 0 when unset and, unlike the boxed fields around it, never
     * carries a presence byte in the Parcel.
     */
    private int skillNum;
    private Long avatarPlaceId;
    private String cover;
    private String notice;
    private Long userId;
    private Long avatarRoleId;
    private Long avatarLiveRoomMusicId;
    private Integer musicPlay;
    private Integer roomStatus;
    private AvatarLiveRoomMusicResponse music;
    private String roomTypeName;
    private String placeName;

    public AvatarLiveRoomResponse() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each boxed number first
     * consumes a byte: 0 means null and no value follows, and anything else means a long or int
     * follows.
     */
    protected AvatarLiveRoomResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarLiveRoomId = null;
        } else {
            avatarLiveRoomId = in.readLong();
        }
        if (in.readByte() == 0) {
            sceneAvatarRoleId = null;
        } else {
            sceneAvatarRoleId = in.readLong();
        }
        // Strings take no presence byte because Parcel's readString returns null when writeString
        // was given null.
        roomName = in.readString();
        if (in.readByte() == 0) {
            avatarLiveRoomPlayId = null;
        } else {
            avatarLiveRoomPlayId = in.readLong();
        }
        playName = in.readString();
        if (in.readByte() == 0) {
            roomType = null;
        } else {
            roomType = in.readInt();
        }
        if (in.readByte() == 0) {
            roomTypeEx = null;
        } else {
            roomTypeEx = in.readInt();
        }
        // Read with no leading byte to match the bare writeInt in writeToParcel; adding a presence
        // check only here would shift every field after it.
        skillNum = in.readInt();
        if (in.readByte() == 0) {
            avatarPlaceId = null;
        } else {
            avatarPlaceId = in.readLong();
        }
        cover = in.readString();
        notice = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomMusicId = null;
        } else {
            avatarLiveRoomMusicId = in.readLong();
        }
        if (in.readByte() == 0) {
            musicPlay = null;
        } else {
            musicPlay = in.readInt();
        }
        if (in.readByte() == 0) {
            roomStatus = null;
        } else {
            roomStatus = in.readInt();
        }
        // The nested music object is read with its class's loader so its CREATOR resolves; it may
        // be null.
        music = in.readParcelable(AvatarLiveRoomMusicResponse.class.getClassLoader());
        roomTypeName = in.readString();
        // This is the last field read, so a new field appended at the end of writeToParcel must
        // also be appended here.
        placeName = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to unparcel rooms and to allocate typed
     * arrays of them.
     */
    public static final Creator<AvatarLiveRoomResponse> CREATOR = new Creator<AvatarLiveRoomResponse>() {
        @Override
        public AvatarLiveRoomResponse createFromParcel(Parcel in) {
            return new AvatarLiveRoomResponse(in);
        }

        @Override
        public AvatarLiveRoomResponse[] newArray(int size) {
            return new AvatarLiveRoomResponse[size];
        }
    };

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public Long getSceneAvatarRoleId() {
        return sceneAvatarRoleId;
    }

    public void setSceneAvatarRoleId(Long sceneAvatarRoleId) {
        this.sceneAvatarRoleId = sceneAvatarRoleId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Long getAvatarLiveRoomPlayId() {
        return avatarLiveRoomPlayId;
    }

    public void setAvatarLiveRoomPlayId(Long avatarLiveRoomPlayId) {
        this.avatarLiveRoomPlayId = avatarLiveRoomPlayId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public Integer getRoomType() {
        return roomType;
    }

    public void setRoomType(Integer roomType) {
        this.roomType = roomType;
    }

    public Integer getRoomTypeEx() {
        return roomTypeEx;
    }

    public void setRoomTypeEx(Integer roomTypeEx) {
        this.roomTypeEx = roomTypeEx;
    }

    public int getSkillNum() {
        return skillNum;
    }

    public void setSkillNum(int skillNum) {
        this.skillNum = skillNum;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarLiveRoomMusicId() {
        return avatarLiveRoomMusicId;
    }

    public void setAvatarLiveRoomMusicId(Long avatarLiveRoomMusicId) {
        this.avatarLiveRoomMusicId = avatarLiveRoomMusicId;
    }

    public Integer getMusicPlay() {
        return musicPlay;
    }

    public void setMusicPlay(Integer musicPlay) {
        this.musicPlay = musicPlay;
    }

    public Integer getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(Integer roomStatus) {
        this.roomStatus = roomStatus;
    }

    public AvatarLiveRoomMusicResponse getMusic() {
        return music;
    }

    public void setMusic(AvatarLiveRoomMusicResponse music) {
        this.music = music;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises each field in the constructor's read order. As a worked example, a room with id
     * 7, a null sceneAvatarRoleId and name "A" writes byte 1, long 7, byte 0, then the string "A",
     * and the constructor consumes exactly those pieces before reading the next field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only the 0 marker, so after a round trip null stays null rather than
        // turning into 0.
        if (avatarLiveRoomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomId);
        }
        if (sceneAvatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sceneAvatarRoleId);
        }
        dest.writeString(roomName);
        if (avatarLiveRoomPlayId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomPlayId);
        }
        dest.writeString(playName);
        if (roomType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomType);
        }
        if (roomTypeEx == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomTypeEx);
        }
        // Written without a marker because the field is a primitive int; the constructor's
        // matching readInt depends on that.
        dest.writeInt(skillNum);
        if (avatarPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarPlaceId);
        }
        dest.writeString(cover);
        dest.writeString(notice);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (avatarLiveRoomMusicId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomMusicId);
        }
        if (musicPlay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(musicPlay);
        }
        if (roomStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomStatus);
        }
        // writeParcelable records the nested object's class and its contents, or a null marker,
        // and flags are passed on unchanged.
        dest.writeParcelable(music, flags);
        dest.writeString(roomTypeName);
        dest.writeString(placeName);
    }
}
