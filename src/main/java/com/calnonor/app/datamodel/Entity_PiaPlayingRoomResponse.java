/*
 * Holds a background URL, an optional drawable value, an ip background URL, a location and a name,
 * through plain getters and setters.
 */
package com.calnonor.app.datamodel;

public class Entity_PiaPlayingRoomResponse {

    private String backgroundUrl;
    /**
     * This is a boxed Integer, so null means unset, and unboxing it without a null check throws
     * NullPointerException.
     */
    private Integer drawable;
    private String ipBackgroundImg;
    /**
     * location is a free-form string that nothing here parses or validates.
     */
    private String location;
    private String name;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public Integer getDrawable() {
        return drawable;
    }

    public void setDrawable(Integer drawable) {
        this.drawable = drawable;
    }

    public String getIpBackgroundImg() {
        return ipBackgroundImg;
    }

    public void setIpBackgroundImg(String ipBackgroundImg) {
        this.ipBackgroundImg = ipBackgroundImg;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
