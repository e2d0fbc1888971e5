/*
 * When an item is selected in Dialog_Live_Assignment_Room, asks Act_LiveRoom to hand room
 * ownership to the captured player's room user id together with its order number. Both handlers
 * return false.
 */
package com.calnonor.app.ui.live.activity;

import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;

class TransferOwnerCallback implements Dialog_Live_Assignment_Room.OnItemSelectedListener {
    final Act_LiveRoom liveRoom;
    final PlayerListBean playerListBean;

    TransferOwnerCallback(final Act_LiveRoom liveRoom, final PlayerListBean playerListBean) {
        this.liveRoom = liveRoom;
        this.playerListBean = playerListBean;
    }

    @Override
    public boolean onItemSelected() {
        liveRoom.network_transferLiveRoomOwner(playerListBean.getPiaLiveRoomUserId(), playerListBean.getOrderNum());
        return false;
    }

    @Override
    public boolean onDismiss() {
        return false;
    }
}
