/*
 * Request model for the selectAiWorldList endpoint. It carries an operation flag, a world ID, a
 * name, an image and a cover, the listing status, and two nested lists of role and prop edit
 * requests. The nested lists start as empty ArrayLists, so their getters return a usable list
 * unless a setter was given null. Scalar fields are boxed and start null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AvatarAiWorldPropEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldRoleEditRequest;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * AI世界列表
 */
public class Network_SelectAiWorldList extends BaseHttpRequestEntity {

    /*操作标识:0删除，1添加，2修改*/
    private Integer opFlag;

    //用户Ai世界关系ID
    private Long avatarAiWorldId;

    //世界名称
    private String worldName;

    //世界图片
    private String worldImg;

    //世界封面
    private String worldCover;

    //用户Ai世界角色关系
    private List<AvatarAiWorldRoleEditRequest> aiWorldRoleList = new ArrayList<>();

    //用户Ai三界道具关系
    private List<AvatarAiWorldPropEditRequest> aiWorldPropList = new ArrayList<>();

    //是否上架：0未上架，1上架中
    private Integer bizStatus;

     {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldList");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    /**
     * opFlag uses 0 for delete, 1 for add and 2 for modify, the same codes as the edit drama
     * request.
     */
    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getWorldImg() {
        return worldImg;
    }

    public void setWorldImg(String worldImg) {
        this.worldImg = worldImg;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    /**
     * Returns the live list, so adding roles to it changes this request directly.
     */
    public List<AvatarAiWorldRoleEditRequest> getAiWorldRoleList() {
        return aiWorldRoleList;
    }

    /**
     * Keeps the passed reference as it is; passing null makes getAiWorldRoleList return null.
     */
    public void setAiWorldRoleList(List<AvatarAiWorldRoleEditRequest> aiWorldRoleList) {
        this.aiWorldRoleList = aiWorldRoleList;
    }

    /**
     * Like the role list, this returns the live prop list, and its setter stores the given
     * reference without copying.
     */
    public List<AvatarAiWorldPropEditRequest> getAiWorldPropList() {
        return aiWorldPropList;
    }

    public void setAiWorldPropList(List<AvatarAiWorldPropEditRequest> aiWorldPropList) {
        this.aiWorldPropList = aiWorldPropList;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }
}
