/*
 * Request for editing an avatar drama as a whole. It carries the drama id, status, access, cover,
 * detail text, a gold diamond amount, an opening video, the drama name, a list of role entities
 * and a list of style codes. The constructor fixes the modifyDrama route, and the setters fill the
 * fields in any order. The two lists start empty, and every other field starts null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.Entity_AvatarDramaRole;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_ModifyDrama extends BaseHttpRequestEntity {

    private Long avatarDramaId;

    /**
     * bizStatus, access and goldDiamondNum are boxed Integers. Each stays null until set, which
     * keeps "not given" apart from 0.
     */
    private Integer bizStatus;

    private Integer access;

    /**
     * cover, dramaDetail, openVideo and dramaName are plain strings that stay null unless set.
     * This class does not check them.
     */
    private String cover;


    private String dramaDetail;


    private Integer goldDiamondNum;

    private String openVideo;


    /**
     * Starts as an empty ArrayList, so the getter never returns null unless a caller passes null
     * to the setter. Callers can add roles straight to the returned list.
     */
    private List<Entity_AvatarDramaRole> avatarDramaRoleList = new ArrayList<>();

    private String dramaName;


    /**
     * The style codes follow the same rule as the role list: initialised empty, returned live by
     * the getter and replaced by reference in the setter.
     */
    private List<Integer> styleCodeList = new ArrayList<>();


    public Network_ModifyDrama() {
        setMsgCode("/auth/V1.8.4/avatarDrama/modifyDrama");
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

    public String getOpenVideo() {
        return openVideo;
    }

    public void setOpenVideo(String openVideo) {
        this.openVideo = openVideo;
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes what this
     * request holds.
     */
    public List<Entity_AvatarDramaRole> getAvatarDramaRoleList() {
        return avatarDramaRoleList;
    }

    /**
     * Stores the caller's list reference without copying it. If the caller later changes that
     * list, this request changes with it.
     */
    public void setAvatarDramaRoleList(List<Entity_AvatarDramaRole> avatarDramaRoleList) {
        this.avatarDramaRoleList = avatarDramaRoleList;
    }

    public List<Integer> getStyleCodeList() {
        return styleCodeList;
    }

    /**
     * Replaces the whole style code list by reference. Passing null here makes getStyleCodeList
     * return null.
     */
    public void setStyleCodeList(List<Integer> styleCodeList) {
        this.styleCodeList = styleCodeList;
    }


}
