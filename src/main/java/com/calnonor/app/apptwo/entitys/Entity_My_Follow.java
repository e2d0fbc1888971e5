/*
 * Flat record of one user: int counts and codes, a long id, strings for images and name, a role
 * name and a selected flag, with plain getters and setters and no checks.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_My_Follow {

    private int followCount;
    private String headImg;
    /**
     * An int, not a boolean; the class gives its values no meaning, and an unset value reads as 0.
     */
    private int isOnline;
    private String nickName;
    private String ornamentHeadUrl;
    private String roleName;
    /**
     * Holds a selection state only; nothing in the class ties it to the other fields.
     */
    private boolean selected;
    private int sex;
    private long userId;
    /**
     * Stored as given; this class never counts it down or keeps it from going negative.
     */
    private int vipRemainDays;

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }
}
