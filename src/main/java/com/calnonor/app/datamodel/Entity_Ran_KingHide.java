/*
 * Holds a head image URL and an int listType, and implements Parcelable so it can be written to
 * and restored from an Android Parcel.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Ran_KingHide implements Parcelable {

    private String headImg;
    private int listType;

    public Entity_Ran_KingHide() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Reads the string first and then the int, matching the write order in writeToParcel; a
     * mismatch would read the wrong values.
     */
    protected Entity_Ran_KingHide(Parcel in) {
        headImg = in.readString();
        listType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImg);
        dest.writeInt(listType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this static CREATOR factory to rebuild single instances and arrays of this
     * class.
     */
    public static final Creator<Entity_Ran_KingHide> CREATOR = new Creator<Entity_Ran_KingHide>() {
        @Override
        public Entity_Ran_KingHide createFromParcel(Parcel in) {
            return new Entity_Ran_KingHide(in);
        }

        @Override
        public Entity_Ran_KingHide[] newArray(int size) {
            return new Entity_Ran_KingHide[size];
        }
    };
}
