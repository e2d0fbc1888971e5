/*
 * Carries two Long ids and an exec string for a request whose path code is fixed in the
 * constructor. Every field starts null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_HelpOnHookG extends BaseHttpRequestEntity {


    /**
     * Boxed Long rather than long, so an id that was never set stays null instead of reading as
     * zero.
     */
    private Long avatarAiWorldGameId;
    /**
     * Stored as given; nothing here limits its values.
     */
    private String exec;
    private Long avatarAiWorldOnHookId;


    public Network_HelpOnHookG() {
        this.setMsgCode("/auth/V1.9.2/aiWorldGame/helpOnHookG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }


    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }
}
