/*
 * Holds a banner's remote image value, local resource id and link value. It has the same shape as
 * BannerBean but names the image field imageUrl.
 */
package com.calnonor.app.datamodel;

public class Entity_Banner {

    /**
     * Reads as 0 when unset, a value Android never uses for a real resource.
     */
    private int imageLocalRes;
    private String imageUrl;
    private String linkUrl;

    public int getImageLocalRes() {
        return imageLocalRes;
    }

    public void setImageLocalRes(int imageLocalRes) {
        this.imageLocalRes = imageLocalRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
