/*
 * Request entity carrying one theatre script id; its constructor sets the inherited message code
 * to the get-script-content-by-id path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreScript_GetScriptContentById_Request extends BaseHttpRequestEntity {
    /**
     * A primitive long, so it reads 0 until setTheatreScriptId is called; nothing here checks the
     * value.
     */
    private long theatreScriptId;

    public Network_TheatreScript_GetScriptContentById_Request() {
        setMsgCode("/auth/v1.0.0/theatreScript/getScriptContentById");
    }

    public long getTheatreScriptId() {
        return theatreScriptId;
    }

    public void setTheatreScriptId(long theatreScriptId) {
        this.theatreScriptId = theatreScriptId;
    }

}
