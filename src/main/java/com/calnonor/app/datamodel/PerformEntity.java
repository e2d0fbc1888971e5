/*
 * Plain holder for one performance entry: identifiers and names as strings, a cover URL and an
 * avatar URL, and a nullable time. It has only getters and setters, with no checks and no
 * serialization logic.
 */
package com.calnonor.app.datamodel;

/**
 * @description 我的演绎
 */
public class PerformEntity {
    private String performID;//演绎ID
    private String performName;//剧目名称
    private String performCoverUrl;//剧目封面
    /**
     * A boxed Long, so it stays null until it is set, and unboxing it into a long while it is null
     * throws NullPointerException. The code gives no unit for the value.
     */
    private Long performTime;//演出时间
    private String roleName;//演绎角色
    private String performRole;//可演绎角色
    private String roleHeadIconUrl;//角色头像

    public String getPerformID() {
        return performID;
    }

    public void setPerformID(String performID) {
        this.performID = performID;
    }

    public String getPerformName() {
        return performName;
    }

    public void setPerformName(String performName) {
        this.performName = performName;
    }

    public String getPerformCoverUrl() {
        return performCoverUrl;
    }

    public void setPerformCoverUrl(String performCoverUrl) {
        this.performCoverUrl = performCoverUrl;
    }

    public Long getPerformTime() {
        return performTime;
    }

    public void setPerformTime(Long performTime) {
        this.performTime = performTime;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPerformRole() {
        return performRole;
    }

    public void setPerformRole(String performRole) {
        this.performRole = performRole;
    }

    public String getRoleHeadIconUrl() {
        return roleHeadIconUrl;
    }

    public void setRoleHeadIconUrl(String roleHeadIconUrl) {
        this.roleHeadIconUrl = roleHeadIconUrl;
    }
}
