/*
 * Request entity for adding, editing or deleting one title dialog entry of a crew script, carrying
 * the script ID, the previous-dialog link, the dialog kind and text, and voice details. The
 * constructor fixes the endpoint path through the inherited setMsgCode, and the remaining members
 * are plain accessors over boxed fields that start as null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditTitleDialog extends BaseHttpRequestEntity {
    /**
     * Sets the only value the caller cannot change; which operation runs is chosen by opFlag.
     */
    public Network_EditTitleDialog(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/editTitleDialog");
    }

    // 操作标识 1=添加，2=编辑，3=删除
    private Integer opFlag;
    // 工位剧本剧情ID:添加时不需要
    private Long avatarScriptTitleDialogId;
    // 工位剧本主表id:所有操作都需要
    private Long avatarScriptId;
    // 前一个对话ID，无则为0
    private Long preDialogId ;
    // 文本类型 0=单人对话，1=双人对话，2=旁白
    private Integer dialogType;
    // 对话文本内容
    private String dialogContent;
    // 语音url
    private String voiceUrl;
    // 时间长度
    private Integer timeLen;

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarScriptTitleDialogId() {
        return avatarScriptTitleDialogId;
    }

    /**
     * Boxed, so an add can leave it null; the setter does not check it against opFlag.
     */
    public void setAvatarScriptTitleDialogId(Long avatarScriptTitleDialogId) {
        this.avatarScriptTitleDialogId = avatarScriptTitleDialogId;
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public Long getPreDialogId() {
        return preDialogId;
    }

    /**
     * Null and 0 are distinct here; the field comment uses 0 for no previous dialog.
     */
    public void setPreDialogId(Long preDialogId) {
        this.preDialogId = preDialogId;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }
}
