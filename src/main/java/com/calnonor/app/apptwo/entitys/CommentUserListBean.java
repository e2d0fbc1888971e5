/*
 * Holds one user's head image value and nickname as plain strings with getters and setters and no
 * checks; both stay null until set.
 */
package com.calnonor.app.apptwo.entitys;

public class CommentUserListBean {

    private String headImg;
    private String nickName;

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
}
