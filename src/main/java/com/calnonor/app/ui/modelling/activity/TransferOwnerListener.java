/*
 * Connects the room-assignment dialog to the activity: selecting an item asks
 * Act_Modelling_LiveRoom to transfer room ownership to the player fixed at construction, passing
 * that player's live-room user id and order number.
 */
package com.calnonor.app.ui.modelling.activity;

import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;

    class TransferOwnerListener implements Dialog_Live_Assignment_Room.OnItemSelectedListener
    {
        final Act_Modelling_LiveRoom activity;
        /**
         * Each listener is bound to one player, so a separate instance is needed for every
         * candidate shown.
         */
        final AvatarLiveRoomPlayerResponse playerListBean;

        TransferOwnerListener(final Act_Modelling_LiveRoom activity, final AvatarLiveRoomPlayerResponse playerListBean)
        {
            this.activity = activity;
            this.playerListBean = playerListBean;
        }

        @Override public boolean onItemSelected()
        {
            activity.network_transferLiveRoomOwner
                    (playerListBean.getAvatarLiveRoomUserId(), playerListBean.getOrderNum());
            return false;
        }

        @Override public boolean onDismiss()
        {
            return false;
        }
    }
