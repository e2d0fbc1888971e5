/*
 * Request entity carrying one theatre id; its constructor sets the inherited message code to the
 * find-script-list-by-theatre path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_TheatreScript_FindScriptListByTheatreId_Request extends BaseHttpRequestEntity {
    /**
     * A primitive long, so it reads 0 until setTheatreId is called; nothing here checks the value.
     */
    private long theatreId;

    public Network_TheatreScript_FindScriptListByTheatreId_Request() {
        setMsgCode("/auth/v1.0.0/theatreScript/findListBytheatreId");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

}
