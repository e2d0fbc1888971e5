/*
 * Request parameters for submitting a recorded video in a live room. The constructor fixes the
 * message code. The caller then fills in where the video belongs (IP, person model, role, live
 * room, player and room-user ids), the video URL with its recording screen size, the chosen script
 * line, a custom dub audio URL and the quick-match flag. The class only stores what it is given:
 * no setter checks ranges or ties one field to another.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 发送录音请求参数
 */
public class Network_LiveAddVideo extends BaseHttpRequestEntity {

    /**
     * The path ends in addVideo1, matching the modifyVideo1 code used by Network_LiveModifyVideo.
     */
    public Network_LiveAddVideo(){
        this.setMsgCode("/auth/V1.8.2/piaLiveRoom/addVideo1");
    }

    private long ipId;      //IP id 通过专题id选中角色获取
    private long personModelId; //人物模型id 通过专题id选中角色获取
    private long roleId;        //角色id
    private long piaLiveRoomId; //玩家所在的桌台id
    private long piaLiveRoomPlayerId;   //玩家在桌台上的ID
    private long piaLiveRoomUserId; //玩家参与桌台的id 通过进入房间获取
    private String videoUrl;    //视频地址
    /**
     * Both dimensions default to 0 when unset, and nothing enforces that they are positive or that
     * they match the video at videoUrl.
     */
    private int screenHeight;   //录制视频的屏屏高
    private int screenWidth;    //录制视频的屏屏宽
    private String scriptContent;   //视频台词  从专题id返回的台词列表选择
    /**
     * Stays null until set, as do videoUrl, scriptContent and word.
     */
    private String dubVoiceUrl;     //自定义配音地址
    private int quickVideo;         //是否为快速匹配模式  1：是  0：否
    private String word;            //视频台词  文字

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

    public int getQuickVideo() {
        return quickVideo;
    }

    /**
     * Stores the int as given, so values other than 1 and 0 are kept unchanged.
     */
    public void setQuickVideo(int quickVideo) {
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
