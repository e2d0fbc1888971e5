/*
 * Paged request for mall products in one category, sent to the selectProductListByCategoryId route
 * under the open prefix. Most filters are boxed types that stay null until set, so a caller can
 * tell an unset filter from a zero one. Two fields start with defaults: platformType at 0 and
 * pageSize at 10.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Modelling_ProductByCategoryId_Request extends BaseHttpRequestEntity {
    /**
     * productCategoryId, sex, propType, userId and pageNum are boxed and start out null. A plain
     * int field would instead start at 0.
     */
    private Integer productCategoryId;
    /**
     * The one primitive filter. It starts at 0 and can never be null.
     */
    private int platformType = 0;
    private Integer sex;
    private Integer propType;
    private Long userId;
    /**
     * pageNum has no default. A caller that never sets it leaves it null, while pageSize is
     * already 10.
     */
    private Integer pageNum;
    /**
     * Default page size of 10 items. A call such as setPageSize(null) would clear it, because the
     * setter takes a boxed Integer.
     */
    private Integer pageSize = 10;

    public Network_Modelling_ProductByCategoryId_Request(){
        setMsgCode("/open/V1.7.4/mall/selectProductListByCategoryId");
    }

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getPropType() {
        return propType;
    }

    public void setPropType(Integer propType) {
        this.propType = propType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
