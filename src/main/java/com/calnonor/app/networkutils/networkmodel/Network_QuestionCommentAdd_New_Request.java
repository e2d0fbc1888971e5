/*
 * Request for adding a comment to a post: the constructor presets the addNew message code, and
 * callers set the text, file URL, model and script ids, screen details and the target post through
 * plain accessors. personModelId, ipId and envModelId are primitive longs defaulting to 0, while
 * the screen sizes, video flags, parentId and questionId are boxed and stay null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *  上下文   ：新增帖子评论
 */
public class Network_QuestionCommentAdd_New_Request extends BaseHttpRequestEntity {

    private String content;
    private String questionCommentFileUrl;
    /**
     * Primitive, so 0 on a new instance; ipId and envModelId behave the same way.
     */
    private long personModelId;
    private long ipId;
    private long envModelId;
    private String scriptContent;
    /**
     * The only field with an initializer: a new instance reports screenType 1, and getScreenType
     * keeps returning 1 until setScreenType changes it.
     */
    private int screenType = 1;
    /**
     * Boxed, so width and height can be left null, unlike the primitive screenType.
     */
    private Integer screenWidth;
    private Integer screenHeight;
    /**
     * Integer flags that stay null until set; nothing here limits them to particular values.
     */
    private Integer videoHaveWords;
    private Integer videoHaveHumanVoice;
    /**
     * Null until setParentId is called; questionId below is likewise a boxed Long.
     */
    private Long parentId;
    /**
     * String id, null until setOssRequestId is called.
     */
    private String ossRequestId;
    private Long questionId;


    public Network_QuestionCommentAdd_New_Request()
    {
        setMsgCode("/auth/V1.3.0/questionComment/addNew");
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionCommentFileUrl() {
        return questionCommentFileUrl;
    }

    public void setQuestionCommentFileUrl(String questionCommentFileUrl) {
        this.questionCommentFileUrl = questionCommentFileUrl;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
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

    public Integer getVideoHaveWords() {
        return videoHaveWords;
    }

    public void setVideoHaveWords(Integer videoHaveWords) {
        this.videoHaveWords = videoHaveWords;
    }

    public Integer getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(Integer videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }

    public String getOssRequestId() {
        return ossRequestId;
    }

    public void setOssRequestId(String ossRequestId) {
        this.ossRequestId = ossRequestId;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }
}
