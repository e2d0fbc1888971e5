/*
 * Holds the display settings for one dialog entry, with the constructor fixing the message code to
 * the V1.9.1 modifyEventDialogElement path and every other member being a plain getter or setter.
 * Two parallel sets of values sit side by side, custom and multi, each with an action id, an emoji
 * id and a Y rotation. roleSort and multiType act as Integer selectors between them, but nothing
 * in the class reads or enforces them. Every field is boxed or String, so any setting not supplied
 * remains null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyEventDialogAttr extends BaseHttpRequestEntity {

    private Long avatarEventDialogEntityId;  //	多媒体数据库id
    private String customActionId;
    private String customEmojiId;  //	自定义表情ID
    /**
     * customRotationY and multiRotationY are Float, so an unset angle is null rather than 0.0f; no
     * range or unit is applied here.
     */
    private Float customRotationY;  //	数字人旋转角度
    /**
     * multiActionId, multiEmojiId and multiRotationY mirror the three custom fields one for one in
     * type and order.
     */
    private String multiActionId;
    private String multiEmojiId;
    private Float multiRotationY;
    private Integer roleSort;  //  0: main  1: multi
    private Integer multiType;  //  multi:0 , multi2: 1
    private String background; //背景
    private String camera; //镜头
    /**
     * isInset and insetUrl are set independently; the class does not require insetUrl when isInset
     * is given, or the other way round.
     */
    private Integer isInset; //是否插入
    private String insetUrl; //   插入动画url
    private Long emojiModelId;  //  表情模型ID
    /**
     * weather, effectBackground and filter are Strings, unlike the Integer weather in the event
     * classes, so these values are kept as text.
     */
    private String weather;
    private String effectBackground;
    private String filter;

    public Network_ModifyEventDialogAttr(){
       setMsgCode("/auth/V1.9.1/avatar/modifyEventDialogElement");
    }

    public Long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(Long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public String getCustomActionId() {
        return customActionId;
    }

    public void setCustomActionId(String customActionId) {
        this.customActionId = customActionId;
    }

    public String getCustomEmojiId() {
        return customEmojiId;
    }

    public void setCustomEmojiId(String customEmojiId) {
        this.customEmojiId = customEmojiId;
    }

    public Float getCustomRotationY() {
        return customRotationY;
    }

    public void setCustomRotationY(Float customRotationY) {
        this.customRotationY = customRotationY;
    }

    public String getMultiActionId() {
        return multiActionId;
    }

    public void setMultiActionId(String multiActionId) {
        this.multiActionId = multiActionId;
    }

    public String getMultiEmojiId() {
        return multiEmojiId;
    }

    public void setMultiEmojiId(String multiEmojiId) {
        this.multiEmojiId = multiEmojiId;
    }

    public Float getMultiRotationY() {
        return multiRotationY;
    }

    public void setMultiRotationY(Float multiRotationY) {
        this.multiRotationY = multiRotationY;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public Integer getIsInset() {
        return isInset;
    }

    public void setIsInset(Integer isInset) {
        this.isInset = isInset;
    }

    public String getInsetUrl() {
        return insetUrl;
    }

    public void setInsetUrl(String insetUrl) {
        this.insetUrl = insetUrl;
    }

    public Long getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(Long emojiModelId) {
        this.emojiModelId = emojiModelId;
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

    public Integer getRoleSort() {
        return roleSort;
    }

    public void setRoleSort(Integer roleSort) {
        this.roleSort = roleSort;
    }

    public Integer getMultiType() {
        return multiType;
    }

    public void setMultiType(Integer multiType) {
        this.multiType = multiType;
    }
}
