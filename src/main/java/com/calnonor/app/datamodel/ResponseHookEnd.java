/*
 * Holds a subName string, optional exp and feelValue counts, and a friendRoleName string, and
 * implements Parcelable. writeToParcel writes them in that order with a presence byte before each
 * Integer. The Parcel constructor reached through CREATOR reads the same sequence back, so exp and
 * feelValue stay null when absent rather than turning into 0.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseHookEnd implements Parcelable {
    /**
     * 挂电话女儿
     */
    private String subName;
    /**
     * 经验
     */
    private Integer exp;
    /**
     * 好感度
     */
    private Integer feelValue;
    /**
     * 闺蜜
     */
    private String friendRoleName;

    public ResponseHookEnd() {
    }

    /**
     * The two Integer fields sit next to each other. Swapping their order in only one method would
     * silently exchange their values.
     */
    protected ResponseHookEnd(Parcel in) {
        subName = in.readString();
        // For exp 10 the parcel holds byte 1 then int 10, and for null it holds only byte 0.
        if (in.readByte() == 0) {
            exp = null;
        } else {
            exp = in.readInt();
        }
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        friendRoleName = in.readString();
    }

    public static final Creator<ResponseHookEnd> CREATOR = new Creator<ResponseHookEnd>() {
        @Override
        public ResponseHookEnd createFromParcel(Parcel in) {
            return new ResponseHookEnd(in);
        }

        @Override
        public ResponseHookEnd[] newArray(int size) {
            return new ResponseHookEnd[size];
        }
    };

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * Returns null when absent, and unboxing that to an int throws NullPointerException.
     */
    public Integer getExp() {
        return exp;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    public String getFriendRoleName() {
        return friendRoleName;
    }

    public void setFriendRoleName(String friendRoleName) {
        this.friendRoleName = friendRoleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags go unused, since no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subName);
        if (exp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(exp);
        }
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        dest.writeString(friendRoleName);
    }
}
