/*
 * Lists question binds for one page and type code, on a route fixed at construction. Both ints
 * read 0 until set, and there is no page size field.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindQuesetionBind_Request extends BaseHttpRequestEntity {

    public Network_FindQuesetionBind_Request() {
        setMsgCode("/open/V1.4.5/question/findQuestionBind");
    }

    private int pageNum;
    private int type;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
