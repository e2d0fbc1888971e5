/*
 * Carries two nullable Integers, costPower and isRealName, across Android components through
 * Parcel. Each goes out as a presence byte, 0 for null or 1 followed by the int, with costPower
 * first, and the Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateCrewScriptCheckResponse implements Parcelable {

    /**
     * costPower : 0
     * isRealName : 0
     */

    private Integer costPower;
    /**
     * isRealName is an Integer, not a boolean, so callers compare its numeric value, and it can
     * also be null.
     */
    private Integer isRealName;

    public CreateCrewScriptCheckResponse() {
    }

    protected CreateCrewScriptCheckResponse(Parcel in) {
        // Example: costPower = 10 with isRealName = null arrives as byte 1, int 10, byte 0,
        // leaving isRealName null.
        if (in.readByte() == 0) {
            costPower = null;
        } else {
            costPower = in.readInt();
        }
        if (in.readByte() == 0) {
            isRealName = null;
        } else {
            isRealName = in.readInt();
        }
    }

    public static final Creator<CreateCrewScriptCheckResponse> CREATOR = new Creator<CreateCrewScriptCheckResponse>() {
        @Override
        public CreateCrewScriptCheckResponse createFromParcel(Parcel in) {
            return new CreateCrewScriptCheckResponse(in);
        }

        @Override
        public CreateCrewScriptCheckResponse[] newArray(int size) {
            return new CreateCrewScriptCheckResponse[size];
        }
    };

    public Integer getCostPower() {
        return costPower;
    }

    public void setCostPower(Integer costPower) {
        this.costPower = costPower;
    }

    public Integer getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(Integer isRealName) {
        this.isRealName = isRealName;
    }

    @Override
    public int describeContents() {
        // 0 signals that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (costPower == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costPower);
        }
        if (isRealName == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRealName);
        }
    }
}
