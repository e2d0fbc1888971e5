/*
 * Request entity naming one role wish by ID plus an Integer source value, with its path fixed by
 * the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 购买角色心愿
 */
public class Network_BuyRoleWish extends BaseHttpRequestEntity {
    private Long avatarRoleWishId;
    /**
     * No allowed source values are defined or checked here; it is null until set.
     */
    private Integer source;

    public Network_BuyRoleWish() {
        setMsgCode("/auth/V1.9.1/avatar/buyRoleWish");
    }

    public Long getAvatarRoleWishId() {
        return avatarRoleWishId;
    }

    public void setAvatarRoleWishId(Long avatarRoleWishId) {
        this.avatarRoleWishId = avatarRoleWishId;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }
}
