/*
 * Request entity for a quick dialog in an avatar event. It carries the chosen action, the dialog
 * entity, template and role ids, free text and an event type. Every field is boxed, so any field
 * the caller skips stays null. The constructor only fixes the message code and sets no field.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuickDialog extends BaseHttpRequestEntity {
    public Network_QuickDialog(){
        setMsgCode("/auth/V1.8.5/avatarEvent/quickDialog");
    }

    /**
     * No set of valid action values is defined here; the setter stores whatever Integer it
     * receives, null included.
     */
    private Integer actionType;//选项
    private Long avatarEventDialogEntityId;
    private Long avatarEventTemplateId;
    private Long avatarRoleId;
    /**
     * Stored as given; empty or null text is not checked.
     */
    private String dialogContent;
    private Integer eventType;

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(Long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public Long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(Long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }
}
