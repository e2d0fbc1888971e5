package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_PlayRoleModel {

    private String content;
    private List<Entity_Image> imagesList;
    private String nickName;
    private List<Entity_PersonModel> roleModelList;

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
}
