/*
 * Wraps a list of WishFinish items so the whole list can be passed as a Parcel. writeTypedList
 * writes the element count and then each element through its own writeToParcel. The constructor
 * rebuilds the list with WishFinish.CREATOR, and a null list written as -1 comes back as null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WishFinishBean implements Parcelable {
    public static final Creator<WishFinishBean> CREATOR = new Creator<WishFinishBean>() {
        @Override
        public WishFinishBean createFromParcel(Parcel in) {
            return new WishFinishBean(in);
        }

        @Override
        public WishFinishBean[] newArray(int size) {
            return new WishFinishBean[size];
        }
    };
    /**
     * Starts empty, so a new object returns an empty list rather than null until setWishList or
     * unparcelling replaces it.
     */
    private List<WishFinish> wishList = new ArrayList<>();

    public WishFinishBean() {
    }

    protected WishFinishBean(Parcel in) {
        wishList = in.createTypedArrayList(WishFinish.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(wishList);
    }

    /**
     * Returns the live list, so changes a caller makes to it also change this object.
     */
    public List<WishFinish> getWishList() {
        return wishList;
    }

    public void setWishList(List<WishFinish> wishList) {
        this.wishList = wishList;
    }
}
