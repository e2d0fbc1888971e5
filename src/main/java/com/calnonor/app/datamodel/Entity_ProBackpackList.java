/*
 * Pairs a long propId with an int propNum count; both read 0 until set, and no range is enforced.
 */
package com.calnonor.app.datamodel;

public class Entity_ProBackpackList {

    private long propId;
    private int propNum;

    public long getPropId() {
        return propId;
    }

    public void setPropId(long propId) {
        this.propId = propId;
    }

    public int getPropNum() {
        return propNum;
    }

    public void setPropNum(int propNum) {
        this.propNum = propNum;
    }
}
