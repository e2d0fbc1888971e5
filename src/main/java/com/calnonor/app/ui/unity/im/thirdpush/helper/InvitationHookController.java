/*
 * Draws a shared-subject chat card and, on a tap, asks the server where the user should go in the
 * game flow. The click first checks the role saved in SharedPreferences. Without a valid role it
 * only posts a MessageNoRole event; with one it sends the message's hook id to
 * network_findFollowOnHook. That method branches on the returned flag to scene details, the world
 * picker, the running game or a dialog offering Act_Modelling_Novice. The world picker path goes
 * through network_selectAiWorldGList, which refills the class-wide world list before opening
 * Act_JoinGame.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarFollowOnHookResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindFollowOnHook;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.gameplay.activity.Act_SceneDetails;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.unity.im.thirdpush.event.MessageNoRole;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvitationHookController {

    /**
     * A single list shared by every card and tap of this class. Each world-list success clears and
     * refills it, and the same instance is put into the intent carrier every time.
     */
    private static List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();

    public static void onDraw(ICustomMessageViewGroup viewGroup, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo msg, Activity context){
        // 自定义内容区域的 UI 展示样式
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_subject_layout,null,false);
        // Inflated with a null parent, so the root layout_ attributes were ignored; attaching the
        // card here places it in the bubble.
        viewGroup.addMessageContentView(view);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        TextView tv_title = view.findViewById(R.id.tv_title);
        View_SimpleRoundImageView img_url = view.findViewById(R.id.img_url);

        // A blank URL shows the default cover directly. Otherwise Glide shows that cover while
        // loading and on error.
        if(StringUtil.isNotBlank(data.url)){
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(img_url);
        }else{
            img_url.setImageResource(R.drawable.room_jvben_default);
        }
        // With blank text the layout's own title stays.
        if(StringUtil.isNotBlank(data.text)){
            tv_title.setText(data.text);
        }

        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //分享主题
                //加入进行中剧本判断
                Entity_AddRole entity_addRole = SharedPreferenceUtil.getSelectedAddRole();
                // A missing role, or a role id of zero or below, counts as no role. The event goes
                // to the default EventBus and this method does nothing more, so the visible
                // reaction is up to its subscribers.
                if(entity_addRole==null||entity_addRole.getAvatarRoleId()<=0){
                    MessageNoRole messageEvent = new MessageNoRole();
                    EventBus.getDefault().post(messageEvent);
                }else{
                    //加入剧本
                    AvatarFindDataResponse avatarFindDataResponse = new AvatarFindDataResponse();
                    // The message's serviceId is used as the hook id. Its worldName becomes
                    // subName, which the flag 0 path later shows as the sub-scene name.
                    avatarFindDataResponse.setAvatarAiWorldOnHookId(data.serviceId);
                    avatarFindDataResponse.setSubName(data.worldName);
                    network_findFollowOnHook(avatarFindDataResponse,context);
                }


            }
        });





    }

    /**
     * Sends a GET for the hook id and dispatches on getFlag(): 0 opens scene details, 1 shows the
     * create dialog, 2 fetches worlds for the join screen and 3 opens the running game. Any other
     * flag, or a null result, does nothing.
     */
    private static void network_findFollowOnHook(AvatarFindDataResponse avatarFindDataResponse,Context context) {
        Network_FindFollowOnHook network_findFollowOnHook = new Network_FindFollowOnHook();
        if(null!=avatarFindDataResponse){
           network_findFollowOnHook.setAvatarAiWorldOnHookId(avatarFindDataResponse.getAvatarAiWorldOnHookId());
        }
        RequestManager.getInstance().requestComDataByGet(context, network_findFollowOnHook, AvatarFollowOnHookResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                        // The reply is cast from responseSupport rather than parsed again from
                        // json.
                        AvatarFollowOnHookResponse avatarFollowOnHookResponse = (AvatarFollowOnHookResponse) responseSupport;
                        if(null!=avatarFollowOnHookResponse){
                            if(null!=avatarFollowOnHookResponse&&avatarFollowOnHookResponse.getFlag()==0){
                                BaseIntent_CarryData baseIntent_carryData =new BaseIntent_CarryData();
                                AiWorldMapSubGResponse aiWorldMapSubGResponse = new AiWorldMapSubGResponse();
                                // For flag 0 the scene screen receives the sub-map id and the game
                                // id (as piaDramaId) from the server. The world id goes both
                                // inside the world object and into avatarWorldId.
                                aiWorldMapSubGResponse.setAvatarAiWorldMapSubId(avatarFollowOnHookResponse.getAvatarAiWorldMapSubId());
                                aiWorldMapSubGResponse.setSubName(avatarFindDataResponse.getSubName());
                                baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponse);
                                baseIntent_carryData.setPiaDramaId(avatarFollowOnHookResponse.getAvatarAiWorldGameId());

                                // The role is read again when the reply arrives. If it was cleared
                                // after the tap, the carrier goes out without a role.
                                Entity_AddRole entity_addRole = SharedPreferenceUtil.getSelectedAddRole();
                                if(null!=entity_addRole){
                                    baseIntent_carryData.setAddRole(entity_addRole);
                                }

                                AvatarAiWorldGResponse avatarAiWorldGResponse = new AvatarAiWorldGResponse();
                                avatarAiWorldGResponse.setWorldName(avatarFindDataResponse.getWorldName());
                                avatarAiWorldGResponse.setAvatarAiWorldId(avatarFollowOnHookResponse.getAvatarAiWorldId());
                                baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                                baseIntent_carryData.setAvatarWorldId(avatarFollowOnHookResponse.getAvatarAiWorldId());

                                // On this path the position is always 1.
                                baseIntent_carryData.setPosition(1);
                                UserPlayInfo userPlayInfo = new UserPlayInfo();
                                // The hook id from the message is carried on to the scene as
                                // UserPlayInfo.
                                userPlayInfo.setAvatarAiWorldOnHookId(avatarFindDataResponse.getAvatarAiWorldOnHookId());
                                baseIntent_carryData.setUserPlayInfo(userPlayInfo);
                                // Flags 0 and 3 and the world picker start their screens for
                                // result; the novice screen behind flag 1 is started plainly.
                                IntentData.startNewActivityForResult(context, Act_SceneDetails.class, baseIntent_carryData);

                            }else if(null!=avatarFollowOnHookResponse&&avatarFollowOnHookResponse.getFlag()==2) {
                                //切换游戏世界
                                network_selectAiWorldGList(context);
                            } else if(null!=avatarFollowOnHookResponse&&avatarFollowOnHookResponse.getFlag()==3) {//已在剧本里面 跳到进行中的剧本
                                // Flag 3 opens the game home page with the role, the world and the
                                // game id, but no sub-map, position or hook info.
                                BaseIntent_CarryData baseIntent_carryData =new BaseIntent_CarryData();
                                Entity_AddRole entity_addRole = SharedPreferenceUtil.getSelectedAddRole();
                                if(null!=entity_addRole){
                                    baseIntent_carryData.setAddRole(entity_addRole);
                                }
                                AvatarAiWorldGResponse avatarAiWorldGResponse = new AvatarAiWorldGResponse();
                                avatarAiWorldGResponse.setWorldName(avatarFindDataResponse.getWorldName());
                                avatarAiWorldGResponse.setAvatarAiWorldId(avatarFollowOnHookResponse.getAvatarAiWorldId());
                                baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                                // Logs the saved role id, or "null" when none is saved.
                                LogManager.i("刷新切换角色id1== "+(null!=entity_addRole?entity_addRole.getAvatarRoleId():null));
                                baseIntent_carryData.setPiaDramaId(avatarFollowOnHookResponse.getAvatarAiWorldGameId());
                                LogManager.i("avatarAiWorldGameId== "+avatarFollowOnHookResponse.getAvatarAiWorldGameId());
                                IntentData.startNewActivityForResult(context, Act_Game_HomePage.class, baseIntent_carryData);
                            }else if(null!=avatarFollowOnHookResponse&&avatarFollowOnHookResponse.getFlag()==1) {
                                // Flag 1 shows a confirm dialog. Its left button opens
                                // Act_Modelling_Novice with an empty carrier; its right button
                                // runs no code of its own.
                                ConfirmDialog dialog = new ConfirmDialog(context,
                                        ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建"," 知道了",
                                        new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                //去创建
                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(context, Act_Modelling_Novice.class, baseIntent_carryData);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        });
                                dialog.show();
                            }
                        }

                    }

                    // Failures and timeouts of the flag request show nothing.
                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,true,true);


    }




    /**
     * Fetches the home world list, stores it in the shared field and opens Act_JoinGame with it
     * and the saved role.
     */
    private static void network_selectAiWorldGList(Context context) {
        Network_SelectHomeAiWorldList network_selectHomeAiWorldList = new Network_SelectHomeAiWorldList();
        RequestManager.getInstance().requestListDataByGet(context, network_selectHomeAiWorldList,
                AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                        // The payload is written back to JSON and parsed as a typed list. For
                        // example, a reply with three worlds leaves the shared list holding
                        // exactly those three.
                        List<AvatarAiWorldGResponse> worldGResponseList = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarAiWorldGResponse.class);
                        // The field starts as an empty list, so in practice the else branch runs
                        // and drops the worlds from any earlier tap.
                        if(null==avatarAiWorldGResponseList){
                            avatarAiWorldGResponseList = new ArrayList<>();
                        }else{
                            avatarAiWorldGResponseList.clear();
                        }
                        // A null parse leaves the list empty after the clear, and the join screen
                        // still opens, with no worlds.
                        if(null!=worldGResponseList)
                            avatarAiWorldGResponseList.addAll(worldGResponseList);
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        // The role is optional here; without one only the list is carried.
                        Entity_AddRole addRole = SharedPreferenceUtil.getSelectedAddRole();
                        if(addRole!=null){
                            baseIntent_carryData.setAddRole(addRole);
                        }
                        if(null!=avatarAiWorldGResponseList){
                            baseIntent_carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                        }
                        IntentData.startNewActivityForResult(context, Act_JoinGame.class, baseIntent_carryData);

                    }

                    // A failed or timed-out list request opens nothing.
                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },false,true,true);
    }


}
