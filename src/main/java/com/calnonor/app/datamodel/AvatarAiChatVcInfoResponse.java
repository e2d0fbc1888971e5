/*
 * Holds user and role fields, several text fields and optional Integer and Long values, and
 * serialises all fourteen through a Parcel. writeToParcel and the Parcel constructor must agree
 * step by step on order, and CREATOR is the hook the platform uses to rebuild instances and
 * arrays. Strings go straight through writeString, while each boxed number is preceded by a
 * presence byte so that null is kept.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiChatVcInfoResponse implements Parcelable {

    /**
     * A boxed Long lets an unknown id stay null; the Parcel stores it behind a flag byte.
     */
    private Long userId;
    private String userName;
    private String userHeadUrl;
    private Long avatarRoleId;
    private String roleHeadUrl;
    private String roleName;
    private String chatStyleNew;
    private String characterSet;
    private Integer popularValue;
    private Integer fansNum;
    private Long bestFansUserId;
    private String bestFansHeadUrl;
    private String bestFansName;
    private Integer isLike;

    public AvatarAiChatVcInfoResponse() {
    }

    /**
     * Reads the fields in writeToParcel's order. Strings and boxed numbers are interleaved, so
     * each flag byte must be read exactly where it was written, or all later values shift.
     */
    protected AvatarAiChatVcInfoResponse(Parcel in) {
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        userName = in.readString();
        userHeadUrl = in.readString();
        // For example, avatarRoleId 9 is read as flag 1 then long 9. Flag 0 means null and no long
        // follows, so the next read is roleHeadUrl.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        roleHeadUrl = in.readString();
        roleName = in.readString();
        chatStyleNew = in.readString();
        characterSet = in.readString();
        // popularValue and fansNum are Integer and read with readInt, while bestFansUserId after
        // them is a Long read with readLong. Mixing up the widths would misread everything that
        // follows.
        if (in.readByte() == 0) {
            popularValue = null;
        } else {
            popularValue = in.readInt();
        }
        if (in.readByte() == 0) {
            fansNum = null;
        } else {
            fansNum = in.readInt();
        }
        if (in.readByte() == 0) {
            bestFansUserId = null;
        } else {
            bestFansUserId = in.readLong();
        }
        bestFansHeadUrl = in.readString();
        bestFansName = in.readString();
        if (in.readByte() == 0) {
            isLike = null;
        } else {
            isLike = in.readInt();
        }
    }

    /**
     * The null checks are needed because writeInt and writeLong take primitives and would throw on
     * a null box.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(userName);
        dest.writeString(userHeadUrl);
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(roleHeadUrl);
        dest.writeString(roleName);
        dest.writeString(chatStyleNew);
        dest.writeString(characterSet);
        // For example, popularValue 0 writes byte 1 then int 0 and reads back as 0, while null
        // writes byte 0 and reads back as null.
        if (popularValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(popularValue);
        }
        if (fansNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fansNum);
        }
        if (bestFansUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(bestFansUserId);
        }
        dest.writeString(bestFansHeadUrl);
        dest.writeString(bestFansName);
        // isLike is written last, so any field added after it must also be read after isLike in
        // the constructor.
        if (isLike == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLike);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiChatVcInfoResponse> CREATOR = new Creator<AvatarAiChatVcInfoResponse>() {
        @Override
        public AvatarAiChatVcInfoResponse createFromParcel(Parcel in) {
            return new AvatarAiChatVcInfoResponse(in);
        }

        @Override
        public AvatarAiChatVcInfoResponse[] newArray(int size) {
            return new AvatarAiChatVcInfoResponse[size];
        }
    };

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public Integer getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(Integer popularValue) {
        this.popularValue = popularValue;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Long getBestFansUserId() {
        return bestFansUserId;
    }

    public void setBestFansUserId(Long bestFansUserId) {
        this.bestFansUserId = bestFansUserId;
    }

    public String getBestFansHeadUrl() {
        return bestFansHeadUrl;
    }

    public void setBestFansHeadUrl(String bestFansHeadUrl) {
        this.bestFansHeadUrl = bestFansHeadUrl;
    }

    public String getBestFansName() {
        return bestFansName;
    }

    public void setBestFansName(String bestFansName) {
        this.bestFansName = bestFansName;
    }

    /**
     * Returns null when the value was never set or was parceled as null, so callers must check
     * before unboxing.
     */
    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

}
