/*
 * Holds a role id and a list of Entity_AddRoleUrlList entries. The constructor fixes the message
 * code to the add-role-stand-url path, not to a suit-action path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_AddRoleUrlList;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：添加系统预设动作
 */
public class Network_AddRoleSuitActionNew extends BaseHttpRequestEntity {

    private long avatarRoleId; //	Long	所属用户的主角色ID
    /**
     * Starts empty, so getUrlList returns a list ready for new entries until setUrlList swaps in
     * another reference.
     */
    private List<Entity_AddRoleUrlList> urlList = new ArrayList<>();

    public Network_AddRoleSuitActionNew() {
        setMsgCode("/auth/V1.8.9/avatar/addRoleStandUrl");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<Entity_AddRoleUrlList> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<Entity_AddRoleUrlList> urlList) {
        this.urlList = urlList;
    }
}
