/*
 * Holds one avatar friend role, covering role and owner ids, names, head and ornament URLs, sex,
 * feel value, VIP days, online state, a focus flag, a chat-style string and a character set, and
 * lets Android pass it inside a Parcel. Nullable Long and Integer fields are each written as a
 * presence byte, 0 for null or 1 followed by the value, and the boolean is written as a single
 * byte. The reading constructor must mirror writeToParcel field for field. Adding or reordering a
 * field in one of them without the other shifts every later read.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarFriendResponse implements Parcelable {

    private Long avatarRoleId;
    private String roleHeadUrl;
    private String roleName;
    private String userName;
    private Integer roleSex;
    private Integer feelValue;
    private Long userId;
    /**
     * Starts at 0 for objects made with the no-argument constructor, but unparceling can set it to
     * null when the written object held null.
     */
    private Integer vipRemainDays = 0;
    private String ornamentHeadUrl;
    /**
     * Like vipRemainDays, this starts at 0 but can become null through the Parcel constructor.
     */
    private Integer isOnline = 0;
    /**
     * A primitive, so it is written without a presence byte and can never be null.
     */
    private boolean onFocus;
    private String chatStyleNew;
    private String characterSet;

    public AvatarFriendResponse() {
    }

    /**
     * The read order is avatarRoleId, three strings, roleSex, feelValue, userId, vipRemainDays,
     * ornamentHeadUrl, isOnline, onFocus, then chatStyleNew and characterSet, which is the same
     * order writeToParcel uses.
     */
    protected AvatarFriendResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        roleHeadUrl = in.readString();
        roleName = in.readString();
        userName = in.readString();
        if (in.readByte() == 0) {
            roleSex = null;
        } else {
            roleSex = in.readInt();
        }
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            vipRemainDays = null;
        } else {
            vipRemainDays = in.readInt();
        }
        ornamentHeadUrl = in.readString();
        if (in.readByte() == 0) {
            isOnline = null;
        } else {
            isOnline = in.readInt();
        }
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        onFocus = in.readByte() != 0;
        chatStyleNew = in.readString();
        characterSet = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<AvatarFriendResponse> CREATOR = new Creator<AvatarFriendResponse>() {
        @Override
        public AvatarFriendResponse createFromParcel(Parcel in) {
            return new AvatarFriendResponse(in);
        }

        @Override
        public AvatarFriendResponse[] newArray(int size) {
            return new AvatarFriendResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null avatarRoleId writes only the byte 0, while 7 writes the byte 1
        // followed by the long 7.
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(roleHeadUrl);
        dest.writeString(roleName);
        dest.writeString(userName);
        if (roleSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleSex);
        }
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        // vipRemainDays and isOnline go through the same null check as the other boxed fields,
        // because setters or unparceling can leave them null despite their 0 defaults.
        if (vipRemainDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vipRemainDays);
        }
        dest.writeString(ornamentHeadUrl);
        if (isOnline == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isOnline);
        }
        // true is written as 1 and false as 0, so a round trip keeps the flag.
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeString(chatStyleNew);
        dest.writeString(characterSet);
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(Integer roleSex) {
        this.roleSex = roleSex;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Can return null when the object came from a Parcel written with a null value, so unboxing
     * the result needs a null check.
     */
    public Integer getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(Integer vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    /**
     * Same as getVipRemainDays: may be null after a setter call with null or after unparceling.
     */
    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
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
}
