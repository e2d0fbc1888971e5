/*
 * Flat record of one user: head image and nickname strings, two long ids and an int sex value,
 * with plain getters and setters and no checks.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Live_Follow {

    private String headImg;
    private String nickName;
    /**
     * Kept apart from userId; the class never relates or checks the two.
     */
    private long piaLiveRoomUserId;
    /**
     * Int code with no meaning given here; an unset value reads as 0.
     */
    private int sex;
    private long userId;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
