/*
 * Request entity for the modifyChatbotsVoice path, which the constructor sets. Its one field,
 * isVoice, is a boxed Integer that stays null until set.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyChatbotsVoice extends BaseHttpRequestEntity {

    private Integer isVoice;

    public Network_ModifyChatbotsVoice() {
        this.setMsgCode("/auth/V1.8.6/avatar/modifyChatbotsVoice");
    }


    public Integer getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(Integer isVoice) {
        this.isVoice = isVoice;
    }

}
