/*
 * Holds the details of a finished custom-call video for submission: the ids of the room, the
 * player link, the video, the host user and the role, plus the dub voice URL, the quick-upload
 * flag, the final video URL and the text. Every field is a boxed type, so any field the caller
 * does not set stays null rather than zero or empty. Construction fixes the message code, so
 * callers only create an instance and call the setters they need.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 自定义通话视频生成成功后提交视频信息
 */

public class Network_ModellingModifyVideo extends BaseHttpRequestEntity {

    /** 通话Id */
    private Long avatarLiveRoomId;
    /** 通话关联表Id */
    private Long avatarLiveRoomPlayerId;
    /** 视频ID */
    private Long avatarLiveRoomVideoId;
    /** 通话主播的userId */
    private Long avatarLiveRoomUserId;
    /** 通话的角色id */
    private Long avatarRoleId;
    /** 角色配音 */
    private String dubVoiceUrl;
    /** 快捷上传 */
    private Integer quickVideo;
    /** 自定义通话最终结果视频 */
    private String videoUrl;
    /** 文本内容 */
    private String word;

    /**
     * Each new instance starts with the modifyVideo path as its message code, through setMsgCode
     * inherited from BaseHttpRequestEntity.
     */
    public Network_ModellingModifyVideo() {
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/modifyVideo");
    }

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public Long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(Long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public Long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(Long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public Long getAvatarLiveRoomVideoId() {
        return avatarLiveRoomVideoId;
    }

    public void setAvatarLiveRoomVideoId(Long avatarLiveRoomVideoId) {
        this.avatarLiveRoomVideoId = avatarLiveRoomVideoId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    /**
     * Returns null until setQuickVideo is called; no range of flag values is checked here.
     */
    public Integer getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(Integer quickVideo) {
        this.quickVideo = quickVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDubVoiceUrl() {
        return dubVoiceUrl;
    }

    public void setDubVoiceUrl(String dubVoiceUrl) {
        this.dubVoiceUrl = dubVoiceUrl;
    }
}
