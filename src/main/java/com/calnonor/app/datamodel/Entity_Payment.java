/*
 * Describes one purchasable item: a diamond count, a limit, original and sale prices as ints, a
 * product id and a URL, through plain accessors.
 */
package com.calnonor.app.datamodel;

public class Entity_Payment {

    private int diamondNum;
    /**
     * limitNum is only stored; this class does not count anything against it.
     */
    private int limitNum;
    /**
     * The prices are plain ints with no units or relation enforced, and nothing compares salePrice
     * with originalPrice.
     */
    private int originalPrice;
    private long productDiamondId;
    private int salePrice;
    private String url;

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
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
}
