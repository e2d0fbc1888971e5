/*
 * Order-status query: the constructor presets the status-query message code, and oid, a primitive
 * long, reads 0 until setOid is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 *  上下文   ：获取充值成功或者失败
 */
public class Network_PaymentSelectedTempOrder_Request extends BaseHttpRequestEntity {


    private long oid;

    public Network_PaymentSelectedTempOrder_Request()
    {
        setMsgCode("/order/v1.0/orderStatusQuery");
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }
}
