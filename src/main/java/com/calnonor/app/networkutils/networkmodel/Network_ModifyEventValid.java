/*
 * Holds the fields sent with the V1.8.3 avatarWorld modifyEventValid path, which the constructor
 * sets as the message code; the rest are plain getters and setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyEventValid extends BaseHttpRequestEntity {

    private Long avatarRoleId;
    private Long avatarWorldId;
    private Long avatarWorldUserId;
    private String cause;
    /**
     * Primitive int, unlike the Long fields above, so it defaults to 0 and can never be null; an
     * unset value cannot be told apart from an explicit 0.
     */
    private int eventVaild;

    public Network_ModifyEventValid(){
        setMsgCode("/auth/V1.8.3/avatarWorld/modifyEventValid");
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public Long getAvatarWorldUserId() {
        return avatarWorldUserId;
    }

    public void setAvatarWorldUserId(Long avatarWorldUserId) {
        this.avatarWorldUserId = avatarWorldUserId;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public int getEventVaild() {
        return eventVaild;
    }

    public void setEventVaild(int eventVaild) {
        this.eventVaild = eventVaild;
    }
}
