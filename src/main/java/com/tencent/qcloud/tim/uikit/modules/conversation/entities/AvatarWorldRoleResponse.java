/*
 * Carries one role record between Android components by flattening it into a Parcel and rebuilding
 * it from one. The protected constructor, which the CREATOR calls, reads fields in exactly the
 * order writeToParcel writes them, so both methods must change together. Each boxed number is
 * written as a presence byte, 0 for null or 1 for set, followed by the value only when it is set.
 * Strings are written directly, with no flag. The getters and setters hold no logic, so any field
 * may be null after default construction or after a parcel round trip.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every numeric field is a boxed Long or Integer rather than a primitive, so "not provided" (null)
 * stays distinct from zero when the object crosses a Parcel.
 */
public class AvatarWorldRoleResponse implements Parcelable {
    //角色id
    private Long avatarRoleId;
    //用户id
    private Long userId;
    //角色名称
    private String roleName;
    //角色性格
    private String characterSet;
    //半身像url
    private String halfUrl;
    //1男2女
    private Integer roleSex;
    //事件数量
    private Integer eventNum;
    //事件点赞数
    private Integer eventLikeNum;
    //守护数量
    private Integer protectorNum;
    //角色热度数量
    private Long hotValue;
    //粉丝数量
    private Integer fansNum;
    //魅力值
    private Integer popularValue;
    //获得的情感值
    private Integer feelValue;
    //音色合成音色所需url
    private String vcHeadUrl;
    //形象
    private String chatStyleNew;

    /**
     * Leaves every field null. Callers fill it through the setters, or the object is built from a
     * Parcel instead.
     */
    public AvatarWorldRoleResponse() {
    }


    /**
     * Used only through CREATOR. A read out of order shifts every later field onto the wrong bytes
     * rather than failing at the faulty field.
     */
    protected AvatarWorldRoleResponse(Parcel in) {
        // A 0 flag means writeToParcel stored no long for this field, so skipping readLong keeps
        // the next read on userId's flag byte.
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
        // Strings have no presence byte of their own because the Parcel string encoding already
        // round-trips null.
        roleName = in.readString();
        characterSet = in.readString();
        halfUrl = in.readString();
        // roleSex is an Integer, so readInt is required here. readLong would consume the wrong
        // width and misalign everything after it.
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
        // hotValue is the only Long among the counters, so it alone uses readLong, matching
        // writeLong in writeToParcel.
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
        vcHeadUrl = in.readString();
        chatStyleNew = in.readString();
    }

    /**
     * Example: avatarRoleId=42 and userId=null write byte 1, long 42, then byte 0 with no value,
     * then the roleName string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check comes first because passing a null Long to writeLong would unbox it and
        // throw NullPointerException.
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
        // Written in the same position the constructor reads them: after userId's block and before
        // roleSex's block.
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
        // hotValue is written with writeLong to match the constructor's readLong. Swapping it to
        // writeInt would break the round trip.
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
        // vcHeadUrl and chatStyleNew end the record. New fields go after them in both methods, in
        // the same order.
        dest.writeString(vcHeadUrl);
        dest.writeString(chatStyleNew);
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR by reflection to rebuild instances.
     * Renaming or removing it breaks unparcelling.
     */
    public static final Creator<AvatarWorldRoleResponse> CREATOR = new Creator<AvatarWorldRoleResponse>() {
        @Override
        public AvatarWorldRoleResponse createFromParcel(Parcel in) {
            return new AvatarWorldRoleResponse(in);
        }

        @Override
        public AvatarWorldRoleResponse[] newArray(int size) {
            // The array is allocated with every slot null. The framework fills it with
            // createFromParcel.
            return new AvatarWorldRoleResponse[size];
        }
    };

    /**
     * Returns null when the id was never set or arrived as null, so unboxing to long needs a null
     * check.
     */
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
     * Like every numeric getter here, it can return null. Summing or comparing without a check
     * risks NullPointerException.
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

    public String getVcHeadUrl() {
        return vcHeadUrl;
    }

    public void setVcHeadUrl(String vcHeadUrl) {
        this.vcHeadUrl = vcHeadUrl;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }
}
