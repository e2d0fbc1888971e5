/*
 * Carries one model-list entry across Android components through a Parcel: four long ids, a name,
 * an image, a sort value, a type and two timestamps. writeToParcel and the Parcel constructor
 * handle the ten fields in one shared order, and CREATOR hands unparceling to that constructor.
 * Every numeric field is a primitive, so an unset value travels as 0 rather than null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonModelListBean implements Parcelable {
    private long personModelBindId;
    private long personModelId;
    private long ipId;
    private long roleId;
    private String modelName;
    private String modelImg;
    private int sort;
    private int type;
    private long createTime;

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Declared after its accessors, but its place in the parcel is set by the read and write
     * methods, where it is the last field.
     */
    private long modifyTime;

    public PersonModelListBean() {
    }

    /**
     * Reads the same ten values in the same order writeToParcel writes them: four longs, two
     * strings, two ints, then two longs. No presence flags are used, so a field inserted on one
     * side only makes every later read take the wrong bytes.
     */
    protected PersonModelListBean(Parcel in) {
        personModelBindId = in.readLong();
        personModelId = in.readLong();
        ipId = in.readLong();
        roleId = in.readLong();
        modelName = in.readString();
        modelImg = in.readString();
        sort = in.readInt();
        type = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
    }

    public static final Creator<PersonModelListBean> CREATOR = new Creator<PersonModelListBean>() {
        @Override
        public PersonModelListBean createFromParcel(Parcel in) {
            return new PersonModelListBean(in);
        }

        @Override
        public PersonModelListBean[] newArray(int size) {
            return new PersonModelListBean[size];
        }
    };

    public long getPersonModelBindId() {
        return personModelBindId;
    }

    public void setPersonModelBindId(long personModelBindId) {
        this.personModelBindId = personModelBindId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelImg() {
        return modelImg;
    }

    public void setModelImg(String modelImg) {
        this.modelImg = modelImg;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position. For
     * example, appending it after modifyTime on both sides keeps the existing fields aligned.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(personModelBindId);
        parcel.writeLong(personModelId);
        parcel.writeLong(ipId);
        parcel.writeLong(roleId);
        parcel.writeString(modelName);
        parcel.writeString(modelImg);
        parcel.writeInt(sort);
        parcel.writeInt(type);
        parcel.writeLong(createTime);
        parcel.writeLong(modifyTime);

    }
}
