/*
 * Bundles the edit data for an AI world: an operation flag, the world id, name, image, cover,
 * description and status, plus two nested lists of role edits and prop edits. The constructor
 * fixes the route string through the inherited setMsgCode. Scalar fields start null, and both
 * lists start empty, so callers can add entries straight to the list each getter returns.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AvatarAiWorldPropEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldRoleEditRequest;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 数据网络层模块
 * </pre>
 */
public class Network_EditAiWorld extends BaseHttpRequestEntity {

    /**
     * This is a boxed Integer, so it stays null until setOpFlag is called; the class places no
     * check on which values it may hold.
     */
    private Integer opFlag;
    private Long avatarAiWorldId;
    private String worldName;
    private String worldImg;
    private String worldCover;
    private String description;
    /**
     * The list starts empty rather than null, so getAiWorldRoleList can be appended to at once;
     * the setter may still replace it with null.
     */
    private List<AvatarAiWorldRoleEditRequest> aiWorldRoleList = new ArrayList<AvatarAiWorldRoleEditRequest>();

    /**
     * This is initialised the same way as the role list, so prop edits can be added through
     * getAiWorldPropList without calling the setter first.
     */
    private List<AvatarAiWorldPropEditRequest> aiWorldPropList = new ArrayList<AvatarAiWorldPropEditRequest>();
    /**
     * This is a boxed Integer like opFlag, so it is null unless setBizStatus has been called.
     */
    private Integer bizStatus;

    public Network_EditAiWorld() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editAiWorld");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getWorldImg() {
        return worldImg;
    }

    public void setWorldImg(String worldImg) {
        this.worldImg = worldImg;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public List<AvatarAiWorldRoleEditRequest> getAiWorldRoleList() {
        return aiWorldRoleList;
    }

    public void setAiWorldRoleList(List<AvatarAiWorldRoleEditRequest> aiWorldRoleList) {
        // Keeps the caller's list reference rather than a copy, so edits made to that list
        // afterwards are visible here.
        this.aiWorldRoleList = aiWorldRoleList;
    }

    public List<AvatarAiWorldPropEditRequest> getAiWorldPropList() {
        return aiWorldPropList;
    }

    public void setAiWorldPropList(List<AvatarAiWorldPropEditRequest> aiWorldPropList) {
        this.aiWorldPropList = aiWorldPropList;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
