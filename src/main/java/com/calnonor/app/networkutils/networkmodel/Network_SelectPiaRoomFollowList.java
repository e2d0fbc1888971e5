/*
 * Request model carrying a list of ids beside the message path its constructor sets.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

public class Network_SelectPiaRoomFollowList extends BaseHttpRequestEntity {
    /**
     * Starts as an empty list; getIpIdList returns this same list for callers to fill, while
     * setIpIdList replaces the reference, null included.
     */
    private List<Long> ipIdList =new ArrayList<>();

    public Network_SelectPiaRoomFollowList(){
        this.setMsgCode("/open/V1.8.1/piaRoom/selectPiaRoomFollowList");
    }

    public List<Long> getIpIdList() {
        return ipIdList;
    }

    public void setIpIdList(List<Long> ipIdList) {
        this.ipIdList = ipIdList;
    }
}
