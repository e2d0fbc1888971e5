/*
 * Request body that adds a stand action for an avatar role. The constructor fixes the endpoint
 * path, and callers set the fields through setters.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddRoleStandAction extends BaseHttpRequestEntity {

    /**
     * 角色图片id
     */
    private String actionId;

    /**
     * 动作类型：1.自动，2：A动，3：P动
     */
    private Integer actionType;

    /**
     * Y轴位置
     */
    private Float actionY;

    private Long avatarRoleId;

    /**
     * 表情包id
     */
    private String emojiId;

    /**
     * Each new instance is bound to the addRoleStandAction path through setMsgCode.
     */
    public Network_AddRoleStandAction() {
        setMsgCode("/auth/V1.8.9/avatar/addRoleStandAction");
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Float getActionY() {
        return actionY;
    }

    public void setActionY(Float actionY) {
        this.actionY = actionY;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }
}
