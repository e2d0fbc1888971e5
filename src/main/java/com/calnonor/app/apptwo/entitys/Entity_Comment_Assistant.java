/*
 * Carries one comment-related message record, with fields named for questions, roles, worlds, chat
 * videos, selfies and scripts alongside shared push, read and content fields. Each getter returns
 * its field as stored and each setter overwrites it with no checks or conversions, so one instance
 * can hold any mix of filled and empty fields. Identifiers come in two forms: primitive long ones
 * read as 0 when unset, while boxed Long and Integer ones read as null, which lets a caller tell
 * an absent value from a present one.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.ArrayList;
import java.util.List;

public class Entity_Comment_Assistant {
    private String cover;
    private String headImg;
    /**
     * isRead is an int, so a record whose flag was never set reads as 0.
     */
    private int isRead;
    private String nickName;
    private long pushTime;
    /**
     * A primitive long: when no value was set it reads as 0, which cannot be told apart from a
     * real id of 0.
     */
    private long questionCommentId;
    private String commentContent;
    private long tnpsPushRecordId;
    private int messageType;
    /**
     * pushNums is a plain int count starting at 0; nothing here keeps it in step with the size of
     * commentUserList.
     */
    private int pushNums;
    private String content;
    /**
     * userId is a primitive long here, while the liker id in Entity_BePraised is a String, so the
     * two are not directly comparable.
     */
    private long userId;
    private long questionId;
    private String myAvatarRoleName;
    private String avatarRoleName;
    private int eventType;
    private String eventName;
    private String roleHeadUrl;
    /**
     * Boxed Long, so an unset role id stays null; assigning the getter's result to a long variable
     * then throws NullPointerException on unboxing.
     */
    private Long avatarRoleId;
    private String myCommentContent;
    private String worldName;
    private Long avatarWorldId;
    /**
     * Starts as an empty ArrayList, so getCommentUserList returns a non-null list unless the
     * setter was passed null.
     */
    private List<CommentUserListBean> commentUserList = new ArrayList<>();

    /**
     * These video ids are boxed and null by default, so a record that never sets them holds null
     * here.
     */
    private Long avatarAiChatVideoId;
    private Long avatarAiChatVideoCommentId;
    private String screenshotUrl;

    /**
     * The selfie id, selfieType and avatarCommentId are boxed, so each is null until set; unboxing
     * selfieType into an int while it is unset throws.
     */
    private Long avatarSelfieId;
    private Integer selfieType;
    private Long avatarCommentId;

    private String scriptName;

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public long getTnpsPushRecordId() {
        return tnpsPushRecordId;
    }

    public void setTnpsPushRecordId(long tnpsPushRecordId) {
        this.tnpsPushRecordId = tnpsPushRecordId;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getMyCommentContent() {
        return myCommentContent;
    }

    public void setMyCommentContent(String myCommentContent) {
        this.myCommentContent = myCommentContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getPushNums() {
        return pushNums;
    }

    public void setPushNums(int pushNums) {
        this.pushNums = pushNums;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMyAvatarRoleName() {
        return myAvatarRoleName;
    }

    public void setMyAvatarRoleName(String myAvatarRoleName) {
        this.myAvatarRoleName = myAvatarRoleName;
    }

    public String getAvatarRoleName() {
        return avatarRoleName;
    }

    public void setAvatarRoleName(String avatarRoleName) {
        this.avatarRoleName = avatarRoleName;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object.
     */
    public List<CommentUserListBean> getCommentUserList() {
        return commentUserList;
    }

    /**
     * Replaces the list reference outright; a later change to the passed list shows up here too,
     * and passing null makes the getter return null.
     */
    public void setCommentUserList(List<CommentUserListBean> commentUserList) {
        this.commentUserList = commentUserList;
    }

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }

    public Long getAvatarAiChatVideoCommentId() {
        return avatarAiChatVideoCommentId;
    }

    public void setAvatarAiChatVideoCommentId(Long avatarAiChatVideoCommentId) {
        this.avatarAiChatVideoCommentId = avatarAiChatVideoCommentId;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Integer getSelfieType() {
        return selfieType;
    }

    public void setSelfieType(Integer selfieType) {
        this.selfieType = selfieType;
    }

    public Long getAvatarCommentId() {
        return avatarCommentId;
    }

    public void setAvatarCommentId(Long avatarCommentId) {
        this.avatarCommentId = avatarCommentId;
    }

    /**
     * Though declared after the methods, roleName and avatarScriptId are ordinary instance fields,
     * set and read like the ones above.
     */
    private String roleName;
    /**
     * Unlike avatarRoleId and avatarWorldId, this id is a primitive long, so an unset value reads
     * as 0 rather than null.
     */
    private long avatarScriptId;

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }
}
