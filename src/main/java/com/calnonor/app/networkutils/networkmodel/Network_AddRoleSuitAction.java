/*
 * Holds a role id and a list of video URLs for an add-suit-action call; the constructor fixes the
 * message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/*
添加套装动作URL
 */
public class Network_AddRoleSuitAction extends BaseHttpRequestEntity {

    private Long avatarRoleId;
    /**
     * Starts empty so callers can append URLs through the getter; the setter replaces the list
     * with the given reference.
     */
    private List<String> videoUrlList = new ArrayList<>();

    public Network_AddRoleSuitAction() {
        setMsgCode("/auth/V1.8.3/avatar/addRoleSuitAction");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<String> getVideoUrlList() {
        return videoUrlList;
    }

    public void setVideoUrlList(List<String> videoUrlList) {
        this.videoUrlList = videoUrlList;
    }
}
