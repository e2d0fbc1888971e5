/*
 * Plain holder for one invite record. It holds a user's id, nickname, head image, level and sex,
 * plus a drama's cover, name and id, an IP name and id, player counts, a room status and a room
 * id. It has no parceling or logic, and each field has a getter and setter pair. Unset numbers
 * stay 0, while unset strings and the room id stay null.
 */
package com.calnonor.app.datamodel;

public class Entity_FindInviteRecord {

    /**
     * userId	Int64	记录主键
     * nickName	String	用户昵称
     * sex	int	性别
     * level	int	等级
     */

    private long userId;

    private String nickName;

    private String headImg;

    private int level;

    private String piaDramaCover;

    private String piaDramaName;

    private long piaDramaId;

    private String ipName;

    private long ipId;

    /**
     * Set independently of currentPlayerNum, and the class never compares the two counts.
     */
    private int playerNum;

    private int currentPlayerNum;

    private int roomStatus;

    /**
     * The only boxed number in the class, so a missing room id can stay null while every other
     * numeric field falls back to 0.
     */
    private Long piaRoomId;

    private int sex;

    /**
     * May return null. Assigning the result to a primitive long unboxes it and throws a
     * NullPointerException when no id was set.
     */
    public Long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(Long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    /**
     * Returned as stored, and the class gives no meaning to particular status values.
     */
    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public int getCurrentPlayerNum() {
        return currentPlayerNum;
    }

    public void setCurrentPlayerNum(int currentPlayerNum) {
        this.currentPlayerNum = currentPlayerNum;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public String getPiaDramaName() {
        return piaDramaName;
    }

    public void setPiaDramaName(String piaDramaName) {
        this.piaDramaName = piaDramaName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPiaDramaCover() {
        return piaDramaCover;
    }

    public void setPiaDramaCover(String piaDramaCover) {
        this.piaDramaCover = piaDramaCover;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
