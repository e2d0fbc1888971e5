/*
 * Request entity whose constructor sets the message code to the modifyFollowByAiChat path. It
 * holds avatarRoleId, a boxed Long that stays null until set, and followStatus, a primitive int
 * that holds 0 until set.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyFollowByAiChat extends BaseHttpRequestEntity {


    private Long avatarRoleId;
    private int followStatus;

    public Network_ModifyFollowByAiChat() {
        this.setMsgCode("/auth/V1.9.0/avatar/modifyFollowByAiChat");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }


}
