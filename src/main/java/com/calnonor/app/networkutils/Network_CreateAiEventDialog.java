/*
 * Request body for creating an AI event dialog. It carries the event id, extra plot text, and five
 * 0/1 flags that choose which set types to update. The constructor fixes the endpoint path.
 */
package com.calnonor.app.networkutils;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_CreateAiEventDialog extends BaseHttpRequestEntity {

    /**
     * aiEventId
     */
    private Long avatarEventId;

    /**
     * 补充的剧情稿
     */
    private String details;

    /**
     * 是否更新角色设定set类型 1是 0否
     */
    private int isRoleSet;

    /**
     * 是否更新世界观及标签set类型 1是 0否
     */
    private int isWorldDescription;

    /**
     * 是否更新背景描写set类型 1是 0否
     */
    private int isBackstory;

    /**
     * 是否更新前情提要set类型 1是 0否
     */
    private int isPreDialog;

    /**
     * 是否更新人物对话set类型 1是 0否
     */
    private int isDialog;

    /**
     * Each new instance is bound to the createAiEventDialog path through setMsgCode.
     */
    public Network_CreateAiEventDialog() {
        setMsgCode("/auth/V1.8.8/avatarEvent/createAiEventDialog");
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Flag getters and setters pass the int straight through. Nothing limits the value to 0 or 1.
     */
    public int getIsRoleSet() {
        return isRoleSet;
    }

    public void setIsRoleSet(int isRoleSet) {
        this.isRoleSet = isRoleSet;
    }

    public int getIsWorldDescription() {
        return isWorldDescription;
    }

    public void setIsWorldDescription(int isWorldDescription) {
        this.isWorldDescription = isWorldDescription;
    }

    public int getIsBackstory() {
        return isBackstory;
    }

    public void setIsBackstory(int isBackstory) {
        this.isBackstory = isBackstory;
    }

    public int getIsPreDialog() {
        return isPreDialog;
    }

    public void setIsPreDialog(int isPreDialog) {
        this.isPreDialog = isPreDialog;
    }

    public int getIsDialog() {
        return isDialog;
    }

    public void setIsDialog(int isDialog) {
        this.isDialog = isDialog;
    }
}
