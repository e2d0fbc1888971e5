/*
 * Describes one shared photo: its id, title, author name, owning user id, and a list of point
 * entries that each hold only a cover value.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class AvatarCrewSharePlaceResponse {

    /**
     * A primitive long, so an unset id reads as 0, while userId is a boxed Long that can be null.
     */
    private long aiDrawPhotoId;
    private String authorName;
    private String photoName;
    /**
     * The setter stores the list reference and the getter returns it without a copy, so changes
     * made through either are seen here, and it is null until set.
     */
    private List<PointListBean> pointList;
    private Long userId;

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

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointListBean> pointList) {
        this.pointList = pointList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Static nested holder for one cover value per point.
     */
    public static class PointListBean {

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
