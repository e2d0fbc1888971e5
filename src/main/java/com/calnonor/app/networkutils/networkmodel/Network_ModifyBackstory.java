/*
 * Request for changing a role's backstory in an avatar world. The role id, world id and backstory
 * text are set through setters after the constructor fixes the modifyBackstory route.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyBackstory extends BaseHttpRequestEntity {

    /**
     * Both ids are boxed Longs, so either can be null if the caller never sets it.
     */
    private Long avatarRoleId;
    private Long avatarWorldId;

    /**
     * The text is stored as given, with no length or empty check in this class.
     */
    private String backstory;




    public Network_ModifyBackstory(){
        setMsgCode("/auth/V1.8.5/avatarWorld/modifyBackstory");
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

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }




}
