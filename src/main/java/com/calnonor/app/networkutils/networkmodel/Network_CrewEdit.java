/*
 * Carries the fields of one crew create-or-edit call under the crewEdit message code, with opFlag
 * choosing between the two by the codes noted at its field. Every field is a wrapper or a string,
 * so any field left unset stays null. bizStatus and the two share flags are stored as plain
 * Integer codes with no range check.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 营地编辑
 */
public class Network_CrewEdit extends BaseHttpRequestEntity {
    //0-新建 1-编辑
    private Integer opFlag;
    //营地id
    private Long avatarCrewId;
    //营地名称
    private String crewName;
    //营地通知
    private String notice;
    //营地LogoId
    private String legionId;
    //营地封面
    private String themeImg;
    //状态 0删除 1正常
    private Integer bizStatus;
    //是否允许分享角色；0否，1是
    private Integer isShareRole;
    //是否允许分享场景；0否，1是
    private Integer isSharePlace;

    /**
     * Only the message code is set; opFlag is not given a default, so a caller must choose 0 or 1
     * explicitly or leave it null.
     */
    public Network_CrewEdit(){
        this.setMsgCode("/auth/V1.9.3/avatarCrewScript/crewEdit");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarCrewId() {
        return avatarCrewId;
    }

    public void setAvatarCrewId(Long avatarCrewId) {
        this.avatarCrewId = avatarCrewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getLegionId() {
        return legionId;
    }

    /**
     * legionId is a String, unlike the Long ids beside it, so it is stored and returned as text.
     */
    public void setLegionId(String legionId) {
        this.legionId = legionId;
    }

    public String getThemeImg() {
        return themeImg;
    }

    public void setThemeImg(String themeImg) {
        this.themeImg = themeImg;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Integer getIsShareRole() {
        return isShareRole;
    }

    public void setIsShareRole(Integer isShareRole) {
        this.isShareRole = isShareRole;
    }

    public Integer getIsSharePlace() {
        return isSharePlace;
    }

    public void setIsSharePlace(Integer isSharePlace) {
        this.isSharePlace = isSharePlace;
    }

}
