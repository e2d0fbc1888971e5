/*
 * Carries the fields of an order-creation call: the constructor presets the message code for the
 * order-creation path, and callers then fill the order fields through the setters before the
 * object is used.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *  上下文   ：提交充值订单
 */
public class Network_PaymentCreateTempOrder_Request extends BaseHttpRequestEntity {

    private int platformType;
    /**
     * Boxed, like amount, so it stays null until set; the primitive fields platformType, userId
     * and productDiamondId instead read 0.
     */
    private Integer diamondType;
    private long userId;
    private String goodsDesc;
    private Integer amount;
    private String tradeType;
    private long productDiamondId;

    public Network_PaymentCreateTempOrder_Request()
    {
        // Runs on every construction, so each instance already carries this message code and
        // callers need not set it.
        setMsgCode("/order/v1.0/createOrder");
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public Integer getDiamondType() {
        return diamondType;
    }

    public void setDiamondType(Integer diamondType) {
        this.diamondType = diamondType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public long getProductDiamondId() {
        return productDiamondId;
    }

    public void setProductDiamondId(long productDiamondId) {
        this.productDiamondId = productDiamondId;
    }
}
