/*
 * Request entity for the theatre modify path, carrying a theatre id with its name and its
 * theatreModel, theatreOpen and theatreStatus values, an entry password, edit and export settings,
 * a public flag, a background model id and a notice. Every field is boxed or a String, so a field
 * that is never set stays null. The constructor sets only the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreModify_Request extends BaseHttpRequestEntity {
    private Long theatreId;
    private String theatreName;
    /**
     * These Integer settings hold whatever numbers the caller passes; this class defines no
     * allowed values or constants for them.
     */
    private Integer theatreModel;
    private Integer theatreOpen;
    private String enterPwd; //进入密码
    /**
     * editTime is an Integer with no unit defined in this class.
     */
    private Integer editTime;
    private Integer exportPower;
    private Integer isPublic;
    private Integer theatreStatus;
    private Long envModelId; //背景模型
    private String notice;//公告

    public Network_TheatreModify_Request(){
        setMsgCode("/auth/v1.0.0/theatre/modify");
    }

    /**
     * The accessors are not in field order; each one simply reads or writes its own field.
     */
    public Long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(Long envModelId) {
        this.envModelId = envModelId;
    }

    public Integer getExportPower() {
        return exportPower;
    }

    public void setExportPower(Integer exportPower) {
        this.exportPower = exportPower;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public Long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(Long theatreId) {
        this.theatreId = theatreId;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    public Integer getTheatreModel() {
        return theatreModel;
    }

    public void setTheatreModel(Integer theatreModel) {
        this.theatreModel = theatreModel;
    }

    public Integer getTheatreOpen() {
        return theatreOpen;
    }

    public void setTheatreOpen(Integer theatreOpen) {
        this.theatreOpen = theatreOpen;
    }

    public String getEnterPwd() {
        return enterPwd;
    }

    public void setEnterPwd(String enterPwd) {
        this.enterPwd = enterPwd;
    }

    public Integer getEditTime() {
        return editTime;
    }

    public void setEditTime(Integer editTime) {
        this.editTime = editTime;
    }

    public Integer getTheatreStatus() {
        return theatreStatus;
    }

    public void setTheatreStatus(Integer theatreStatus) {
        this.theatreStatus = theatreStatus;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
