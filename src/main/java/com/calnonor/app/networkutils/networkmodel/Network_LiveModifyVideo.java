/*
 * Request entity for changing a video in a live room. It carries every field of
 * Network_LiveAddVideo plus piaLiveRoomVideoId, the same kind of id that Network_LiveSeenVideo
 * sends. The constructor fixes the message code. Every other value comes from a setter that stores
 * it unchecked, with primitives defaulting to 0 and strings to null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LiveModifyVideo extends BaseHttpRequestEntity {
    public Network_LiveModifyVideo(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/modifyVideo1");
    }

    private long ipId;
    private long personModelId;
    private long piaLiveRoomId;
    private long piaLiveRoomPlayerId;
    private long piaLiveRoomUserId;
    /**
     * Left at 0 when not set, like the other primitive ids.
     */
    private long piaLiveRoomVideoId;
    /**
     * Declared long here, while Network_LiveAddVideo holds quickVideo as an int. Copying from that
     * class to this one widens int to long implicitly, but copying the other way needs a cast.
     */
    private long quickVideo;
    private long roleId;
    private String videoUrl;
    /**
     * Screen height and width are stored as separate ints, with no check against the video at
     * videoUrl.
     */
    private int screenHeight;
    private int screenWidth;
    private String scriptContent;
    /**
     * Stays null until set, as do videoUrl, scriptContent and word.
     */
    private String dubVoiceUrl;
    private String word;

    public String getDubVoiceUrl() {
        return dubVoiceUrl;
    }

    public void setDubVoiceUrl(String dubVoiceUrl) {
        this.dubVoiceUrl = dubVoiceUrl;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    public long getPiaLiveRoomVideoId() {
        return piaLiveRoomVideoId;
    }

    public void setPiaLiveRoomVideoId(long piaLiveRoomVideoId) {
        this.piaLiveRoomVideoId = piaLiveRoomVideoId;
    }

    public long getQuickVideo() {
        return quickVideo;
    }

    /**
     * Accepts any long and stores it as given.
     */
    public void setQuickVideo(long quickVideo) {
        this.quickVideo = quickVideo;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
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
}
