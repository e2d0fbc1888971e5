/*
 * Draws a shared-event chat card with a cover image and a title, and on a tap by a logged-in user
 * opens the friends modelling home screen. onDraw fills the card and wires the click. The click
 * wraps the message's avatarRoleId in a friend selection and hands it to
 * network_findMyAvatarHouse. That method queries the house of the role saved locally, not the role
 * carried by the message, and passes both the returned house and the friend selection to the new
 * screen.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

/**
 * 分享事件
 */
public class InvitationEventController {

    public static void onDraw(ICustomMessageViewGroup viewGroup, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo msg, Activity context){
        // 自定义内容区域的 UI 展示样式
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_event_layout,null,false);
        // The card is inflated without a parent, so its root layout_ attributes are not applied;
        // from here on it sits inside the message bubble.
        viewGroup.addMessageContentView(view);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        TextView tv_title = view.findViewById(R.id.tv_title);
        AppCompatImageView img_url = view.findViewById(R.id.img_url);

        // A blank or null URL skips Glide and sets the default cover at once. A non-blank URL
        // still falls back to that cover while loading and on error.
        if(StringUtil.isNotBlank(data.url)){
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(img_url);

        }else{
            img_url.setImageResource(R.drawable.room_jvben_default);
        }

        // Blank text leaves whatever title the layout itself declares.
        if(StringUtil.isNotBlank(data.text)){
             tv_title.setText(data.text);
        }

        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A tap made while logged out does nothing, and no login prompt is raised here.
                if(VCApplication.getInstance().isHasLogin()){
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    // The avatarRoleId from the message goes only into the friend selection, never
                    // into the request.
                    selectFriendList.setAvatarRoleId(data.avatarRoleId);
                    network_findMyAvatarHouse(selectFriendList,context);
                }
            }
        });



    }


    /**
     * The saved role is read at tap time, so the role selected now is the one queried, not the one
     * selected when the card was drawn. With no saved role the request goes out without a role id.
     */
    private static void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList, Activity context) {
        Entity_AddRole entity_addRole = SharedPreferenceUtil.getSelectedAddRole();
        Network_FindMyAvatarHouse myAvatarHouse = new Network_FindMyAvatarHouse();
        if(null!=entity_addRole){
            myAvatarHouse.setAvatarRoleId(entity_addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(context, myAvatarHouse,
                Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                        // The typed result is cast from responseSupport; a null result opens
                        // nothing.
                        Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) responseSupport;
                        if(null!=avatarHouse){
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            if(null!=selectFriendList){
                                baseIntent_carryData.setSelectFriendList(selectFriendList);
                            }
                            baseIntent_carryData.setAvatarHouse(avatarHouse);
                            // Every launch from this card uses posts type 1.
                            baseIntent_carryData.setPostsType(1);
                            IntentData.startNewActivity(context, Act_Friends_Modelling_Home.class, baseIntent_carryData);
                        }
                    }

                    // Failures and timeouts are dropped silently.
                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,true,true);
    }


}
