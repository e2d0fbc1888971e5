/*
 * Request entity for the task instance lookup; it takes the same completed-task game id field as
 * the drama request, a boxed Long that is null until set, and the constructor assigns a different
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/****查询任务对应的事件*****/

public class Network_FindTaskInstance extends BaseHttpRequestEntity {
    private Long avatarAiWorldTaskCompleteGameId ;
    public Network_FindTaskInstance() {
        super();
        setMsgCode("/auth/V1.9.2/aiWorldGame/findTaskInstance");
    }

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }
}
