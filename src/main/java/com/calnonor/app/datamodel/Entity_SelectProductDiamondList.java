/*
 * Plain mutable holder for one diamond product entry: a long id, integer counts and price, a url
 * string and a focus flag, read and written only through getters and setters with no checks.
 */
package com.calnonor.app.datamodel;

public class Entity_SelectProductDiamondList {

    private int diamondNum;
    /**
     * Focus flag kept on the item itself; it starts false and changes only through setOnFocus.
     */
    private boolean onFocus;
    private long productDiamondId;
    private int salePrice;
    private String url;
    private int weekLimitNum;

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public long getProductDiamondId() {
        return productDiamondId;
    }

    public void setProductDiamondId(long productDiamondId) {
        this.productDiamondId = productDiamondId;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWeekLimitNum() {
        return weekLimitNum;
    }

    public void setWeekLimitNum(int weekLimitNum) {
        this.weekLimitNum = weekLimitNum;
    }
}
