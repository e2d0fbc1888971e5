/*
 * Carries three int values, gift, feel and popular, as a Parcelable, written and read in that same
 * order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_House_To_Friend implements Parcelable {


    /**
     * Reads giftValue, feelValue and popularValue in write order. Swapping two of these lines
     * would silently exchange values of the same int type without any error.
     */
    protected Entity_House_To_Friend(Parcel in) {
        giftValue = in.readInt();
        feelValue = in.readInt();
        popularValue = in.readInt();
    }

    public static final Creator<Entity_House_To_Friend> CREATOR = new Creator<Entity_House_To_Friend>() {
        @Override
        public Entity_House_To_Friend createFromParcel(Parcel in) {
            return new Entity_House_To_Friend(in);
        }

        @Override
        public Entity_House_To_Friend[] newArray(int size) {
            return new Entity_House_To_Friend[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first int written is the first one read, so this order is the layout the constructor
        // depends on.
        dest.writeInt(giftValue);
        dest.writeInt(feelValue);
        dest.writeInt(popularValue);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All three values start at 0 until set.
     */
    public Entity_House_To_Friend() {
    }

    private int giftValue;
    private int feelValue;
    private int popularValue;

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }
}
