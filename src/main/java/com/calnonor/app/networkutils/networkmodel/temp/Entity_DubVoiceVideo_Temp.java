package com.calnonor.app.networkutils.networkmodel.temp;

public class Entity_DubVoiceVideo_Temp {

    private String fileUrl;
    private long interactionVideoExId;
    private int videoHaveHumanVoice;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }
}
