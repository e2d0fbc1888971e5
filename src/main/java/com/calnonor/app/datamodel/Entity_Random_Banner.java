/*
 * Holds a banner image URL, a banner name and a long relationId, each with a getter and setter.
 */
package com.calnonor.app.datamodel;

public class Entity_Random_Banner {

    private String bannerImg;
    private String bannerName;
    /**
     * relationId is a primitive long, so an unset value reads 0 rather than null.
     */
    private long relationId;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }
}
