/*
 * Describes a friend entry and parcels it: role and user ids, image URLs, names, several nullable
 * integers and a focus flag. The Parcel constructor reads exactly the sequence that writeToParcel
 * writes. Long and Integer fields use a 0/1 presence byte before the value, String fields use
 * writeString and readString, which carry null directly, and the boolean onFocus is stored as one
 * byte. Both constructors start vipRemainDays and isOnline at 0, so a newly built object reports 0
 * rather than null for them until they are set.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarFriendResponse implements Parcelable {
    private Long avatarRoleId;      //角色id
    private String roleHeadUrl;     //角色头像
    private String roleName;        //角色名称
    private String userName;        //用户名字
    private Integer roleSex;        //角色性别
    private Integer feelValue;      //角色心情值
    private Long userId;            //用户id
    private Integer vipRemainDays;  //vip剩余天数
    private String ornamentHeadUrl; //头饰url
    private Integer isOnline;
    /**
     * This is a primitive, so it has no null state and defaults to false.
     */
    private boolean onFocus;

    /**
     * Seeds 0 so that callers of getVipRemainDays and getIsOnline get a value even when those
     * fields were never set.
     */
    public AvatarFriendResponse() {
        vipRemainDays = 0;
        isOnline = 0;
    }

    protected AvatarFriendResponse(Parcel in) {
        // The reads below replace these defaults, so a field written as null comes back null here,
        // not 0.
        vipRemainDays = 0;
        isOnline = 0;
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        // Strings need no marker byte because readString returns null for a null that writeString
        // wrote.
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
        // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
        onFocus = in.readByte() != 0;
    }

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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is the wire layout: id, three strings, roleSex, feelValue, userId,
        // vipRemainDays, ornamentHeadUrl, isOnline, then onFocus. A new field must go in at the
        // same position on both sides.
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
        // Example: vipRemainDays of 30 writes byte 1, then int 30. Set to null, it writes only
        // byte 0, and the reader then leaves the field null.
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
        // Written last, so it is also the last value read in the Parcel constructor.
        dest.writeByte((byte) (onFocus ? 1 : 0));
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
     * Returns null after unparceling an object whose isOnline was null, even though both
     * constructors default it to 0.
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
}
