/*
 * Request entity for adding, editing or deleting one dialog entry of a drama. The constructor
 * fixes the endpoint path through the inherited setMsgCode, and callers then fill the fields
 * through the setters. Every field is a boxed type, so any field the caller never sets stays null
 * instead of taking a primitive default. The getters and setters hold no logic; each one only
 * reads or replaces one field. Whether a combination of values is valid, such as which IDs an add
 * needs, is left to the caller.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditDramaDialog extends BaseHttpRequestEntity {
    /**
     * Runs before any setter, so every instance carries the same endpoint path; a different
     * request needs a different class, not a field change.
     */
    public Network_EditDramaDialog(){
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editDramaDialog");
    }
    // 操作类型 1=添加，2=编辑，3=删除
    private Integer opFlag;
    // 乱斗剧情对话ID
    private Long avatarAiWorldDialogId;
    // 乱斗拍摄剧情ID
    private Long avatarAiWorldDramaId;
    // 前一个对话ID，无则为0
    private Long preDialogId;
    // 父对话ID，无则为0
    private Long parentDialogId;
    // 文本类型 0=单人对话，1=双人对话，2=旁白
    private Integer dialogType;
    // 对话文本内容
    private String dialogContent;
    // 动作ID，多个以逗号,分割
    private String actionId;
    // 表情ID
    private String emojiId;
    // 模型Y轴偏移角
    private Float rotationY;
    // 背景
    private String background;
    // 特效
    private String effect;
    // 天气
    private String weather;
    // 特效滤镜
    private String filter;
    // 特效背景
    private String effectBackground;
    // 3D模型表情ID
    private String emojiModelId;
    // 镜头
    private String camera;
    // 插入图
    private String insetUrl;
    // 语音url
    private String voiceUrl;
    // 时间长度
    private Integer timeLen;

    public Integer getOpFlag() {
        return opFlag;
    }

    /**
     * Stores the operation code unchecked; a value outside 1 to 3, or null, is kept as given.
     */
    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldDialogId() {
        return avatarAiWorldDialogId;
    }

    public void setAvatarAiWorldDialogId(Long avatarAiWorldDialogId) {
        this.avatarAiWorldDialogId = avatarAiWorldDialogId;
    }

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }

    public Long getPreDialogId() {
        return preDialogId;
    }

    /**
     * Because the field is a boxed Long, null and 0 are different states; the field comment uses
     * 0, not null, for no previous dialog.
     */
    public void setPreDialogId(Long preDialogId) {
        this.preDialogId = preDialogId;
    }

    public Long getParentDialogId() {
        return parentDialogId;
    }

    /**
     * Follows the same 0-for-none convention as the previous-dialog ID; leaving it unset gives
     * null instead of 0.
     */
    public void setParentDialogId(Long parentDialogId) {
        this.parentDialogId = parentDialogId;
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

    public String getActionId() {
        return actionId;
    }

    /**
     * The comma-separated list is kept as one string; the setter does no splitting, trimming or
     * de-duplication, so "3,5" is stored exactly as "3,5".
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public Float getRotationY() {
        return rotationY;
    }

    /**
     * Boxed Float, so an unset rotation stays null instead of 0.0f.
     */
    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getEffectBackground() {
        return effectBackground;
    }

    public void setEffectBackground(String effectBackground) {
        this.effectBackground = effectBackground;
    }

    public String getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(String emojiModelId) {
        this.emojiModelId = emojiModelId;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getInsetUrl() {
        return insetUrl;
    }

    public void setInsetUrl(String insetUrl) {
        this.insetUrl = insetUrl;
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

    /**
     * Integer here, while the selfie dialog request in this package carries its time length as a
     * String.
     */
    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }
}
