/*
 * Turns the pull-people dialog's pick into an invite: the chosen watcher's user id is wrapped in a
 * one-element list and sent with the player slot id captured at construction.
 */
package com.calnonor.app.ui.unity.room.activity;

import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_Pull_People;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请用户回调
 */
class InviteUserCallback implements Dialog_ModellingLive_Pull_People.OnSelectCompletedCallback {

    final Act_Unity_OrganizeTeam activity;
    final AvatarLiveRoomPlayerResponse playerListBean;

    InviteUserCallback(Act_Unity_OrganizeTeam act, AvatarLiveRoomPlayerResponse player) {
        activity = act;
        playerListBean = player;
    }

    @Override
    public void onCompleted(int pointer, Object object) {
        List userIds = new ArrayList<>();
        userIds.clear();
        // The cast assumes the dialog passes an Entity_Modelling_Live_Watch; a null pick sends
        // nothing, and the pointer argument is ignored.
        Entity_Modelling_Live_Watch data = (Entity_Modelling_Live_Watch) object;
        if (data != null) {
            userIds.add(data.getAvatarLiveRoomUserId());
            activity.network_inviteUser(playerListBean.getAvatarLiveRoomPlayerId(), userIds);
        }

    }
}
