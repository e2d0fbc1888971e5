/*
 * Wraps a single cover value with a plain getter and setter.
 */
package com.calnonor.app.datamodel;

public class BoxProp {

    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
