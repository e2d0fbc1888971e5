/*
 * Holds two role ids and two Integer switches for a request. The constructor sets the inherited
 * message code, and every field starts null because all are boxed and have no initializer.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectWorldMainEventList extends BaseHttpRequestEntity {

    public Network_SelectWorldMainEventList(){
        setMsgCode("/auth/V1.8.5/avatarEvent/selectWorldMainEventList");
    }

    //角色id
    private Long avatarRoleId;
    //访问角色id
    private Long visitedRoleId;
    //是否过滤已读记录，1：过滤，0或null：不过滤
    private Integer unread;
    /**
     * This is boxed like unread, so null is possible; its getter and setter pass the value through
     * unchanged.
     */
    private Integer unlock;

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getVisitedRoleId() {
        return visitedRoleId;
    }

    public void setVisitedRoleId(Long visitedRoleId) {
        this.visitedRoleId = visitedRoleId;
    }

    public Integer getUnread() {
        return unread;
    }

    /**
     * The setter stores the value as given, with no check that it is 0, 1 or null.
     */
    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public Integer getUnlock() {
        return unlock;
    }

    public void setUnlock(Integer unlock) {
        this.unlock = unlock;
    }
}
