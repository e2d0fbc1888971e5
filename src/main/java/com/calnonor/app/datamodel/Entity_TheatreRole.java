/*
 * Holds one role entry of a theatre and flattens it into an Android Parcel, either on its own or
 * as an element of Entity_Theatre's roles list. The Parcel constructor and writeToParcel share one
 * fixed field order. The online flag travels as a single byte, and roleImagesList is rebuilt with
 * Entity_Image's CREATOR. Accessors store and return values unchecked; only userId, online and
 * roleImagesList have explicit starting values.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.SP_BaseModel;

import java.util.List;

/**
 * 剧场内，人格确认后，用来记录人格在剧场内信息的实体
 */
public class Entity_TheatreRole extends SP_BaseModel implements Parcelable {


    /************************************************************
     * 自定义受保护型变量
     ***********************************************************/

    private long theatreRoleId;

    private long theatreId;
    private int roleSort;
    private int roleType;//角色类型
    private long roleId;
    private long playId;
    private String nickName;//角色名称

    private String userNickName;
    private String userHeadImg;


    private long personModelId;
    /**
     * Kept as a String and parceled with writeString; Entity_TheatreScript has a field of the same
     * name typed as BigDecimal, so a value copied between the two needs converting.
     */
    private String scale;
    /**
     * The 0L start is the same as the long default; after unparceling it holds the written value
     * instead.
     */
    private long userId = 0L;
    private int roleStatus;//角色状态
    private String backgroundColor;
    private int isDelete;

    /**
     * Stored and parceled as one String; nothing in this class parses or checks its contents.
     */
    private String personModelOneOne; //人格数据树

    /**
     * Parceled as one byte, 1 for true and 0 for false; on reading, any nonzero byte counts as
     * true.
     */
    private boolean online = false;//人格的在线状态

    /**
     * Null until set; a null list round-trips as null through writeTypedList and
     * createTypedArrayList, so readers must test for null and not only for empty.
     */
    private List<Entity_Image> roleImagesList = null;

    private long createTime;
    private long modifyTime;

    private long modelUserId;
    private String modelUserName;

    private String content;

    private String envSetting;


    /**
     * Every field other than the three with initializers starts at its Java default, 0 or null.
     */
    public Entity_TheatreRole() {
        super();
    }


    /************************************************************
     * 基于Parcelable自带的公有数据结构
     ***********************************************************/

    public final static Parcelable.Creator<Entity_TheatreRole> CREATOR = new Parcelable.Creator<Entity_TheatreRole>() {

        // Android finds this CREATOR by name, including when Entity_Theatre rebuilds its roles
        // list; createFromParcel defers to the Parcel constructor.
        @Override
        public Entity_TheatreRole createFromParcel(Parcel source) {
            return new Entity_TheatreRole(source);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public Entity_TheatreRole[] newArray(int size) {
            return new Entity_TheatreRole[size];
        }
    };

    /**
     * Reads values in the same order and with the same types that writeToParcel writes them; a
     * mismatch in one place shifts all later reads, including those made by Entity_Theatre for the
     * role after this one.
     */
    protected Entity_TheatreRole(Parcel source) {

        this.theatreRoleId = source.readLong();

        this.theatreId = source.readLong();
        this.roleSort = source.readInt();
        this.roleType = source.readInt();
        this.roleId = source.readLong();
        this.playId = source.readLong();
        this.nickName = source.readString();
        this.userNickName = source.readString();
        this.userHeadImg = source.readString();

        this.personModelId = source.readLong();
        this.scale = source.readString();
        this.userId = source.readLong();
        this.roleStatus = source.readInt();
        this.backgroundColor = source.readString();
        this.isDelete = source.readInt();
        this.personModelOneOne = source.readString();

        // Decodes the byte written for online: 1 gives true, 0 gives false.
        this.online = source.readByte() != 0;
        // Reads a count, then that many images through Entity_Image.CREATOR; a count of -1 gives
        // null.
        this.roleImagesList = source.createTypedArrayList(Entity_Image.CREATOR);
        this.createTime = source.readLong();
        this.modifyTime = source.readLong();

        this.modelUserId = source.readLong();
        this.modelUserName = source.readString();
        this.content = source.readString();
        this.envSetting = source.readString();

    }

    /**
     * Zero states that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the images list goes through the writeTypedList overload
     * that takes no flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.theatreRoleId);

        dest.writeLong(this.theatreId);
        dest.writeInt(this.roleSort);
        dest.writeInt(this.roleType);
        dest.writeLong(this.roleId);
        dest.writeLong(this.playId);
        dest.writeString(this.nickName);
        dest.writeString(this.userNickName);
        dest.writeString(this.userHeadImg);
        dest.writeLong(this.personModelId);
        dest.writeString(this.scale);
        dest.writeLong(this.userId);
        dest.writeInt(this.roleStatus);
        dest.writeString(this.backgroundColor);
        dest.writeInt(this.isDelete);
        dest.writeString(this.personModelOneOne);

        // A boolean has no direct write method here, so it is packed into one byte; the
        // constructor reverses this with a nonzero test.
        dest.writeByte((byte) (this.online ? 1 : 0));
        dest.writeTypedList(this.roleImagesList);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);

        dest.writeLong(this.modelUserId);
        dest.writeString(this.modelUserName);
        dest.writeString(this.content);
        // envSetting is the last value; a new field goes after it here and after the matching read
        // in the constructor.
        dest.writeString(this.envSetting);
    }

    public long getTheatreRoleId() {
        return theatreRoleId;
    }

    public void setTheatreRoleId(long theatreRoleId) {
        this.theatreRoleId = theatreRoleId;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public int getRoleSort() {
        return roleSort;
    }

    public void setRoleSort(int roleSort) {
        this.roleSort = roleSort;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRoleStatus() {
        return roleStatus;
    }

    public void setRoleStatus(int roleStatus) {
        this.roleStatus = roleStatus;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getPersonModelOneOne() {
        return personModelOneOne;
    }

    public void setPersonModelOneOne(String personModelOneOne) {
        this.personModelOneOne = personModelOneOne;
    }

    /**
     * Returns the flag set by setOnline or read from a parcel; a newly constructed role reports
     * false.
     */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object
     * and the next writeToParcel.
     */
    public List<Entity_Image> getRoleImagesList() {
        return roleImagesList;
    }

    /**
     * Keeps the caller's list reference; null is accepted and parcels as null.
     */
    public void setRoleImagesList(List<Entity_Image> roleImagesList) {
        this.roleImagesList = roleImagesList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getModelUserId() {
        return modelUserId;
    }

    public void setModelUserId(long modelUserId) {
        this.modelUserId = modelUserId;
    }

    public String getModelUserName() {
        return modelUserName;
    }

    public void setModelUserName(String modelUserName) {
        this.modelUserName = modelUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnvSetting() {
        return envSetting;
    }

    public void setEnvSetting(String envSetting) {
        this.envSetting = envSetting;
    }
}
