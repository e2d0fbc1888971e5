/*
 * Wraps one long payOrderId, which is 0 until set, with a getter and setter.
 */
package com.calnonor.app.datamodel;

public class Entity_PaymentOrder {

    private long payOrderId;

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }
}
