/*
 * Request entity for editing an existing question. It bundles the body file URL, text content,
 * task settings, visibility, scene and role ids, screen size and several permission flags. The
 * constructor fixes the message code, and the caller sets only the fields it needs; every setter
 * just stores its value and checks nothing. Primitive fields fall back to 0 when never set, while
 * boxed fields stay null, so an unset primitive cannot be told apart from a real 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionModify_Request extends BaseHttpRequestEntity {

    public Network_QuestionModify_Request() {
        setMsgCode("/auth/V1.3.0/question/modify");
    }

    /**
     * Boxed, so a request with no id set carries null rather than 0.
     */
    private Long questionId;//课题id
    private String questionFileUrl;//主体内容
    private String content;//显示在滚动字幕台词内容
    private int badCount;//任务闯关失败次数
    /**
     * Held by reference: the setter stores the caller's array and the getter returns that same
     * array, so later edits to it change this request.
     */
    private String[] subjectContent;//课题内容
    private int onlyMe;//0：全部，1：只有自己
    private int videoStyle;                       // 0:视频, 1:图文
    /**
     * Both ids are primitive longs, so they hold 0 when no scene or role has been set.
     */
    private long envModelId;                      //场景id
    private long personModelId;                   //角色id
    /**
     * Height and width are plain ints with no unit or range check, and both read 0 until set.
     */
    private int screenHeight;                     // 屏幕高度
    private int screenWidth;                      //屏幕宽度
    /**
     * Unlike the primitive fields above, these flags and the two video flags below are boxed, so
     * they stay null until set.
     */
    private Integer allowChangeIp;                //是否允许切换IP形象;
    private Integer allowChangeScene;             //是否允许切换场景
    private Integer allowExport;                             //是(1)否(0)允许加入工坊工作室
    private Integer allowOwnRole;                            //是(1)否(0)允许加入工坊形象库
    private Integer videoHaveWords; //视频是否存在台词
    private Integer videoHaveHumanVoice; //视频是否存在人声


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

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionFileUrl() {
        return questionFileUrl;
    }

    public void setQuestionFileUrl(String questionFileUrl) {
        this.questionFileUrl = questionFileUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getBadCount() {
        return badCount;
    }

    public void setBadCount(int badCount) {
        this.badCount = badCount;
    }

    public String[] getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String[] subjectContent) {
        this.subjectContent = subjectContent;
    }

    public int getOnlyMe() {
        return onlyMe;
    }

    public void setOnlyMe(int onlyMe) {
        this.onlyMe = onlyMe;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Integer getAllowChangeIp() {
        return allowChangeIp;
    }

    public void setAllowChangeIp(Integer allowChangeIp) {
        this.allowChangeIp = allowChangeIp;
    }

    public Integer getAllowChangeScene() {
        return allowChangeScene;
    }

    public void setAllowChangeScene(Integer allowChangeScene) {
        this.allowChangeScene = allowChangeScene;
    }

    public Integer getAllowExport() {
        return allowExport;
    }

    public void setAllowExport(Integer allowExport) {
        this.allowExport = allowExport;
    }

    public Integer getAllowOwnRole() {
        return allowOwnRole;
    }

    public void setAllowOwnRole(Integer allowOwnRole) {
        this.allowOwnRole = allowOwnRole;
    }

    /**
     * Declared apart from the other fields but set the same way; the question comment modify
     * request carries the same field.
     */
    private String ossRequestId;

    public String getOssRequestId() {
        return ossRequestId;
    }

    public void setOssRequestId(String ossRequestId) {
        this.ossRequestId = ossRequestId;
    }
}
