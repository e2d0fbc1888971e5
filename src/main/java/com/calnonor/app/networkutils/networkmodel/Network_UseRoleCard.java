/*
 * Request using a role card. The constructor sets the path, and the caller supplies the number of
 * roles to create, null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UseRoleCard extends BaseHttpRequestEntity {
    private Integer num;//	创建数字人数量

    public Network_UseRoleCard() {
        setMsgCode("/auth/V1.8.9/avatar/useRoleCard");
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
