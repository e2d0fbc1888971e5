/*
 * Holds one room entry for a list: background, head and ip background image URLs, several names, a
 * level, two ids, two subject names and an optional drawable value. Fields have plain getters and
 * setters with no validation, and no field is derived from another.
 */
package com.calnonor.app.datamodel;

public class Entity_PiaLiveRoomList {

    private String backgroundUrl;
    /**
     * This is a boxed Integer rather than a string, so null marks it as unset. Unboxing it while
     * null throws NullPointerException.
     */
    private Integer drawable;
    private String headImg;
    private String ipBackgroundImg;
    private String ipName;
    private int level;
    private String name;
    private String nickName;
    /**
     * piaLiveRoomId and roomId are separate longs that this class never ties together, and both
     * read 0 when unset.
     */
    private long piaLiveRoomId;
    private long roomId;
    private String roomName;
    private String subjectName;
    /**
     * subjectNameEx is kept apart from subjectName; the class never combines the two or falls back
     * from one to the other.
     */
    private String subjectNameEx;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public Integer getDrawable() {
        return drawable;
    }

    public void setDrawable(Integer drawable) {
        this.drawable = drawable;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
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
