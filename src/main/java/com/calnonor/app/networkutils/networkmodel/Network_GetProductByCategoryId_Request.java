/*
 * Request body for listing the products of one category, with optional filters. The constructor
 * sets the open endpoint path. sex, propType and userId are boxed and start null, which their
 * field notes say means no filter on that dimension, while platformType is a primitive that starts
 * at 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_GetProductByCategoryId_Request extends BaseHttpRequestEntity {


    /***不传表示查询所有性别的*/
    private Integer sex;

    /***不传表示全部类型的*/
    private Integer propType;

    /***不传表示不筛选用户拥有的*/
    private Long userId;

    /***产品种类id*/
    private Long productCategoryId;


    /***0.seller 1.buyer*/
    private int platformType = 0;



    public Network_GetProductByCategoryId_Request() {
        setMsgCode("/open/V1.7.4/mall/selectProductListByCategoryId");
    }

    /**
     * productCategoryId is boxed as well and is null until set, since no default category is
     * chosen here.
     */
    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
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
}
