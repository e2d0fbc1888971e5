/*
 * Request body for adding a line of dialog to an event, with the message code fixed in the
 * constructor. It ties the line to an event, an existing dialog entity, a parent line and a role.
 * It also carries the text or a voice URL with its duration, action and emoji choices, a sort key,
 * branch and subtext flags, and an operation flag. customAction is the only primitive field and
 * defaults to 0; every other field is null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *
 * 添加事件对话
 * */
public class Network_AddEventDialog extends BaseHttpRequestEntity {


    public Network_AddEventDialog() {
        setMsgCode("/auth/V1.8.7/avatar/addEventDialog");
    }

    /**
     * 事件id
     * */
    private Long  avatarEventEntityId;

    /**
     * 	事件对话的ID
     * */
    private Long  avatarEventDialogEntityId;


    /**
     * 	自定义表情
     * */
    private String customEmojiId;

    /**
     * 	自定义动作
     * */
    private String customActionId;

    /**
     * 	自定义动作code
     * */
    private int customAction;

    /**
     * 动作类型
     * */
    private Integer actionType;


    /**
     * 	对话内容
     * **/
    private String dialogContent;


    /**
     * 对话类型
     * */
    private Integer dialogType;

    /**
     * 排序
     * */
    private Double dialogSort;


    /**
     * 是否分支，1是0否
     * */
    private Integer isBranch;


    /**
     * 是否潜台词1是0否
     * */
    private Integer isExup;

    /**
     * 上条的ID
     * */
    private Long parentDialogEntityId;

    /**
     *  会话录音语音URL
     * */
    private String voiceUrl;

    /**
     * 操作标识
     * */
    private Integer opFlag;

    /**
     * 角色id
     * */
    private Long avatarRoleId;

    /**
     *语音会话，时长
     * */
    private Integer voiceTime;

    /**
     * 	表情包id
     * */
    private Long emojiModelId;


    public Long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(Long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public Long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(Long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public Double getDialogSort() {
        return dialogSort;
    }

    /**
     * Because the sort key is a Double, it can hold fractional values such as 1.5, not just whole
     * positions.
     */
    public void setDialogSort(Double dialogSort) {
        this.dialogSort = dialogSort;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }


    public Integer getIsBranch() {
        return isBranch;
    }

    /**
     * isBranch and isExup both take 1 for yes and 0 for no; because they are boxed, they may also
     * be null.
     */
    public void setIsBranch(Integer isBranch) {
        this.isBranch = isBranch;
    }

    public Integer getIsExup() {
        return isExup;
    }

    public void setIsExup(Integer isExup) {
        this.isExup = isExup;
    }

    public Long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    /**
     * Id of the preceding dialog line; it stays null if never set.
     */
    public void setParentDialogEntityId(Long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getVoiceTime() {
        return voiceTime;
    }

    /**
     * Duration of the voice recording; this class does not state its unit.
     */
    public void setVoiceTime(Integer voiceTime) {
        this.voiceTime = voiceTime;
    }

    public Long getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(Long emojiModelId) {
        this.emojiModelId = emojiModelId;
    }

    public int getCustomAction() {
        return customAction;
    }

    /**
     * customAction is a primitive int, so unlike actionType it reads as 0 when never set.
     * customActionId holds a separate string id.
     */
    public void setCustomAction(int customAction) {
        this.customAction = customAction;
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

    /**
     * customEmojiId is a String id, while emojiModelId is a Long; the two are set independently of
     * each other.
     */
    public void setCustomEmojiId(String customEmojiId) {
        this.customEmojiId = customEmojiId;
    }
}
