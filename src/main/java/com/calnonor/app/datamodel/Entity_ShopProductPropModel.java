/*
 * A bean for one prop entry of a product: ids, a quantity, a display sort key, a cover, a name, an
 * owned count and a type code. Entity_ShopProduct keeps these in productPropModelList. Every
 * numeric field is primitive, so any value that is never set reads as 0.
 */
package com.calnonor.app.datamodel;

public class Entity_ShopProductPropModel {
    private long productPropId;
    /**
     * A long with the same name as Entity_ShopProduct.productId. Nothing here checks that the two
     * match.
     */
    private long productId;
    private long propId;
    private int propNum;
    /**
     * A float sort key. This class does not sort anything by it.
     */
    private float displaySort;
    private String cover;
    private String propName;
    /**
     * Primitive here, so a missing value reads as 0. Entity_ShopProduct's ownNum is a nullable
     * Integer instead.
     */
    private int ownNum;
    private int propType;

    public long getProductPropId() {
        return productPropId;
    }

    public void setProductPropId(long productPropId) {
        this.productPropId = productPropId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getPropId() {
        return propId;
    }

    public void setPropId(long propId) {
        this.propId = propId;
    }

    public int getPropNum() {
        return propNum;
    }

    public void setPropNum(int propNum) {
        this.propNum = propNum;
    }

    public float getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(float displaySort) {
        this.displaySort = displaySort;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public int getOwnNum() {
        return ownNum;
    }

    public void setOwnNum(int ownNum) {
        this.ownNum = ownNum;
    }

    public int getPropType() {
        return propType;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }
}
