/*
 * Request body for giving a flower to a role, with a boxed Long receiver id and an Integer give
 * type that both stay null until set; the constructor fixes the message code to the V1.8.6
 * avatar/giveFlower path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_no_Ai_GiveFlower extends BaseHttpRequestEntity {
    private Long receiveAvatarRoleId; //接受者角色ID
    private Integer  giveType;    // 赠送类型

    public Network_no_Ai_GiveFlower() {
        setMsgCode("/auth/V1.8.6/avatar/giveFlower");
    }

    public Long getReceiveAvatarRoleId() {
        return receiveAvatarRoleId;
    }

    public void setReceiveAvatarRoleId(Long receiveAvatarRoleId) {
        this.receiveAvatarRoleId = receiveAvatarRoleId;
    }

    public Integer getGiveType() {
        return giveType;
    }

    public void setGiveType(Integer giveType) {
        this.giveType = giveType;
    }
}
