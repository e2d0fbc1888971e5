package com.calnonor.app.datamodel;

import java.util.List;

public class AvatarCrewSharePlaceResponse {

    private long aiDrawPhotoId;
    private String authorName;
    private String photoName;
    private List<Object> pointList;
    private long userId;

    public long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public List<Object> getPointList() {
        return pointList;
    }

    public void setPointList(List<Object> pointList) {
        this.pointList = pointList;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
