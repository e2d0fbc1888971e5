/*
 * Request body for adding a text or audio line to an avatar drama sub-shot. The constructor fixes
 * the endpoint path, and callers fill the fields through setters before sending.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddContent extends BaseHttpRequestEntity {

    /**
     * 台词Id 有则传 没则放空
     */
    private Long avatarDramaId;

    /**
     * 子分镜id
     */
    private Long avatarDramaSubId;

    /**
     * 台词内容
     */
    private String content;

    /**
     * 文本类型：1.文字 2.音频
     */
    private Integer contentType;

    /**
     * 第几个节点
     */
    private Integer prevContentNum;

    /**
     * 台词类型：1.台词 2.旁白
     */
    private Integer subType;

    /**
     * 音频链接 (语音是用这个）
     */
    private String videoUrl;

    /**
     * Each new instance is bound to the addContent path through setMsgCode, so callers never set
     * the path themselves.
     */
    public Network_AddContent() {
        setMsgCode("/auth/V1.8.4/avatarDrama/addContent");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        // With type 2 (audio), the audio link goes in videoUrl instead of content.
        this.contentType = contentType;
    }

    public Integer getPrevContentNum() {
        return prevContentNum;
    }

    public void setPrevContentNum(Integer prevContentNum) {
        this.prevContentNum = prevContentNum;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
