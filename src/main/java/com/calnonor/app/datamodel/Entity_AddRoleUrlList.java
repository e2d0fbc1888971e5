/*
 * Holds two URL strings behind plain getters and setters; unlike the other models here, it does
 * not implement Parcelable.
 */
package com.calnonor.app.datamodel;

public class Entity_AddRoleUrlList {
    private String halfUrl;
    private String standUrl;

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }
}
