package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.unity.room.dialog.Share_Role_Vc;
import com.calnonor.app.utils.SharedPreferenceUtil;

    /**
     * Share listener for the home screen. The in-app option opens Act_Role_Share directly. Every
     * other option reloads the role list, and only the final argument changes with the channel.
     */
    class Act_Modelling_Home$10 implements Share_Role_Vc.SharingListener
    {
        final Act_Modelling_Home home;

        Act_Modelling_Home$10(final Act_Modelling_Home home)
        {
            this.home = home;
        }

        @Override public void onShareInApplication()
        {
            LogManager.i("站内邀请");
            Intent intent = new Intent(home, Act_Role_Share.class);
            intent.putExtra("videoCover", home.avatarHouse.getHeadUrl());
            intent.putExtra("piaRoomName", home.avatarHouse.getName() + "(" + home.avatarHouse.getChatStyleNew() + ")" + "的AI调教完毕，不来撩一下吗~");
            intent.putExtra("type", 2);

            intent.putExtra("roleName", home.avatarHouse.getName());
            SharedPreferenceUtil.getLong("avatarRoleId");
            // The avatarRoleId extra is only added when the id is positive, so Act_Role_Share must
            // cope with it being absent.
            if(home.avatarHouse.getAvatarRoleId() > 0)
            {
                intent.putExtra("avatarRoleId", home.avatarHouse.getAvatarRoleId());
            }
            home.startActivity(intent);
        }

        @Override public void onShareFind()
        {
            // The final argument selects the channel: 3 for onShareFind, 1 for onShareToWeiXin and
            // 2 for onShareToQQ.
            home.network_selectAvatarRoleListByUserId(17, false, 1, null, 3);
        }

        @Override public void onShareToWeiXin()
        {
            home.network_selectAvatarRoleListByUserId(17, false, 1, null, 1);
        }

        @Override public void onShareToQQ()
        {
            home.network_selectAvatarRoleListByUserId(17, false, 1, null, 2);
        }
    }
