/*
 * Request entity for the templateAnswerEg path with one boxed event template id, which is null
 * until set; the constructor fixes the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TemplateAnswerEg extends BaseHttpRequestEntity {
    private Long avatarEventTemplateId;

    public Network_TemplateAnswerEg(){
        setMsgCode("/auth/V1.8.5/avatarEvent/templateAnswerEg");
    }

    public Long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(Long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }
}
