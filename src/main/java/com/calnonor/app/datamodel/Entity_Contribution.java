/*
 * Models one entry of a user contribution ranking and copies it through an Android Parcel. The
 * entry holds a user id, head image, nickname, sex, master, list value and list number, role level
 * and role CV level, role name, and follow and fans counts. writeToParcel and the Parcel
 * constructor share a fixed order for twelve fields; the thirteenth, activeTime, exists only in
 * memory. Setters and getters cover every field, including the one that is not parcelled.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户贡献榜实体
 */
public class Entity_Contribution implements Parcelable {

    // activeTime 不参与序列化
    private long activeTime;
    private long userId;
    private String headImg;
    private String nickName;
    private int sex;
    private int master;
    private int listValue;
    private int listNum;
    private int roleLevel;
    private int roleCvLevel;
    private String roleName;
    private int follow;
    private int fans;

    public Entity_Contribution(){

    }


    /**
     * Reads follow writeToParcel one for one: a long, two strings, six ints, a string, then two
     * ints. activeTime is never read, so a rebuilt object has activeTime 0 even if the sender had
     * set it.
     */
    protected Entity_Contribution(Parcel in) {
        userId = in.readLong();
        headImg = in.readString();
        nickName = in.readString();
        sex = in.readInt();
        master = in.readInt();
        listValue = in.readInt();
        listNum = in.readInt();
        roleLevel = in.readInt();
        roleCvLevel = in.readInt();
        roleName = in.readString();
        follow = in.readInt();
        fans = in.readInt();
    }

    /**
     * Android locates this factory through the field name CREATOR. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Entity_Contribution> CREATOR = new Creator<Entity_Contribution>() {
        @Override
        public Entity_Contribution createFromParcel(Parcel in) {
            return new Entity_Contribution(in);
        }

        @Override
        public Entity_Contribution[] newArray(int size) {
            return new Entity_Contribution[size];
        }
    };

    /**
     * Returns only the value held in this instance; once the object has gone through a Parcel, it
     * reads 0 until setActiveTime is called.
     */
    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getListValue() {
        return listValue;
    }

    public void setListValue(int listValue) {
        this.listValue = listValue;
    }

    public int getListNum() {
        return listNum;
    }

    public void setListNum(int listNum) {
        this.listNum = listNum;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleCvLevel() {
        return roleCvLevel;
    }

    public void setRoleCvLevel(int roleCvLevel) {
        this.roleCvLevel = roleCvLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing starts directly with userId. Adding activeTime here without also reading it in
        // the constructor would shift every later field out of place.
        dest.writeLong(userId);
        dest.writeString(headImg);
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeInt(master);
        dest.writeInt(listValue);
        dest.writeInt(listNum);
        dest.writeInt(roleLevel);
        dest.writeInt(roleCvLevel);
        dest.writeString(roleName);
        dest.writeInt(follow);
        dest.writeInt(fans);
    }

}
