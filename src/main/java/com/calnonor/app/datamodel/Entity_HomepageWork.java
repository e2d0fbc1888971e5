/*
 * Holds one work item's cover, file location, duration, counts, owning user and video identity as
 * mutable fields, each with a plain getter and setter and no validation or logic. Every field
 * starts at its type default until set: null for the five strings, 0 for the numbers and false for
 * onPlaying. A caller reading an unset item gets those defaults rather than an error.
 */
package com.calnonor.app.datamodel;

public class Entity_HomepageWork {

    private String cover;
    private int duration;
    private String fileUrl;
    private int followed;
    private String headImg;
    /**
     * This is the only boolean field, read through isOnPlaying. Nothing in this class changes it,
     * so it stays false until a caller uses setOnPlaying.
     */
    private boolean onPlaying;
    private int showTimes;
    /**
     * userId and videoId are primitive longs and cannot be null, so an unset id reads as 0.
     */
    private long userId;
    private String userNickName;
    private long videoId;
    private int videoLiked;
    private String videoName;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isOnPlaying() {
        return onPlaying;
    }

    public void setOnPlaying(boolean onPlaying) {
        this.onPlaying = onPlaying;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public int getVideoLiked() {
        return videoLiked;
    }

    public void setVideoLiked(int videoLiked) {
        this.videoLiked = videoLiked;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
