/*
 * Logout request with no fields; only its constructor-set message code sets it apart.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Logout_Request extends BaseHttpRequestEntity {
	public Network_Logout_Request() {
		super();
		setMsgCode("/auth/v1.0.0/login/logout");
	}
}
