/*
 * Paged request with only a page number and page size, both 0 until set; the constructor fixes the
 * path from the Apis constant.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 玩过的剧本列表（分页）
 */
public class Network_SelectScriptPlayedList extends BaseHttpRequestEntity {
    private int pageNum;
    private int pageSize;

    public Network_SelectScriptPlayedList() {
        // Runs on every construction, so each new instance already targets this path.
        setMsgCode(Apis.Network_SelectScriptPlayedList);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
