/*
 * Request entity holding two IDs; its constructor passes a fixed path to the inherited setMsgCode,
 * so every instance carries that path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddScriptReadHistory_Request extends BaseHttpRequestEntity {
    /**
     * Boxed Long fields stay null until their setters are called, unlike a primitive long, which
     * would read 0.
     */
    private Long theatreId;
    private Long theatreScriptId;

    public Network_AddScriptReadHistory_Request() {
        setMsgCode("/auth/v1.3.8/theatreScript/addScriptReadHistory");
    }

    public Long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(Long theatreId) {
        this.theatreId = theatreId;
    }

    public Long getTheatreScriptId() {
        return theatreScriptId;
    }

    public void setTheatreScriptId(Long theatreScriptId) {
        this.theatreScriptId = theatreScriptId;
    }
}
