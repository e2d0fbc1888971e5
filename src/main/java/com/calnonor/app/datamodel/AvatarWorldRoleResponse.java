/*
 * Carries one role's ids, roleName, characterSet, halfUrl, sex, a set of counters and scores, and
 * a worldName, so it can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor form a matched pair, and CREATOR hands that constructor to the framework
 * when it unparcels an instance or needs a typed array. Getters and setters only read and assign
 * fields, with no checks, so any boxed number may be null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every numeric field is boxed, so each is written as a presence byte followed by its value only
 * when non-null. The four strings go through writeString, which carries null itself.
 */
public class AvatarWorldRoleResponse implements Parcelable {
    /**
     * The Long fields are written with writeLong after their presence byte, and the Integer fields
     * with writeInt.
     */
    private Long avatarRoleId;
    private Long userId;
    private String roleName;
    private String characterSet;
    private String halfUrl;
    private Integer roleSex;
    private Integer eventNum;
    private Integer eventLikeNum;
    private Integer protectorNum;
    /**
     * The only counter held as a Long, so it is written with writeLong and read with readLong.
     * Changing its type means changing both sides.
     */
    private Long hotValue;
    private Integer fansNum;
    private Integer popularValue;
    private Integer feelValue;
    private String worldName;   // selectRoleList's rows, of several worlds, each name their own

    public AvatarWorldRoleResponse() {
    }

    /**
     * Reads in the exact order writeToParcel writes: avatarRoleId, userId, roleName, characterSet,
     * halfUrl, roleSex, eventNum, eventLikeNum, protectorNum, hotValue, fansNum, popularValue,
     * feelValue, worldName. Reading a long where an int was written, or skipping a flag byte, misaligns every
     * field after it.
     */
    protected AvatarWorldRoleResponse(Parcel in) {
        // A flag byte of 0 means writeToParcel saw null and wrote nothing more for this field; any
        // other value means a long follows. For example, avatarRoleId = 5 is byte 1 then long 5,
        // while null is just byte 0.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        // No flag byte comes before the three strings, so this read starts right after userId's
        // bytes.
        roleName = in.readString();
        characterSet = in.readString();
        halfUrl = in.readString();
        if (in.readByte() == 0) {
            roleSex = null;
        } else {
            roleSex = in.readInt();
        }
        if (in.readByte() == 0) {
            eventNum = null;
        } else {
            eventNum = in.readInt();
        }
        if (in.readByte() == 0) {
            eventLikeNum = null;
        } else {
            eventLikeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            protectorNum = null;
        } else {
            protectorNum = in.readInt();
        }
        // hotValue is read as a long, while the counters on either side of it are read as ints.
        if (in.readByte() == 0) {
            hotValue = null;
        } else {
            hotValue = in.readLong();
        }
        if (in.readByte() == 0) {
            fansNum = null;
        } else {
            fansNum = in.readInt();
        }
        if (in.readByte() == 0) {
            popularValue = null;
        } else {
            popularValue = in.readInt();
        }
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        // This is the last value read, so anything appended to writeToParcel must be read after
        // this line.
        worldName = in.readString();
    }

    /**
     * Mirrors the Parcel constructor field for field. flags goes unused because there are no
     * nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(roleName);
        dest.writeString(characterSet);
        dest.writeString(halfUrl);
        if (roleSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleSex);
        }
        if (eventNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventNum);
        }
        if (eventLikeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventLikeNum);
        }
        if (protectorNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(protectorNum);
        }
        // This writeLong pairs with the readLong for hotValue in the constructor; writing an int
        // here would shift fansNum and every field after it.
        if (hotValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(hotValue);
        }
        if (fansNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fansNum);
        }
        if (popularValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(popularValue);
        }
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        // worldName is written last, after every numeric field, matching the last read in the
        // constructor.
        dest.writeString(worldName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name under the Parcelable contract. newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<AvatarWorldRoleResponse> CREATOR = new Creator<AvatarWorldRoleResponse>() {
        @Override
        public AvatarWorldRoleResponse createFromParcel(Parcel in) {
            return new AvatarWorldRoleResponse(in);
        }

        @Override
        public AvatarWorldRoleResponse[] newArray(int size) {
            return new AvatarWorldRoleResponse[size];
        }
    };

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public Integer getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(Integer roleSex) {
        this.roleSex = roleSex;
    }

    public Integer getEventNum() {
        return eventNum;
    }

    public void setEventNum(Integer eventNum) {
        this.eventNum = eventNum;
    }

    public Integer getEventLikeNum() {
        return eventLikeNum;
    }

    public void setEventLikeNum(Integer eventLikeNum) {
        this.eventLikeNum = eventLikeNum;
    }

    public Integer getProtectorNum() {
        return protectorNum;
    }

    public void setProtectorNum(Integer protectorNum) {
        this.protectorNum = protectorNum;
    }

    /**
     * May return null, and auto-unboxing that into a long throws NullPointerException.
     */
    public Long getHotValue() {
        return hotValue;
    }

    public void setHotValue(Long hotValue) {
        this.hotValue = hotValue;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(Integer popularValue) {
        this.popularValue = popularValue;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    /**
     * Returns whatever was parcelled or set, or null if neither supplied a value.
     */
    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }
}
