/*
 * Plain mutable record for one gift entry: a gift id, a name, icon and play strings, and a count.
 * It has no logic and no Parcelable support.
 */
package com.calnonor.app.datamodel;

public class UserGiftListBean {

    private int piaGiftId;
    private String giftName;
    private String iconUrl;
    private String playUrl;
    /**
     * giftNum is a primitive int, so an unset count reads 0. Nothing here keeps it from going
     * negative.
     */
    private int giftNum;

    public int getPiaGiftId() {
        return piaGiftId;
    }

    public void setPiaGiftId(int piaGiftId) {
        this.piaGiftId = piaGiftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
