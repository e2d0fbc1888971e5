/*
 * Builds the dialog entity list request: the constructor sets an auth V1.8.3 avatar path, and four
 * optional ids pick the parent dialog node, the role, the target role and the linked event.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDialogEntityList extends BaseHttpRequestEntity {
    public Network_SelectDialogEntityList(){
        setMsgCode("/auth/V1.8.3/avatar/selectDialogEntityList");
    }
    // 父级对话节点
    private Long parentDialogEntityId;

    // 角色id
    private Long avatarRoleId;

    // 目标角色id
    private Long targetAvatarRoleId;

    // 关联事件id
    private Long targetAvatarEventEntityId;

    /**
     * All four fields are boxed Longs, so any of them may be null, while the edit and preview
     * requests use a primitive long for the parent dialog id, which reads 0 when unset.
     */
    public Long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    public void setParentDialogEntityId(Long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getTargetAvatarRoleId() {
        return targetAvatarRoleId;
    }

    public void setTargetAvatarRoleId(Long targetAvatarRoleId) {
        this.targetAvatarRoleId = targetAvatarRoleId;
    }

    /**
     * This returns the linked event id as given, or null if it was never set.
     */
    public Long getTargetAvatarEventEntityId() {
        return targetAvatarEventEntityId;
    }

    public void setTargetAvatarEventEntityId(Long targetAvatarEventEntityId) {
        this.targetAvatarEventEntityId = targetAvatarEventEntityId;
    }
}
