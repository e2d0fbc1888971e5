/*
 * Names a role, a world and a list of world-user ids for a delete-users call, with the route
 * string set in the constructor through the inherited setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_DelWorldUser extends BaseHttpRequestEntity {

	private Long avatarRoleId;

	private Long avatarWorldId;

	/**
	 * This starts as an empty ArrayList, so the getter returns a list callers can add ids to
	 * directly, unless null has been passed to the setter.
	 */
	private List<Long> avatarWorldUserIdList = new ArrayList<Long>();

	public Network_DelWorldUser() {
		setMsgCode("/auth/V1.8.3/avatarWorld/delWorldUser");
	}

	public Long getAvatarRoleId() {
		return avatarRoleId;
	}

	public void setAvatarRoleId(Long avatarRoleId) {
		this.avatarRoleId = avatarRoleId;
	}

	public Long getAvatarWorldId() {
		return avatarWorldId;
	}

	public void setAvatarWorldId(Long avatarWorldId) {
		this.avatarWorldId = avatarWorldId;
	}

	public List<Long> getAvatarWorldUserIdList() {
		return avatarWorldUserIdList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list still
	 * show up in this object.
	 */
	public void setAvatarWorldUserIdList(List<Long> avatarWorldUserIdList) {
		this.avatarWorldUserIdList = avatarWorldUserIdList;
	}
}
