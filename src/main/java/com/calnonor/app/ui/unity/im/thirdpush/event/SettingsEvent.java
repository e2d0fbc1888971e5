/*
 * Serializable settings holder of six int fields, five of which start at preset values of 100 or
 * 200 while questionId starts at zero.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class SettingsEvent implements Serializable {

    /**
     * Initializers run on construction; deserialization does not run them and restores the saved
     * values instead.
     */
    private int allowChangeIp = 200;
    private int allowChangeScene = 100;
    private int allowOwnRole = 200;
    private int questionId;
    private int shareType = 100;
    private int allowExport = 100;



    public int getAllowExport() {
        return allowExport;
    }

    public void setAllowExport(int allowExport) {
        this.allowExport = allowExport;
    }

    public int getAllowChangeIp() {
        return allowChangeIp;
    }

    public void setAllowChangeIp(int allowChangeIp) {
        this.allowChangeIp = allowChangeIp;
    }

    public int getAllowChangeScene() {
        return allowChangeScene;
    }

    public void setAllowChangeScene(int allowChangeScene) {
        this.allowChangeScene = allowChangeScene;
    }

    public int getAllowOwnRole() {
        return allowOwnRole;
    }

    public void setAllowOwnRole(int allowOwnRole) {
        this.allowOwnRole = allowOwnRole;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
