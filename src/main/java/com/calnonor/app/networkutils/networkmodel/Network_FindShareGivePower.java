/*
 * Parameterless request entity; the message code set in the constructor is all it carries, so no
 * setup is needed.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询分享赠送能量**/
public class Network_FindShareGivePower extends BaseHttpRequestEntity {
    public Network_FindShareGivePower() {
        super();
        setMsgCode("/auth/V1.9.1/avatar/findShareGivePower");
    }
}
