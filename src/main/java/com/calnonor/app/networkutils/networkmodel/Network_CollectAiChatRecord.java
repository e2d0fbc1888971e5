/*
 * Carries a list of chat history ids under the collectAiChatRecord message code that the
 * constructor fixes.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 收藏/取消收藏ai 对话记录
 */
public class Network_CollectAiChatRecord extends BaseHttpRequestEntity {
    //avatarAiChatHistoryId
    private List<Long> avatarAiChatHistoryIdList = new ArrayList<>();

    public Network_CollectAiChatRecord(){
        this.setMsgCode("/auth/V1.8.9/avatar/collectAiChatRecord");
    }

    public List<Long> getAvatarAiChatHistoryIdList() {
        return avatarAiChatHistoryIdList;
    }

    public void setAvatarAiChatHistoryIdList(List<Long> avatarAiChatHistoryIdList) {
        this.avatarAiChatHistoryIdList = avatarAiChatHistoryIdList;
    }
}
