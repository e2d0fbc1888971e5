/*
 * Carries the data for a public video route: content, cover, video name and URL as Strings,
 * relation and video ids as primitive longs, a type code and a list of script ids. The constructor
 * fixes the route, and the accessors store and return values without checks or copies.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_AppOptimizePublicVideo_Request extends BaseHttpRequestEntity {

    public Network_AppOptimizePublicVideo_Request() {
        setMsgCode("/auth/v1.3.1/video/appOptimizePublicVideo");
    }

    private String content;
    private String cover;
    /**
     * Primitive, so it reads 0 if never set; videoId behaves the same way.
     */
    private long relationId;
    /**
     * Null until set. The setter keeps the caller's list itself, so later edits to that list are
     * seen through getScriptIdList.
     */
    private List<Long> scriptIdList;
    private int type;
    private long videoId;
    private String videoName;
    private String videoUrl;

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

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public List<Long> getScriptIdList() {
        return scriptIdList;
    }

    public void setScriptIdList(List<Long> scriptIdList) {
        this.scriptIdList = scriptIdList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
