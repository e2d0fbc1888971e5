/*
 * Plain mutable holder for an ornament type code, its name and an image URL, with only getters and
 * setters. Unlike the Parcelable models beside it, it implements no interface.
 */
package com.calnonor.app.datamodel;

public class OrnamentTitleBean {
    //头饰类型
    private int ornamentType;
    //名称
    private String ornamentName;
    //图片
    private String  url;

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
