/*
 * Names one content entry by three nullable Long ids under the delContent message code set in the
 * constructor. The three ids are the drama, its sub-part and the content itself.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 删除剧情
 */
public class Network_DelContent extends BaseHttpRequestEntity {
    //avatarDramaId
    private Long avatarDramaId;
    //子集id
    private Long avatarDramaSubId;
    //内容id
    private Long avatarDramaSubContentId;
    /**
     * Only the message code is fixed here. All three ids stay null until their setters run, and
     * nothing checks that they belong together.
     */
    public Network_DelContent(){
        this.setMsgCode("/auth/V1.8.4/avatarDrama/delContent");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Long getAvatarDramaSubContentId() {
        return avatarDramaSubContentId;
    }

    public void setAvatarDramaSubContentId(Long avatarDramaSubContentId) {
        this.avatarDramaSubContentId = avatarDramaSubContentId;
    }

    public Long getAvatarDramaSubId() {
        return avatarDramaSubId;
    }

    public void setAvatarDramaSubId(Long avatarDramaSubId) {
        this.avatarDramaSubId = avatarDramaSubId;
    }
}
