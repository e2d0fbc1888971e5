/*
 * A shop product bean with integer prices in three currencies: coin, diamond and gold diamond.
 * Each discount getter ignores its stored field and works out a percentage string from that
 * currency's sale and original prices. setSysTime derives countdown from limitTime, so limitTime
 * has to be set before sysTime for the countdown to be filled. A product also carries a list of
 * Entity_ShopProductPropModel entries.
 */
package com.calnonor.app.datamodel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class Entity_ShopProduct {
    private long productId;
    private String customProductName;
    private String customProductDetail;
    private String customProductUrl;
    /**
     * Prices are plain ints and default to 0 when missing.
     */
    private int diamondOriginalPrice;
    private int goldDiamondOriginalPrice;
    private int goldDiamondSalePrice;
    private int diamondSalePrice;
    private long limitTime;
    private int isPack;
    private long productCategoryId;
    private float displaySort;
    private long sysTime;
    /**
     * Written directly by setCountdown, or derived by setSysTime. It keeps its previous value when
     * setSysTime's condition fails.
     */
    private long countdown;
    private List<Entity_ShopProductPropModel> productPropModelList;
    private int buyFlag;
    private int buyNum;
    /**
     * Boxed, so it can be null, unlike buyNum, which defaults to 0.
     */
    private Integer ownNum;
    /**
     * These two fields are only assigned by their setters. getDiamondDiscount and getCoinDiscount
     * never read them.
     */
    private String diamondDiscount;
    private String coinDiscount;
    private int coinOriginalPrice;
    private int coinSalePrice;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getCustomProductName() {
        return customProductName;
    }

    public void setCustomProductName(String customProductName) {
        this.customProductName = customProductName;
    }

    public String getCustomProductDetail() {
        return customProductDetail;
    }

    public void setCustomProductDetail(String customProductDetail) {
        this.customProductDetail = customProductDetail;
    }

    public String getCustomProductUrl() {
        return customProductUrl;
    }

    public void setCustomProductUrl(String customProductUrl) {
        this.customProductUrl = customProductUrl;
    }

    public int getCoinOriginalPrice() {
        return coinOriginalPrice;
    }

    public void setCoinOriginalPrice(int coinOriginalPrice) {
        this.coinOriginalPrice = coinOriginalPrice;
    }

    public int getCoinSalePrice() {
        return coinSalePrice;
    }

    public void setCoinSalePrice(int coinSalePrice) {
        this.coinSalePrice = coinSalePrice;
    }

    public void setCoinDiscount(String coinDiscount) {
        this.coinDiscount = coinDiscount;
    }

    public int getDiamondOriginalPrice() {
        return diamondOriginalPrice;
    }

    public void setDiamondOriginalPrice(int diamondOriginalPrice) {
        this.diamondOriginalPrice = diamondOriginalPrice;
    }

    public int getGoldDiamondOriginalPrice() {
        return goldDiamondOriginalPrice;
    }

    public void setGoldDiamondOriginalPrice(int goldDiamondOriginalPrice) {
        this.goldDiamondOriginalPrice = goldDiamondOriginalPrice;
    }

    public int getGoldDiamondSalePrice() {
        return goldDiamondSalePrice;
    }

    public void setGoldDiamondSalePrice(int goldDiamondSalePrice) {
        this.goldDiamondSalePrice = goldDiamondSalePrice;
    }

    public int getDiamondSalePrice() {
        return diamondSalePrice;
    }

    public void setDiamondSalePrice(int diamondSalePrice) {
        this.diamondSalePrice = diamondSalePrice;
    }

    /**
     * Divides sale by original to 2 decimals with HALF_UP rounding, then multiplies by 100. The
     * product is already a whole number, so setScale(0) only drops the ".00" from toString. Sale 2
     * and original 3 give 0.67, then "67". Sale 75 and original 100 give "75". The result is the
     * share of the original price that is paid. When sale is equal to or above original, the
     * getter returns "".
     */
    public String getCoinDiscount() {
        if (getCoinSalePrice() < getCoinOriginalPrice()) {
            return new BigDecimal(getCoinSalePrice()).divide(new BigDecimal(getCoinOriginalPrice()), 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(0, RoundingMode.DOWN   ).toString();
        }else{
            return "";
        }
    }

    /**
     * Same formula over the diamond prices. For example, sale 45 and original 60 give 0.75, then
     * "75". Equal prices give "".
     */
    public String getDiamondDiscount() {
        if (getDiamondSalePrice() < getDiamondOriginalPrice()) {
            return new BigDecimal(getDiamondSalePrice()).divide(new BigDecimal(getDiamondOriginalPrice()), 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(0, RoundingMode.DOWN   ).toString();
        }else{
            return "";
        }
    }
    /**
     * Same percentage formula over the gold-diamond prices. There is no stored field behind it.
     */
    public String getGoldDiamond() {
        if (getGoldDiamondSalePrice() < getGoldDiamondOriginalPrice()) {
            return new BigDecimal(getGoldDiamondSalePrice()).divide(new BigDecimal(getGoldDiamondOriginalPrice()), 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(0, RoundingMode.DOWN   ).toString();
        }else{
            return "";
        }
    }


    public void setDiamondDiscount(String diamondDiscount) {
        this.diamondDiscount = diamondDiscount;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public int getIsPack() {
        return isPack;
    }

    public void setIsPack(int isPack) {
        this.isPack = isPack;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public float getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(float displaySort) {
        this.displaySort = displaySort;
    }

    public long getSysTime() {
        return sysTime;
    }

    /**
     * With limitTime 5000 and sysTime 3000, countdown becomes 2000. If limitTime is 0 or not after
     * sysTime, countdown is left unchanged. If this runs before setLimitTime, the check uses the
     * old limitTime.
     */
    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
        if (this.limitTime > 0 && this.limitTime > sysTime) {
            setCountdown((this.limitTime - sysTime));
        }


    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public List<Entity_ShopProductPropModel> getProductPropModelList() {
        return productPropModelList;
    }

    public void setProductPropModelList(List<Entity_ShopProductPropModel> productPropModelList) {
        this.productPropModelList = productPropModelList;
    }

    public int getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(int buyFlag) {
        this.buyFlag = buyFlag;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public Integer getOwnNum() {
        return ownNum;
    }

    public void setOwnNum(Integer ownNum) {
        this.ownNum = ownNum;
    }
}
