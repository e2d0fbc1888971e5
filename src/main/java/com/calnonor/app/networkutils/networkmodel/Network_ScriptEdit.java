/*
 * Request for editing an avatar crew script. The constructor sets the scriptEdit path, and callers
 * fill the script id, name, cover, introduction, place image, AI rule text, status values and an
 * operation flag. Label and crew changes travel as nested ScriptLabelEdit and ScriptCrewEdit
 * objects, and script nodes travel as a list of AvatarScriptNodeRequest. Setters store values as
 * given, with no checks.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AvatarScriptNodeRequest;
import com.calnonor.app.datamodel.ScriptCrewEdit;
import com.calnonor.app.datamodel.ScriptLabelEdit;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_ScriptEdit extends BaseHttpRequestEntity {

    private Long avatarScriptId;
    private String scriptName;
    /**
     * Nested object held by reference; null until set.
     */
    private ScriptLabelEdit scriptLabelEdit;
    private String cover;
    private String introduction;
    private String placeImg;
    private String aiRule;
    /**
     * Boxed Integer, like the two status fields, so each stays null until set.
     */
    private Integer opFlag;
    private ScriptCrewEdit scriptCrewEdit;
    private Integer reviewStatus;
    private Integer bizStatus;

    /**
     * Starts as an empty ArrayList, so getNodeList returns a non-null list even if no nodes were
     * set, until setNodeList(null) is called.
     */
    private List<AvatarScriptNodeRequest> nodeList = new ArrayList<>();


    public Network_ScriptEdit() {
        setMsgCode("/auth/V1.9.3/avatarCrewScript/scriptEdit");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public ScriptLabelEdit getScriptLabelEdit() {
        return scriptLabelEdit;
    }

    public void setScriptLabelEdit(ScriptLabelEdit scriptLabelEdit) {
        this.scriptLabelEdit = scriptLabelEdit;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPlaceImg() {
        return placeImg;
    }

    public void setPlaceImg(String placeImg) {
        this.placeImg = placeImg;
    }

    public String getAiRule() {
        return aiRule;
    }

    public void setAiRule(String aiRule) {
        this.aiRule = aiRule;
    }

    public ScriptCrewEdit getScriptCrewEdit() {
        return scriptCrewEdit;
    }

    public void setScriptCrewEdit(ScriptCrewEdit scriptCrewEdit) {
        this.scriptCrewEdit = scriptCrewEdit;
    }

    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    /**
     * Returns the live list, so callers can add nodes to it directly instead of building a new
     * list.
     */
    public List<AvatarScriptNodeRequest> getNodeList() {
        return nodeList;
    }

    /**
     * Replaces the list with the caller's own reference; no copy is made, so later edits to that
     * list show here.
     */
    public void setNodeList(List<AvatarScriptNodeRequest> nodeList) {
        this.nodeList = nodeList;
    }
}
