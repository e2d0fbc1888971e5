/*
 * Paged request whose message code comes from the Apis.Network_SelectMyJoinVlog constant instead
 * of a literal path; it carries only pageNum.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_SelectedMaterialLibrary_Vlog_Request extends BaseHttpRequestEntity {

    public Network_SelectedMaterialLibrary_Vlog_Request() {
        setMsgCode(Apis.Network_SelectMyJoinVlog);
    }

    /**
     * Defaults to 0 until setPageNum is called.
     */
    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
