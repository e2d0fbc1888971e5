/*
 * Builds a world-creation request from an avatar role id and four Strings for the cover,
 * description, rule and world name, on a route fixed when the object is constructed. Setters only
 * assign and getters only return, so no length or empty-text checks happen in this class.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CreateWorld extends BaseHttpRequestEntity {

    public Network_CreateWorld() {
        setMsgCode("/auth/V1.8.3/avatarWorld/createWorld");
    }

    /**
     * Primitive long, so it reads 0 when the caller never sets it.
     */
    private long avatarRoleId;
    private String cover;
    private String description;
    private String rule;
    private String worldName;

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }
}
