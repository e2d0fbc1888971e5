/*
 * Pairs a state increment with a state number and parcels them as two ints, in the same order on
 * write and on read.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class StateChange implements Parcelable {
    /**
     * Both fields are primitive ints, so an unset StateChange parcels and unparcels as 0 and 0,
     * with no null case.
     */
    private int stateInc;
    private int stateNumber;

    public StateChange() {
    }

    protected StateChange(Parcel in) {
        // The read order, stateInc then stateNumber, must match writeToParcel, or the two values
        // swap.
        stateInc = in.readInt();
        stateNumber = in.readInt();
    }

    public static final Creator<StateChange> CREATOR = new Creator<StateChange>() {
        @Override
        public StateChange createFromParcel(Parcel in) {
            return new StateChange(in);
        }

        @Override
        public StateChange[] newArray(int size) {
            return new StateChange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stateInc);
        dest.writeInt(stateNumber);
    }

    public int getStateInc() {
        return stateInc;
    }

    public void setStateInc(int stateInc) {
        this.stateInc = stateInc;
    }

    public int getStateNumber() {
        return stateNumber;
    }

    public void setStateNumber(int stateNumber) {
        this.stateNumber = stateNumber;
    }
}
