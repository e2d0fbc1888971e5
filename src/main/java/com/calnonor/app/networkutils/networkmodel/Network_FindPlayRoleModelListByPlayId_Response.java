/*
 * Response holding a play role, its image list, a focus flag and a list of role models. Each
 * getter returns the stored field, and each setter replaces it.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PlayRoleModel;
import com.calnonor.app.datamodel.Play_Role;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;

import java.util.List;

public class Network_FindPlayRoleModelListByPlayId_Response extends BaseHttpResponseEntity {

    /**
     * No field has an initializer, so the object and list fields stay null and onFocus stays false
     * until their setters run.
     */
    private Play_Role playRole;
    private List<Entity_Image> imagesList;
    private boolean onFocus;
    private List<Entity_PlayRoleModel> roleModelList;

    public Play_Role getPlayRole() {
        return playRole;
    }

    public void setPlayRole(Play_Role playRole) {
        this.playRole = playRole;
    }

    /**
     * The returned list is the same reference the setter stored, so changes made through it show
     * up in this response.
     */
    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }

    /**
     * A primitive boolean, so it reads false whenever it was never set.
     */
    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public List<Entity_PlayRoleModel> getRoleModelList() {
        return roleModelList;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are seen through getRoleModelList.
     */
    public void setRoleModelList(List<Entity_PlayRoleModel> roleModelList) {
        this.roleModelList = roleModelList;
    }
}
