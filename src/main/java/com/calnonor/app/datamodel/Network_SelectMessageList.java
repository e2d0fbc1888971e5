/*
 * Request entity for a page of messages between two roles: the constructor binds the
 * selectMessageList path, and callers set the filters and the paging.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * <p>查询消息列表</p>
 *
 */
public class Network_SelectMessageList extends BaseHttpRequestEntity {

    /**
     * 发送方角色编号
     */
    private Long fromAvatarRoleId;

    /**
     * 接收方角色编号
     */
    private Long toAvatarRoleId;

    /**
     * 是否读取过
     */
    private Integer isRead;

    /**
     * 页码
     */
    private int pageNum;

    /**
     * 每页数量
     */
    private int pageSize;

    /**
     * The two role ids and isRead are boxed and stay null until set, so a filter can be left
     * empty; pageNum and pageSize are ints and read 0 until set.
     */
    public Network_SelectMessageList(){
        setMsgCode("/auth/V1.8.3/avatar/selectMessageList");
    }

    public Long getFromAvatarRoleId() {
        return fromAvatarRoleId;
    }

    public void setFromAvatarRoleId(Long fromAvatarRoleId) {
        this.fromAvatarRoleId = fromAvatarRoleId;
    }

    public Long getToAvatarRoleId() {
        return toAvatarRoleId;
    }

    public void setToAvatarRoleId(Long toAvatarRoleId) {
        this.toAvatarRoleId = toAvatarRoleId;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Stores any int unchecked, including 0 or negatives.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
