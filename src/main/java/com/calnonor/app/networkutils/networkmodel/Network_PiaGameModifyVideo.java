/*
 * Request for modifying a dialogue video: the constructor presets the modify-video message code,
 * and callers set the video, screen, script and id fields through plain accessors. Most ids are
 * boxed Longs that stay null until set, while duration, the screen size and quickVideo are ints
 * that default to 0, so an unset int field cannot be told apart from an explicit 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：修改对白视频
 */
public class Network_PiaGameModifyVideo extends BaseHttpRequestEntity {

    /**
     * objId is a String, unlike the numeric ids below.
     */
    private String objId;
    private int duration;
    /**
     * Boxed, as are the other Long ids in this class, so each one is null on a new instance.
     */
    private Long envModelId;
    private Long personModelId;
    private Long piaDramaId;
    private Long piaRoomId;
    private Long piaSubDramaId;
    private Long roleId;
    /**
     * screenHeight and screenWidth are ints, so both are 0 on a new instance until set.
     */
    private int screenHeight;
    private int screenWidth;
    private String scriptContent;
    private Long userId;
    private String videoUrl;
    /**
     * Boxed here, while the aside delete and modify requests hold a field of the same name as a
     * primitive long.
     */
    private Long piaGameVideoId;
    private String word;
    //快速输入文本
    private int quickVideo;

    public Network_PiaGameModifyVideo() {
        // This path carries a V1.8.0 segment while the aside requests use V1.8.2.
        setMsgCode("/auth/V1.8.0/piaGame/modifyVideo");
    }

    /**
     * Returns 0 when setQuickVideo was never called.
     */
    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(Long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }

    public int getDuration() {
        return duration;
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

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
