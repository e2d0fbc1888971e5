/*
 * Request entity for the product category list call: the constructor fixes the message code, and
 * the caller fills the three parameters through their setters before the entity is passed on as a
 * BaseHttpRequestEntity.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindProductCategoryList_Request extends BaseHttpRequestEntity {

    /**
     * The two primitive fields start at 0 unless set; categoryType is boxed and stays null until
     * setCategoryType is called.
     */
    private int platformType = 0;
    private long productCategoryId = 0;
    private Integer categoryType;

    public Network_FindProductCategoryList_Request() {
        super();
        setMsgCode("/open/V1.7.4/mall/findProductCategoryList");
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public Integer getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }
}
