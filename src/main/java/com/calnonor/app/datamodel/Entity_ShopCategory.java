/*
 * A mutable bean for a shop category. Its secondCategory list holds more instances of the same
 * class, so categories can nest. likeStatus starts at 0 and onFocus at false until a setter
 * changes them.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_ShopCategory {
    private long productCategoryId;
    /**
     * Defaults to 0 when never set.
     */
    private int likeStatus = 0;
    private String productCategoryName;
    /**
     * Only in memory, and false by default. No method here sets it except setOnFocus.
     */
    private boolean onFocus = false;
    /**
     * Null until set. No empty list is created by default.
     */
    private List<Entity_ShopCategory> secondCategory;

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }
    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public List<Entity_ShopCategory> getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(List<Entity_ShopCategory> secondCategory) {
        this.secondCategory = secondCategory;
    }
}
