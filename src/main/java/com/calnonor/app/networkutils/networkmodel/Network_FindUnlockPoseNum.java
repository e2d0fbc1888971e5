/*
 * Parameterless request entity; the unlock pose count message code set in the constructor is its
 * whole content, so it has no setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**查询解锁pose骨骼数**/
public class Network_FindUnlockPoseNum extends BaseHttpRequestEntity {
    public Network_FindUnlockPoseNum() {
        super();
        setMsgCode("/auth/V1.8.3/avatarChannel/findUnlockPoseNum");
    }
}
