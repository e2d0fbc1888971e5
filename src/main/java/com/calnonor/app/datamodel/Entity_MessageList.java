/*
 * Holds one message entry: a creation time as text, a head image URL, the message text and a voice
 * URL. All four are strings that stay null until set.
 */
package com.calnonor.app.datamodel;

public class Entity_MessageList {

    /**
     * createTime is a String, so any parsing or ordering by time is left to callers.
     */
    private String createTime;
    private String headUrl;
    private String message;
    private String voiceUrl;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
