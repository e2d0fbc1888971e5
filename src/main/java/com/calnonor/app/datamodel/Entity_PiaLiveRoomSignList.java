/*
 * Holds one room entry with the same display fields as Entity_PiaLiveRoomList: background, head
 * and ip background URLs, ip name, level, nickname, room name and two subject names. It has no
 * drawable, name or id fields. Each field is a plain getter and setter pair with no checks.
 */
package com.calnonor.app.datamodel;

public class Entity_PiaLiveRoomSignList {

    private String backgroundUrl;
    private String headImg;
    private String ipBackgroundImg;
    private String ipName;
    /**
     * level is the only primitive field here and reads 0 when unset; every other field is a String
     * that reads null.
     */
    private int level;
    private String nickName;
    private String roomName;
    private String subjectName;
    /**
     * subjectNameEx and subjectName are independent, and neither falls back to the other.
     */
    private String subjectNameEx;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIpBackgroundImg() {
        return ipBackgroundImg;
    }

    public void setIpBackgroundImg(String ipBackgroundImg) {
        this.ipBackgroundImg = ipBackgroundImg;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectNameEx() {
        return subjectNameEx;
    }

    public void setSubjectNameEx(String subjectNameEx) {
        this.subjectNameEx = subjectNameEx;
    }
}
