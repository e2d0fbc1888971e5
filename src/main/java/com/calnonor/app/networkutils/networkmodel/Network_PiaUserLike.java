/*
 * Like request: the constructor presets the like message code, and likeUserId is a boxed Long that
 * stays null until setLikeUserId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 说明：点赞接口
 */
public class Network_PiaUserLike extends BaseHttpRequestEntity{

    private Long likeUserId;

    public Network_PiaUserLike() {
        setMsgCode("/auth/V1.8.0/piaRoom/piaUserLike");
    }

    public Long getLikeUserId() {
        return likeUserId;
    }

    public void setLikeUserId(Long likeUserId) {
        this.likeUserId = likeUserId;
    }
}
