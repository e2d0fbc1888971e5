/*
 * Mutable banner record holding four strings, image, name, link URL and remark, that Java
 * serialization can write.
 */
package com.calnonor.app.datamodel.special;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived id and breaks
 * reading earlier serialized copies.
 */
public class Entity_Special_Banner implements Serializable {

    private String bannerImg;
    private String bannerName;
    private String linkUrl;
    private String remark;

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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
