/*
 * Describes one costume of a performer: its type, its name and two image URLs. It parcels these
 * field by field, with the nullable Integer type carried behind a presence byte so that null
 * survives the round trip.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @className: RoleSuit
 * @packageName: com.calnonor.app.datamodel
 * @description: 演员存在的装扮
 */
public class RoleSuit implements Parcelable {

    //装扮类型
    private Integer suitType;

    //装扮名称
    private String suitName;

    //半身图
    private String halfUrl;

    //立绘
    private String standUrl;

    public RoleSuit() {
    }

    /**
     * The first byte tells whether suitType was present, and an int follows only when that byte is
     * nonzero. Reading must therefore stay in step with writeToParcel, or the following strings
     * are read from the wrong offset.
     */
    protected RoleSuit(Parcel in) {
        if (in.readByte() == 0) {
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        suitName = in.readString();
        halfUrl = in.readString();
        standUrl = in.readString();
    }

    public static final Creator<RoleSuit> CREATOR = new Creator<RoleSuit>() {
        @Override
        public RoleSuit createFromParcel(Parcel in) {
            return new RoleSuit(in);
        }

        @Override
        public RoleSuit[] newArray(int size) {
            return new RoleSuit[size];
        }
    };

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null becomes a lone 0 byte, while a value such as 3 becomes byte 1 followed by int 3.
        // Passing a null Integer straight to writeInt would throw on unboxing, which the flag
        // avoids.
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        dest.writeString(suitName);
        dest.writeString(halfUrl);
        dest.writeString(standUrl);
    }

}
