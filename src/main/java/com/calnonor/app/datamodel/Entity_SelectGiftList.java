/*
 * Plain mutable bean for one selectable gift: name, id, diamond count, icon and animation links,
 * popularity and a focus flag, with unchecked getters and setters; it is not Parcelable.
 */
package com.calnonor.app.datamodel;

public class Entity_SelectGiftList {
    private String giftName; //礼物名称
    private long piaGiftId; //礼物ID
    /**
     * An int count, so setGoldDramondNum accepts negatives too.
     */
    private int goldDramondNum;     //钻石数量
    private String iconUrl; //礼物图标链接
    private String playUrl; //礼物动画播放链接
    /**
     * Starts false and changes only through setOnFocus; nothing in this class clears it on other
     * entries, so keeping a single focused item is up to the caller.
     */
    private boolean onFocus = false;    //是否聚焦 false：未聚焦 true：聚焦
    private int popularValue; // 人气值

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public long getPiaGiftId() {
        return piaGiftId;
    }

    public void setPiaGiftId(long piaGiftId) {
        this.piaGiftId = piaGiftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGoldDramondNum() {
        return goldDramondNum;
    }

    public void setGoldDramondNum(int goldDramondNum) {
        this.goldDramondNum = goldDramondNum;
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
}
