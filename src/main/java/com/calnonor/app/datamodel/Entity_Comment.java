/*
 * Represents one comment with its own id, the question and script ids it belongs to, and a parent
 * id. It also carries the author and target nick names, images, content, a file value, a creation
 * time, like and status codes, and a nested proficiency object for the author. It has only getters
 * and setters, so no rule ties the fields together, and callers must keep the ids consistent
 * themselves.
 */
package com.calnonor.app.datamodel;

public class Entity_Comment {

    /**
     * An int status code with no meaning defined here, and it reads as 0 when unset.
     */
    private int commentStatus;
    private String content;
    private String cover;
    /**
     * A primitive long, so a missing time reads as 0 rather than null, and this class does not set
     * its unit.
     */
    private long createTime;
    private String headImg;
    /**
     * An int rather than a boolean. This class gives its values no meaning and defaults it to 0.
     */
    private int liked;
    private String nickName;
    /**
     * A primitive long, so the absence of a parent cannot be expressed as null, and an unset
     * parent reads as 0.
     */
    private long parentId;
    private String questionCommentFileUrl;
    /**
     * This id, questionId and questionScriptId are primitive longs, so each reads as 0 until it is
     * set.
     */
    private long questionCommentId;
    private long questionId;
    private long questionScriptId;
    private String roleImg;
    private String roleName;
    /**
     * An int code whose values are not defined in this class, and it defaults to 0.
     */
    private int screenType;
    /**
     * Kept separately from nickName, and it is null when never set.
     */
    private String toNickName;
    private long userId;
    /**
     * Holds a reference to an Entity_PersonModelProficiency object. The setter stores it without a
     * copy, so later changes to that object show through here, and it is null until set.
     */
    private Entity_PersonModelProficiency userOfPersonProficiencyResponse;

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getQuestionCommentFileUrl() {
        return questionCommentFileUrl;
    }

    public void setQuestionCommentFileUrl(String questionCommentFileUrl) {
        this.questionCommentFileUrl = questionCommentFileUrl;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getQuestionScriptId() {
        return questionScriptId;
    }

    public void setQuestionScriptId(long questionScriptId) {
        this.questionScriptId = questionScriptId;
    }

    public String getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(String roleImg) {
        this.roleImg = roleImg;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Entity_PersonModelProficiency getUserOfPersonProficiencyResponse() {
        return userOfPersonProficiencyResponse;
    }

    public void setUserOfPersonProficiencyResponse(Entity_PersonModelProficiency userOfPersonProficiencyResponse) {
        this.userOfPersonProficiencyResponse = userOfPersonProficiencyResponse;
    }
}
