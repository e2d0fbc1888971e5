/*
 * Request body for adding a dubbing voice, with the message code fixed in the constructor. It
 * carries the dubbing user id, the dubbing id and a list of voice video entries, each null until
 * set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.networkmodel.temp.Entity_DubVoiceVideo_Temp;

import java.util.List;

/**
 * 新增配音接口
 */
public class Network_AddDubbingVoice_Request extends BaseHttpRequestEntity {

    public Network_AddDubbingVoice_Request() {
        setMsgCode("/auth/V1.6.5/interaction/addDubVoice");
    }

    /**
     * 配音用户id
     */
    private Long dubUserId;

    /**
     * 配音id
     */
    private Long dubVoiceId;

    /**
     * Holds the caller's list reference as is. No copy is made and no empty default is created, so
     * the getter returns null until the setter is called.
     */
    private List<Entity_DubVoiceVideo_Temp> dubVoiceVideoList;

    public Long getDubUserId() {
        return dubUserId;
    }

    public void setDubUserId(Long dubUserId) {
        this.dubUserId = dubUserId;
    }

    public Long getDubVoiceId() {
        return dubVoiceId;
    }

    public void setDubVoiceId(Long dubVoiceId) {
        this.dubVoiceId = dubVoiceId;
    }

    public List<Entity_DubVoiceVideo_Temp> getDubVoiceVideoList() {
        return dubVoiceVideoList;
    }

    public void setDubVoiceVideoList(List<Entity_DubVoiceVideo_Temp> dubVoiceVideoList) {
        this.dubVoiceVideoList = dubVoiceVideoList;
    }
}
