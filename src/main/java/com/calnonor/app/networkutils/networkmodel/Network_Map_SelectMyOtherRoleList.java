/*
 * Request for the user's other roles, optionally filtered by sex. The constructor fixes the
 * message code, and the boxed sex can stay null when no filter is given.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Map_SelectMyOtherRoleList extends BaseHttpRequestEntity {
    public Network_Map_SelectMyOtherRoleList() {
        super();
        setMsgCode("/auth/V1.9.2/avatar/selectMyOtherRoleList");
    }

    private Integer sex;//非必填  【0=全部 1 男生 2 女生 】 按性别筛选

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
