/*
 * Request model carrying one primitive dialog-entity id; the constructor fixes an /auth path as
 * the inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMergeBranchList extends BaseHttpRequestEntity {
    /**
     * 事件分支id
     * avatarEventDialogEntityId : long
     */

    private long avatarEventDialogEntityId;

    /**
     * Reads 0 until setAvatarEventDialogEntityId is called, since the field is a primitive long.
     */
    public long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public Network_SelectMergeBranchList() {
        setMsgCode("/auth/V1.8.5/avatarEvent/selectMergeBranchList");
    }

//要求传入 avatarEventDialogEntityId 获取对应的 分支剧情： 例如 传入主线主见分支的 id 该接口 会返回对应的分支的分支
}
