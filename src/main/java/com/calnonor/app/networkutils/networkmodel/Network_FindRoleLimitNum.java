/*
 * Parameterless request entity; the message code set in the constructor is its whole content, so
 * no setters need calling.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询限定角色限时数量***/
public class Network_FindRoleLimitNum extends BaseHttpRequestEntity {

    public Network_FindRoleLimitNum() {
        super();
        setMsgCode("/auth/V1.8.9/avatar/findRoleLimitNum");
    }
}
