/*
 * Plain holder for a list of PiaLiveRoomVideoResponse items, stored and returned as the same
 * reference through a getter and setter.
 */
package com.calnonor.app.ui.live.event;

import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;

import java.util.List;

public class Live_Refresh_Video {
    private List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponseList;

    public List<PiaLiveRoomVideoResponse> getPiaLiveRoomVideoResponseList() {
        return piaLiveRoomVideoResponseList;
    }

    public void setPiaLiveRoomVideoResponseList(List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponseList) {
        this.piaLiveRoomVideoResponseList = piaLiveRoomVideoResponseList;
    }
}
