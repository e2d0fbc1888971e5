/*
 * Gathers the fields for adding an event video: a name, a list of branch entries, several numeric
 * ids, script text, a file url, a refuse reason and two int flags. Callers fill them in through
 * the setters. The constructor only fixes the path code, and no method checks or combines the
 * fields.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

/**
 * 添加交互通道作品
 */

public class Network_Interaction_AddEventVideo_Request extends BaseHttpRequestEntity {

    private String itemName;
    /**
     * Starts null, unlike the id lists elsewhere here that begin as empty ArrayLists. The setter
     * keeps the caller's list itself, so later changes to that list show through the getter.
     */
    private List<Entity_Interaction_Branch> branchVideoList;
    /**
     * All id fields below are primitive longs, so an id that is never set reads as 0, not null.
     */
    private long creatorUserId;
    private long cvUserId;
    private long envModelId;
    private long interactionEventId;
    private long ipId;
    private long personModelId;
    /**
     * Stored as given; both null and empty strings are accepted.
     */
    private String refuseReason;
    private long roleId;
    private String scriptContent;
    /**
     * These flags are ints rather than booleans. Nothing here limits them to 0 or 1, and each
     * defaults to 0.
     */
    private int videoHaveHumanVoice;
    private int videoHaveWords;
    /**
     * Null until set; nothing here checks its form.
     */
    private String fileUrl;


    /**
     * Only sets the path code; every other field keeps its Java default until a setter runs.
     */
    public Network_Interaction_AddEventVideo_Request() {
        this.setMsgCode("/auth/V1.5.10/interaction/addEventVideo");
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<Entity_Interaction_Branch> getBranchVideoList() {
        return branchVideoList;
    }

    public void setBranchVideoList(List<Entity_Interaction_Branch> branchVideoList) {
        this.branchVideoList = branchVideoList;
    }

    public long getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(long creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public long getCvUserId() {
        return cvUserId;
    }

    public void setCvUserId(long cvUserId) {
        this.cvUserId = cvUserId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public long getInteractionEventId() {
        return interactionEventId;
    }

    public void setInteractionEventId(long interactionEventId) {
        this.interactionEventId = interactionEventId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }

    public int getVideoHaveWords() {
        return videoHaveWords;
    }

    public void setVideoHaveWords(int videoHaveWords) {
        this.videoHaveWords = videoHaveWords;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
