/*
 * Carries the parameters for publishing a post. The constructor registers the request path through
 * the inherited setMsgCode and fills default permission and style values, and callers fill the
 * rest through setters. Text, cover and file links sit beside ids for the chosen IP, person model
 * and environment model, plus script and subject text. Each getter returns the stored field as is,
 * and each setter overwrites it with no checks, so any value, including null or a negative id, is
 * accepted.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ReleasePosts_Request extends BaseHttpRequestEntity {
    private String content;
    private String cover;
    private String questionFileUrl;
    /**
     * Primitive long, so an id that is never set reads as 0 rather than null; the same holds for
     * personModelId, envModelId and questionId.
     */
    private long ipId;
    private String ipName;
    private long personModelId;
    private long envModelId;
    private String scriptContent;
    /**
     * Array of subject strings; null until setSubjectContent is called.
     */
    private String[] subjectContent;

    private int shareType; // 是否允许分享  100 : 可以分享   200：不可分享
    private int allowChangeIp; // 允许更换ip
    private int allowChangeScene; // 允许更换场景
    private int allowOwnRole; // 允许替换为自己的角色
    /**
     * Unlike the other allow flags, the constructor leaves this at the int default of 0.
     */
    private int allowExport; // 允许导出脚本


    private long questionId;

    private String backgroundColor;
    
    /**
     * Boxed Integer, unlike the int fields, so width, height and the fields below can stay null
     * when never set, which keeps them apart from 0.
     */
    private Integer screenWidth;
    private Integer screenHeight;
    private int videoStyle;//1:扁平 2:三次元 3:超级真人

    private int  onlyMe;//是否仅自己可见

    /**
     * Like the screen size fields, these two flags and screenType are nullable Integers that get
     * no default from the constructor.
     */
    private Integer videoHaveWords;
    private Integer videoHaveHumanVoice;
    private Integer screenType;

    private String ossRequestId;

    /**
     * Gives every instance a fixed path and defaults, so a caller that sets nothing else still
     * holds share, IP change and scene change as 100 and own role as 200.
     */
    public Network_ReleasePosts_Request() {
        setMsgCode("/auth/V1.3.0/question/addNew");
        shareType = 100; // 默认可分享
        allowChangeIp = 100; // 默认可以变更IP
        allowChangeScene = 100; // 默认可以变更场景
        allowOwnRole = 200; // 允许替换自己的角色
        // The starting style is 10; setVideoStyle replaces it.
        videoStyle=10;
        onlyMe=0;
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

    public String getQuestionFileUrl() {
        return questionFileUrl;
    }

    public void setQuestionFileUrl(String questionFileUrl) {
        this.questionFileUrl = questionFileUrl;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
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

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to it alter this
     * request.
     */
    public String[] getSubjectContent() {
        return subjectContent;
    }

    /**
     * Keeps the caller's array reference, so later edits the caller makes to that array also show
     * up here.
     */
    public void setSubjectContent(String[] subjectContent) {
        this.subjectContent = subjectContent;
    }

    public int getAllowChangeIp() {
        return allowChangeIp;
    }

    public void setAllowChangeIp(int allowChangeIp) {
        this.allowChangeIp = allowChangeIp;
    }

    public int getAllowChangeScene() {
        return allowChangeScene;
    }

    public void setAllowChangeScene(int allowChangeScene) {
        this.allowChangeScene = allowChangeScene;
    }

    public int getAllowOwnRole() {
        return allowOwnRole;
    }

    public void setAllowOwnRole(int allowOwnRole) {
        this.allowOwnRole = allowOwnRole;
    }

    public int getAllowExport() {
        return allowExport;
    }

    public void setAllowExport(int allowExport) {
        this.allowExport = allowExport;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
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

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public int getOnlyMe() {
        return onlyMe;
    }

    public void setOnlyMe(int onlyMe) {
        this.onlyMe = onlyMe;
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
