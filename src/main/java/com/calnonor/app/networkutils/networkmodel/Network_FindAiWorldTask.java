/*
 * Request for one AI world task by id; the constructor sets the task lookup message code and the
 * caller supplies the boxed task id, which is null when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiWorldTask extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldTaskId : 控制任务id
     */
    private Long avatarAiWorldTaskId;

    public Network_FindAiWorldTask() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/findAiWorldTask");
    }

    public Long getAvatarAiWorldTaskId() {
        return avatarAiWorldTaskId;
    }

    public void setAvatarAiWorldTaskId(Long avatarAiWorldTaskId) {
        this.avatarAiWorldTaskId = avatarAiWorldTaskId;
    }
}
