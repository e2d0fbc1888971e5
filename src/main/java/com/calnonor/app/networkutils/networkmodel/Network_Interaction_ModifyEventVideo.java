/*
 * Gathers every field of an event video for a modify request. It has the same name, branch list,
 * ids, script text, flags and file url as the add request, plus a modify flag and two boxed video
 * ids. The constructor only fixes the path code. The setters store values as given, and no method
 * reads one field to decide another.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

public class Network_Interaction_ModifyEventVideo extends BaseHttpRequestEntity {

    private String itemName;
    /**
     * Boxed Integer, so a flag that is never set stays null rather than 0. No code here reads it
     * to choose a path.
     */
    private Integer modifyVideoFlag;
    /**
     * Both video ids are Long and null by default, unlike the primitive long ids below, which
     * default to 0.
     */
    private Long interactionVideoExId;
    private Long interactionVideoId;
    /**
     * Null until set. The setter keeps the caller's own list reference rather than a copy.
     */
    private List<Entity_Interaction_Branch> branchVideoList;
    private long creatorUserId;
    private long cvUserId;
    private long envModelId;
    private long interactionEventId;
    private long ipId;
    private long personModelId;
    private String refuseReason;
    private long roleId;
    private String scriptContent;
    /**
     * Int flags, each 0 by default; no range check is made here.
     */
    private int videoHaveHumanVoice;
    private int videoHaveWords;
    /**
     * The explicit null matches the default for a String field, so leaving it unset has the same
     * effect.
     */
    private String fileUrl = null;


    /**
     * Its path code differs from the one set by Network_Interaction_ModifyEventVideo_Request, so
     * the two classes carry different codes although both end in modifyEventVideo.
     */
    public Network_Interaction_ModifyEventVideo() {
        this.setMsgCode("/auth/V1.6.4/interaction/modifyEventVideo");
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getModifyVideoFlag() {
        return modifyVideoFlag;
    }

    public void setModifyVideoFlag(Integer modifyVideoFlag) {
        this.modifyVideoFlag = modifyVideoFlag;
    }

    public Long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(Long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public Long getInteractionVideoId() {
        return interactionVideoId;
    }

    public void setInteractionVideoId(Long interactionVideoId) {
        this.interactionVideoId = interactionVideoId;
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
