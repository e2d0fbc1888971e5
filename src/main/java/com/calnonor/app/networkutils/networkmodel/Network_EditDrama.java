/*
 * Holds one boxed drama id for an edit-drama call. The constructor fixes the route string through
 * the inherited setMsgCode, and the id is null until setAvatarDramaId runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditDrama extends BaseHttpRequestEntity {

	private Long avatarDramaId;

	public Network_EditDrama() {
		setMsgCode("/auth/V1.8.4/avatarDrama/editDrama");
	}

	public Long getAvatarDramaId() {
		return avatarDramaId;
	}

	public void setAvatarDramaId(Long avatarDramaId) {
		this.avatarDramaId = avatarDramaId;
	}

}
