/*
 * Request entity whose constructor sets the findProtector message code; the caller supplies the
 * game id through the setter, and because the field is a boxed Long it stays null until then.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***AI世界 查询守护者***/
public class Network_FindProtector extends BaseHttpRequestEntity {
    private Long avatarAiWorldGameId;
    public Network_FindProtector() {
        super();
        setMsgCode("/auth/V1.9.2/aiWorldGame/findProtector");
    }
    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }
    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
}
