/*
 * Request model for the task list of an AI world, narrowed by a map set and able to leave a task
 * out through excludeTaskId; all three IDs are boxed and start null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 任务列表
 */
public class Network_SelectAiWorldTaskList extends BaseHttpRequestEntity {

    //用户Ai世界关系ID
    private Long avatarAiWorldId;

    //AI世界地图集关系ID
    private Long avatarAiWorldMapSubId;

    //排除的任务ID
    private Long excludeTaskId;

     {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldTaskList");
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public Long getExcludeTaskId() {
        return excludeTaskId;
    }

    /**
     * excludeTaskId is a single Long, so a request can name at most one task to exclude.
     */
    public void setExcludeTaskId(Long excludeTaskId) {
        this.excludeTaskId = excludeTaskId;
    }
}
