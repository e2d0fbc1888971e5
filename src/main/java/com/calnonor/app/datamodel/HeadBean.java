/*
 * Plain holder for an ornament's type, name and resource URL, with no parcel support. ornamentType
 * is a primitive int, so a type that was never set reads as 0.
 */
package com.calnonor.app.datamodel;

public class HeadBean {
    private int ornamentType;//类型
    private String ornamentName;
    private String url;

    public int getOrnamentType() {
        return ornamentType;
    }

    public void setOrnamentType(int ornamentType) {
        this.ornamentType = ornamentType;
    }

    public String getOrnamentName() {
        return ornamentName;
    }

    public void setOrnamentName(String ornamentName) {
        this.ornamentName = ornamentName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
