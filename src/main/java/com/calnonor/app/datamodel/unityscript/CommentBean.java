/*
 * Flat holder of eight string fields describing a message: its data, message type, use scene,
 * service id, user id, and the avatar role name, role id and world id. Even the ids are strings,
 * so no numeric parsing or range check happens here. Each getter returns the last value set, or
 * null.
 */
package com.calnonor.app.datamodel.unityscript;

public class CommentBean {
    private String data;
    private String messageType;
    private String useScene;
    private String serviceId;
    private String avatarRoleName;
    /**
     * userId is a String here, unlike the long userId in ActionModelEntity and ItemModelEntity.
     * Values must be converted when copied between them.
     */
    private String userId;
    private String avatarRoleId;
    private String avatarWorldId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getUseScene() {
        return useScene;
    }

    public void setUseScene(String useScene) {
        this.useScene = useScene;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getAvatarRoleName() {
        return avatarRoleName;
    }

    public void setAvatarRoleName(String avatarRoleName) {
        this.avatarRoleName = avatarRoleName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(String avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(String avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
