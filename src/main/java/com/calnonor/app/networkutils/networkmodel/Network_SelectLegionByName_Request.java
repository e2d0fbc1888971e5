/*
 * Request model for a paged, name-filtered query: it carries a name search string, an optional ip
 * id and a page number and size, and its constructor fixes an /auth path as the inherited msg
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectLegionByName_Request extends BaseHttpRequestEntity {


    public Network_SelectLegionByName_Request() {
        setMsgCode("/auth/V1.6.9/legion/selectLegionList");
    }

    /**
     * legionNameLike : String
     * 军团名称的模糊搜索
     * 必填
     */

    private String legionNameLike;

    public String getLegionNameLike() {
        return legionNameLike;
    }

    public void setLegionNameLike(String legionNameLike) {
        this.legionNameLike = legionNameLike;
    }


    /**
     * pageNum : Integer
     * 分页的页数
     * 必填
     */

    private Integer pageNum = 1;
    /**
     * 分页的每页条数
     * 必填
     * pageSize : Integer
     */

    private Integer pageSize = 10;

    /**
     * ipId : Long
     * ip的id
     * 可为空
     */

    private Long ipId;

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }


    /**
     * Starts at 1, so a caller wanting the first page need not set it; passing null to setPageNum
     * replaces that default with null.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Defaults to 10 per page unless overridden through setPageSize.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
