/*
 * Request for resuming an explore session: the constructor fixes the message code to the resume
 * path, and the caller sets the explore-game id and the branch text.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ExploreResume extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldExploreGameId : 探索id
     * branch : 分支内容
     */
    private Long avatarAiWorldExploreGameId;
    /**
     * Null until setBranch is called, as is the id above.
     */
    private String branch;

    public Network_ExploreResume() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/exploreResume");
    }

    public Long getAvatarAiWorldExploreGameId() {
        return avatarAiWorldExploreGameId;
    }

    public void setAvatarAiWorldExploreGameId(Long avatarAiWorldExploreGameId) {
        this.avatarAiWorldExploreGameId = avatarAiWorldExploreGameId;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}
