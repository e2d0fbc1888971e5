/*
 * Request adding a video record that pairs a phoneUuid string with a video id. The constructor
 * sets the path; the string is null and the id is 0 until the caller sets them.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 根据视频id添加
 */
public class Network_VideoInfoById_addNew_Request extends BaseHttpRequestEntity {
    private String phoneUuid;
    private long videoId;

    public Network_VideoInfoById_addNew_Request() {
        setMsgCode("/open/v1.0.0/videoRecord/addNew");
    }

    public String getPhoneUuid() {
        return phoneUuid;
    }

    public void setPhoneUuid(String phoneUuid) {
        this.phoneUuid = phoneUuid;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
