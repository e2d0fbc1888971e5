/*
 * Holds a slimmer modify request: one video ex id plus a file url and script text, with the path
 * code fixed by the constructor. Unlike Network_Interaction_ModifyEventVideo, the id here is a
 * primitive long, so an unset id reads as 0 rather than null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Interaction_ModifyEventVideo_Request extends BaseHttpRequestEntity {

    private long interactionVideoExId;
    /**
     * Both strings are null until their setters run.
     */
    private String fileUrl;
    private String scriptContent;


    public Network_Interaction_ModifyEventVideo_Request() {
        this.setMsgCode("/auth/V1.5.10/interaction/modifyEventVideo");
    }

    public long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }
}
