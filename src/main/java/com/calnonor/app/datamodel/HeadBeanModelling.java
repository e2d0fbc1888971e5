/*
 * Mutable holder with the same three fields as HeadBean and no parcel support. Because
 * ornamentType is a primitive int, an unset value reads as 0, which is neither of the listed
 * types.
 */
package com.calnonor.app.datamodel;

//头饰数据对象
public class HeadBeanModelling {
    private int ornamentType;// 装扮类型：1.头饰 2.配饰
    private String ornamentName;//名称
    private String url; //资源地址 用于配饰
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
