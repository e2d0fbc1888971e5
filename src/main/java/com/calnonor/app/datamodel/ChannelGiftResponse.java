/*
 * Holds one gift entry, its id, name, goldDramondNum count, icon url, level and play url, behind
 * plain getters and setters. It implements Serializable, not Parcelable, so it moves between
 * components through Java serialization of all its fields. The numeric fields are primitives and
 * default to 0 when unset.
 */
package com.calnonor.app.datamodel;

import java.io.Serializable;

public class ChannelGiftResponse implements Serializable {
    private long avatarGiftId;
    private String giftName;
    private int goldDramondNum;
    private String iconUrl;
    private int level;
    private String playUrl;

    public long getAvatarGiftId() {
        return avatarGiftId;
    }

    public void setAvatarGiftId(long avatarGiftId) {
        this.avatarGiftId = avatarGiftId;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
