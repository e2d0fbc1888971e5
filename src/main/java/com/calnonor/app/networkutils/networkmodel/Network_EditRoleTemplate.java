/*
 * Edits an AI world role template using a boxed template id, a primitive role id, int codes for
 * voice, operation flag, role type and scope, and a String template type. The constructor sets the
 * route, and the accessors store and return values without checks.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditRoleTemplate extends BaseHttpRequestEntity {

    public Network_EditRoleTemplate() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editRoleTemplate");
    }

    /**
     * Boxed Long, so it stays null until set; every other numeric field here is primitive and
     * reads 0 instead.
     */
    private Long avatarAiWorldRoleTemplateId;
    private int isVoice;
    /**
     * opFlag, isVoice, roleType and scope are opaque int codes, and nothing in this class
     * restricts their values.
     */
    private int opFlag;
    private long roleId;
    private int roleType;
    private int scope;
    /**
     * Unlike the int type fields, this one is a String and is null until set.
     */
    private String templateType;

    public Long getAvatarAiWorldRoleTemplateId() {
        return avatarAiWorldRoleTemplateId;
    }

    public void setAvatarAiWorldRoleTemplateId(Long avatarAiWorldRoleTemplateId) {
        this.avatarAiWorldRoleTemplateId = avatarAiWorldRoleTemplateId;
    }

    public int getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(int isVoice) {
        this.isVoice = isVoice;
    }

    public int getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(int opFlag) {
        this.opFlag = opFlag;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
