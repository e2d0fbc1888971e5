/*
 * Holds two power counts and a message and passes them between Android components as a Parcelable.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class OneClick_Dubbing implements Parcelable {
    private int costPower;  // 消耗的体力

    private int power;  // 剩余体力

    private String msg;  // 消息说明

    public OneClick_Dubbing() {}

    /**
     * Reads costPower, power and msg in the order writeToParcel writes them; the ints carry no
     * flag byte because primitives cannot be null, so an unset count arrives as 0.
     */
    protected OneClick_Dubbing(Parcel in) {
        costPower = in.readInt();
        power = in.readInt();
        msg = in.readString();
    }

    /**
     * Android rebuilds instances through this field, which delegates to the protected constructor.
     */
    public static final Creator<OneClick_Dubbing> CREATOR = new Creator<OneClick_Dubbing>() {
        @Override
        public OneClick_Dubbing createFromParcel(Parcel in) {
            return new OneClick_Dubbing(in);
        }

        @Override
        public OneClick_Dubbing[] newArray(int size) {
            return new OneClick_Dubbing[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order as the reads; writeString records a null msg itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(costPower);
        dest.writeInt(power);
        dest.writeString(msg);
    }

    public int getCostPower() {
        return costPower;
    }

    public void setCostPower(int costPower) {
        this.costPower = costPower;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
