/*
 * Request body that queries access rights for one virtual dub id, a boxed Long that stays null
 * until set; the message code is the V1.9.3 tts/findAccessAuth path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//  1.9.3    查询有无访问权
public class Network_findAccessAuth extends BaseHttpRequestEntity {

    private Long virtualDubId;

    public Network_findAccessAuth() {
        setMsgCode("/auth/V1.9.3/tts/findAccessAuth");
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }
}
