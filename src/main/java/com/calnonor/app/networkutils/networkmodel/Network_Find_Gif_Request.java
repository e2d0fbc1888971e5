/*
 * Request body for fetching the gif of one question script: the constructor sets the auth endpoint
 * path, and questionScriptId stays null until its setter runs.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Find_Gif_Request extends BaseHttpRequestEntity {

    /*** 问题ID*/
    private Long questionScriptId;


    public Network_Find_Gif_Request() {
        setMsgCode("/auth/V1.4.0/questionScript/findGif");
    }

    public Long getQuestionScriptId() {
        return questionScriptId;
    }

    public void setQuestionScriptId(Long questionScriptId) {
        this.questionScriptId = questionScriptId;
    }
}
