/*
 * Draws a gift message with the sender's name, the gift name and an optional popularity value, and
 * wires two taps. Tapping the gift name opens a gift list screen for the message's role and user.
 * Tapping the sender's name opens that user's personal home page. network_findMyAvatarHouse
 * fetches the avatar house of a role and, for a non-null result, opens the friend modelling home
 * screen carrying that house and, when given, the friend entry. Each onDraw call inflates its own
 * view, so no state is kept between messages.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.personalcentre.Act_Game_OthersGiftList;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;

public class CustomGiftTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo msg, final Activity context) {

        // Inflated with the application context and no parent, then attached through
        // addMessageContentView.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.custom_gift_message_layout, null, false);
        parent.addMessageContentView(view);
        AppCompatTextView tv_im_userName = view.findViewById(R.id.tv_im_userName);
        AppCompatTextView tv_im_giftName = view.findViewById(R.id.tv_im_giftName);
        AppCompatTextView tv_im_feelValue = view.findViewById(R.id.tv_im_feelValue);

        tv_im_userName.setText(data.userName);
        tv_im_giftName.setText(data.giftName);

        // A feelValue of 0 or less hides the line with GONE. A positive value such as 3 shows it
        // with 3 inside the fixed text.
        if (data.feelValue > 0){
            tv_im_feelValue.setVisibility(View.VISIBLE);
            tv_im_feelValue.setText("，人气+"+data.feelValue+"！");
        }else{
            tv_im_feelValue.setVisibility(View.GONE);

        }

        tv_im_giftName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend entry is built from the role id and user id in the message, so the
                // gift list belongs to the message's sender side.
                Entity_SelectFriendList f = new Entity_SelectFriendList();
                f.setAvatarRoleId(data.avatarRoleId);
                f.setUserId(data.userId);
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setSelectFriendList(f);
                // The intent's user id is the logged-in user when a user entity exists. With no
                // user entity, that id is left at whatever BaseIntent_CarryData starts with.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null){
                    data1.setUserID(userEntity.getUserId());

                }
                IntentData.startNewActivity(context, Act_Game_OthersGiftList.class
                        , data1);

            }
        });


        // Opens the home page of data.userId, the user id from the message.
        tv_im_userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setUserID(data.userId);

                IntentData.startNewActivity(context, Act_Personal_HomePage.class
                        , data1);

            }
        });
    }


    /**
     * Requests the avatar house for avatarRoleId. f is optional and is attached only when
     * non-null, while a null house opens nothing. Failure and timeout also open nothing.
     */
    private static void network_findMyAvatarHouse(long avatarRoleId, final Entity_SelectFriendList f, final Context mContext) {

        Network_FindMyAvatarHouse generalGiftByAvatarId = new Network_FindMyAvatarHouse();
        generalGiftByAvatarId.setAvatarRoleId(avatarRoleId);


        RequestManager.getInstance().requestComDataByGet(mContext, generalGiftByAvatarId, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String toastMessage) {
                Entity_AvatarHouse retList = (Entity_AvatarHouse) data;
                if (retList != null) {

                        BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                        if (f != null){
                            data1.setSelectFriendList(f);
                        }

                        data1.setAvatarHouse(retList);

                    IntentData.startNewActivity(mContext, Act_Friends_Modelling_Home.class, data1);
                }

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String toastMessage) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }
}
