/*
 * Request body for creating a drama script, with its message code fixed in the constructor. It
 * carries the access level, cover, detail text, name, reward amount and opening material, plus a
 * role list and a style code list. The two lists start as empty ArrayLists, so their getters
 * return a non-null list until a setter replaces them, possibly with null. The other fields are
 * null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_AvatarDramaRole;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建剧本
 *
 *
 * */
public class Network_AddDrama extends BaseHttpRequestEntity {

    public Network_AddDrama() {
        setMsgCode("/auth/V1.8.4/avatarDrama/addDrama");
    }

    public Integer getAccess() {
        return access;
    }

    public void setAccess(Integer access) {
        this.access = access;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDramaDetail() {
        return dramaDetail;
    }

    public void setDramaDetail(String dramaDetail) {
        this.dramaDetail = dramaDetail;
    }

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public Integer getGoldDiamondNum() {
        return goldDiamondNum;
    }

    public void setGoldDiamondNum(Integer goldDiamondNum) {
        this.goldDiamondNum = goldDiamondNum;
    }

    public List<Entity_AvatarDramaRole> getAvatarDramaRoleList() {
        return avatarDramaRoleList;
    }

    /**
     * Stores the given list reference as is, replacing the initial empty list, so later changes to
     * the caller's list show up here.
     */
    public void setAvatarDramaRoleList(List<Entity_AvatarDramaRole> avatarDramaRoleList) {
        this.avatarDramaRoleList = avatarDramaRoleList;
    }

    public List<Integer> getStyleCodeList() {
        return styleCodeList;
    }

    /**
     * Same rule as the role list: the reference is kept, not copied, and passing null removes the
     * empty default.
     */
    public void setStyleCodeList(List<Integer> styleCodeList) {
        this.styleCodeList = styleCodeList;
    }

    public String getOpenVideo() {
        return openVideo;
    }

    public void setOpenVideo(String openVideo) {
        this.openVideo = openVideo;
    }

    /**
     * 访问级别
     * **/
    private Integer access;

    /**
     * 封面
     * */
    private String cover;

    /**
     * 	剧本详情
     * */
    private String dramaDetail;

    /**
     * 	剧本名字
     * */
    private String dramaName;

    /**
     * 打赏豆数量
     * **/
    private Integer goldDiamondNum;

    /**
     * 开篇素材
     * */
    private String openVideo;


    /**
     * 剧本角色集合
     * */
    private List<Entity_AvatarDramaRole> avatarDramaRoleList = new ArrayList<>();


    /**
     * 剧本风格集合
     * */
    private List<Integer> styleCodeList = new ArrayList<>();

}
