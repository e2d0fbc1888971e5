package com.calnonor.app.ui.unity.room.activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.alibaba.fastjson.JSONObject;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.OrganizeTeamRoleData;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Apply_Join;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_DialogUe;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.fragment.ChatUnityRoomFragment;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {
    private int groupCount;
    private boolean isShowMessage;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private List<Entity_Mall_Banner> bannerList;
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;
    private List<Entity_SelectFriendDialogUe> moduleClothingList;
    /**
     * 消息列表
     */
    private ChatUnityRoomFragment mChatFragment;
    private boolean isPackUp;
    private long eventAvatarRoleId;
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    private Adapter_Ai_DialogUe adapterAiDialogUe;
    private AppCompatTextView tv_new_Message;

    private Long showRoleId;
    private long avatarLiveRoomPlayerId;
    private AppCompatTextView chat_message_input;
    private AppCompatImageView img_ai_content;
    private RadioButton img_im_voice_shut_icon;
    private AppCompatImageView img_live_room_List_expand;
    private AppCompatImageView img_replacement;
    private AppCompatImageView img_rob_camera;
    private AppCompatImageView img_room_icon_gift;
    private AppCompatImageView img_room_message_send;
    private AppCompatImageView img_send_expression;
    private RelativeLayout ll_dialog_dialog_ue_bg;
    private RelativeLayout ll_message_bg;
    private XBanner xBanner_fragHomepage;
    private List<OrganizeTeamRoleData> unity_roleData;

    @Override
    protected void initListener() {
        chat_message_input.setOnClickListener(this);
        img_room_icon_gift.setOnClickListener(this);
        img_room_message_send.setOnClickListener(this);
        img_rob_camera.setOnClickListener(this);
        img_replacement.setOnClickListener(this);
        img_send_expression.setOnClickListener(this);
        img_im_voice_shut_icon.setOnClickListener(this);
        tv_new_Message.setOnClickListener(this);
        img_ai_content.setOnClickListener(this);
        img_live_room_List_expand.setOnClickListener(this);
        adapterAiDialogUe.setSelectedListener(new Adapter_Ai_DialogUe.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean isOnFocus) {
                Entity_SelectFriendDialogUe dialogUe = (Entity_SelectFriendDialogUe) data;
                if (dialogUe != null) {
                    //守护限定  lockFlag为0表示无限制
                    if (dialogUe.getLockFlag() == 0) {
                        network_visitInterviewEvent(dialogUe);
                    } else {
                        ToastUtil.toastLongMessage("守护限定");
                    }
                }
                return false;
            }
        });
        //轮播图点击跳转
        xBanner_fragHomepage.setOnItemClickListener((banner, i) -> {
            try {
                if (bannerList != null && bannerList.size() > 0 && i < bannerList.size()) {
                    Entity_Mall_Banner banner1 = (Entity_Mall_Banner) bannerList.get(i);
                    if (banner1 != null) {
                        if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                            new Unified_WebView_Util(this).loadWapUrlNoTitle("", banner1.getLinkUrl());
                        } else {
                            LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());
                            if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {

                                JSONObject s = JSONObject.parseObject(banner1.getLinkUrl());
                                if (!s.containsKey("bannerType")) {
                                    return;
                                }
                                String bannerType = s.getString("bannerType");
                                LogManager.i("bannerType " + bannerType);
                                // id 可能没有
                                long bannerId = 0;
                                if (s.containsKey("bannerId")) {
                                    bannerId = Long.parseLong(s.getString("bannerId"));
                                    LogManager.i("bannerId " + bannerId);
                                }
                                if (bannerType.equals("SUBJECT")) {//主题圈
                                    Entity_Subject entity_subject = new Entity_Subject();
                                    entity_subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setEntity_subject(entity_subject);
                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intent_carryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {//个人主页
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);
                                } else if (bannerType.equals("POINTSMALL")) {//积分商城
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    if (entityUser != null) {
                                        intent_carryData.setEntityUser(entityUser);
                                    }
                                    IntentData.startNewActivity(this, Act_Integral_Home.class, intent_carryData);
                                } else if (bannerType.equals("DRAW")) {//抽奖
                                    if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                                        IntentData.startNewActivity(this, Act_LuckDraw.class, new BaseIntent_CarryData());
                                    } else {//非登陆状态
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
                                    }
                                } else if (bannerType.equals("SHOPPING")) {//购物
                                    if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                                        IntentData.startNewActivityForResult(this, Act_Modelling_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                    } else {//非登陆状态
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
                                    }
                                } else if (bannerType.equals("POWER")) {
                                    //获取成长值
                                    IntentJumpEvent event = new IntentJumpEvent();
                                    event.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                    event.setIsShowPower(1);
                                    EventBus.getDefault().post(event);
                                } else if (bannerType.equals("VipRecharge")){              //会员充值
                                    IntentData.startNewActivityForResult(this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        //监听消息   显示消息数
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            /**
             * 收到新消息
             *
             * @param msg 消息内容
             */
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                //未在底部 群消息数+1
                if (!isVisBottom(mChatFragment.getRecyclerView()) && !isSlideToBottom(mChatFragment.getRecyclerView())) {
                    LogManager.i("列表高度 " + mChatFragment.getRecyclerView().getHeight());
                    LogManager.i("列表高度ll_message_bg " + ll_message_bg.getHeight());
                    groupCount++;

                }
                if (msg != null && StringUtil.isNotBlank(msg.getGroupID()) && msg.getGroupID().equals("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId())) {
                    //收到指定群组消息  未在底部  则显示提示条
                    isShowMessage = false;

                    LogManager.i("该群组收到消息" + groupCount);
                    /**
                     * 有新消息的时候判断是否在底部 如果不在底部就显示
                     */
                    if (groupCount > 0) {
                        tv_new_Message.setVisibility(View.VISIBLE);
                        tv_new_Message.setText(groupCount + "条新消息");
                    }

                } else {
                    isShowMessage = true;
                }
            }
        });

        /**
         * 监听消息未读数的变更
         */
        ConversationManagerKit.getInstance().addUnreadWatcher(this);

        GroupChatManagerKit.getInstance();

        adapterUnityOrganizeTeam.setSelectedListener(new Adapter_Unity_OrganizeTeam.OnItemFocusListener() {
            @Override
            public boolean onMoreItemSelected(int position, Object data, boolean isOnFocus) {
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) data;
                if (playerListBean != null) {
                    if (playerListBean.getLiveRoomUser() != null) {
                        //将上一个镜头变为未点击，当前角色变为已点击
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLensClick(false);
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(false);
                                if (playerListBean.getLiveRoomUser().getAvatarRoleId()
                                        .equals(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId())) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLensClick(true);
                                    createModellingLiveRoom.getLiveRoom().setSceneAvatarRoleId(playerListBean.getLiveRoomUser().getAvatarRoleId());
                                }
                            }
                        }
                        if (unity_roleData != null && unity_roleData.size() > 0) {
                            for (int i = 0; i < unity_roleData.size(); i++) {
                                if (playerListBean.getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(unity_roleData.get(i).getAvatarRoleId()))) {
                                    showRoleId = playerListBean.getLiveRoomUser().getAvatarRoleId();
                                    //通知unity  跟换服饰
                                    setSceneDChangeRoleModel(playerListBean.getLiveRoomUser().getAvatarRoleId(), unity_roleData.get(i).getSuitType() + "");
                                }
                            }
                        }
                        if (isPackUp) {
                            //收起状态通知unity  闭屏
                            setSceneDChangePos("10");
                        } else {
                            //展开的时候 通知unity  播放屏幕
                            setSceneDChangePos("20");
                        }
                        //隐藏dialog
                        if (moduleClothingList == null) {
                            moduleClothingList = new ArrayList<>();
                        } else {
                            moduleClothingList.clear();
                        }

                        ll_dialog_dialog_ue_bg.setVisibility(View.GONE);
                        if (playerListBean.getLiveRoomUser().getAvatarRoleId() != null) {
                            eventAvatarRoleId = playerListBean.getLiveRoomUser().getAvatarRoleId();
                        }
                        //如果不是自己的角色  通知别人请求
                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null &&
                                !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)) {
                            network_selectUnreadInterviewEventList(eventAvatarRoleId);
                        }
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    } else if (createModellingLiveRoom.getLiveRoom() != null && loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {//点击人是星主
                        if (playerListBean.getLiveRoomUser() != null && playerListBean.getLiveRoomUser().getUserId().equals(loginUser.getUserId())) {//有用户并且他是我自己
                            isUserLockRole(playerListBean, position);
                        } else {//点击的其他人
                            isLockRole(playerListBean, position);
                        }
                    } else if (playerListBean.getLiveRoomUser() != null) {//这个位置有用户 当前点击人不是星主
                        if (loginUser != null) {//登陆
                            if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {//有用户并且他是我自己
                                isUserLockRole(playerListBean, position);
                            } else if (playerListBean.getLiveRoomUser() != null) {
                                network_liveFindUserRecord(playerListBean, 0);
                            } else if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId().longValue()
                                    && createModellingLiveRoom.getLiveRoomUser() != null
                                    && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {//空闲
                                //判断本人是否拥有角色
                                if (createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                    network_robPlayer(playerListBean, position);
                                } else {
                                    ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                }
                            }
                        }
                    } else if (playerListBean.getAvatarLiveRoomUserId() == 0) {//如果是边控位置无人
                        if (playerListBean.getIsLock() == 10) {//0：未锁定 10：锁定
                            //已登陆才可进行此操作
                            if (VCApplication.getInstance().getUserEntity() != null) {
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                    if (avatarLiveRoomPlayerId == 0) {
                                        //发起麦位申请
                                        Dialog_Live_User_Apply_Join.OnItemSelectedListener o = new Dialog_Live_User_Apply_Join.OnItemSelectedListener() {
                                            @Override
                                            public boolean onDismiss() {
                                                return false;
                                            }

                                            @Override
                                            public boolean onItemSelected() {
                                                //申请
                                                if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                    network_applyPlayer(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), playerListBean.getAvatarLiveRoomPlayerId());
                                                }
                                                return false;
                                            }
                                        };
                                        new Dialog_Live_User_Apply_Join(Act_Unity_OrganizeTeam.this, o).show();
                                    } else {
                                        showTips("位置已被锁定");
                                    }
                                }
                            } else {
                                ToastUtil.toastLongMessage("您尚未登录");
                            }
                        } else {//边控位置未被锁定无人存在
                            Entity_User user = VCApplication.getInstance().getUserEntity();
                            if (user != null) {
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                    //本人坑位  按渲染流程进行
                                    if (user != null && createModellingLiveRoom.getLiveRoomUser().getUserId().longValue() == user.getUserId()) {
                                        if (avatarLiveRoomPlayerId == 0) {
                                            //判断本人是否拥有角色
                                            if (createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                                network_robPlayer(playerListBean, position);
                                            } else {
                                                ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                            }
                                        } else {
                                            showTips("您已经在麦上啦");
                                        }
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("您已有角色位");
                                }
                            } else {
                                ToastUtil.toastLongMessage("您尚未登录");
                            }
                        }
                    } else if (createModellingLiveRoom.getLiveRoomUser() != null
                            && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(playerListBean.getAvatarLiveRoomUserId())) {
                        isUserLockRole(playerListBean, position);
                    } else if (playerListBean.getLiveRoomUser() != null) {
                        network_liveFindUserRecord(playerListBean, 0);
                    }
                }

                return false;
            }

            @Override
            public boolean onItemSelected(int position, Object data, boolean isOnFocus) {

                return false;
            }

            /**
             * 镜头  下载脚本操作
             * @param position
             * @param data
             * @param isOnFocus
             * @return
             */
            @Override
            public boolean onDownloadingSelected(int position, Object data, boolean isOnFocus) {
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) data;
                if (playerListBean != null) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId() != null) {
                            //当前没有下载的
                            if (!createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().isShowDownload()
                                    && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(playerListBean.getLiveRoomUser().getAvatarRoleId())) {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setShowDownload(false);
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    getRoleData();
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(int position, Object data, boolean isOnFocus) {
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) data;
                if (playerListBean != null) {
                    if (createModellingLiveRoom.getLiveRoom() != null && loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {//点击人是星主
                        if (playerListBean.getLiveRoomUser() != null && playerListBean.getLiveRoomUser().getUserId().equals(loginUser.getUserId())) {//有用户并且他是我自己
                            isUserLockRole(playerListBean, position);
                        } else {//点击的其他人
                            isLockRole(playerListBean, position);
                        }

                    } else if (playerListBean.getLiveRoomUser() != null) {//这个位置有用户 当前点击人不是星主
                        //首先判断当前用户是否是自己
                        if (loginUser != null) {//登陆
                            if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {//有用户并且他是我自己
                                isUserLockRole(playerListBean, position);
                            }
                            //当前点击的用户不是自己
                            else {
                                if (playerListBean.getLiveRoomUser() != null) {

                                    network_liveFindUserRecord(playerListBean, 0);


                                } else {
                                    if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId().longValue()
                                            && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {//空闲
                                        //判断本人是否拥有角色
                                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                            network_robPlayer(playerListBean, position);
                                        } else {
                                            ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                        }

                                    }


                                }

                            }

                        }

                    } else {//这个位置无人

                        //判断位置
                        if (playerListBean.getAvatarLiveRoomUserId() == 0) {//如果是边控位置无人
                            //边控位置是否可点击
                            if (playerListBean.getIsLock() == 10) {//0：未锁定 10：锁定
                                //已登陆才可进行此操作
                                if (VCApplication.getInstance().getUserEntity() != null) {
                                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {

                                        if (avatarLiveRoomPlayerId == 0) {
                                            //发起麦位申请
                                            new Dialog_Live_User_Apply_Join(Act_Unity_OrganizeTeam.this, new Dialog_Live_User_Apply_Join.OnItemSelectedListener() {
                                                @Override
                                                public boolean onDismiss() {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelected() {
                                                    //申请
                                                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                        network_applyPlayer(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), playerListBean.getAvatarLiveRoomPlayerId());
                                                    }
                                                    return false;
                                                }
                                            }).show();

                                        } else {
                                            showTips("位置已被锁定");
                                        }

                                    }

                                } else {
                                    ToastUtil.toastLongMessage("您尚未登录");
                                }


                            } else {//边控位置未被锁定无人存在
                                //判断本人是否登录
                                Entity_User user = VCApplication.getInstance().getUserEntity();
                                if (user != null) {
                                    //判断本人是否在麦上
                                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                        //空闲 为本人镜头
                                        if (user != null && createModellingLiveRoom.getLiveRoomUser().getUserId().longValue() == user.getUserId()) {//本人坑位  按渲染流程进行
                                            //本人角色有没有在麦上
                                            if (avatarLiveRoomPlayerId == 0) {
                                                //判断本人是否拥有角色
                                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                                    network_robPlayer(playerListBean, position);
                                                } else {
                                                    ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                                }

                                            } else {
                                                showTips("您已经在麦上啦");
                                            }


                                        }


                                    } else {
                                        //本人不在空闲状态
                                        ToastUtil.toastLongMessage("您已有角色位");
                                    }


                                } else {
                                    ToastUtil.toastLongMessage("您尚未登录");
                                }

                            }


                        } else if (createModellingLiveRoom.getLiveRoomUser() != null
                                && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(playerListBean.getAvatarLiveRoomUserId())) {
                            isUserLockRole(playerListBean, position);
                        } else if (playerListBean.getLiveRoomUser() != null) {
                            network_liveFindUserRecord(playerListBean, 0);
                        }
                    }


                }


                return false;
            }


        });
        titleBar_fullScreenUnity.setQuitListener(() -> {
            new General_ConfirmDialog(
                    getContext(),
                    275,
                    "温馨提示", "是否退出房间？",
                    "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {
                            new UmengStatisticsTools(Act_Unity_OrganizeTeam.this).sendEvents("Unity_Active_Exit", null);
                            boolean isClose = resetAll();
                            if (isClose) {
                                closeUnityActivity();
                            }
                        }
                    }).show();
        });
        titleBar_fullScreenUnity.setFunctionListener(new View_TitleBar_Unity_OrganizeTeam.FunctionListener() {
            @Override
            public void onFunction() {
                new UmengStatisticsTools(Act_Unity_OrganizeTeam.this).sendEvents("Unity_Active_Submit", null);
                if (VCApplication.getInstance().isHasLogin()) {
                    int liveAdmin = createModellingLiveRoom.getLiveRoomUser().getAvatarLiveAdmin();
                    if (loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {//星主
                        isHomeownerMore(1);
                    } else {
                        isHomeownerMore(2);
                    }
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
            }
        });
        titleBar_fullScreenUnity.setDismissListenerListener(new View_TitleBar_Unity_OrganizeTeam.DismissListener() {
            @Override
            public void onDismiss() {
                LogManager.i("退出");
                if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                    network_quitLiveRoom();
                } else {
                    network_touristQuitRoomByVisitor();
                }


            }
        });
        titleBar_fullScreenUnity.setInvitationListenerListener(new View_TitleBar_Unity_OrganizeTeam.InvitationListener() {
            @Override
            public void onInvitation() {
                if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                    invitation(createModellingLiveRoom);
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }

            }
        });
        titleBar_fullScreenUnity.setNoticeListener(new View_TitleBar_Unity_OrganizeTeam.NoticeListener() {
            @Override
            public void onNotice() {
                notifyShowDialog(createModellingLiveRoom.getLiveRoom().getNotice());
            }
        });
        titleBar_fullScreenUnity.setWatchListener(new View_TitleBar_Unity_OrganizeTeam.WatchListener() {
            @Override
            public void onWatch() {
                if (VCApplication.getInstance().isHasLogin()) {
                    showGameWatchDialog();
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }

            }
        });
    }
}
