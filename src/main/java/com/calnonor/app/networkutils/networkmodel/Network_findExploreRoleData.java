/*
 * Request body that fetches role data for one explore game, keyed by a boxed Long game id that
 * stays null until set; the constructor fixes the message code to the V1.9.2
 * aiWorldGame/findExploreRoleData path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//  1.9.2    获取探索游戏的角色数据
public class Network_findExploreRoleData extends BaseHttpRequestEntity {

    private Long avatarAiWorldExploreGameId;

    public Network_findExploreRoleData() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/findExploreRoleData");
    }

    public Long getAvatarAiWorldExploreGameId() {
        return avatarAiWorldExploreGameId;
    }

    public void setAvatarAiWorldExploreGameId(Long avatarAiWorldExploreGameId) {
        this.avatarAiWorldExploreGameId = avatarAiWorldExploreGameId;
    }
}
