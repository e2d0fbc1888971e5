/*
 * A plain holder, not a request entity, that pairs a file URL with a boxed interaction video id
 * and an int flag for human voice.
 */
package com.calnonor.app.networkutils.networkmodel.temp;

public class Entity_DubVoiceVideo_Temp {

    private String fileUrl;
    /**
     * Boxed Long, so it stays null until it is set.
     */
    private Long interactionVideoExId;
    /**
     * An int rather than a boolean; this class places no range on the value.
     */
    private int videoHaveHumanVoice;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(Long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }
}
