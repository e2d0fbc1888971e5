/*
 * Holds one selfie record for the modifySelfie call, whose path the constructor passes to
 * setMsgCode. The record has the owning user and the record id, a scene type, and an optional
 * matched NPC given by id, name, scene type and sort. It also has the theme name and photo, a
 * description, and two 0/1 flags. Every field is boxed, so an unset field is null rather than 0,
 * which lets the NPC fields marked optional stay null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifySelfie extends BaseHttpRequestEntity {

    /**
     *  用户id
     *
     */
    private Long userId;

    /**
     * 主键id
     */
    private Long avatarSelfieId;

    /**
     * 场景类型
     */
    private Integer suitType;

    /**
     * 匹配的NPC类型（可以没有）
     */
    private Long npcRoleId;

    /**
     * NPC名字（可以没有）
     */
    private String npcName;

    /**
     * NPC场景类型
     */
    private Integer npcSuitType;

    /**
     * NPC排序（可以没有）
     */
    private Integer roleSort;

    /**
     * 主题名称
     */
    private String selfieParam;

    /**
     * 主题照片
     */
    private String selfieUrl;

    /**
     * 趣味简介
     */
    private String description;

    /**
     *	是否被查看（0否，1是）
     */
    private Integer isFind;

    /**
     * 是否下载中  0未下载好，1下载好了
     */
    private Integer isDownload;


    /**
     * Sets only the path; userId is not filled in here and stays null unless setUserId is called.
     */
    public Network_ModifySelfie() {
        setMsgCode("/auth/V1.9.0/avatar/modifySelfie");
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Integer getSuitType() {
        return suitType;
    }

    /**
     * suitType and npcSuitType are separate fields, so setting the role's scene type does not
     * touch the NPC's.
     */
    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public Long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(Long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public Integer getNpcSuitType() {
        return npcSuitType;
    }

    public void setNpcSuitType(Integer npcSuitType) {
        this.npcSuitType = npcSuitType;
    }

    public Integer getRoleSort() {
        return roleSort;
    }

    /**
     * roleSort is stored as given; this class applies no ordering with it.
     */
    public void setRoleSort(Integer roleSort) {
        this.roleSort = roleSort;
    }

    public String getSelfieParam() {
        return selfieParam;
    }

    public void setSelfieParam(String selfieParam) {
        this.selfieParam = selfieParam;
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

    /**
     * isFind and isDownload accept any Integer; the 0/1 meanings in their comments are not
     * enforced, so 2 or null passes through.
     */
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
