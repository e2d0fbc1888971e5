/*
 * Holds the values for a call that adds or changes one dialog line inside a story event. A caller
 * fills the fields through the setters and reads them back through the getters. The constructor
 * fixes the message code to the add-event-dialog path, so no caller has to set it. Every field
 * other than customAction is an object type, so a field the caller never sets stays null rather
 * than reading as zero. The getters and setters only store and return values; none checks a range
 * or rejects null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述:添加剧情事件对白实体类
 */
public class Network_AddEventDialogEntity extends BaseHttpRequestEntity {

    /**
     * A boxed Long, so it is null until a caller sets it; the same holds for each boxed field
     * below.
     */
    private Long avatarEventEntityId; //Long	剧情事件ID
    private Long avatarEventDialogEntityId; //	Long	事件对白ID
    private Integer actionType; //	Int	动作
    private String dialogContent; //String	对白content
    /**
     * Held as a Double, so fractional sort values are possible; for example, 1.5 lies between 1.0
     * and 2.0.
     */
    private Double dialogSort; //	Double	对白排序值
    private Integer dialogType; //	Int	对白类型 1 旁白 2 对白
    /**
     * The two flags use different codes according to their comments: isBranch uses 1 and 2, while
     * isExup uses 0 and 1. A 0 given to isBranch matches neither of its listed values.
     */
    private Integer isBranch; //	Int	是否有分支 1有2否
    private Integer isExup; //	Int	是否前置对白0否 1是
    /**
     * Its comment ties it to lines where isExup is 1, but the setter stores any value whatever
     * isExup holds.
     */
    private Long parentDialogEntityId; //	Long	父对白ID(前置对白才有)
    private String voiceUrl; //	String	声音url
    /**
     * Null until set; the setter stores any Integer as given, including values outside 1 to 3.
     */
    private Integer opFlag; //	Int	操作标记 1 增加 2 修改 3 删除 (注意标记不要忘记)
    private Long avatarRoleId; //	Long	角色ID
    private Integer voiceTime; //	Int	声音时长
    private Long emojiModelId;
    /**
     * A primitive int, unlike the other flags, so when it is never set it reads as 0 rather than
     * null.
     */
    private int customAction;
    private String customActionId;
    private String customEmojiId;


    /**
     * Setting the message code here means each new instance carries the add-event-dialog path
     * before any field is filled.
     */
    public Network_AddEventDialogEntity() {
        setMsgCode("/auth/V1.9.1/avatar/addEventDialogEntity");
    }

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

    public void setCustomEmojiId(String customEmojiId) {
        this.customEmojiId = customEmojiId;
    }
}
