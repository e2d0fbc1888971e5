/*
 * Request entity holding two dialog IDs, with its path fixed by the constructor through the
 * inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 把分支融合成主线剧情
 */
public class Network_AiWorldMergeBranch extends BaseHttpRequestEntity {

    /**
     * Both IDs are boxed Long and stay null until set; nothing here checks that both are present
     * or that they differ.
     */
    private Long avatarAiWorldDialogId;
    private Long pointDialogId;

    public Network_AiWorldMergeBranch() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/mergeBranch");
    }

    public Long getAvatarAiWorldDialogId() {
        return avatarAiWorldDialogId;
    }

    public void setAvatarAiWorldDialogId(Long avatarAiWorldDialogId) {
        this.avatarAiWorldDialogId = avatarAiWorldDialogId;
    }

    public Long getPointDialogId() {
        return pointDialogId;
    }

    public void setPointDialogId(Long pointDialogId) {
        this.pointDialogId = pointDialogId;
    }
}
