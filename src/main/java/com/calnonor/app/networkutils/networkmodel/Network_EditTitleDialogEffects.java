/*
 * Request entity that updates the presentation settings of one crew script title dialog, such as
 * actions, emotes, model rotation, background, weather, filter, camera and inset image. It has no
 * operation code and identifies the dialog only by its ID, and the constructor fixes the endpoint
 * path through the inherited setMsgCode. Each field is boxed, starts as null and is read or
 * replaced by a plain accessor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditTitleDialogEffects extends BaseHttpRequestEntity {

    /**
     * Fixes the endpoint path before any setter runs.
     */
    public Network_EditTitleDialogEffects(){
        setMsgCode("/auth/V1.9.3/avatarCrewScript/editTitleDialogEffects");
    }

    // 工位剧本剧情ID:所有操作都需要
    private Long avatarScriptTitleDialogId;
    // 动作ID，多个以逗号,分割
    private String actionId;
    // 表情ID
    private String emojiId;
    // 模型Y轴偏移角
    private Float rotationY;
    // 背景
    private String background;
    // 天气
    private String weather;
    // 特效滤镜
    private String filter;
    // 特效背景
    private String effectBackground;
    // 特效背景id
    private Integer effectBackgroundId;
    // 3D模型表情id
    private String emojiModelId;
    // 镜头
    private String camera;
    // 插入图
    private String insetUrl;

    public Long getAvatarScriptTitleDialogId() {
        return avatarScriptTitleDialogId;
    }

    /**
     * This is the only identifying field in this request; it is stored unchecked, so a null ID
     * stays null.
     */
    public void setAvatarScriptTitleDialogId(Long avatarScriptTitleDialogId) {
        this.avatarScriptTitleDialogId = avatarScriptTitleDialogId;
    }

    public String getActionId() {
        return actionId;
    }

    /**
     * Kept as one comma-separated string exactly as given, with no splitting or trimming.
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
     * Boxed Float, so an unset rotation is null instead of 0.0f.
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

    /**
     * Set independently of effectBackgroundId; nothing here keeps the string and the numeric ID
     * consistent.
     */
    public void setEffectBackground(String effectBackground) {
        this.effectBackground = effectBackground;
    }

    public Integer getEffectBackgroundId() {
        return effectBackgroundId;
    }

    public void setEffectBackgroundId(Integer effectBackgroundId) {
        this.effectBackgroundId = effectBackgroundId;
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
}
