package com.calnonor.app.ui.activity.unity.im.thirdpush.event;

/**
 * Asks Main_Home_Activity to switch tab. numberJump is the simple class name of the tab fragment;
 * jumpType is the page code for the live room tab (15 or 18); isShowPower 1 opens the power
 * recharge dialog on the personal centre tab. Unset values read null and 0.
 */
public class IntentJumpEvent {
    private String numberJump;
    private int jumpType;
    private int isShowPower;

    public String getNumberJump() {
        return numberJump;
    }

    public void setNumberJump(String numberJump) {
        this.numberJump = numberJump;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getIsShowPower() {
        return isShowPower;
    }

    public void setIsShowPower(int isShowPower) {
        this.isShowPower = isShowPower;
    }
}
