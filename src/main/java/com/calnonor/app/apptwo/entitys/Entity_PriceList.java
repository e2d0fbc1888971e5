/*
 * Holds three plain int fields, oneTimes, tenTimes and type, each read and written through its own
 * getter and setter with no checks. A field that is never set reads as 0.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_PriceList {

    private int oneTimes;
    private int tenTimes;
    private int type;

    public int getOneTimes() {
        return oneTimes;
    }

    public void setOneTimes(int oneTimes) {
        this.oneTimes = oneTimes;
    }

    public int getTenTimes() {
        return tenTimes;
    }

    public void setTenTimes(int tenTimes) {
        this.tenTimes = tenTimes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
