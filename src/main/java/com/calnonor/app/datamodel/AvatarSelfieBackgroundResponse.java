/*
 * Describes one selectable background: id, name, label, type, cover and image values, a list of
 * Point entries, and an onFocus flag, all through plain accessors.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class AvatarSelfieBackgroundResponse {

    private String cover;
    private long id;
    private String imgUrl;
    private String label;
    private String name;
    /**
     * A primitive boolean, so it stays false until setOnFocus(true) is called, and nothing here
     * keeps only one entry focused.
     */
    private boolean onFocus;
    /**
     * The list reference is stored and returned as is, so callers share one list, and it is null
     * until set.
     */
    private List<Point> pointList;
    private String type;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A static nested class with no members. Inside this class the simple name Collection refers
     * to it rather than to java.util.Collection.
     */
    public static class Collection {
    }
}
