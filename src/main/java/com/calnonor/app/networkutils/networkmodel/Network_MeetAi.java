/*
 * Meet-AI request naming a meet place, a role, an input place and a chatTr value; the constructor
 * fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_MeetAi extends BaseHttpRequestEntity {
    public Network_MeetAi() {
        super();
        setMsgCode("/auth/V1.8.8/avatar/meetAi");
    }

    /**
     * All four fields are reference types, so any field left unset stays null rather than 0.
     */
    private Long avatarMeetPlaceId;//avatarMeetPlaceId 这个主键

    private Long avatarRoleId;// 游戏里面的roleId（avatarRoleId）

    /**
     * Free text; nothing here checks its format or emptiness.
     */
    private String inputPlace;

    private Integer chatTr; //跳转场景落库ID

    public Long getAvatarMeetPlaceId() {
        return avatarMeetPlaceId;
    }

    public void setAvatarMeetPlaceId(Long avatarMeetPlaceId) {
        this.avatarMeetPlaceId = avatarMeetPlaceId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getInputPlace() {
        return inputPlace;
    }

    public void setInputPlace(String inputPlace) {
        this.inputPlace = inputPlace;
    }

    public Integer getChatTr() {
        return chatTr;
    }

    public void setChatTr(Integer chatTr) {
        this.chatTr = chatTr;
    }
}
