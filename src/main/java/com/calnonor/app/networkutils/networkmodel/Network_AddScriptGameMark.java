/*
 * Holds a rating for a script game, made up of the game id and the score; the constructor fixes
 * the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述：(明星)剧本杀聊天-评分剧本
 */
public class Network_AddScriptGameMark extends BaseHttpRequestEntity {
    private Long avatarScriptGameId;//Long	剧本杀ID
    /**
     * A boxed Integer, so it is null when unset; the setter stores any value without a range
     * check.
     */
    private Integer mark;//Int	评分

    public Network_AddScriptGameMark() {
        setMsgCode("/auth/V1.9.3/scriptGame/addScriptGameMark");
    }

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }

    public Integer getMark() {
        return mark;
    }

    public void setMark(Integer mark) {
        this.mark = mark;
    }
}
