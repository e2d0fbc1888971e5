/*
 * Request body for a paged option label list under an /open path, carrying only pageNum, which
 * reads 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_OptionLabelList_Request extends BaseHttpRequestEntity {

    public Network_OptionLabelList_Request() {
        setMsgCode("/open/V1.4.1/optionLabel/list");
    }

    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
