/*
 * Request entity for the modify-world path, carrying the role and world ids, a photo id, and the
 * cover, description, rule and name text; the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SubWorldModifyWorld extends BaseHttpRequestEntity {
    /**
     * All seven fields are boxed numbers or Strings, so any field the caller does not set stays
     * null.
     */
    private Long avatarRoleId;
    private Long avatarWorldId;
    private Long aiDrawPhotoId;
    /**
     * These four strings are stored exactly as passed, with no trimming or length checks in this
     * class.
     */
    private String cover;
    private String description;
    private String rule;
    private String worldName;

    public Network_SubWorldModifyWorld(){
        setMsgCode("/auth/V1.8.3/avatarWorld/modifyWorld");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }
}
