/*
 * Holds three strings, an avatar role id, a head URL and a name, set and read through plain
 * accessors.
 */
package com.calnonor.app.datamodel;

public class ExploreRoleInfo {

    /**
     * The id is a String here, unlike the long avatarRoleId in the request classes.
     */
    private String avatarRoleId;
    private String headUrl;
    private String name;

    public String getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(String avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
