/*
 * Mutable row for a user ranking list: user and avatar role ids, head image, nickname, popularity
 * value, role name and role sex. Setters store values as given, and no ordering or comparison is
 * defined on the class.
 */
package com.calnonor.app.datamodel;

public class TopUserListBean {

    private long avatarRoleId;
    private String headImg;
    private String nickName;
    /**
     * Held as an int, so values beyond Integer.MAX_VALUE cannot be represented here.
     */
    private int popularValue;
    private String roleName;
    /**
     * Raw int code with no range check; it defaults to 0 when never set.
     */
    private int roleSex;
    private long userId;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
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

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(int roleSex) {
        this.roleSex = roleSex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
