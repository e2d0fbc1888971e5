/*
 * Holds a current value and a maximum value as ints; nothing here keeps the current value at or
 * below the maximum.
 */
package com.calnonor.app.datamodel;

public class Entity_User_ApByUserId {

    private int apMaxValue;
    private int apValue;

    public int getApMaxValue() {
        return apMaxValue;
    }

    public void setApMaxValue(int apMaxValue) {
        this.apMaxValue = apMaxValue;
    }

    public int getApValue() {
        return apValue;
    }

    public void setApValue(int apValue) {
        this.apValue = apValue;
    }
}
