/*
 * Pairs a title string with a focus boolean and parcels both, the boolean as a single byte; the
 * constructor reads the string and then the byte, mirroring writeToParcel.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SeachAllTitle implements Parcelable {

    public static final Parcelable.Creator<SeachAllTitle> CREATOR = new Parcelable.Creator<SeachAllTitle>() {
        @Override
        public SeachAllTitle createFromParcel(Parcel source) {
            return new SeachAllTitle(source);
        }

        @Override
        public SeachAllTitle[] newArray(int size) {
            return new SeachAllTitle[size];
        }
    };

    private String titleContent;
    private boolean onFocus;

    public SeachAllTitle() {
    }

    protected SeachAllTitle(Parcel in) {
        this.titleContent = in.readString();
        // Any nonzero byte reads as true; writeToParcel only emits 1 or 0.
        this.onFocus = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleContent);
        // Must stay after titleContent to match the read order in the constructor.
        dest.writeByte(this.onFocus ? (byte) 1 : (byte) 0);
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
