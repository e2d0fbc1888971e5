/*
 * Holds three int values tied to a friend, for gifts, feeling and popularity, and flattens them
 * into a Parcel in that order for passing between Android components. CREATOR calls the Parcel
 * constructor, which must read giftValue, feelValue and popularValue in the same sequence
 * writeToParcel uses, since a Parcel keeps values only by position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 与好友的相关数值
 */

public class Entity_Friends_To  implements Parcelable{
    private int giftValue;
    private int feelValue;
    private int popularValue;

    protected Entity_Friends_To(Parcel in) {
        giftValue = in.readInt();
        feelValue = in.readInt();
        popularValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(giftValue);
        dest.writeInt(feelValue);
        dest.writeInt(popularValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Friends_To> CREATOR = new Creator<Entity_Friends_To>() {
        @Override
        public Entity_Friends_To createFromParcel(Parcel in) {
            return new Entity_Friends_To(in);
        }

        @Override
        public Entity_Friends_To[] newArray(int size) {
            return new Entity_Friends_To[size];
        }
    };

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

    /**
     * Builds an instance with all three values at 0, to be filled through the setters.
     */
    public Entity_Friends_To() {
    }
}
