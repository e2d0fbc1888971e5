/*
 * A mutable holder of three strings: a user name, a role image url and a content text. Each stays
 * null until its setter runs, and its getter returns it unchanged.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class PlanAB_Call_Success_Event {
    private String userName;
    private String roleImgurl;
    private String content;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoleImgurl() {
        return roleImgurl;
    }

    public void setRoleImgurl(String roleImgurl) {
        this.roleImgurl = roleImgurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
