/*
 * Request body for adding an AI chat video, with its message code fixed in the constructor. It
 * carries the meeting place, an optional role id, a description, the video URL and two flag-like
 * Integers. Only the place id is a primitive long, so it reads as 0 when unset, while the boxed
 * fields stay null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 添加AI聊天视频
 *
 *
 * */
public class Network_AddAiChatVideo extends BaseHttpRequestEntity {


    public Network_AddAiChatVideo() {
        setMsgCode("/auth/V1.8.9/avatar/addAiChatVideo");
    }

    /**
     * 	地点id
     * */
    private long avatarMeetPlaceId;

    /**
     * 当isFind为0时，表示选中的角色的id，当isFind为1时，不用传
     *
     * */
    private Long avatarRoleId;



    /**
     * 	内容描述
     * */

    private String introduction;

    /**
     * 	是否可下载
     * */

    private Integer isDownload;

    /**
     * 	是否找搭档
     * */
    private Integer isFind;

    /**
     * 视频地址
     * */
    private String videoUrl;

    public long getAvatarMeetPlaceId() {
        return avatarMeetPlaceId;
    }

    public void setAvatarMeetPlaceId(long avatarMeetPlaceId) {
        this.avatarMeetPlaceId = avatarMeetPlaceId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    /**
     * Pass null when isFind is 1; the role id is needed only when isFind is 0.
     */
    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }

    public Integer getIsFind() {
        return isFind;
    }

    public void setIsFind(Integer isFind) {
        this.isFind = isFind;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
