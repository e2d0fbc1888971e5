/*
 * Mutable set of user account fields, extending SP_BaseModel: gender, head image, last login
 * method, login name, new-user marker, nickname, password, user id and remaining VIP days. Setters
 * store values without validation, so each code field keeps whatever int it is given.
 */
package com.calnonor.app.datamodel.base;

public class SP_UserModel extends SP_BaseModel {

    /**
     * gender, lastLoginMethod and newUser are raw int codes defaulting to 0; this class gives no
     * meaning to their values.
     */
    private int gender;
    private String headImg;
    private int lastLoginMethod;
    private String loginName;
    private int newUser;
    private String nickName;
    /**
     * Stored and returned as a plain String exactly as set.
     */
    private String password;
    private long userId;
    /**
     * An int count; nothing here decrements it or bounds it at zero.
     */
    private int vipRemainDays;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getLastLoginMethod() {
        return lastLoginMethod;
    }

    public void setLastLoginMethod(int lastLoginMethod) {
        this.lastLoginMethod = lastLoginMethod;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
