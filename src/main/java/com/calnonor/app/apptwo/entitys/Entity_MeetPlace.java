/*
 * Flat record of one place: a boxed id, a focus flag and three strings for name, type and URL,
 * each with a plain getter and setter.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_MeetPlace {

    /**
     * Boxed Long, so it can be null, and unboxing a null into a long at the call site throws
     * NullPointerException.
     */
    private Long avatarMeetPlaceId;
    private boolean onFocus;
    private String placeName;
    /**
     * A string, not a number, so type comparisons need equals.
     */
    private String placeType;
    private String placeUrl;

    public Long getAvatarMeetPlaceId() {
        return avatarMeetPlaceId;
    }

    public void setAvatarMeetPlaceId(Long avatarMeetPlaceId) {
        this.avatarMeetPlaceId = avatarMeetPlaceId;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getPlaceUrl() {
        return placeUrl;
    }

    public void setPlaceUrl(String placeUrl) {
        this.placeUrl = placeUrl;
    }
}
