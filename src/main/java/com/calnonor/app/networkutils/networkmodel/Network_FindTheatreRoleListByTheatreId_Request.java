/*
 * Request entity for the theatre role list call; its one parameter is a primitive long theatreId,
 * which is 0 until set, and the constructor assigns the message code.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/***根据剧场id查询剧场人物列表***/
public class Network_FindTheatreRoleListByTheatreId_Request extends BaseHttpRequestEntity {

    private long theatreId;

    public Network_FindTheatreRoleListByTheatreId_Request() {
        super();
        setMsgCode("/open/v1.0.0/theatre/findTheatreRoleList");
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }
}
