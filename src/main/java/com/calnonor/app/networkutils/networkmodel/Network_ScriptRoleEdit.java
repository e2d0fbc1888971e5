/*
 * Request for editing a role in an avatar crew script. The constructor sets the scriptRoleEdit
 * path, and callers fill ids for the role, script, avatar role and crew, plus name, AI rule text,
 * voice settings, suit type, sex and an NPC flag. Every setter stores its value as given.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ScriptRoleEdit extends BaseHttpRequestEntity {
    private Integer opFlag;
    /**
     * Boxed Long like the other ids, so null marks an id that was not given.
     */
    private Long avatarScriptRoleId;
    private Long avatarScriptId;
    private Long avatarRoleId;
    /**
     * The one primitive field, so source reads 0 when never set, while every other field here
     * reads null.
     */
    private int source;
    private String roleName;
    private String aiRule;
    private Long virtualDubId;
    /**
     * Speed and pitch are nullable Integers with no range check here, so any int is stored.
     */
    private Integer speed;
    private Integer pitch;
    private Integer suitType;
    private Integer sex;
    private Long avatarCrewId;
    private Integer npc;

    /**
     * Only sets the path; no field gets a default, so unset values stay null, or 0 for source.
     */
    public Network_ScriptRoleEdit() {
        setMsgCode("/auth/V1.9.3/avatarCrewScript/scriptRoleEdit");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarScriptRoleId() {
        return avatarScriptRoleId;
    }

    public void setAvatarScriptRoleId(Long avatarScriptRoleId) {
        this.avatarScriptRoleId = avatarScriptRoleId;
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getSource() {
        return source;
    }

    /**
     * Takes a plain int, so callers cannot clear source back to null the way the boxed fields can
     * be cleared.
     */
    public void setSource(int source) {
        this.source = source;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getAiRule() {
        return aiRule;
    }

    public void setAiRule(String aiRule) {
        this.aiRule = aiRule;
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public Integer getNpc() {
        return npc;
    }

    /**
     * Nullable Integer; passing null clears it.
     */
    public void setNpc(Integer npc) {
        this.npc = npc;
    }
}
