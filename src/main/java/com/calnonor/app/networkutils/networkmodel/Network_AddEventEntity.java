/*
 * Holds the two ids for an add-event call: the role and the event schema. Both are primitive
 * longs, so an unset id reads as 0 and never as null. The constructor fixes the message code to
 * the add-event path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述:添加剧情事件实体类
 */
public class Network_AddEventEntity extends BaseHttpRequestEntity {

    private long avatarRoleId; //Long	所属用户的主角色ID
    private long avatarEventSchemaId; //Long	事件详情ID


    public Network_AddEventEntity() {
        setMsgCode("/auth/V1.8.3/avatar/addEventEntity");
    }

    public long getAvatarEventSchemaId() {
        return avatarEventSchemaId;
    }

    public void setAvatarEventSchemaId(long avatarEventSchemaId) {
        this.avatarEventSchemaId = avatarEventSchemaId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }
}
