/*
 * Request model for the memories list of one AI world game, with a time sort order and a type.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 回忆列表
 */
public class Network_SelectAiWorldMemoirsList extends BaseHttpRequestEntity {

    //AI三界对局ID
    private Long avatarAiWorldGameId;

    //时间排序：0倒序，1正序
    private int timeSort;

    //类型
    private int type;

     {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectAiWorldMemoirsList");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public int getTimeSort() {
        return timeSort;
    }

    /**
     * timeSort is a primitive int, so an unset value stays 0, which the field comment gives as
     * descending order; 1 is ascending.
     */
    public void setTimeSort(int timeSort) {
        this.timeSort = timeSort;
    }

    public int getType() {
        return type;
    }

    /**
     * type is also a primitive int, so it defaults to 0 when not set.
     */
    public void setType(int type) {
        this.type = type;
    }
}
