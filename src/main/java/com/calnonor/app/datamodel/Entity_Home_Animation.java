/*
 * Describes one video item: its id, name, cover, ip name and user name, plus a duration and a show
 * count, all with plain accessors and no checks.
 */
package com.calnonor.app.datamodel;

public class Entity_Home_Animation {

    private String cover;
    /**
     * An int whose unit this class does not fix. It reads as 0 when unset, and negative values are
     * accepted.
     */
    private int duration;
    private String ipName;
    /**
     * A plain int with no bounds check, so a caller can store any value, including a negative one.
     */
    private int showTimes;
    private String userName;
    /**
     * A primitive long, so a missing id reads as 0 rather than null.
     */
    private long videoId;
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

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
