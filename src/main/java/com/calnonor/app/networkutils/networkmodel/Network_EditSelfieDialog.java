/*
 * Request entity for adding, editing or deleting one dialog entry of a selfie script, including an
 * optional single or combined action object. The constructor fixes the endpoint path through the
 * inherited setMsgCode, and callers fill the fields through setters that hold no logic. Which
 * fields an operation needs depends on flag, as the field comments describe, but nothing in this
 * class enforces those requirements.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.SelfieAction;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditSelfieDialog extends BaseHttpRequestEntity {

    /**
     * The endpoint path is set here once; the flag field, not a different class, selects add, edit
     * or delete.
     */
    public Network_EditSelfieDialog(){
        setMsgCode("/auth/V1.9.0/avatar/editSelfieDialog");
    }

    // 标识 1=添加，2=编辑(不修改动作)，3=删除，4=编辑(修改动作)
    private Integer flag;
    // 自拍剧本ID
    private Long avatarSelfieId;
    // 自拍文本ID:新增时无需传递，编辑或删除时必传
    private Long avatarSelfieDialogId;
    // 文本类型 0=单人对话，1=双人对话，2=旁白:新增或编辑时必传
    private Integer dialogType;
    // 对话文本内容:新增或编辑时必传
    private String dialogContent;
    // 前一个文本id 第一个默认0：新增时必传
    private Long preSelfieDialogId;
    // 动作id
    private String actionId;
    // 表情id
    private String emojiId;
    // 语音url
    private String voiceUrl;
    // 时间长度
    private String timeLen;
    // 背景
    private String background;
    //1单个 2 组合
    private SelfieAction actionAdd;
    /**
     * Paired with actionAdd above; both can be set or both can be null, because nothing here makes
     * them exclusive.
     */
    private MultiAction multiActionAdd;
    // 特效
    private String effect;
    // 镜头
    private String camera;

    public Integer getFlag() {
        return flag;
    }

    /**
     * Stores the flag unchecked; codes 2 and 4 both edit and, per the field comment, differ only
     * in whether actions are modified.
     */
    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Long getAvatarSelfieDialogId() {
        return avatarSelfieDialogId;
    }

    /**
     * Boxed, so an add can leave it null.
     */
    public void setAvatarSelfieDialogId(Long avatarSelfieDialogId) {
        this.avatarSelfieDialogId = avatarSelfieDialogId;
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

    public Long getPreSelfieDialogId() {
        return preSelfieDialogId;
    }

    /**
     * Boxed Long, so null is distinct from the 0 the field comment uses for the first entry.
     */
    public void setPreSelfieDialogId(Long preSelfieDialogId) {
        this.preSelfieDialogId = preSelfieDialogId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getTimeLen() {
        return timeLen;
    }

    /**
     * Unlike the other dialog requests in this package, the time length is a String, stored as
     * given with no parsing.
     */
    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public SelfieAction getActionAdd() {
        return actionAdd;
    }

    /**
     * Stores the single-action object by reference; the setter neither copies it nor clears
     * multiActionAdd.
     */
    public void setActionAdd(SelfieAction actionAdd) {
        this.actionAdd = actionAdd;
    }

    public MultiAction getMultiActionAdd() {
        return multiActionAdd;
    }

    public void setMultiActionAdd(MultiAction multiActionAdd) {
        this.multiActionAdd = multiActionAdd;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }
}
