/*
 * A plain chat message record holding the content, send time, sender nick name and head icon, plus
 * two int flags whose codes are given in the class comment.
 */
package com.calnonor.app.networkutils.websocketutil.model;

/**
 * 聊天消息：isMeSend 1 自己发送、0 接收、2 系统；isRead 1 已读
 */
public class ChatMessage {
    private String content;
    /**
     * Held as an int rather than a boolean because it takes three codes: 0, 1 and 2.
     */
    private int isMeSend;
    /**
     * Only the value 1 is given a meaning here; this class assigns no meaning to any other value.
     */
    private int isRead;
    /**
     * A long timestamp; this class does not fix its unit.
     */
    private long sendTime;
    private String senderNickName;
    private String senderHeadIcon;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsMeSend() {
        return isMeSend;
    }

    public void setIsMeSend(int isMeSend) {
        this.isMeSend = isMeSend;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getSenderHeadIcon() {
        return senderHeadIcon;
    }

    public void setSenderHeadIcon(String senderHeadIcon) {
        this.senderHeadIcon = senderHeadIcon;
    }
}
