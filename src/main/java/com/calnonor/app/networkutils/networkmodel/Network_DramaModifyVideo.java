/*
 * Carries a drama id, a sub-item id and a new sub name for a modify call. The route string is
 * fixed in the constructor through the inherited setMsgCode, and every field stays null until it
 * is set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DramaModifyVideo extends BaseHttpRequestEntity {

	private Long avatarDramaId;

	private Long avatarDramaSubId;

	/**
	 * Only this field is text; the two ids beside it are boxed Longs, so any of the three may be
	 * left null.
	 */
	private String subName;

	public Network_DramaModifyVideo() {
		setMsgCode("/auth/V1.8.4/avatarDrama/modifyVideo");
	}

	public Long getAvatarDramaId() {
		return avatarDramaId;
	}

	public void setAvatarDramaId(Long avatarDramaId) {
		this.avatarDramaId = avatarDramaId;
	}

	public Long getAvatarDramaSubId() {
		return avatarDramaSubId;
	}

	public void setAvatarDramaSubId(Long avatarDramaSubId) {
		this.avatarDramaSubId = avatarDramaSubId;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

}
