/*
 * Holds a message's content, an int messageType and a sender head-icon URL, each with a getter and
 * setter.
 */
package com.calnonor.app.datamodel;

public class Entity_Offline_Message {

    private String content;
    /**
     * No set of allowed messageType values is enforced here, and an unset value reads 0.
     */
    private int messageType;
    private String senderHeadIcon;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getSenderHeadIcon() {
        return senderHeadIcon;
    }

    public void setSenderHeadIcon(String senderHeadIcon) {
        this.senderHeadIcon = senderHeadIcon;
    }
}
