/*
 * Builds the drama sub list request for one drama and one parent branch; the constructor sets an
 * auth V1.8.4 avatarDrama path as the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDramaSubList extends BaseHttpRequestEntity {
    private Long avatarDramaId;
    /**
     * This is a primitive long, so an unset parent branch reads 0, while avatarDramaId is a boxed
     * Long that reads null.
     */
    private long parentBranchId;

    public Network_SelectDramaSubList() {
        setMsgCode("/auth/V1.8.4/avatarDrama/selectDramaSubList");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public long getParentBranchId() {
        return parentBranchId;
    }

    public void setParentBranchId(long parentBranchId) {
        this.parentBranchId = parentBranchId;
    }
}
