/*
 * Holds the values for adding a user-defined event template: the owning role id, the event type
 * and the template name. The constructor fixes the message code. The id and the type are
 * primitives that default to 0, while the name stays null until set.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述: 添加用户自定义模板
 */
public class Network_AddEventTemplateCustom extends BaseHttpRequestEntity {

    private long avatarRoleId; //	Long	所属用户的主角色ID
    private int eventType; //	Int	剧情事件类型
    private String templateCustomName; //	String	自定义剧情模板名称

    public Network_AddEventTemplateCustom() {
        setMsgCode("/auth/V1.8.5/avatarEvent/addEventTemplateCustom");
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getTemplateCustomName() {
        return templateCustomName;
    }

    public void setTemplateCustomName(String templateCustomName) {
        this.templateCustomName = templateCustomName;
    }
}
