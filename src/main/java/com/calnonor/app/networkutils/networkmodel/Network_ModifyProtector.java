/*
 * Holds two Long ids for the V1.9.2 aiWorldGame modifyProtector path, which the constructor sets
 * as the message code; the getters and setters pass the ids through unchanged.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyProtector extends BaseHttpRequestEntity {


    /**
     * Boxed Long, so both ids stay null until their setters run.
     */
    private Long avatarAiWorldGameId;
    private Long protectorBackgroundId;   //	守护形象头像ID

    public Network_ModifyProtector(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/modifyProtector");
    }


    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getProtectorBackgroundId() {
        return protectorBackgroundId;
    }

    public void setProtectorBackgroundId(Long protectorBackgroundId) {
        this.protectorBackgroundId = protectorBackgroundId;
    }
}
