/*
 * Bundles the edit data for one sub-area of an AI-world map. The scalar fields cover the operation
 * flag, map and sub ids, name, cover image, unlocking task id, place id, location, task type and
 * status. Two nested lists hold directive edits and blocking-npc edits. The constructor fixes the
 * route string through the inherited setMsgCode, scalars start null, and both lists start empty so
 * callers can add entries through the getters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AvatarAiWorldBlockNpcEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldDirectiveEditRequest;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 数据网络层模块
 * </pre>
 */
public class Network_EditAiWorldMapSub extends BaseHttpRequestEntity {

    private Integer opFlag;
    private Long avatarAiWorldMapId;
    private Long avatarAiWorldMapSubId;
    private String subName;
    private String subCover;
    /**
     * This is a boxed Long, so a sub-area with no unlocking task can leave it null rather than 0.
     */
    private Long unlockTaskId;
    /**
     * This is another optional boxed id, independent of the map and sub ids above it.
     */
    private Long avatarPlaceId;

    /**
     * This is a boxed Integer; the class keeps no range on it, so any int or null passes through
     * unchanged.
     */
    private Integer location;
    private Integer taskType;
    /**
     * This is a boxed Integer like opFlag and taskType, and it stays null until set.
     */
    private Integer bizStatus;
    /**
     * The list starts as an empty ArrayList, so getDirectiveList can be appended to without
     * calling the setter first.
     */
    private List<AvatarAiWorldDirectiveEditRequest> directiveList = new ArrayList<AvatarAiWorldDirectiveEditRequest>();
    /**
     * This list is initialised the same way, so both lists are non-null on a new object.
     */
    private List<AvatarAiWorldBlockNpcEditRequest> blockNpcList = new ArrayList<AvatarAiWorldBlockNpcEditRequest>();

    public Network_EditAiWorldMapSub() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editAiWorldMapSub");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldMapId() {
        return avatarAiWorldMapId;
    }

    public void setAvatarAiWorldMapId(Long avatarAiWorldMapId) {
        this.avatarAiWorldMapId = avatarAiWorldMapId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getSubCover() {
        return subCover;
    }

    public void setSubCover(String subCover) {
        this.subCover = subCover;
    }

    public Long getUnlockTaskId() {
        return unlockTaskId;
    }

    public void setUnlockTaskId(Long unlockTaskId) {
        this.unlockTaskId = unlockTaskId;
    }

    public List<AvatarAiWorldDirectiveEditRequest> getDirectiveList() {
        return directiveList;
    }

    /**
     * Keeps the caller's list reference instead of a copy, so both sides see later changes;
     * passing null replaces the empty default.
     */
    public void setDirectiveList(List<AvatarAiWorldDirectiveEditRequest> directiveList) {
        this.directiveList = directiveList;
    }

    public List<AvatarAiWorldBlockNpcEditRequest> getBlockNpcList() {
        return blockNpcList;
    }

    /**
     * This stores the reference directly, as setDirectiveList does.
     */
    public void setBlockNpcList(List<AvatarAiWorldBlockNpcEditRequest> blockNpcList) {
        this.blockNpcList = blockNpcList;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }
}
