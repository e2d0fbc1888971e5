/*
 * Handles the room assignment dialog's callbacks for one captured player: selecting asks the
 * activity to transfer room ownership to that player's user id, passing the player's order number
 * along, and both callbacks return false.
 */
package com.calnonor.app.ui.unity.room.activity;

import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;

class TransferOwnerListener implements Dialog_Live_Assignment_Room.OnItemSelectedListener {
    final Act_Unity_OrganizeTeam activity;
    final AvatarLiveRoomPlayerResponse playerListBean;


    TransferOwnerListener(Act_Unity_OrganizeTeam act, AvatarLiveRoomPlayerResponse player) {
        activity = act;
        playerListBean = player;
    }

    @Override
    public boolean onItemSelected() {
        activity.network_transferLiveRoomOwner(playerListBean.getAvatarLiveRoomUserId(), playerListBean.getOrderNum());
        return false;
    }

    @Override
    public boolean onDismiss() {
        return false;
    }
}
