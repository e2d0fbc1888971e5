/*
 * Request entity asking for a question count. It carries an optional userId that stays null unless
 * set, and the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_QuestionCount_Request extends BaseHttpRequestEntity {

    public Network_QuestionCount_Request() {
        setMsgCode("/open/V1.3.0/question/count");
    }

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
