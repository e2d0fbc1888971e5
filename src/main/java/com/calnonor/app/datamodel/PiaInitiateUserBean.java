/*
 * Holds a start and an end time as longs; nothing here checks that startTime precedes endTime.
 */
package com.calnonor.app.datamodel;

public class PiaInitiateUserBean {

    private long endTime;
    private long startTime;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
