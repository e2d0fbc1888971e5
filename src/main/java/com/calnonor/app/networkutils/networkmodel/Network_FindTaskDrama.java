/*
 * Request entity for the drama lookup tied to a completed task; its single boxed id, null until
 * setAvatarAiWorldTaskCompleteGameId runs, is the only parameter, and the constructor fixes the
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***完成任务查询对应的剧情***/
public class Network_FindTaskDrama extends BaseHttpRequestEntity {
    private Long avatarAiWorldTaskCompleteGameId ;
    public Network_FindTaskDrama() {
        super();
        setMsgCode("/auth/V1.9.2/aiWorldGame/findTaskDrama");
    }

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }
}
