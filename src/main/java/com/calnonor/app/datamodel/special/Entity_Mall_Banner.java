/*
 * Mutable banner record: image, a long id, link URL and an int relation type. Unlike
 * Entity_Special_Banner it does not implement Serializable, so it cannot be passed where a
 * Serializable is required.
 */
package com.calnonor.app.datamodel.special;

public class Entity_Mall_Banner {

    private String bannerImg;
    private long bizBannerId;
    private String linkUrl;
    /**
     * Raw int code with no range check; 0 when never set.
     */
    private int relationType;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public long getBizBannerId() {
        return bizBannerId;
    }

    public void setBizBannerId(long bizBannerId) {
        this.bizBannerId = bizBannerId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }
}
