/*
 * Request entity with one dialog ID, its path fixed by the constructor; it uses the same ID field
 * name as the branch-merge request in this package.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查询合并分支列表
 */
public class Network_AiWorldSelectMergeBranchList extends BaseHttpRequestEntity {

    private Long avatarAiWorldDialogId;

    public Network_AiWorldSelectMergeBranchList() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectMergeBranchList");
    }

    public Long getAvatarAiWorldDialogId() {
        return avatarAiWorldDialogId;
    }

    public void setAvatarAiWorldDialogId(Long avatarAiWorldDialogId) {
        this.avatarAiWorldDialogId = avatarAiWorldDialogId;
    }
}
