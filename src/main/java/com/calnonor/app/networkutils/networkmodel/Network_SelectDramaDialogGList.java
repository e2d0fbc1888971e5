/*
 * Builds the aiWorldGame drama dialog request: the constructor sets an auth V1.9.2 path, and a
 * task completion game id and a parent dialog id pick the dialogs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDramaDialogGList extends BaseHttpRequestEntity {
    public Network_SelectDramaDialogGList(){
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectDramaDialogGList");
    }

    /**
     * Both ids are boxed Longs, so either one can be left null; the class itself never checks
     * them.
     */
    private Long avatarAiWorldTaskCompleteGameId;
    // 父对话id
    private Long parentDialogId;

    public Long getAvatarAiWorldTaskCompleteGameId() {
        return avatarAiWorldTaskCompleteGameId;
    }

    public void setAvatarAiWorldTaskCompleteGameId(Long avatarAiWorldTaskCompleteGameId) {
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
    }

    public Long getParentDialogId() {
        return parentDialogId;
    }

    public void setParentDialogId(Long parentDialogId) {
        this.parentDialogId = parentDialogId;
    }
}
