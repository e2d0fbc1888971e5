/*
 * Holds a user's role card in a world and passes it between Android components as a Parcelable.
 * The card has sex, name, image addresses, event counts, fan, like, popularity and hot numbers,
 * ids and a focus flag. writeToParcel emits fifteen fields in one fixed order, and the parcel
 * constructor consumes them in that same order, mixing ints, longs, strings and one byte-encoded
 * boolean. Every accessor reads or assigns its field directly.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Sub_WorldUserCal implements Parcelable {
    private int roleSex;
    private int fansNum;
    private String standUrl;
    private int mainEventNum;
    private String roleName;
    private int branchEventNum;
    private int goodFeel;
    private String roleHeadUrl;
    private long avatarRoleId;
    private int likeNum;
    /**
     * Popularity is a long while the like, fan and hot counts are ints, so each one is written and
     * read with the matching width.
     */
    private long popularValue;
    private long avatarWorldUserId;
    private long userId;
    private int hotValue;
    private boolean onFocus;

    public Entity_Sub_WorldUserCal() {
    }


    /**
     * Reads in the same sequence writeToParcel writes. Ints and longs differ in width, so reading
     * avatarRoleId as an int, for instance, would shift and corrupt all six fields after it.
     */
    protected Entity_Sub_WorldUserCal(Parcel in) {
        roleSex = in.readInt();
        fansNum = in.readInt();
        standUrl = in.readString();
        mainEventNum = in.readInt();
        roleName = in.readString();
        branchEventNum = in.readInt();
        goodFeel = in.readInt();
        roleHeadUrl = in.readString();
        avatarRoleId = in.readLong();
        likeNum = in.readInt();
        popularValue = in.readLong();
        avatarWorldUserId = in.readLong();
        userId = in.readLong();
        hotValue = in.readInt();
        // The focus flag comes back from a single byte, with any nonzero value read as true.
        onFocus = in.readByte() != 0;
    }

    /**
     * Field order is the wire format. Adding a field means appending it here and reading it at the
     * same point in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roleSex);
        dest.writeInt(fansNum);
        dest.writeString(standUrl);
        dest.writeInt(mainEventNum);
        dest.writeString(roleName);
        dest.writeInt(branchEventNum);
        dest.writeInt(goodFeel);
        dest.writeString(roleHeadUrl);
        dest.writeLong(avatarRoleId);
        dest.writeInt(likeNum);
        dest.writeLong(popularValue);
        dest.writeLong(avatarWorldUserId);
        dest.writeLong(userId);
        dest.writeInt(hotValue);
        // Stored as byte 1 for true and 0 for false.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static CREATOR field to unparcel the class. newArray lets
     * parcels rebuild arrays of it.
     */
    public static final Creator<Entity_Sub_WorldUserCal> CREATOR = new Creator<Entity_Sub_WorldUserCal>() {
        @Override
        public Entity_Sub_WorldUserCal createFromParcel(Parcel in) {
            return new Entity_Sub_WorldUserCal(in);
        }

        @Override
        public Entity_Sub_WorldUserCal[] newArray(int size) {
            return new Entity_Sub_WorldUserCal[size];
        }
    };

    public int getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(int roleSex) {
        this.roleSex = roleSex;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public int getMainEventNum() {
        return mainEventNum;
    }

    public void setMainEventNum(int mainEventNum) {
        this.mainEventNum = mainEventNum;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getBranchEventNum() {
        return branchEventNum;
    }

    public void setBranchEventNum(int branchEventNum) {
        this.branchEventNum = branchEventNum;
    }

    public int getGoodFeel() {
        return goodFeel;
    }

    public void setGoodFeel(int goodFeel) {
        this.goodFeel = goodFeel;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public long getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(long popularValue) {
        this.popularValue = popularValue;
    }

    public long getAvatarWorldUserId() {
        return avatarWorldUserId;
    }

    public void setAvatarWorldUserId(long avatarWorldUserId) {
        this.avatarWorldUserId = avatarWorldUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
