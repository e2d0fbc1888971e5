/*
 * Request entity carrying one sub-drama id; its constructor sets the inherited message code to the
 * unlock-sub-drama path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UnlockSubDrama extends BaseHttpRequestEntity {

    /**
     * A boxed Long, so it stays null until setPiaSubDramaId is called.
     */
    private Long piaSubDramaId;

    public Network_UnlockSubDrama (){
        setMsgCode("/auth/V1.8.0/piaGame/unlockSubDrama");
    }

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }
}
