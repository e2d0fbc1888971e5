/*
 * Holds one suit entry made of three ints, a name and an isOnFocus boolean, and serialises it
 * through a Parcel. writeToParcel and the Parcel constructor walk the fields in the same order,
 * and CREATOR rebuilds instances and arrays for the platform.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointmentRoleSuitList implements Parcelable {
    private int suitType;
    private String suitName;
    private int settled;
    private int defaultSuitType;
    private boolean isOnFocus;

    public AppointmentRoleSuitList() {
    }

    /**
     * Every field is a primitive or a String, so there are no presence bytes. Swapping any two int
     * reads would silently mix up suitType, settled and defaultSuitType, since all three have the
     * same width.
     */
    protected AppointmentRoleSuitList(Parcel in) {
        suitType = in.readInt();
        suitName = in.readString();
        settled = in.readInt();
        defaultSuitType = in.readInt();
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(suitType);
        dest.writeString(suitName);
        dest.writeInt(settled);
        dest.writeInt(defaultSuitType);
        // For example, isOnFocus true writes byte 1, which the constructor turns back into true by
        // testing for nonzero.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppointmentRoleSuitList> CREATOR = new Creator<AppointmentRoleSuitList>() {
        @Override
        public AppointmentRoleSuitList createFromParcel(Parcel in) {
            return new AppointmentRoleSuitList(in);
        }

        @Override
        public AppointmentRoleSuitList[] newArray(int size) {
            return new AppointmentRoleSuitList[size];
        }
    };

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public int getSettled() {
        return settled;
    }

    public void setSettled(int settled) {
        this.settled = settled;
    }

    public int getDefaultSuitType() {
        return defaultSuitType;
    }

    public void setDefaultSuitType(int defaultSuitType) {
        this.defaultSuitType = defaultSuitType;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
