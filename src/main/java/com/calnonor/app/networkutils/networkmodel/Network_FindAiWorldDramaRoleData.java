/*
 * Request for role data of an AI world drama, carrying the drama id plus a flag that selects the
 * role source; both fields are null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAiWorldDramaRoleData extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldDramaId : 剧情ID
     * flag : 0好友，1AI创建
     */
    private Long avatarAiWorldDramaId;
    /**
     * The note above gives 0 and 1 as the meaningful values; the Integer type itself accepts any
     * number or null.
     */
    private Integer flag;

    public Network_FindAiWorldDramaRoleData() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/findAiWorldDramaRoleData");
    }

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
