/*
 * Response carrying one like record: its id, the video, the liking user, the likeStatus flag, and
 * the create and modify times, plus ip, theatre and name fields for the video. It is a plain
 * holder, so each getter returns what its setter stored, with no checks or conversion.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

public class Network_VideoLikeModifyVideoLike_Response extends BaseHttpResponseEntity {

    /**
     * 视频点赞记录id
     */
    private long videoLikeId;
    /**
     * 视频id
     */
    private long videoId;
    /**
     * 点赞用户id
     */
    private long likeUserId;
    /**
     * 点赞状态：1--点赞；0--取消点赞
     */
    private int likeStatus;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 更新时间
     */
    private long modifyTime;

    /**
     * Sent back with the like record alongside the video fields; like the other longs here, it is
     * 0 until set.
     */
    private long ipId;

    private long theatreId;

    /**
     * Both name strings are null until set, whereas every long field here reads 0 until set.
     */
    private String videoName;

    private String theatreName;

    public long getVideoLikeId() {
        return videoLikeId;
    }

    public void setVideoLikeId(long videoLikeId) {
        this.videoLikeId = videoLikeId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getLikeUserId() {
        return likeUserId;
    }

    public void setLikeUserId(long likeUserId) {
        this.likeUserId = likeUserId;
    }

    /**
     * Returns the int as stored; nothing here checks that it is 1 or 0.
     */
    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * A raw long with no unit or conversion applied here; the same holds for modifyTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }
}
