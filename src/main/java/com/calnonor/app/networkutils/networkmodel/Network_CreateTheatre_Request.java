/*
 * Collects the settings for creating a theatre under the addNewTheatre message code. These are the
 * export and visibility flags, notice, plan id, name, performance mode, entry mode with password,
 * live duration and the chosen role ids. Two fields carry defaults, theatreOpen 0 and editTime 15,
 * so a caller that sets neither leaves open entry with a duration of 15. exportPower and isPublic
 * are primitive ints and read 0 when unset, while the remaining wrapper and string fields stay
 * null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

public class Network_CreateTheatre_Request extends BaseHttpRequestEntity {
    //导出权限 0分享不允许导出 1分享允许导出
    private int exportPower;
    //是否公开 0不公开 1公开
    private int isPublic;
    //通知
    private String notice;
    //计划id
    private Long playId;
    //剧场名称
    private String theatreName;
    //剧场演出模式 0 直演 1录演 2预设演
    private Integer theatreModel;
    //是否公开进入 0 公开  1 密码
    private Integer theatreOpen = 0;
    //进入密码
    private String enterPwd;
    //直演时长
    private Integer editTime = 15;

    //选角已选择的角色idList
    private List<Long> playRoleIdList;

    /**
     * Only the message code is fixed here; the field defaults above are applied before this body
     * runs.
     */
    public Network_CreateTheatre_Request(){
        this.setMsgCode("/auth/v1.0.0/theatre/addNewTheatre");
    }

    public int getExportPower() {
        return exportPower;
    }

    public void setExportPower(int exportPower) {
        this.exportPower = exportPower;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Long getPlayId() {
        return playId;
    }

    public void setPlayId(Long playId) {
        this.playId = playId;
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

    /**
     * The password is stored as given whatever theatreOpen holds; nothing in this class ties the
     * two together.
     */
    public void setEnterPwd(String enterPwd) {
        this.enterPwd = enterPwd;
    }

    public Integer getEditTime() {
        return editTime;
    }

    public void setEditTime(Integer editTime) {
        this.editTime = editTime;
    }

    public List<Long> getPlayRoleIdList() {
        return playRoleIdList;
    }

    /**
     * The list is kept by reference and starts null, unlike the list fields in other request
     * classes here that begin empty.
     */
    public void setPlayRoleIdList(List<Long> playRoleIdList) {
        this.playRoleIdList = playRoleIdList;
    }
}
