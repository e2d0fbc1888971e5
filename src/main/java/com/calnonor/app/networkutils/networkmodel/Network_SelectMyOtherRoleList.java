/*
 * Request model with one optional boxed sex filter; the constructor fixes an /auth path as msg
 * code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMyOtherRoleList  extends BaseHttpRequestEntity {
    /**
     * 性别
     * sex : Integer
     * 非必填
     */
    public Network_SelectMyOtherRoleList() {
        setMsgCode("/auth/V1.9.0/avatar/selectMyOtherRoleList");
    }
    /**
     * Stays null when no filter is set.
     */
    private Integer sex;

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
