package com.calnonor.app.ui.unity.im.thirdpush;

/**
 * Asks the personal center to show the low-power hint; isShowPower 1 shows it.
 */
public class Event_Power_Center {
    private int isShowPower;

    public int getIsShowPower() {
        return isShowPower;
    }

    public void setIsShowPower(int isShowPower) {
        this.isShowPower = isShowPower;
    }
}
