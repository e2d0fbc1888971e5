/*
 * Holds two integer counts, both 0 until set; it does not implement Parcelable, so it cannot be
 * placed in an Intent or Bundle as one.
 */
package com.calnonor.app.datamodel;

public class Entity_Unlockd {
    private int diamondNum;
    private int unlockPropNum;

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getUnlockPropNum() {
        return unlockPropNum;
    }

    public void setUnlockPropNum(int unlockPropNum) {
        this.unlockPropNum = unlockPropNum;
    }
}
