/*
 * Mutable record of three strings, a chosen-user image, content text and a nickname; each stays
 * null until its setter runs and is stored without checks.
 */
package com.calnonor.app.datamodel.special;

public class Entity_Special_User {

    private String chosenUserImg;
    private String content;
    private String nickName;

    public String getChosenUserImg() {
        return chosenUserImg;
    }

    public void setChosenUserImg(String chosenUserImg) {
        this.chosenUserImg = chosenUserImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
