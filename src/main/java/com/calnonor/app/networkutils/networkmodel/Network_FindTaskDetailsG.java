/*
 * Request entity for the task details lookup, carrying both a game id and a task id next to the
 * message code set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***查询任务详情***/
public class Network_FindTaskDetailsG extends BaseHttpRequestEntity {
    private Long avatarAiWorldGameId ;
    /**
     * Both ids are boxed Longs, so each one stays null until its own setter is called; setting one
     * does not fill the other.
     */
    private Long avatarAiWorldTaskId ;

    public Network_FindTaskDetailsG() {
        super();
        setMsgCode("/auth/V1.9.2/aiWorldGame/findTaskDetailsG");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
    }
}
