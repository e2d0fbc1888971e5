/*
 * Request entity holding a theatre ID, a video type and a relation ID, with the path string set in
 * the constructor through setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 开始剪辑视频
 */
public class Network_BeginVideoClip_Request extends BaseHttpRequestEntity {
    private Long theatreId;
    /**
     * The type is a plain Integer with no allowed values listed or checked here; it is null until
     * set.
     */
    private Integer videoType;
    private Long relationId;

    public Network_BeginVideoClip_Request() {
        setMsgCode("/auth/v1.0.0/video/addNewVideo");
    }

    public Long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(Long theatreId) {
        this.theatreId = theatreId;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }
}
