/*
 * Sign-in mission request carrying the mission ID and the user's ID; the constructor fixes the
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 任务  签到任务
 */
public class Network_MissionSign extends BaseHttpRequestEntity {
	public Network_MissionSign() {
		super();
		setMsgCode("/auth/V1.7.5/mission/missionSign");
	}

	/**
	 * Both IDs are boxed Longs and stay null until set.
	 */
	private Long missionSignId; // 01 long  签到任务ID
	private Long userId;        // 02 long 登录用户ID

	public Long getMissionSignId() {
		return missionSignId;
	}

	public void setMissionSignId(Long missionSignId) {
		this.missionSignId = missionSignId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
