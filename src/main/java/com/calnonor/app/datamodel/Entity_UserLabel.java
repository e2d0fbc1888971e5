/*
 * Extends Object_Label with a user label id, a user id and a label status, and makes these three
 * values parcelable. The Parcel constructor reads them as long, long, int, in the same order
 * writeToParcel writes them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.Object_Label;

/**
 * Entity_UserLabel
 * <p>
 * 承装普通的用户标签数据与用户和自定义标签关系数据
 */
public class Entity_UserLabel extends Object_Label implements Parcelable {

    /**
     * Backs the overridden getUserLabelId and setUserLabelId, so callers holding an Object_Label
     * reference read and write this field.
     */
    private long userLabelId;
    private long userId;
    private int labelStatus;

    public Entity_UserLabel(){}

    /**
     * Reads the two longs and then the int in writing order; any change here needs the same change
     * in writeToParcel.
     */
    protected Entity_UserLabel(Parcel in) {
        userLabelId = in.readLong();
        userId = in.readLong();
        labelStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userLabelId);
        dest.writeLong(userId);
        dest.writeInt(labelStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_UserLabel> CREATOR = new Creator<Entity_UserLabel>() {
        @Override
        public Entity_UserLabel createFromParcel(Parcel in) {
            return new Entity_UserLabel(in);
        }

        @Override
        public Entity_UserLabel[] newArray(int size) {
            return new Entity_UserLabel[size];
        }
    };

    @Override
    public long getUserLabelId() {
        return userLabelId;
    }

    @Override
    public void setUserLabelId(long userLabelId) {
        this.userLabelId = userLabelId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getLabelStatus() {
        return labelStatus;
    }

    public void setLabelStatus(int labelStatus) {
        this.labelStatus = labelStatus;
    }
}
