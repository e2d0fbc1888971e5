/*
 * Describes one user with a long id and three strings for head image, nickname and remark, all set
 * and read through plain accessors.
 */
package com.calnonor.app.datamodel;

public class Entity_User_Friend {

    private String headImg;
    private String nickName;
    private String remark;
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
