/*
 * Request model holding one boxed other-role id; the constructor fixes an /auth path as the
 * inherited msg code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMultiActionList extends BaseHttpRequestEntity {
    /**
     * 其它角色id, 好友用户角色
     * otherRoleId : Long
     * 必填
     * 仅传递 user_role 表中一条数据
     */
    public Network_SelectMultiActionList() {
        setMsgCode("/auth/V1.9.0/avatar/selectMultiActionList");
    }
    /**
     * Boxed Long, so it stays null until setOtherRoleId is called.
     */
    private Long otherRoleId;

    public Long getOtherRoleId() {
        return otherRoleId;
    }

    public void setOtherRoleId(Long otherRoleId) {
        this.otherRoleId = otherRoleId;
    }
}
