/*
 * Request model holding one boxed user id; its constructor fixes an /open path as the inherited
 * msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyLegionList  extends BaseHttpRequestEntity {


    public Network_SelectMyLegionList() {
        setMsgCode("/open/V1.6.9/legion/selectMyLegionList");

    }

    /**
     * userId : Long
     * 用户id
     * 必填
     */

    private Long userId;

    /**
     * Returns null until setUserId runs.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
