/*
 * Request carrying only a service id and a service type, both zero until set; the constructor
 * fixes a literal path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddLike extends BaseHttpRequestEntity {

    public Network_AddLike() {
        // A literal, separate from Apis, so changing the path means editing this line.
        setMsgCode("/auth/V1.9.3/avatar/addLike");
    }

    private long serviceId;
    private int serviceType;

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
