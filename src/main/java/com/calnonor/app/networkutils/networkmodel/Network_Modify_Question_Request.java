/*
 * Collects the fields for the modifyQuestion call, whose path the constructor passes to
 * setMsgCode. These are the question id, the script content, the screen size and type, and a type
 * code. They also include an OSS request id, a file url, a subject content array, comment content
 * and id, a status, and a user id. The primitive fields questionId, type, questionCommentId,
 * questionStatus and userId read 0 until set, while the Integer, String and array fields read
 * null. No method checks or combines fields, so callers choose which ones to fill.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Modify_Question_Request extends BaseHttpRequestEntity {

    /**
     * 题目id
     */
    private long questionId;



    private String scriptContent;


    private Integer screenWidth;


    private Integer screenHeight;


    private Integer screenType;

    /**
     * Primitive int, so it is 0 unless setType is called; the codes it can take are not defined in
     * this class.
     */
    private int type;

    /**
     * Carried as a plain string; nothing here ties it to questionFileUrl.
     */
    private String ossRequestId;


    private String questionFileUrl;


    public Network_Modify_Question_Request() {
        setMsgCode("/auth/v1.5.1/question/modifyQuestion");
    }

    public String getQuestionFileUrl() {
        return questionFileUrl;
    }

    public void setQuestionFileUrl(String questionFileUrl) {
        this.questionFileUrl = questionFileUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }


    /**
     * Returns the stored array itself, so a caller writing into it changes this object's content
     * as well.
     */
    public String[] getSubjectContent() {
        return subjectContent;
    }

    /**
     * Keeps the reference that was passed in, so later writes to the caller's array show up here.
     */
    public void setSubjectContent(String[] subjectContent) {
        this.subjectContent = subjectContent;
    }

    private String[] subjectContent;


    private String content;


    private long questionCommentId;

    private int questionStatus;

    /**
     * 用户id
     */
    private long userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getScreenType() {
        return screenType;
    }

    public void setScreenType(Integer screenType) {
        this.screenType = screenType;
    }

    public String getOssRequestId() {
        return ossRequestId;
    }

    public void setOssRequestId(String ossRequestId) {
        this.ossRequestId = ossRequestId;
    }
}
