/*
 * A plain holder for a role's ids, name, ownership value, person models and images, with one
 * getter and setter per field. It implements neither Serializable nor Parcelable, so it cannot be
 * put into a Bundle or Intent as it stands.
 */
package com.calnonor.app.datamodel.special;

import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PersonModel;

import java.util.List;

public class Entity_Special_Role {
    /**
     * roleId and ipId are primitive longs, so an unset id reads as 0 rather than null, and isOwn
     * likewise defaults to 0.
     */
    private long roleId;
    private String roleName;
    private long ipId;
    private int isOwn;
    /**
     * Both lists are null until set, and the setters keep the caller's reference, so later changes
     * to that list show through the getters.
     */
    private List<Entity_PersonModel> personModels;
    private List<Entity_Image> imagesList;

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public List<Entity_PersonModel> getPersonModels() {
        return personModels;
    }

    public void setPersonModels(List<Entity_PersonModel> personModels) {
        this.personModels = personModels;
    }

    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }
}
