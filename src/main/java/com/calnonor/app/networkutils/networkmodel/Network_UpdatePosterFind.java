/*
 * Request entity holding an avatar role id, an integer flag and a poster URL string; its
 * constructor sets the inherited message code to the update-poster-find path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_UpdatePosterFind extends BaseHttpRequestEntity {

    private Long avatarRoleId;

    /**
     * A boxed Integer with no range check here, so it stays null until set and keeps any value
     * given.
     */
    private Integer flag;

    /**
     * Kept as given, null until set; nothing here checks the string.
     */
    private String rolePosterUrl;

    public Network_UpdatePosterFind() {
        setMsgCode("/auth/V1.8.9/avatar/updatePosterFind");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getRolePosterUrl() {
        return rolePosterUrl;
    }

    public void setRolePosterUrl(String rolePosterUrl) {
        this.rolePosterUrl = rolePosterUrl;
    }
}
