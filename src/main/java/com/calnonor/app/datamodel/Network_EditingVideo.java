/*
 * Request entity with two int options that stay 0 until set; its constructor passes a fixed path
 * string to the inherited setMsgCode, so each new instance starts with the same message code.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditingVideo extends BaseHttpRequestEntity {

    private int quickVideo;
    private int edit;

    public Network_EditingVideo() {
        setMsgCode("/auth/V1.8.0/piaGame/editingVideo");
    }

    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }

    public int getEdit() {
        return edit;
    }

    public void setEdit(int edit) {
        this.edit = edit;
    }

}
