/*
 * Carries one praise notification record as mutable fields whose getters and setters store and
 * return values unchanged.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_BePraised {
    private int messageType;
    private String content;
    /**
     * The liker's id is held as a String, unlike the long fields, and is null until set.
     */
    private String likeUserId;
    /**
     * An int flag rather than a boolean, so a record whose flag was never set reads as 0.
     */
    private int isRead;
    /**
     * pushTime and the record id below are primitive longs, so an unset value reads as 0 rather
     * than null.
     */
    private long pushTime;
    private long tnpsPushRecordNewestId;
    private String screenshotUrl;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getTnpsPushRecordNewestId() {
        return tnpsPushRecordNewestId;
    }

    public void setTnpsPushRecordNewestId(long tnpsPushRecordNewestId) {
        this.tnpsPushRecordNewestId = tnpsPushRecordNewestId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getLikeUserId() {
        return likeUserId;
    }

    public void setLikeUserId(String likeUserId) {
        this.likeUserId = likeUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }
}
