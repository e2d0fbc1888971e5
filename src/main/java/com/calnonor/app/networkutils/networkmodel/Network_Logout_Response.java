/*
 * Logout response type that declares no members; its constructor only calls super.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

/**
 * 登出接口返回值
 */
public class Network_Logout_Response extends BaseHttpResponseEntity {
	public Network_Logout_Response() {
		super();
	}
}
