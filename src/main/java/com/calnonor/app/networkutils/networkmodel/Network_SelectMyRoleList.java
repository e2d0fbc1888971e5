/*
 * Request model with one optional boxed sex filter; its constructor fixes an /auth path as msg
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyRoleList   extends BaseHttpRequestEntity {
    /**
     * 性别
     * sex : Integer
     * 非必填
     */
    public Network_SelectMyRoleList() {
        setMsgCode("/auth/V1.9.3/avatar/selectMyRoleList");
    }
    /**
     * Left null when the caller sets no filter.
     */
    private Integer sex;

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
