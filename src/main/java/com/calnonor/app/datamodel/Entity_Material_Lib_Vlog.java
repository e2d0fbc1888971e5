/*
 * Holds one entry: a cover, duration, head image and nickname, modification time, a question file
 * URL and id, and two lists. One list holds nested ScriptVideoListBean items and the other holds
 * plain URL strings. Fields are set and read through accessors with no checks, and both lists are
 * stored by reference and are null until set.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_Material_Lib_Vlog {

    private String cover;
    private int duration;
    private String headImg;
    private long modifyTime;
    private String nickName;
    private String questionFileUrl;
    private long questionId;
    /**
     * The element type is the static nested class below, which holds only a cover string.
     */
    private List<ScriptVideoListBean> scriptVideoList;
    /**
     * This list holds plain strings and is separate from scriptVideoList; nothing here keeps the
     * two lists the same length.
     */
    private List<String> videoUrlList;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQuestionFileUrl() {
        return questionFileUrl;
    }

    public void setQuestionFileUrl(String questionFileUrl) {
        this.questionFileUrl = questionFileUrl;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public List<ScriptVideoListBean> getScriptVideoList() {
        return scriptVideoList;
    }

    public void setScriptVideoList(List<ScriptVideoListBean> scriptVideoList) {
        this.scriptVideoList = scriptVideoList;
    }

    public List<String> getVideoUrlList() {
        return videoUrlList;
    }

    public void setVideoUrlList(List<String> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }

    /**
     * Because it is static nested, it can be created without an enclosing Entity_Material_Lib_Vlog
     * instance.
     */
    public static class ScriptVideoListBean {

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
