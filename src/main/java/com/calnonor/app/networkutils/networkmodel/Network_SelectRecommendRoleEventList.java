/*
 * Request model for the recommended role-event list: the constructor sets its message path, and it
 * carries three ids (acting role, target role and place) plus a page number and a page size, all
 * filled through plain setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectRecommendRoleEventList extends BaseHttpRequestEntity {
    /**
     * The three ids are boxed Longs, so any of them may stay null when not set, which differs from
     * the zero default of a primitive.
     */
    private Long avatarRoleId;
    private Long toAvatarRoleId;
    private Long avatarPlaceId;
    /**
     * The paging values are primitive ints, so an unset page number or page size reads 0, and no
     * range is checked here.
     */
    private int pageNum;
    private int pageSize;

    public Network_SelectRecommendRoleEventList(){
        this.setMsgCode("/auth/V1.8.3/avatar/selectRecommendRoleEventList");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Long getToAvatarRoleId() {
        return toAvatarRoleId;
    }

    public void setToAvatarRoleId(Long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }
}
