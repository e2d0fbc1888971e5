/*
 * Holds one banner entry with an image given either as a remote value or as a local resource id,
 * plus a link value.
 */
package com.calnonor.app.datamodel;

public class BannerBean {

    private String bannerImg;
    /**
     * An int resource id that reads as 0 when unset, a value Android never assigns to a real
     * resource.
     */
    private int imageLocalRes;
    private String linkUrl;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public int getImageLocalRes() {
        return imageLocalRes;
    }

    public void setImageLocalRes(int imageLocalRes) {
        this.imageLocalRes = imageLocalRes;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
