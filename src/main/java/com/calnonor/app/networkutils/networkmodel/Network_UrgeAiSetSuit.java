/*
 * Request that urges the owner of another role to set a suit. The constructor sets the endpoint
 * path, and the caller supplies the suit type and the urged role's id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UrgeAiSetSuit extends BaseHttpRequestEntity {
    /**
     * Boxed Integer, so it stays null until setSuitType is called, and nothing here limits it to
     * the two listed values.
     */
    private Integer suitType;// 套装类型   1：发型；2：衣服
    private Long urgedRoleId;// 被催人角色id   被催人作品所属数字人id

    public Network_UrgeAiSetSuit() {
        setMsgCode("/auth/V1.8.8/avatar/urgeAiSetSuit");
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public Long getUrgedRoleId() {
        return urgedRoleId;
    }

    public void setUrgedRoleId(Long urgedRoleId) {
        this.urgedRoleId = urgedRoleId;
    }
}
