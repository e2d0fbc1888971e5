/*
 * Turns a user picked in Dialog_Live_Pull_People into an invite, through
 * Act_LiveRoom.network_inviteUser, for the player given at construction.
 */
package com.calnonor.app.ui.live.activity;

import com.calnonor.app.apptwo.entitys.Entity_Live_Follow;
import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Pull_People;

import java.util.ArrayList;
import java.util.List;

class InvitePeopleCallback implements Dialog_Live_Pull_People.OnSelectCompletedCallback {
    final Act_LiveRoom liveRoom;
    final PlayerListBean playerListBean;

    InvitePeopleCallback(final Act_LiveRoom liveRoom, final PlayerListBean playerListBean) {
        this.liveRoom = liveRoom;
        this.playerListBean = playerListBean;
    }

    @Override
    public void onCompleted(int position, Object obj) {
        List<Long> mList = new ArrayList<>();
        mList.clear();
        // obj must be an Entity_Live_Follow or null. A null pick sends nothing, and any other type
        // throws ClassCastException.
        Entity_Live_Follow entity = (Entity_Live_Follow) obj;
        if (entity != null) {
            mList.add(entity.getPiaLiveRoomUserId());
            liveRoom.network_inviteUser(playerListBean.getPiaLiveRoomPlayerId(), mList);
        }
    }
}
