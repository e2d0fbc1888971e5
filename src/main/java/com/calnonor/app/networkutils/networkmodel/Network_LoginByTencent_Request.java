/*
 * Request body for the open-ID login endpoint: the constructor fixes its message code, and the
 * caller fills the single qqOpenId field.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LoginByTencent_Request extends BaseHttpRequestEntity {
	public Network_LoginByTencent_Request() {
		super();
		setMsgCode("/open/v1.7.9/login/loginByQqOpenId");
	}

	private String qqOpenId;  //"qqOpenId": "xxxxx"

	public String getQqOpenId() {
		return qqOpenId;
	}

	public void setQqOpenId(String qqOpenId) {
		this.qqOpenId = qqOpenId;
	}
}
