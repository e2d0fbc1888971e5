/*
 * Request entity describing one video to add: screen size, room, role, model, drama and sub-drama
 * IDs, video and dub URLs, script text, duration and a few extra fields, all set through setters
 * after the constructor fixes the path. It mixes primitive and boxed types, which matters for
 * unset values: the three int fields default to 0, while every Long, String and Integer field
 * defaults to null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 加入视频
 */
public class Network_AddVideo extends BaseHttpRequestEntity {
    /**
     * Screen dimensions are plain int, so a caller that forgets to set them leaves them at 0
     * rather than null; no setter checks for zero or negative sizes.
     */
    private int screenWidth;
    private int screenHeight;
    private Long userId;
    private Long piaRoomId; // 房间id
    private Long roleId; // 角色id
    private Long personModelId; // 对应的人物模型
    private String videoUrl; // 视频地址
    private String scriptContent; // 台本内容
    private Long piaSubDramaId;
    private Long piaDramaId;
    /**
     * Like the screen size, duration is a primitive int, so it is 0 when unset, and no setter
     * rejects negatives.
     */
    private int duration;
    private Long envModelId;
    private String objId;
    private String dubVoiceUrl;
    /**
     * Boxed Integer, so it is null when unset, unlike the int fields above.
     */
    private Integer quickVideo;
    private String word;

    /**
     * The constructor sets only the path; no field gets a default value here.
     */
    public Network_AddVideo() {
        setMsgCode("/auth/V1.8.0/piaGame/addVideo");
    }

    /**
     * Accessors are not in field order; duration's getter and setter sit on either side of the
     * objId pair.
     */
    public String getDubVoiceUrl() {
        return dubVoiceUrl;
    }

    public void setDubVoiceUrl(String dubVoiceUrl) {
        this.dubVoiceUrl = dubVoiceUrl;
    }

    public Integer getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(Integer quickVideo) {
        this.quickVideo = quickVideo;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getDuration() {
        return duration;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(Long envModelId) {
        this.envModelId = envModelId;
    }

    public Long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(Long personModelId) {
        this.personModelId = personModelId;
    }

    public Long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(Long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
