/*
 * Adds or removes one shared place in a crew under the crewSharePlaceEdit message code, with
 * opFlag choosing the operation by the codes at its field. It holds the crew id, the draw photo id
 * and the crew share-place id, all nullable Longs that stay null until set. The layout mirrors
 * Network_CrewShareRoleEdit, with a photo id in place of a role id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 分享场景
 */
public class Network_CrewSharePlaceEdit extends BaseHttpRequestEntity {
    //0-删除 1-增加
    private Integer opFlag;
    //营地id
    private Long avatarCrewId;
    //分享场景id
    private Long aiDrawPhotoId;
    //营地分享场景id
    private Long avatarCrewSharePlaceId;

    public Network_CrewSharePlaceEdit(){
        this.setMsgCode("/auth/V1.9.3/avatarCrewScript/crewSharePlaceEdit");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public Long getAvatarCrewSharePlaceId() {
        return avatarCrewSharePlaceId;
    }

    public void setAvatarCrewSharePlaceId(Long avatarCrewSharePlaceId) {
        this.avatarCrewSharePlaceId = avatarCrewSharePlaceId;
    }
}
