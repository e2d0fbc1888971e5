/*
 * Holds a report's content, a boxed Long theatre id and a String user id for one route set at
 * construction. The accessors only store and return values.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddReportNotify_Request extends BaseHttpRequestEntity {

    public Network_AddReportNotify_Request() {
        setMsgCode("/open/v1.1.5/complation/add");
    }

    private String content;
    /**
     * Boxed, so it stays null until set, unlike a primitive long, which would start at 0.
     */
    private Long theatreId;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(Long theatreId) {
        this.theatreId = theatreId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
