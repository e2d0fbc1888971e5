/*
 * Field-less request whose only content is the home-role message code, under an /open path, set in
 * its constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_FindAvatarHomeRole extends BaseHttpRequestEntity {

    public Network_FindAvatarHomeRole() {
        setMsgCode("/open/V1.8.3/avatar/findAvatarHomeRole");
    }
}
