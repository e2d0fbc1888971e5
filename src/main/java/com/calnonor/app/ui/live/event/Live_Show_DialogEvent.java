/*
 * Plain holder for six values: two ints, a nullable Long id, a list of PiaLiveRoomVideoResponse
 * items and two flags. Nothing is validated or defaulted beyond Java's own defaults: 0 for the
 * ints, null for the Long and the list, false for the flags.
 */
package com.calnonor.app.ui.live.event;

import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;

import java.util.List;

public class Live_Show_DialogEvent {
    private int piaGame;
    private int onCheckedPosition;
    private Long piaSubDramaId;
    private List<PiaLiveRoomVideoResponse> piaGameVideoResponseList;
    /**
     * The boolean fields carry an "is" prefix, so their accessors come out as
     * isShowDialog/setShowDialog and isSeen/setSeen instead of isIsShowDialog.
     */
    private boolean isShowDialog;
    private boolean isSeen;

    public int getPiaGame() {
        return piaGame;
    }

    public void setPiaGame(int piaGame) {
        this.piaGame = piaGame;
    }

    public int getOnCheckedPosition() {
        return onCheckedPosition;
    }

    public void setOnCheckedPosition(int onCheckedPosition) {
        this.onCheckedPosition = onCheckedPosition;
    }

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public List<PiaLiveRoomVideoResponse> getPiaGameVideoResponseList() {
        return piaGameVideoResponseList;
    }

    public void setPiaGameVideoResponseList(List<PiaLiveRoomVideoResponse> piaGameVideoResponseList) {
        this.piaGameVideoResponseList = piaGameVideoResponseList;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }
}
