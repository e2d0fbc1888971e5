/*
 * Mutable holder for a boolean flag, two long identifiers, a user entity and a theatre entity.
 * Each value has its own getter and setter, and none of them checks what is stored.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;

public class EventCarryData {
	private boolean peerReadgroup;
	private long scriptId;
	private long spicid;
	/**
	 * Package-private, unlike the other fields, so code in this package can read the two entities
	 * without the getters; both start null.
	 */
	Entity_User loginUser;
	Entity_Theatre tempTheatre;

	public long getScriptId() {
		return scriptId;
	}

	public void setScriptId(long scriptId) {
		this.scriptId = scriptId;
	}

	public long getSpicid() {
		return spicid;
	}

	public void setSpicid(long spicid) {
		this.spicid = spicid;
	}

	public boolean isPeerReadgroup() {
		return peerReadgroup;
	}

	public void setPeerReadgroup(boolean peerReadgroup) {
		this.peerReadgroup = peerReadgroup;
	}

	public Entity_User getLoginUser() {
		return loginUser;
	}

	public void setLoginUser(Entity_User loginUser) {
		this.loginUser = loginUser;
	}

	public Entity_Theatre getTempTheatre() {
		return tempTheatre;
	}

	public void setTempTheatre(Entity_Theatre tempTheatre) {
		this.tempTheatre = tempTheatre;
	}

}
