/*
 * Describes one legion label (id, name, icon, link, parent id, operation type) and passes it
 * between Android components as a Parcelable. Entity_Legion rebuilds its label list from this
 * CREATOR, so the two classes share this Parcel layout.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 军团的标签设置
 */

public class Entity_Legion_Label implements Parcelable {


    /**
     * labelId : 标签Id
     * labelName : 标签名
     * labelIcon : 标签图
     * labelUrl : 标签链接
     * parentId : 标签父级Id
     * operationType : 操作类型
     */

    private long labelId;
    private String labelName;
    private String labelIcon;
    private String labelUrl;
    /**
     * Stored as an int, while labelId is a long. A parent id above Integer.MAX_VALUE cannot be
     * held here.
     */
    private int parentId;
    private int operationType;

    public Entity_Legion_Label() {
    }

    /**
     * Reads long, three strings, then two ints, the exact order writeToParcel writes. No field is
     * optional, so there are no presence bytes.
     */
    protected Entity_Legion_Label(Parcel in) {
        labelId = in.readLong();
        labelName = in.readString();
        labelIcon = in.readString();
        labelUrl = in.readString();
        parentId = in.readInt();
        operationType = in.readInt();
    }

    /**
     * Used by Parcel.createTypedArrayList in Entity_Legion to rebuild each label of a legion.
     */
    public static final Creator<Entity_Legion_Label> CREATOR = new Creator<Entity_Legion_Label>() {
        @Override
        public Entity_Legion_Label createFromParcel(Parcel in) {
            return new Entity_Legion_Label(in);
        }

        @Override
        public Entity_Legion_Label[] newArray(int size) {
            return new Entity_Legion_Label[size];
        }
    };

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. A written null string comes back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(labelId);
        dest.writeString(labelName);
        dest.writeString(labelIcon);
        dest.writeString(labelUrl);
        dest.writeInt(parentId);
        dest.writeInt(operationType);
    }
}
