/*
 * Plain holder linking a passive event id to an event id, a video id and an extra video id, along
 * with a head image URL and a script text. It has no parcel support and no logic.
 */
package com.calnonor.app.datamodel;

public class Entity_PassiveVideoList {
    /**
     * The four ids are primitive longs, so an unset id reads as 0 rather than null. Callers cannot
     * tell "unset" apart from an actual id of 0.
     */
    private long interactionPassiveEventId;
    private long interactionEventId;
    private long interactionVideoId;
    private long interactionVideoExId;
    /**
     * The two strings are null until set.
     */
    private String headImg;
    private String scriptContent;

    public long getInteractionPassiveEventId() {
        return interactionPassiveEventId;
    }

    public void setInteractionPassiveEventId(long interactionPassiveEventId) {
        this.interactionPassiveEventId = interactionPassiveEventId;
    }

    public long getInteractionEventId() {
        return interactionEventId;
    }

    public void setInteractionEventId(long interactionEventId) {
        this.interactionEventId = interactionEventId;
    }

    public long getInteractionVideoId() {
        return interactionVideoId;
    }

    public void setInteractionVideoId(long interactionVideoId) {
        this.interactionVideoId = interactionVideoId;
    }

    public long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }
}
