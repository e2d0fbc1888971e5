/*
 * Feedback submission that holds contact details and content as two Strings. Both are null until
 * set, the constructor fixes the route, and there are no length or format checks.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Feedback_Request extends BaseHttpRequestEntity {

    public Network_Feedback_Request() {
        setMsgCode("/auth/v1.0.0/feedback/addNew");
    }

    private String contact;
    private String content;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
