/*
 * Holds the fields sent with the V1.9.2 modifyEventDialog path, which the constructor sets as the
 * message code; each field has a plain getter and setter with no validation. All fields are boxed
 * or String, so anything left unset stays null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyEventDialog extends BaseHttpRequestEntity {

    private Long avatarEventDialogEntityId;
    private Long avatarEventEntityId;
    /**
     * parentDialogEntityId and preDialogId are independent Long ids with no cross-check in this
     * class, so the caller must keep them consistent with each other and with avatarEventEntityId.
     */
    private Long parentDialogEntityId;
    private String dialogContent;
    private Integer dialogType;	        //	此次修改的对话框类型 0:文本和动作对话框 1:背景对话框 2:天气对话框 3:音效对话框 4:事件对白框 5:事件选择项 6:系统提示框
    private Integer isBranch;	        //	是否分支 0:非分支选线 1:分支选线
    /**
     * Only the Integer is stored: nothing here rejects a value outside the documented 0 or 1, and
     * nothing ties opFlag to whether avatarEventDialogEntityId has been set.
     */
    private Integer opFlag;	            //	传递的插入标志 0:编辑 1:插入
    private Long preDialogId;	        //	上一个对话框ID

    public Network_ModifyEventDialog(){
        setMsgCode("/auth/V1.9.2/avatar/modifyEventDialog");
    }

    public Long getAvatarEventDialogEntityId() {
        return avatarEventDialogEntityId;
    }

    public void setAvatarEventDialogEntityId(Long avatarEventDialogEntityId) {
        this.avatarEventDialogEntityId = avatarEventDialogEntityId;
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(Long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public Long getParentDialogEntityId() {
        return parentDialogEntityId;
    }

    public void setParentDialogEntityId(Long parentDialogEntityId) {
        this.parentDialogEntityId = parentDialogEntityId;
    }

    public Long getPreDialogId() {
        return preDialogId;
    }

    public void setPreDialogId(Long preDialogId) {
        this.preDialogId = preDialogId;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public Integer getIsBranch() {
        return isBranch;
    }

    public void setIsBranch(Integer isBranch) {
        this.isBranch = isBranch;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }
}
