/*
 * Identifies a role wish to delete by a boxed wish id and a primitive product id, on a route set
 * at construction.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_DelRoleWish extends BaseHttpRequestEntity {

    public Network_DelRoleWish() {
        setMsgCode("/auth/V1.9.1/avatar/delRoleWish");
    }

    /**
     * Boxed Long, so it is null until set while productId starts at 0; the getter can therefore
     * return null.
     */
    private Long avatarRoleWishId;
    private long productId;

    public Long getAvatarRoleWishId() {
        return avatarRoleWishId;
    }

    public void setAvatarRoleWishId(Long avatarRoleWishId) {
        this.avatarRoleWishId = avatarRoleWishId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
