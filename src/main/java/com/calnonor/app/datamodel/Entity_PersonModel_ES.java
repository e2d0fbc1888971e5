/*
 * Holds a person model entry as mutable fields: an id, a name, four cover strings for different
 * aspect ratios, uploader details, counters, int status values, an embedded
 * Entity_PersonModelProficiency, and a list of Unity model files. It is parcelable, so it can be
 * passed between Android components. Objects are filled through setters after the no-argument
 * constructor, or restored by the Parcel constructor, which reads exactly what writeToParcel wrote
 * and in the same order. The nested proficiency object travels inside the same parcel, so that
 * class's field order is part of this class's parceled layout.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.SP_BaseModel;

import java.util.List;

/**
 * Several fields mirror Entity_PersonModel under names prefixed with personModel, but the two are
 * separate types with their own parcel layouts, and nothing in either class converts one into the
 * other.
 */
public class Entity_PersonModel_ES extends SP_BaseModel implements Parcelable {
    private long personModelId;               // 人物模型id
    private String personModelName;           // 人物模型名称
    private String personModelCover34;        // 封面3:4
    private String personModelCover43;        // 封面4:3
    private String personModelCover11;        // 封面1:1
    private String personModelCover916;       // 封面9:16
    private long personModelUserId;           // 上传用户id
    private String personModelUserName;       // 上传用户名字（相当于作者）
    private long personModelIpId;             // 相当于人物模型角色Id
    private String personModelIpName;         // 人设名
    private long personModelModifyTime;       // 最近一次修改时间
    private long parentPersonModelRoleId;     // 父人物模型角色id
    private int isDownload;                   // 是否已下载
    private int personModelStatus;            // 人物模型状态
    private int personModelUsedNum;           // 已使用次数
    private int personModelLikeNum;           // 收藏次数
    /**
     * Explicitly false, which is also Java's default; the Parcel constructor replaces it with the
     * value read from the stream.
     */
    private boolean isOnFocus = false;
    private String personModelEnvSetting;
    private String personModelModelTypeColor;
    private String personModelModelType;
    /**
     * May stay null, and a null passes through writeParcelable and readParcelable and comes back
     * as null.
     */
    private Entity_PersonModelProficiency userOfPersonProficiencyResponse;
    /**
     * Starts at 1 only for objects made with the no-argument constructor. The Parcel constructor
     * assigns whatever int was written, so a sender's value, including 0, replaces the 1.
     */
    private int physicalVersion = 1;
    private int enable;
    private List<Entity_UnityModelFile> unityModelFileResponseList;

    /**
     * Leaves physicalVersion at 1 and isOnFocus false, and every other field at its default, such
     * as null Strings, 0 ids and a null proficiency object.
     */
    public Entity_PersonModel_ES() {
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getPersonModelName() {
        return personModelName;
    }

    public void setPersonModelName(String personModelName) {
        this.personModelName = personModelName;
    }

    public String getPersonModelCover34() {
        return personModelCover34;
    }

    public void setPersonModelCover34(String personModelCover34) {
        this.personModelCover34 = personModelCover34;
    }

    public String getPersonModelCover43() {
        return personModelCover43;
    }

    public void setPersonModelCover43(String personModelCover43) {
        this.personModelCover43 = personModelCover43;
    }

    public String getPersonModelCover11() {
        return personModelCover11;
    }

    public void setPersonModelCover11(String personModelCover11) {
        this.personModelCover11 = personModelCover11;
    }

    public String getPersonModelCover916() {
        return personModelCover916;
    }

    public void setPersonModelCover916(String personModelCover916) {
        this.personModelCover916 = personModelCover916;
    }

    public long getPersonModelUserId() {
        return personModelUserId;
    }

    public void setPersonModelUserId(long personModelUserId) {
        this.personModelUserId = personModelUserId;
    }

    public String getPersonModelUserName() {
        return personModelUserName;
    }

    public void setPersonModelUserName(String personModelUserName) {
        this.personModelUserName = personModelUserName;
    }

    public long getPersonModelIpId() {
        return personModelIpId;
    }

    public void setPersonModelIpId(long personModelIpId) {
        this.personModelIpId = personModelIpId;
    }

    public String getPersonModelIpName() {
        return personModelIpName;
    }

    public void setPersonModelIpName(String personModelIpName) {
        this.personModelIpName = personModelIpName;
    }

    public long getPersonModelModifyTime() {
        return personModelModifyTime;
    }

    public void setPersonModelModifyTime(long personModelModifyTime) {
        this.personModelModifyTime = personModelModifyTime;
    }

    public long getParentPersonModelRoleId() {
        return parentPersonModelRoleId;
    }

    public void setParentPersonModelRoleId(long parentPersonModelRoleId) {
        this.parentPersonModelRoleId = parentPersonModelRoleId;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public int getPersonModelStatus() {
        return personModelStatus;
    }

    public void setPersonModelStatus(int personModelStatus) {
        this.personModelStatus = personModelStatus;
    }

    public int getPersonModelUsedNum() {
        return personModelUsedNum;
    }

    public void setPersonModelUsedNum(int personModelUsedNum) {
        this.personModelUsedNum = personModelUsedNum;
    }

    public int getPersonModelLikeNum() {
        return personModelLikeNum;
    }

    public void setPersonModelLikeNum(int personModelLikeNum) {
        this.personModelLikeNum = personModelLikeNum;
    }

    public List<Entity_UnityModelFile> getUnityModelFileResponseList() {
        return unityModelFileResponseList;
    }

    public void setUnityModelFileResponseList(List<Entity_UnityModelFile> unityModelFileResponseList) {
        this.unityModelFileResponseList = unityModelFileResponseList;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public String getPersonModelEnvSetting() {
        return personModelEnvSetting;
    }

    public void setPersonModelEnvSetting(String personModelEnvSetting) {
        this.personModelEnvSetting = personModelEnvSetting;
    }

    public String getPersonModelModelTypeColor() {
        return personModelModelTypeColor;
    }

    public void setPersonModelModelTypeColor(String personModelModelTypeColor) {
        this.personModelModelTypeColor = personModelModelTypeColor;
    }

    public String getPersonModelModelType() {
        return personModelModelType;
    }

    public void setPersonModelModelType(String personModelModelType) {
        this.personModelModelType = personModelModelType;
    }

    public Entity_PersonModelProficiency getUserOfPersonProficiencyResponse() {
        return userOfPersonProficiencyResponse;
    }

    public void setUserOfPersonProficiencyResponse(Entity_PersonModelProficiency userOfPersonProficiencyResponse) {
        this.userOfPersonProficiencyResponse = userOfPersonProficiencyResponse;
    }

    public int getPhysicalVersion() {
        return physicalVersion;
    }

    public void setPhysicalVersion(int physicalVersion) {
        this.physicalVersion = physicalVersion;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * Follows the write order exactly. For instance, isOnFocus arrives as one byte between
     * personModelLikeNum and personModelEnvSetting, so moving that write alone would misalign
     * every read after it.
     */
    protected Entity_PersonModel_ES(Parcel in) {
        personModelId = in.readLong();
        personModelName = in.readString();
        personModelCover34 = in.readString();
        personModelCover43 = in.readString();
        personModelCover11 = in.readString();
        personModelCover916 = in.readString();
        personModelUserId = in.readLong();
        personModelUserName = in.readString();
        personModelIpId = in.readLong();
        personModelIpName = in.readString();
        personModelModifyTime = in.readLong();
        parentPersonModelRoleId = in.readLong();
        isDownload = in.readInt();
        personModelStatus = in.readInt();
        personModelUsedNum = in.readInt();
        personModelLikeNum = in.readInt();
        // Any non-zero byte means true; writeToParcel sends 1 for true and 0 for false.
        isOnFocus = in.readByte() != 0;
        personModelEnvSetting = in.readString();
        personModelModelTypeColor = in.readString();
        personModelModelType = in.readString();
        // Uses the proficiency class's loader to resolve the class name stored in the stream, then
        // calls that class's CREATOR. This consumes all of the nested object's fields, including
        // its person model list, before physicalVersion is read.
        userOfPersonProficiencyResponse = in.readParcelable(Entity_PersonModelProficiency.class.getClassLoader());
        physicalVersion = in.readInt();
        enable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(personModelId);
        dest.writeString(personModelName);
        dest.writeString(personModelCover34);
        dest.writeString(personModelCover43);
        dest.writeString(personModelCover11);
        dest.writeString(personModelCover916);
        dest.writeLong(personModelUserId);
        dest.writeString(personModelUserName);
        dest.writeLong(personModelIpId);
        dest.writeString(personModelIpName);
        dest.writeLong(personModelModifyTime);
        dest.writeLong(parentPersonModelRoleId);
        dest.writeInt(isDownload);
        dest.writeInt(personModelStatus);
        dest.writeInt(personModelUsedNum);
        dest.writeInt(personModelLikeNum);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeString(personModelEnvSetting);
        dest.writeString(personModelModelTypeColor);
        dest.writeString(personModelModelType);
        // Writes the class name and then the object's own fields into this same parcel. A null
        // object is written as just a null name.
        dest.writeParcelable(userOfPersonProficiencyResponse, flags);
        // physicalVersion and enable are the last two ints, read only after the nested object has
        // consumed all of its own data.
        dest.writeInt(physicalVersion);
        dest.writeInt(enable);
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that neither this object nor the embedded proficiency holds file
        // descriptors.
        return 0;
    }

    /**
     * Parcel and Intent extras use this public static field to rebuild instances through the
     * protected Parcel constructor.
     */
    public static final Creator<Entity_PersonModel_ES> CREATOR = new Creator<Entity_PersonModel_ES>() {
        @Override
        public Entity_PersonModel_ES createFromParcel(Parcel in) {
            return new Entity_PersonModel_ES(in);
        }

        @Override
        public Entity_PersonModel_ES[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel code that reads arrays of
            // this type.
            return new Entity_PersonModel_ES[size];
        }
    };
}
