/*
 * Request that adds a video to a live room. It carries the room, player, room-user and role IDs, a
 * quick-video flag, the video URL, a word string and a dubbing audio URL. The constructor fixes
 * the message code, and callers fill the rest.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingAddVideo extends BaseHttpRequestEntity {
    public Network_ModellingAddVideo() {
        super();
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/addVideo");
    }

    /**
     * The four IDs are primitive longs and default to 0 when left unset.
     */
    private long avatarLiveRoomId;

    public long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    private long avatarLiveRoomPlayerId;

    public long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    private long avatarLiveRoomUserId;

    public long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    private long avatarRoleId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    /**
     * Kept as an int rather than a boolean, so its encoding is not fixed here; it is 0 when unset.
     */
    private int quickVideo; //是否是快速成片

    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }

    /**
     * Holds the URL string exactly as given; nothing here validates it.
     */
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Like videoUrl, a plain string that stays null until set.
     */
    private String dubVoiceUrl; //配音音频地址

    public String getDubVoiceUrl() {
        return dubVoiceUrl;
    }

    public void setDubVoiceUrl(String dubVoiceUrl) {
        this.dubVoiceUrl = dubVoiceUrl;
    }
}
