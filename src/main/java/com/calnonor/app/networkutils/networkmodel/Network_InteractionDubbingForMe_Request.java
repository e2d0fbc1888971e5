/*
 * Request body for a paged dubbing list query: the constructor passes a fixed endpoint path to
 * setMsgCode, and pageNum is the only field it carries.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_InteractionDubbingForMe_Request extends BaseHttpRequestEntity {

    private int pageNum;

    public Network_InteractionDubbingForMe_Request() {
        setMsgCode("/auth/V1.6.5/interaction/selectInteractionVideoDubVoicelist");
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
