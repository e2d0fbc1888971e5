/*
 * Mutable image-and-time record that Android can pass through a Parcel; writeToParcel and the
 * Parcel constructor must handle the three fields in the same order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Point implements Parcelable {

    private String imgUrl;
    private boolean onFocus;
    private int pointTime;

    public Point() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public int getPointTime() {
        return pointTime;
    }

    public void setPointTime(int pointTime) {
        this.pointTime = pointTime;
    }

    /**
     * Reads imgUrl, then the focus byte, then pointTime; reordering here without changing
     * writeToParcel would put each value into the wrong field.
     */
    protected Point(Parcel in) {
        imgUrl = in.readString();
        // The flag travels as one byte, so any non-zero byte read back yields true.
        onFocus = in.readByte() != 0;
        pointTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeInt(pointTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
