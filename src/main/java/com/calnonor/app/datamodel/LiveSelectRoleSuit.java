/*
 * Holds one suit entry (an int type, a name, an int selection value and a focus flag) and moves it
 * between Android components through a Parcel. The protected constructor reads the fields in
 * exactly the order writeToParcel writes them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveSelectRoleSuit implements Parcelable {

    private int suitType;
    private String suitName;
    private int selected;


    private boolean isOnFocus;

    public LiveSelectRoleSuit() {
    }

    /**
     * Must read the same kinds in the same order as writeToParcel: int, string, int, byte. A new
     * field has to be added at the same position in both methods, or every later value is read
     * from the wrong place.
     */
    protected LiveSelectRoleSuit(Parcel in) {
        suitType = in.readInt();
        suitName = in.readString();
        selected = in.readInt();
        // The flag is packed into one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(suitType);
        dest.writeString(suitName);
        dest.writeInt(selected);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveSelectRoleSuit> CREATOR = new Creator<LiveSelectRoleSuit>() {
        @Override
        public LiveSelectRoleSuit createFromParcel(Parcel in) {
            return new LiveSelectRoleSuit(in);
        }

        @Override
        public LiveSelectRoleSuit[] newArray(int size) {
            return new LiveSelectRoleSuit[size];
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

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
