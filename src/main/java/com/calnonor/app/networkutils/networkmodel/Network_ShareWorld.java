/*
 * Request entity for the share-world path that carries a photo id and a list of Ai_WorldList
 * entries; the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Ai_WorldList;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_ShareWorld extends BaseHttpRequestEntity {
    private Long aiDrawPhotoId;
    /**
     * Starts as an empty ArrayList. The getter returns this same instance, so callers can add to
     * it directly. It becomes null only if null is passed to the setter.
     */
    private List<Ai_WorldList> worldShareList = new ArrayList<>();

    public Network_ShareWorld(){
        setMsgCode("/auth/V1.8.7/aiDraw/shareWorld");
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public List<Ai_WorldList> getWorldShareList() {
        return worldShareList;
    }

    public void setWorldShareList(List<Ai_WorldList> worldShareList) {
        this.worldShareList = worldShareList;
    }
}
