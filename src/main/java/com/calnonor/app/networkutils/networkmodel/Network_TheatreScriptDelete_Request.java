/*
 * Request entity naming a theatre and one script id; its constructor sets the inherited message
 * code to the delete-script path under v1.1.6.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreScriptDelete_Request extends BaseHttpRequestEntity {

    public Network_TheatreScriptDelete_Request() {
        setMsgCode("/auth/v1.1.6/theatreScript/deleteScript");
    }

    /**
     * Both ids are primitive longs declared after the constructor, and each reads 0 until its
     * setter runs.
     */
    private long theatreId;

    private long theatreScriptId;


    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getTheatreScriptId() {
        return theatreScriptId;
    }

    public void setTheatreScriptId(long theatreScriptId) {
        this.theatreScriptId = theatreScriptId;
    }
}
