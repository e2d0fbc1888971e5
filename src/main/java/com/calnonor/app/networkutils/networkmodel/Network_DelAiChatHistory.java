/*
 * Carries a list of AiDelHistory entries under the delAiChatHistory message code set in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.AiDelHistory;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc  删除聊天记录
 */
public class Network_DelAiChatHistory extends BaseHttpRequestEntity {
    //aiDel集合
    private List<AiDelHistory> aiDelHistoryList = new ArrayList<>();

    public Network_DelAiChatHistory(){
        this.setMsgCode("/auth/V1.8.9/avatar/delAiChatHistory");
    }

    public List<AiDelHistory> getAiDelHistoryList() {
        return aiDelHistoryList;
    }

    public void setAiDelHistoryList(List<AiDelHistory> aiDelHistoryList) {
        this.aiDelHistoryList = aiDelHistoryList;
    }
}
