/*
 * Plain holder pairing a prop type and a category name with a selection flag that starts false.
 */
package com.calnonor.app.datamodel;

public class Entity_Modelling_ShopType {
    /**
     * This field is boxed, so it is null until set. Unboxing it unchecked throws
     * NullPointerException.
     */
    private Integer propType;
    private String productCategoryName;
    private boolean onFocus = false;

    public Integer getPropType() {
        return propType;
    }

    public void setPropType(Integer propType) {
        this.propType = propType;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
