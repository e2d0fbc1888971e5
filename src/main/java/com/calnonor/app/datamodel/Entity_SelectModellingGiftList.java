/*
 * Mutable bean for a gift entry with id, level, name, icon and animation links, diamond count and
 * focus flag, exposed through unchecked getters and setters; not Parcelable.
 */
package com.calnonor.app.datamodel;

public class Entity_SelectModellingGiftList {
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long avatarGiftId; //礼物ID
    /**
     * Any int is stored; no range is enforced.
     */
    private int level;//等级
    private String giftName;//礼物名
    private String iconUrl;//礼物logo
    private String playUrl; //礼物动画播放链接
    /**
     * Starts false; only setOnFocus changes it, and no other entry is touched when it does.
     */
    private boolean onFocus = false; //是否聚焦 false：未聚焦 true：聚焦
    private int goldDramondNum;     //钻石数量

    public int getGoldDramondNum() {
        return goldDramondNum;
    }

    public void setGoldDramondNum(int goldDramondNum) {
        this.goldDramondNum = goldDramondNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public long getAvatarGiftId() {
        return avatarGiftId;
    }

    public void setAvatarGiftId(long avatarGiftId) {
        this.avatarGiftId = avatarGiftId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
