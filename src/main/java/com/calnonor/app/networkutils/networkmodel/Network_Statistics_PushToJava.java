/*
 * Statistics event payload: the constructor takes its message code from
 * Apis.Network_DataStatistics, and callers set an eventId string and a fastjson JSONObject of
 * event data.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.networkutils.Apis;

public class Network_Statistics_PushToJava extends BaseHttpRequestEntity {

    public Network_Statistics_PushToJava() {
        setMsgCode(Apis.Network_DataStatistics);
    }

    /**
     * Holds the caller's JSONObject reference as given, so any edits made to it after setEventData
     * appear here; it is null until set.
     */
    private JSONObject eventData;
    private String eventId;

    public JSONObject getEventData() {
        return eventData;
    }

    public void setEventData(JSONObject eventData) {
        this.eventData = eventData;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
