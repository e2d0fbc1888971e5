/*
 * Request entity for one selfie post: the constructor fixes the path through the inherited
 * setMsgCode, and callers then fill the role, selfie, NPC, type, URL, description and the two
 * permission flags through setters. Every field is a reference type (Long, Integer or String), so
 * any field that is not set stays null rather than zero.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 发布自拍
 */
public class Network_AddSelfie extends BaseHttpRequestEntity {
    private Long avatarRoleId;
    private Long avatarSelfieId; // 自拍id
    private Long npcRoleId; // npc角色id
    private Integer selfieType; // 自拍类型
    private String selfieUrl; // 自拍链接
    private String description; // 自拍描述
    /**
     * Both permission flags are Integer, not boolean, and no setter checks their range, so any
     * value or null is stored as given.
     */
    private Integer isDownload; // 是否允许别人下载
    private Integer isFind; // 是否允许被发现

    /**
     * The constructor does nothing but set the path, so every field starts out null.
     */
    public Network_AddSelfie() {
        setMsgCode("/auth/V1.9.0/avatar/addSelfie");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(Long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }

    public Integer getSelfieType() {
        return selfieType;
    }

    public void setSelfieType(Integer selfieType) {
        this.selfieType = selfieType;
    }

    public String getSelfieUrl() {
        return selfieUrl;
    }

    public void setSelfieUrl(String selfieUrl) {
        this.selfieUrl = selfieUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIsFind() {
        return isFind;
    }

    public void setIsFind(Integer isFind) {
        this.isFind = isFind;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }
}
