package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModellingSelectPlaySkillList extends BaseHttpRequestEntity{
    /**
     * The key here is a play id rather than a room id. As a primitive long it defaults to 0 if the
     * caller never sets it.
     */
    private long avatarLiveRoomPlayId;

    public Network_ModellingSelectPlaySkillList(){
        // Every instance targets the selectPlaySkillList route, so one object per query is enough.
        setMsgCode("/auth/V1.8.3/avatarLiveRoom/selectPlaySkillList");
    }

    public long getAvatarLiveRoomPlayId() {
        return avatarLiveRoomPlayId;
    }

    public void setAvatarLiveRoomPlayId(long avatarLiveRoomPlayId) {
        this.avatarLiveRoomPlayId = avatarLiveRoomPlayId;
    }
}
