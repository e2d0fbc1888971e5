/*
 * Holds one record with an id, text content, status, delete flag, two timestamps and a score
 * level, and passes it between Android components as Parcelable. The parcel order matches
 * declaration order, and writeToParcel and the Parcel constructor must keep walking the seven
 * fields identically.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_ModeRes implements Parcelable {

    /**
     * 数据主键ID
     */
    private long envModelId;

    /**
     * 内容
     */
    private String content;

    /**
     * 环境状态
     */
    private int envModelStatus;

    /**
     * 数据是否被删除(0-否、1-是)
     */
    private int isDelete;

    /**
     * 数据创建时间
     */
    private long createTime;

    /**
     * 数据更新时间
     */
    private long modifyTime;

    /**
     * 分值区域
     */
    private int scoreLevel;

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEnvModelStatus() {
        return envModelStatus;
    }

    public void setEnvModelStatus(int envModelStatus) {
        this.envModelStatus = envModelStatus;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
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

    public int getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    /**
     * Leaves the numbers at 0 and content null, so a new instance has isDelete 0.
     */
    public Entity_ModeRes() {

    }

    /**
     * Reads long, string, int, int, long, long, int. Each read consumes the value its matching
     * write produced, so changing a type on one side only misaligns all later fields.
     */
    protected Entity_ModeRes(Parcel in) {
        envModelId = in.readLong();
        content = in.readString();
        envModelStatus = in.readInt();
        isDelete = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        scoreLevel = in.readInt();
    }

    /**
     * Android uses this to rebuild instances and allocate arrays, so the name and the public
     * static final modifiers are required.
     */
    public static final Creator<Entity_ModeRes> CREATOR = new Creator<Entity_ModeRes>() {
        @Override
        public Entity_ModeRes createFromParcel(Parcel in) {
            return new Entity_ModeRes(in);
        }

        @Override
        public Entity_ModeRes[] newArray(int size) {
            return new Entity_ModeRes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags parameter i is not consulted; the same seven values are written whatever it
        // holds.
        parcel.writeLong(envModelId);
        parcel.writeString(content);
        parcel.writeInt(envModelStatus);
        parcel.writeInt(isDelete);
        parcel.writeLong(createTime);
        parcel.writeLong(modifyTime);
        parcel.writeInt(scoreLevel);
    }
}
