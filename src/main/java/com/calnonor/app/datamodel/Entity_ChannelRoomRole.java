/*
 * Carries a role's data inside a channel room and flattens it through an Android Parcel. The data
 * is sex, remaining VIP day count, three image URL fields, the role name, an avatar data string
 * and three long ids. writeToParcel and the Parcel constructor handle the ten fields in one shared
 * order with no null markers, so the strings may be null but the ints and longs always carry a
 * value. Callers otherwise fill and read it through setters and getters.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频道房间里面的角色信息
 */
public class Entity_ChannelRoomRole implements Parcelable {

    private int roleSex;
    private int vipRemainDays;
    private String standUrl;
    private String ornamentHeadUrl;
    private String roleName;
    private long avatarChannelRoomUserId;
    /**
     * Kept as a plain string; this class only stores and parcels it, without parsing it.
     */
    private String roleAvatarData;
    private String roleHeadUrl;
    private long userId;
    private long avatarRoleId;

    public Entity_ChannelRoomRole(){
        
    }


    /**
     * The sequence is int, int, three strings, long, two strings, long, long. Any mismatch with
     * writeToParcel would misalign every field after the point of difference.
     */
    protected Entity_ChannelRoomRole(Parcel in) {
        roleSex = in.readInt();
        vipRemainDays = in.readInt();
        standUrl = in.readString();
        ornamentHeadUrl = in.readString();
        roleName = in.readString();
        avatarChannelRoomUserId = in.readLong();
        roleAvatarData = in.readString();
        roleHeadUrl = in.readString();
        userId = in.readLong();
        avatarRoleId = in.readLong();
    }

    /**
     * Android finds this factory by the static field name CREATOR when unparcelling.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns a
     * null-filled array of the given size.
     */
    public static final Creator<Entity_ChannelRoomRole> CREATOR = new Creator<Entity_ChannelRoomRole>() {
        @Override
        public Entity_ChannelRoomRole createFromParcel(Parcel in) {
            return new Entity_ChannelRoomRole(in);
        }

        @Override
        public Entity_ChannelRoomRole[] newArray(int size) {
            return new Entity_ChannelRoomRole[size];
        }
    };

    public int getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(int roleSex) {
        this.roleSex = roleSex;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getAvatarChannelRoomUserId() {
        return avatarChannelRoomUserId;
    }

    public void setAvatarChannelRoomUserId(long avatarChannelRoomUserId) {
        this.avatarChannelRoomUserId = avatarChannelRoomUserId;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor order exactly. A role with userId 7 and avatarRoleId 9 writes 7
        // and then 9 as the last two longs, and they land back in the same fields only because the
        // reads keep that order.
        dest.writeInt(roleSex);
        dest.writeInt(vipRemainDays);
        dest.writeString(standUrl);
        dest.writeString(ornamentHeadUrl);
        dest.writeString(roleName);
        dest.writeLong(avatarChannelRoomUserId);
        dest.writeString(roleAvatarData);
        dest.writeString(roleHeadUrl);
        dest.writeLong(userId);
        dest.writeLong(avatarRoleId);
    }

}
