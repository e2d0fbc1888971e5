/*
 * Request body for the open-ID login endpoint: the constructor fixes its message code, and the
 * caller fills the single wxOpenId field.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_LoginByWeiXin_Request extends BaseHttpRequestEntity {
	public Network_LoginByWeiXin_Request() {
		super();
		setMsgCode("/open/v1.7.9/login/loginByWxOpenId");
	}

	private String wxOpenId;  //"wxOpenId": "xxxxx"

	public String getWxOpenId() {
		return wxOpenId;
	}

	public void setWxOpenId(String wxOpenId) {
		this.wxOpenId = wxOpenId;
	}
}
