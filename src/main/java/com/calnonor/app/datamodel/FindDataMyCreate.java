/*
 * Holds a flat set of nullable ids, counts, names and URLs, and lets Android pass it between
 * components by flattening it into a Parcel. writeToParcel and the Parcel constructor walk the
 * fields in one fixed sequence. Each boxed number is preceded by a presence byte, while strings go
 * straight through writeString. CREATOR is what the framework calls to run that constructor. The
 * two methods share nothing but that sequence, so a field added or moved must be changed in both
 * at the same spot. Every field has a plain getter and setter and no other logic.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class FindDataMyCreate implements Parcelable {
    /**
     * Boxed so that absence survives parceling: null is written as a single 0 byte with no int
     * after it.
     */
    private Integer dataType;

    private Long avatarEventId;

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. A mismatch would not
     * throw here, but it would shift every later read onto the wrong bytes. The flags argument is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence-marker pattern used for every boxed field: 0 means null and nothing follows,
        // and 1 is followed by the value. For dataType = 3 the parcel gets byte 1 then int 3; for
        // null it gets only byte 0. The check also keeps writeInt from unboxing a null, which
        // would throw NullPointerException.
        if (dataType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.dataType);
        }
        // Long fields use writeLong after the marker and Integer fields use writeInt, and the
        // reader must use the same width, since reading an int where a long was written shifts
        // every later field.
        if (avatarEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarEventId);
        }
        if (avatarFindDataId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarFindDataId);
        }
        // Strings need no marker because Parcel.writeString records null itself and readString
        // gives null back.
        dest.writeString(this.eventName);
        dest.writeString(this.background);
        dest.writeString(this.halfUrl);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.userId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarRoleId);
        }
        dest.writeString(this.vcName);
        // vcIsDelete starts at 0 in a fresh object, but if a caller set it to null the marker
        // carries that null across, so the copy does not fall back to 0.
        if (vcIsDelete == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.vcIsDelete);
        }
        dest.writeString(this.tag);
        dest.writeString(this.headUrl);
        dest.writeString(this.name);
        if (likeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.likeNum);
        }
        if (isLike == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isLike);
        }
        if (avatarAiChatVideoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarAiChatVideoId);
        }
        dest.writeString(this.introduction);
        dest.writeString(this.screenshotUrl);
        if (avatarRolePosterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarRolePosterId);
        }
        dest.writeString(this.rolePosterCoverUrl);
        dest.writeString(this.characterSet);
        if (avatarWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarWorldId);
        }
        dest.writeString(this.worldName);
        dest.writeString(this.description);
        if (userNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userNum);
        }
        dest.writeString(this.worldCover);
        if (isDownload == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isDownload);
        }
        if (avatarSelfieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarSelfieId);
        }
        dest.writeString(this.videoUrl);
        if (npcRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.npcRoleId);
        }
        dest.writeString(this.npcVcName);
        // isFind is a primitive int, so it has no marker and is written unconditionally, as 0 when
        // never set; it comes last and the constructor reads it last.
        dest.writeInt(this.isFind);
    }

    /**
     * Used by code that fills the object through setters. Every boxed field starts null except
     * vcIsDelete, which starts at 0, and isFind also starts at 0.
     */
    public FindDataMyCreate() {
    }

    /**
     * Rebuilds an object from a Parcel positioned at the start of the data written by
     * writeToParcel, consuming the same bytes in the same order; it is protected and reached
     * through CREATOR.
     */
    protected FindDataMyCreate(Parcel in) {
        // A byte of 0 means the writer saw null. Any other byte means a value follows, and it must
        // be consumed here, otherwise every later field would be read from the wrong offset.
        if (in.readByte() == 0) {
            this.dataType = null;
        } else {
            this.dataType = in.readInt();
        }
        if (in.readByte() == 0) {
            this.avatarEventId = null;
        } else {
            this.avatarEventId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.avatarFindDataId = null;
        } else {
            this.avatarFindDataId = in.readLong();
        }
        this.eventName = in.readString();
        this.background = in.readString();
        this.halfUrl = in.readString();
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.avatarRoleId = null;
        } else {
            this.avatarRoleId = in.readLong();
        }
        this.vcName = in.readString();
        if (in.readByte() == 0) {
            // A null marker overwrites the field initializer's 0, so vcIsDelete ends up null here
            // exactly when it was null on the writing side.
            this.vcIsDelete = null;
        } else {
            this.vcIsDelete = in.readInt();
        }
        this.tag = in.readString();
        this.headUrl = in.readString();
        this.name = in.readString();
        if (in.readByte() == 0) {
            this.likeNum = null;
        } else {
            this.likeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.isLike = null;
        } else {
            this.isLike = in.readInt();
        }
        if (in.readByte() == 0) {
            this.avatarAiChatVideoId = null;
        } else {
            this.avatarAiChatVideoId = in.readLong();
        }
        this.introduction = in.readString();
        this.screenshotUrl = in.readString();
        if (in.readByte() == 0) {
            this.avatarRolePosterId = null;
        } else {
            this.avatarRolePosterId = in.readLong();
        }
        this.rolePosterCoverUrl = in.readString();
        this.characterSet = in.readString();
        if (in.readByte() == 0) {
            this.avatarWorldId = null;
        } else {
            this.avatarWorldId = in.readLong();
        }
        this.worldName = in.readString();
        this.description = in.readString();
        if (in.readByte() == 0) {
            this.userNum = null;
        } else {
            this.userNum = in.readInt();
        }
        this.worldCover = in.readString();
        if (in.readByte() == 0) {
            this.isDownload = null;
        } else {
            this.isDownload = in.readInt();
        }
        if (in.readByte() == 0) {
            this.avatarSelfieId = null;
        } else {
            this.avatarSelfieId = in.readLong();
        }
        this.videoUrl = in.readString();
        if (in.readByte() == 0) {
            this.npcRoleId = null;
        } else {
            this.npcRoleId = in.readLong();
        }
        this.npcVcName = in.readString();
        // Read without a marker to match the unconditional writeInt at the end of writeToParcel.
        this.isFind = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this public static field by name to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<FindDataMyCreate> CREATOR = new Parcelable.Creator<FindDataMyCreate>() {
        @Override
        public FindDataMyCreate createFromParcel(Parcel source) {
            return new FindDataMyCreate(source);
        }

        @Override
        public FindDataMyCreate[] newArray(int size) {
            return new FindDataMyCreate[size];
        }
    };

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public Long getAvatarFindDataId() {
        return avatarFindDataId;
    }

    public void setAvatarFindDataId(Long avatarFindDataId) {
        this.avatarFindDataId = avatarFindDataId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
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

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public Integer getVcIsDelete() {
        return vcIsDelete;
    }

    public void setVcIsDelete(Integer vcIsDelete) {
        this.vcIsDelete = vcIsDelete;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null when nothing was set or a null marker was read, so callers must check before
     * unboxing into an int.
     */
    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public Long getAvatarRolePosterId() {
        return avatarRolePosterId;
    }

    public void setAvatarRolePosterId(Long avatarRolePosterId) {
        this.avatarRolePosterId = avatarRolePosterId;
    }

    public String getRolePosterCoverUrl() {
        return rolePosterCoverUrl;
    }

    public void setRolePosterCoverUrl(String rolePosterCoverUrl) {
        this.rolePosterCoverUrl = rolePosterCoverUrl;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(Long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }

    public String getNpcVcName() {
        return npcVcName;
    }

    public void setNpcVcName(String npcVcName) {
        this.npcVcName = npcVcName;
    }

    /**
     * Unlike the boxed getters this cannot return null; an unset value reads as 0.
     */
    public int getIsFind() {
        return isFind;
    }

    public void setIsFind(int isFind) {
        this.isFind = isFind;
    }

    /**
     * These fields are declared after the accessors, but the parcel order is set only by
     * writeToParcel and the Parcel constructor, not by where a field is declared.
     */
    private Long avatarFindDataId;

    private String eventName;

    private String background;

    private String halfUrl;

    private Long userId;

    private Long avatarRoleId;

    private String vcName;

    /**
     * The initializer runs in both constructors, but the Parcel constructor then replaces it with
     * whatever was written, null included.
     */
    private Integer vcIsDelete = 0;

    private String tag;

    private String headUrl;

    private String name;

    private Integer likeNum;

    private Integer isLike;

    private Long avatarAiChatVideoId;

    private String introduction;

    private String screenshotUrl;

    private Long avatarRolePosterId;

    private String rolePosterCoverUrl;

    private String characterSet;

    private Long avatarWorldId;

    private String worldName;

    private String description;

    private Integer userNum;

    private String worldCover;

    private Integer isDownload;

    private Long avatarSelfieId;

    private String videoUrl;

    private Long npcRoleId;

    private String npcVcName;

    private int isFind;
}
