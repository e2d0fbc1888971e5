/*
 * Plain data holder for the login reply, not derived from BaseHttpRequestEntity. Its fields, token
 * and userId among them, are filled through setters and read back through getters.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_Login_Response {

    private String headImg;
    /**
     * Boolean property, so its getter follows the JavaBean isNewUser form rather than getNewUser.
     */
    private boolean newUser;
    private String nickName;
    private int sex;
    private String token;
    /**
     * The primitive fields userId, sex and vipRemainDays read as 0 when no value has been set, and
     * the String fields read as null.
     */
    private long userId;
    private int vipRemainDays;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
