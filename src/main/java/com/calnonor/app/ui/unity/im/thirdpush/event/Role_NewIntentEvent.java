/*
 * Pairs a role entity with a user-list entity; both references start null and are stored as given.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;

public class Role_NewIntentEvent {

    private Entity_AddRole addRole;
    private Entity_Sub_WorldAllUserList sub_worldAllUserList;

    public Entity_Sub_WorldAllUserList getSub_worldAllUserList() {
        return sub_worldAllUserList;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes to that object show
     * through the getter.
     */
    public void setSub_worldAllUserList(Entity_Sub_WorldAllUserList sub_worldAllUserList) {
        this.sub_worldAllUserList = sub_worldAllUserList;
    }

    public Entity_AddRole getAddRole() {
        return addRole;
    }

    public void setAddRole(Entity_AddRole addRole) {
        this.addRole = addRole;
    }
}
