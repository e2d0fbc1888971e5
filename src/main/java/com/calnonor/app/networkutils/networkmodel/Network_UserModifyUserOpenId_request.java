/*
 * Request entity for the modifyUserOpenId path, which the constructor sets as its message code. It
 * carries a user id together with open-id and profile fields, all filled through setters. The
 * strings and the boxed sex field stay null until they are set, while userId is a primitive long
 * that defaults to 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UserModifyUserOpenId_request extends BaseHttpRequestEntity {

    public Network_UserModifyUserOpenId_request() {
        setMsgCode("/auth/v1.7.9/user/modifyUserOpenId");
    }

    private String headImg;
    private String nickName;
    private String qqOpenId;
    /**
     * Boxed Integer, so an unset value stays null and is distinct from every int value.
     */
    private Integer sex;
    private long userId;
    private String wxOpenId;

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

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
