/*
 * Request body for adding a role to a drama script, with the message code fixed in the
 * constructor. It holds the script id, the role's name and description, and its sex and suit type
 * as Integer codes. All of these are null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 添加剧本角色
 *
 *
 * */
public class Network_AddDramaRole extends BaseHttpRequestEntity {


    public Network_AddDramaRole() {
        setMsgCode("/auth/V1.8.4/avatarDrama/addDramaRole");
    }

    /**
     * 剧本id
     * **/
    private Long avatarDramaId;

    /**
     * 	角色描述
     * */
    private String  roleDetail;

    /**
     * 	角色名称
     * */
    private String  roleName;

    /**
     * 	角色性别
     * */
    private Integer sex;

    /**
     * 	角色穿戴类型
     * */
    private Integer suitType;

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public String getRoleDetail() {
        return roleDetail;
    }

    public void setRoleDetail(String roleDetail) {
        this.roleDetail = roleDetail;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Sex and suit type are plain Integer codes, and this class does no range check on either.
     */
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }
}
