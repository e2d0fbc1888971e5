/*
 * Holds one user row: the fans and follow counts, head image URL, nickname, remark, sex and
 * speaking codes, an onFocus flag and two ids. Each field has a getter and setter with no checks.
 */
package com.calnonor.app.datamodel;

public class Entity_Legion_User {

    private int fans;
    private int follow;
    private String headImg;
    private String nickName;
    private boolean onFocus;
    private String remark;
    /**
     * sex and speaking are plain ints with no allowed values enforced here, and both read 0 when
     * unset.
     */
    private int sex;
    private int speaking;
    /**
     * userId is a boxed Long and may be null, while userLegionId is a primitive long that defaults
     * to 0. Unboxing getUserId on an object whose userId was never set throws
     * NullPointerException.
     */
    private Long userId;
    private long userLegionId;

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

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

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSpeaking() {
        return speaking;
    }

    public void setSpeaking(int speaking) {
        this.speaking = speaking;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getUserLegionId() {
        return userLegionId;
    }

    public void setUserLegionId(long userLegionId) {
        this.userLegionId = userLegionId;
    }
}
