/*
 * Bundles a content string, a nickname, a list of Entity_Image and a list of Entity_PersonModel.
 * It implements Parcelable so the whole bundle, nested lists included, can travel through an
 * Android Parcel. Writing and reading depend on each list's element type supplying its own CREATOR
 * and writeToParcel.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_PlayRoleModel implements Parcelable {

    private String content;
    private List<Entity_Image> imagesList;
    private String nickName;
    private List<Entity_PersonModel> roleModelList;

    public Entity_PlayRoleModel() {
    }

    /**
     * Reads content, images, nickname and roles in exactly the order writeToParcel writes them;
     * reordering only one side would assign values to the wrong fields.
     */
    protected Entity_PlayRoleModel(Parcel in) {
        content = in.readString();
        // createTypedArrayList builds a new ArrayList from the parcel, so the restored list is a
        // fresh ArrayList and not the instance that was written.
        imagesList = in.createTypedArrayList(Entity_Image.CREATOR);
        nickName = in.readString();
        roleModelList = in.createTypedArrayList(Entity_PersonModel.CREATOR);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<Entity_PersonModel> getRoleModelList() {
        return roleModelList;
    }

    public void setRoleModelList(List<Entity_PersonModel> roleModelList) {
        this.roleModelList = roleModelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeTypedList(imagesList);
        dest.writeString(nickName);
        dest.writeTypedList(roleModelList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, and Parcel uses it to read typed lists of this
     * class as well as single instances.
     */
    public static final Creator<Entity_PlayRoleModel> CREATOR = new Creator<Entity_PlayRoleModel>() {
        @Override
        public Entity_PlayRoleModel createFromParcel(Parcel in) {
            return new Entity_PlayRoleModel(in);
        }

        @Override
        public Entity_PlayRoleModel[] newArray(int size) {
            return new Entity_PlayRoleModel[size];
        }
    };
}
