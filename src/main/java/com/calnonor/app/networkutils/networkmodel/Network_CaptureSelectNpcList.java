/*
 * Request entity carrying one selfie ID, here a primitive long rather than the boxed Long used by
 * the other selfie requests, so it is 0 until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 查询自拍的NPC列表
 */
public class Network_CaptureSelectNpcList extends BaseHttpRequestEntity {

    private long avatarSelfieId;

    public Network_CaptureSelectNpcList() {
        setMsgCode("/auth/V1.9.0/avatar/selectNpcList");
    }

    public long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }
}
