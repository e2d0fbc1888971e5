/*
 * Request entity for the selectEventByActive call. It holds a game group code and a parent id
 * alongside the message code set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventByActive extends BaseHttpRequestEntity {

    public Network_SelectEventByActive() {
        setMsgCode("/auth/V1.5.10/interaction/selectEventByActive");
    }

    /**
     * Both are primitives and read 0 if never set.
     */
    private int gameGroup;
    private long parentId;

    public int getGameGroup() {
        return gameGroup;
    }

    public void setGameGroup(int gameGroup) {
        this.gameGroup = gameGroup;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
