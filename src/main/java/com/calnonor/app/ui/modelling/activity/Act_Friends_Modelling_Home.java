/*
 * Shows the home page of another user's role and lets the viewer act on it. At startup the carried
 * "INTENT_MODEL" data and the locally saved own role are read, then network_findAvatarHouse loads
 * the host's house; its success handler fills the screen and chains the AI-world and wish-list
 * queries. Every click goes through onClick, which opens dialogs, sends requests or starts other
 * activities, and the request callbacks write back into shared fields such as avatarHouse,
 * interviewEventList and pager before updating labels. The speech bubble tv_dialogUeContent is
 * refilled from several responses and stepped by taps. Unread IM counts arrive through
 * updateUnread between initListener and onDestroy.
 */
package com.calnonor.app.ui.modelling.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AddRoleMessage;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_BuyRoleWish;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventPlaceList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_FindWolrd;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_Friends_Event_Active;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Sub_WorldRoleEvent;
import com.calnonor.app.datamodel.Entity_To_AvatarHouse;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_WishBean;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.Network_FriendsModifyFollow;
import com.calnonor.app.datamodel.VcAiWorldResponse;
import com.calnonor.app.datamodel.WishBeanTitle;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddRoleMessage;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_MatchFollowChannel;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFriendsGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectByAvatarRoleId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleWishList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectVcAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_TouchHead;
import com.calnonor.app.networkutils.networkmodel.Network_UseApPotions;
import com.calnonor.app.networkutils.networkmodel.Network_VisitEvent;
import com.calnonor.app.networkutils.networkmodel.Network_VisitInterviewEvent;
import com.calnonor.app.networkutils.networkmodel.Network_no_Ai_GiveFlower;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Vc_Comment;
import com.calnonor.app.ui.modelling.activity.capture.utils.StatusBar;
import com.calnonor.app.ui.modelling.adapter.Adapter_Friends_World;
import com.calnonor.app.ui.modelling.dialog.Dialog_AddMessage_EditContent;
import com.calnonor.app.ui.modelling.dialog.Dialog_Friends_AiWorld;
import com.calnonor.app.ui.modelling.dialog.Dialog_Friends_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Friends_Public;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Dialogue_PreView;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_FriendsDialogue_showDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Friends_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_MessageEvent_PreView;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Message_PreView;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_PowerInsufficient;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Radar_Scene;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Send_Gift;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_TouchHead;
import com.calnonor.app.ui.modelling.dialog.Dialog_Pair_Barter_Channel_showDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Receive_Fresh_Flower;
import com.calnonor.app.ui.modelling.dialog.Dialog_Send_Flowers;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.modelling.view.StrokeSubWorldTextView;
import com.calnonor.app.ui.personalcentre.dialog.Dialog_WishList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.room.dialog.Share_Role_Vc;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click handler for every view registered in initListener, with onClick
 * switching on the view id. It is also the unread-count watcher whose updateUnread
 * ConversationManagerKit calls while it is registered.
 */
public class Act_Friends_Modelling_Home extends Base_Activity implements View.OnClickListener , ConversationManagerKit.MessageUnreadWatcher {
    /**
     * Root layout of the page; besides holding the screen, it is passed to the wish-list,
     * message-edit and custom-recharge dialog constructors.
     */
    private ConstraintLayout friendsHome_bg;
    private AppCompatImageView  img_modelling_friendsHome_back;// 返回
    private SVGAImageView  svg_head_portrait;// 头像挂件
    private AppCompatImageView  friendsHome_ClickDeparture;// 出发图标
    private AppCompatTextView modelling_friendsHome_messageContent; // 信息内容
    private AppCompatImageView  img_friendsHome_userDetails;// 个人数据
    private AppCompatImageView  img_friendsHome_gift;//礼物
    private AppCompatTextView modelling_FriendsHome_popularity;//人气
    /**
     * Its text is the working copy of the feel value. The wish, gift, flower and like handlers
     * parse it with Integer.parseInt, add the gained amount and write the sum back, so it must
     * only ever be set to plain integer text.
     */
    private AppCompatTextView modelling_FriendsHome_FeelValue;// 好感度

    /**
     * Shows the top fan's head; this view and img_fans_text both open Act_FansRanking.
     * network_findAvatarHouse hides it when the house has no fans object or a fan count of zero.
     */
    private View_CustomRoundHeadView img_friendsHome_fans; // 粉丝头像
    private AppCompatImageView  img_fans_text;
    private AppCompatImageView  img_modelling_friend_fans_bg;
    private AppCompatImageView  img_fans_arrow;// 向右箭头
    private AppCompatTextView  tv_friendsHome_fans;
    private AppCompatImageView  img_home_face_bg;// 评论入口

    /**
     * Shows the protector's head, and a click opens this same activity for the protector's role.
     * network_findAvatarHouse hides it when the house has no protector or the protector's head
     * address is blank.
     */
    private View_CustomRoundHeadView img_friendsHome_Popularity_value;// 守护者头像
    private AppCompatImageView  img_modelling_friendsHome_friends_top;// 守护者头像上的小皇冠
    private View view_level_line_left;
    private ShapeableImageView view_devil_left;
    private AppCompatImageView homepage_headImg_pendan;// 头像挂件（图片）

    private AppCompatTextView tv_friendsHome_Name;// 名字

    private AppCompatImageView ll_friends_cancel_follow;// 取关
    private AppCompatImageView  ll_friends_add;// 加关注

    private AppCompatImageView  img_friendsHome_background_bg;// 家园背景图（房间背景）
    private AppCompatImageView  modelling_friendsHome_imgCover;// 站立图
    /**
     * 雷达
     */
    private AppCompatImageView  img_modelling_friendsHome_radar;
    private AppCompatImageView  img_modelling_friendsHome_uploaded_red;// 留言红点
    /**
     * Target of touchHeadAnimation, which network_findAvatarHouse runs when the house reports a
     * positive touch-head event count.
     */
    private AppCompatImageView  img_friends_touch_head;// 摸头提示
    private AppCompatImageView  tv_friends_touch_head;


    private AppCompatImageView  img_modelling_friendsHome_vip_sign;// vip标志


    private View_CustomRoundHeadView img_friendsHome_user_head; // 扮演者-头像资源
    /**
     * Red-dot label. network_findAvatarHouse and the message-content click hide it when an unread
     * message is found and show it when none is unread; neither changes it when the message list
     * is empty.
     */
    private AppCompatTextView tv_have_red_message;// 显示红点
    private ConstraintLayout cl_read_Message_bg;//读留言的背景灰色

    private AppCompatImageView  img_friendsHome_appointment;// 匹配入口
    private AppCompatImageView  img_friendsHome_subWorld;//章节框


    private AppCompatTextView  tv_modelling_home_friends_userName; // 用户名
    private AppCompatImageView  img_bg; // 事件对话入口
    /**
     * Unread IM badge, set only by updateUnread, which caps the text at "99+".
     */
    private AppCompatTextView msg_total_unread; // 会话与会话列表消息数

    private AppCompatTextView img_home_replacement_text;// AI世界换入文字

    private View view_vertical_line_left;//人气 左侧线条
    private View view_vertical_line_right;//好感度 右侧线条
    private View view_vertical_line_left_bottom;//粉丝 左侧线条
    private LottieAnimationView animation_particle;
    /**
     * tv_friends_dialog_ueContent is the AI-chat entry. network_findAvatarHouse sets its text,
     * colour and enabled state from getPublicAi, and a disabled view takes no clicks, so it then
     * never reaches the Act_Unity_AI launch in onClick.
     */
    private AppCompatTextView tv_home_fans_number, tv_home_fans_title_increase, tv_home_Popularity_value_number, tv_home_friends_number, tv_friends_dialog_ueContent;

    // 宇宙章节的rec
    private RecyclerView rec_friends_world;
    /**
     * Created in initView and attached to rec_friends_world; item selections come back through the
     * listener that initListener installs.
     */
    private Adapter_Friends_World adapterFriendsWorld;

    /**
     * Receives the host name followed by a fixed suffix on every house load.
     */
    private StrokeSubWorldTextView tv_friendsName;
    private ConstraintLayout cl_bottom_world;
    private AppCompatTextView tv_Go_check;
    private AppCompatImageView  modelling_Replacement;
    private AppCompatImageView  img_home_replacement_icon;
    private AppCompatTextView tv_event_number;
    private AppCompatTextView tv_friends_introduction;
    /**
     * Speech bubble, visible only while interviewEventList has a line to show; each tap advances
     * pager. A tap on the standing image asks for new touch-head lines only while this view is not
     * visible.
     */
    private AppCompatTextView tv_dialogUeContent;

    private AppCompatImageView  img_friendsHome_fresh_flower;// 送鲜花
    private AppCompatImageView  img_friendsHome_like;// 赞一下
    private AppCompatImageView  img_modelling_like_icon;
    private AppCompatImageView  img_roleHome_Share;//分享
    private AppCompatTextView tv_likeText;
    /**
     * Wish-list entry; network_selectRoleWishList shows it only for a non-empty list and writes
     * the count into tv_wishNumber.
     */
    private ConstraintLayout img_ai_wish;// 心愿单入口
    private AppCompatTextView tv_wishNumber;

    private AppCompatTextView tv_Popularity_value_increase_number;


    /*
     * 选择好友的参数
     * */
    private Entity_SelectFriendList selectFriendList;
    /*
     * 扮演者的全部数据
     * */
    private Entity_To_AvatarHouse avatarHouse;
    /**
     * 观察者自己的
     */
    private Entity_AvatarHouse myAvatarHouse;
    /**
     * The viewer's own role, loaded from SharedPreferenceUtil rather than from the intent. Its
     * role id is the sender or actor id in messages, gifts, event visits, matching and potion use.
     * Many paths read it without a null check, so they need a role to have been saved before this
     * page opens.
     */
    private Entity_AddRole addRole;
    /**
     * 类型
     */
    private int postsType;
    /**
     * 性别
     */
    private int sex;
    /**
     * Stored in a field because it is created inside the gift list's disMiss callback; each run of
     * that callback replaces it with a new instance.
     */
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge;
    /**
     * Set by the message-content click to whether an unread message addressed to the viewer's role
     * was found, and the position field holds its index. The house-load callback declares its own
     * isRead and position, which shadow these two fields.
     */
    private boolean isRead;
    // 未读留言的下标
    private int position;
    /**
     * A final constant true, so the AI-chat availability branch in network_findAvatarHouse runs on
     * every load.
     */
    private final boolean isSwitch = true;
    /**
     * 事件对话弹窗
     */
    private Dialog_Modelling_FriendsDialogue_showDialog modelling_friendsDialogue_showDialog = null;
    /**
     * Held in a field so network_useApPotions can dismiss it once the potion request succeeds.
     */
    private Dialog_Modelling_PowerInsufficient modelling_powerInsufficient = null;



    /*
     * Ai的
     * 触摸头
     * 点赞
     * 送鲜花获取的文字
     */
    private List<String> interviewEventList = new ArrayList<>();
    /*
     * 对话气泡当前显示的下标
     */
    private int pager;
    /*
     * 获取该心愿Ai的所有愿望列表展示
     */
    private List<WishBeanTitle> entity_wishBeanList = new ArrayList<>();
    /*
     * 子世界章节解决拼接使用的
     */
    private List<Entity_Sub_WorldRoleEvent> sub_worldAllUserLists = new ArrayList<>();
    /*
     * ai世界的展示选择视图的
     */
    private  List<VcAiWorldResponse> avatarAiWorldGResponseList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        // Layout inflated for this page.
        return R.layout.act_friends_modelling_home;
    }

    /**
     * Reads the parcelable "INTENT_MODEL" extra. When it is absent, every field set here keeps its
     * default, and the later house request then goes out without a target role id.
     */
    @Override
    protected void getCurrentIntent() {

        Intent intent = getIntent();
        LogManager.i("getCurrentIntent");

        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            // 从本地取数据
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            selectFriendList = carryData.getSelectFriendList();
            myAvatarHouse = carryData.getAvatarHouse();
            postsType = carryData.getPostsType();
            if (addRole != null) {
                sex = addRole.getSex();
            }
        }
    }

    /**
     * Binds every view field of act_friends_modelling_home. initListener and all request callbacks
     * assume these fields are already assigned.
     */
    @Override
    protected void initView() {
        // Makes the status bar transparent through the project's StatusBar helper.
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        friendsHome_bg = findViewById(R.id.friendsHome_bg);
        img_modelling_friendsHome_back = findViewById(R.id.img_modelling_friendsHome_back);
        friendsHome_ClickDeparture = findViewById(R.id.friendsHome_ClickDeparture);
        modelling_friendsHome_messageContent = findViewById(R.id.modelling_friendsHome_messageContent);
        img_friendsHome_userDetails = findViewById(R.id.img_friendsHome_userDetails);
        img_friendsHome_gift = findViewById(R.id.img_friendsHome_gift);
        modelling_FriendsHome_popularity = findViewById(R.id.modelling_FriendsHome_popularity);
        modelling_FriendsHome_FeelValue = findViewById(R.id.modelling_FriendsHome_FeelValue);
        img_friendsHome_fans = findViewById(R.id.img_friendsHome_fans);
        img_fans_text = findViewById(R.id.img_fans_text);
        img_modelling_friend_fans_bg = findViewById(R.id.img_modelling_friend_fans_bg);
        img_fans_arrow = findViewById(R.id.img_fans_arrow); // 向右箭头图标

        tv_friendsHome_fans = findViewById(R.id.tv_friendsHome_fans);
        img_friendsHome_Popularity_value = findViewById(R.id.img_friendsHome_Popularity_value); // 守护者头像
        img_modelling_friendsHome_friends_top = findViewById(R.id.img_modelling_friendsHome_friends_top); // 小皇冠
        tv_friendsHome_Name = findViewById(R.id.tv_friendsHome_Name); // 姓名
        ll_friends_cancel_follow = findViewById(R.id.ll_friends_cancel_follow); // 取关
        ll_friends_add = findViewById(R.id.ll_friends_add); // 加关注

        img_friendsHome_background_bg = findViewById(R.id.img_friendsHome_background_bg); // 家园背景图
        img_modelling_friendsHome_radar = findViewById(R.id.img_modelling_friendsHome_radar); // 雷达
        img_modelling_friendsHome_uploaded_red = findViewById(R.id.img_modelling_friendsHome_uploaded_red); // 留言红点

        img_friends_touch_head = findViewById(R.id.img_friends_touch_head);
        tv_friends_touch_head = findViewById(R.id.tv_friends_touch_head);

        img_friendsHome_user_head = findViewById(R.id.img_friendsHome_user_head); // 扮演者-头像资源
        modelling_friendsHome_imgCover = findViewById(R.id.modelling_friendsHome_imgCover); // 站立图
        tv_have_red_message = findViewById(R.id.tv_have_red_message); // 显示红点
        cl_read_Message_bg = findViewById(R.id.cl_read_Message_bg);
        img_friendsHome_appointment = findViewById(R.id.img_friendsHome_appointment); // 匹配
        img_friendsHome_subWorld = findViewById(R.id.img_friendsHome_subWorld); // 宇宙章节
        tv_modelling_home_friends_userName = findViewById(R.id.tv_modelling_home_friends_userName);
        img_bg = findViewById(R.id.img_bg);

        msg_total_unread = findViewById(R.id.msg_total_unread);

        view_vertical_line_left = findViewById(R.id.view_vertical_line_left);//人气 左侧线条
        view_vertical_line_right = findViewById(R.id.view_vertical_line_right);//好感度 右侧线条
        view_vertical_line_left_bottom = findViewById(R.id.view_vertical_line_left_bottom);//粉丝 左侧线条
        // setAlpha takes 0 to 255, so 178 leaves the three divider backgrounds about 70 percent
        // opaque. getBackground is dereferenced directly, so each of these views needs a
        // background in the layout.
        view_vertical_line_left.getBackground().setAlpha(178);
        view_vertical_line_right.getBackground().setAlpha(178);
        view_vertical_line_left_bottom.getBackground().setAlpha(178);

        view_level_line_left = findViewById(R.id.view_level_line_left);
        view_vertical_line_left = findViewById(R.id.view_vertical_line_left);
        view_devil_left = findViewById(R.id.view_devil_left);
        homepage_headImg_pendan = findViewById(R.id.homepage_headImg_pendan);
        // 名称后面的vip
        img_modelling_friendsHome_vip_sign = findViewById(R.id.img_modelling_friendsHome_vip_sign);
        // 气泡
        animation_particle = findViewById(R.id.animation_particle);
        // 头像挂件
        svg_head_portrait = findViewById(R.id.svg_head_portrait);
        // 右侧头像模块-数字
        tv_home_fans_number = findViewById(R.id.tv_home_fans_number);
        tv_home_fans_title_increase = findViewById(R.id.tv_home_fans_title_increase);
        tv_home_Popularity_value_number = findViewById(R.id.tv_home_Popularity_value_number);
        tv_home_friends_number = findViewById(R.id.tv_home_friends_number);
        tv_friends_dialog_ueContent = findViewById(R.id.tv_friends_dialog_ueContent);

        rec_friends_world = findViewById(R.id.rec_friends_world);
        // The adapter gets this activity as its context and is attached to the list right away.
        adapterFriendsWorld = new Adapter_Friends_World(this);
        rec_friends_world.setAdapter(adapterFriendsWorld);

        tv_friendsName = findViewById(R.id.tv_friendsName); // 创作的故事
        cl_bottom_world = findViewById(R.id.cl_bottom_world); // 事件入口
        tv_Go_check = findViewById(R.id.tv_Go_check);
        img_home_face_bg = findViewById(R.id.img_home_face_bg); // 评论入口
        modelling_Replacement = findViewById(R.id.modelling_Replacement);
        img_home_replacement_icon = findViewById(R.id.img_home_replacement_icon);
        img_home_replacement_text = findViewById(R.id.img_home_replacement_text);
        tv_event_number = findViewById(R.id.tv_event_number);

        tv_friends_introduction = findViewById(R.id.tv_friends_introduction); // 简介
        img_friendsHome_fresh_flower = findViewById(R.id.img_friendsHome_fresh_flower); // 送鲜花
        img_friendsHome_like = findViewById(R.id.img_friendsHome_like); // 点赞
        img_modelling_like_icon = findViewById(R.id.img_modelling_like_icon); // like
        img_ai_wish = findViewById(R.id.img_ai_wish); // AI心愿单
        tv_wishNumber = findViewById(R.id.tv_wishNumber);
        tv_likeText = findViewById(R.id.tv_likeText);
        tv_dialogUeContent = findViewById(R.id.tv_dialogUeContent);
        img_roleHome_Share = findViewById(R.id.img_roleHome_Share);
        tv_Popularity_value_increase_number = findViewById(R.id.tv_Popularity_value_increase_number);
    }

    /**
     * 摸头提示的左右晃动动画
     *
     * @param imgView
     */
    private void touchHeadAnimation(AppCompatImageView imgView) {
        // 创建左右偏移的属性动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(imgView, "translationX", 0, 30, -30, 0);
        // The keyframes 0, 30, -30, 0 on translationX sway the view 30 px right, then 30 px left
        // of rest, and back within 1000 ms at constant speed. A repeat count of 1 with RESTART
        // plays the cycle twice, about 2 seconds in all, and each cycle starts again from 0.
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(1); // 重复一次
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }

    /**
     * Handles a relaunch that delivers a new intent. The same extras as getCurrentIntent are read
     * again, and only when they are present does network_findAvatarHouse reload the page for the
     * new selection. An intent without them leaves the current page as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.i("onNewIntent");
        // Reads from the intent argument, because getIntent() still returns the intent that first
        // started the activity unless setIntent is called.
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            selectFriendList = carryData.getSelectFriendList();
            myAvatarHouse = carryData.getAvatarHouse();

            postsType = carryData.getPostsType();
            if (addRole != null) {
                sex = addRole.getSex();
            }
            if (selectFriendList != null) {
                LogManager.i("onNewIntent" + selectFriendList.getAvatarRoleId());
            }
            // Reloads only after the fields above are replaced, so the request and its handler see
            // the new selection and postsType.
            network_findAvatarHouse();
        }
    }

    /**
     * Starts the first house load, then a Lottie particle effect from the "data.json" asset. The
     * INFINITE repeat count keeps that effect looping until it is stopped.
     */
    @Override
    protected void initData() {

        LogManager.i("initData");
        // 扮演者信息的接口
        network_findAvatarHouse();
        animation_particle.setAnimation("data.json");
        animation_particle.setRepeatCount(LottieDrawable.INFINITE);
        animation_particle.playAnimation();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the unread watcher added in initListener before the base teardown, so
     * ConversationManagerKit stops calling updateUnread on this activity.
     */
    @Override
    protected void onDestroy() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDestroy();
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Routes all page clicks to onClick, installs the world-list item listener and registers for
     * unread counts. The result of GroupChatManagerKit.getInstance() is not kept.
     */
    @Override
    protected void initListener() {
        img_modelling_friendsHome_back.setOnClickListener(this);
        friendsHome_ClickDeparture.setOnClickListener(this);
        img_friendsHome_gift.setOnClickListener(this);
        modelling_friendsHome_messageContent.setOnClickListener(this);
        ll_friends_add.setOnClickListener(this);
        ll_friends_cancel_follow.setOnClickListener(this);
        tv_have_red_message.setOnClickListener(this);
        img_friendsHome_userDetails.setOnClickListener(this);
        img_modelling_friendsHome_radar.setOnClickListener(this);
        modelling_friendsHome_imgCover.setOnClickListener(this);
        img_friendsHome_appointment.setOnClickListener(this);
        img_friendsHome_subWorld.setOnClickListener(this);

        img_friendsHome_fans.setOnClickListener(this);
        img_fans_text.setOnClickListener(this);
        img_friendsHome_Popularity_value.setOnClickListener(this);
        img_bg.setOnClickListener(this);
        tv_friends_dialog_ueContent.setOnClickListener(this);
        img_friendsHome_fresh_flower.setOnClickListener(this);
        img_friendsHome_like.setOnClickListener(this);
        img_ai_wish.setOnClickListener(this);

        tv_dialogUeContent.setOnClickListener(this);
        img_roleHome_Share.setOnClickListener(this);
        img_home_face_bg.setOnClickListener(this);
        modelling_Replacement.setOnClickListener(this);
        // 查看后续解锁事件
        cl_bottom_world.setOnClickListener(this);
        // 宇宙章节跳转监听
        adapterFriendsWorld.setSelectedListener(new Adapter_Friends_World.OnItemFocusListener() {

            // Casts the selected item to Entity_FindWolrd and, when it is not null, opens
            // Act_Sub_World_RoleDetails for that world. The false return value goes back to the
            // adapter.
            @Override
            public boolean onItemSelected(int position, int dataType, Object objectBean, boolean isOnFocus) {
                Entity_FindWolrd itemWolrd = (Entity_FindWolrd) objectBean;
                if (itemWolrd != null) {
                    Entity_Sub_WorldAllUserList entityWorldAllUserList = new Entity_Sub_WorldAllUserList();
                    entityWorldAllUserList.setAvatarWorldId(itemWolrd.getAvatarWorldId());
                    // Role id, user id, head image and name come from selectFriendList, so a
                    // selection here needs it to be set.
                    entityWorldAllUserList.setAvatarRoleId(selectFriendList.getAvatarRoleId());
                    entityWorldAllUserList.setUserId(selectFriendList.getUserId());
                    entityWorldAllUserList.setWorldName(itemWolrd.getWorldName());
                    entityWorldAllUserList.setRoleHeadImg(selectFriendList.getHeadUrl());
                    entityWorldAllUserList.setRoleName(selectFriendList.getName());
                    // Only the viewer's role and the built world record are carried to the next
                    // page.
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSubWorldAllUserList(entityWorldAllUserList);
                    // 启动新Activity
                    IntentData.startNewActivity(Act_Friends_Modelling_Home.this, Act_Sub_World_RoleDetails.class, carryData);
                }
                return false;
            }

        });


        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();// 群聊

    }

    /**
     * TA的主页 --进入到通讯和聊天界面
     */
    private void getSig(long UserId, Entity_To_AvatarHouse ENTITY_USER) {
        // 初始化通讯 并进入聊天界面
        Network_IM_getSig_Request model = new Network_IM_getSig_Request();
        // Asks the server for the IM signature of the viewer's user id. Only a successful response
        // continues; failure and timeout end the flow without any message.
        model.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, model,
                Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        // Logs into the IM SDK with the decimal user id and the response data as
                        // the signature. updateUnread later compares the logged-in user against
                        // this same decimal form.
                        V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(responseJsonModel.getData()),
                                new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        LogManager.i("登录失败" + code);
                                        // Error 6206 additionally shows a long toast. Every other
                                        // error code is only logged, and no error opens the chat
                                        // screen.
                                        if (code == 6206) {
                                            ToastUtil.toastLongMessage("登录期，请重新登录");
                                        }
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogManager.i("登录成功");
                                        // Chat type 1 targets the house owner's user id and
                                        // nickname, while the role name travels separately as
                                        // "modellingType". FLAG_ACTIVITY_NEW_TASK is added here,
                                        // as on the logged-in path in onClick.
                                        ChatInfo chatInfo = new ChatInfo();
                                        chatInfo.setType(1);
                                        chatInfo.setId(String.valueOf(ENTITY_USER.getUserId()));
                                        chatInfo.setChatName(ENTITY_USER.getUserNickName());
                                        Intent intent = new Intent(Act_Friends_Modelling_Home.this, ChatActivity.class);
                                        intent.putExtra("chatInfo", chatInfo);
                                        intent.putExtra("modellingType", ENTITY_USER.getName());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 查询AI世界列表，决定是否显示换入入口
     * @param avatarRoleId 该页面主人的roleid
     */
    private void network_selectAiWorldGList(long avatarRoleId) {
        // Queries the AI worlds of the page host. An id of 0 or less leaves the target unset, so
        // the request carries no role filter.
        Network_SelectVcAiWorldList model = new Network_SelectVcAiWorldList();
        if(avatarRoleId > 0) {
            model.setToAvatarRoleId(avatarRoleId);
        }
        RequestManager.getInstance().requestListDataByGet(this, model,
                VcAiWorldResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        // Converts the response data to JSON text and back so it can be read as a
                        // typed list, whatever form getData returns.
                        List<VcAiWorldResponse> list = JSON.parseArray(JSON.toJSONString(
                                        responseJsonModel.getData()),
                                VcAiWorldResponse.class);
                        // The list is refilled in place, and this same field is what onClick
                        // passes to Dialog_Friends_AiWorld. A null parse leaves it empty.
                        if (avatarAiWorldGResponseList == null) {
                            avatarAiWorldGResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldGResponseList.clear();
                        }
                        if (list != null) {
                            avatarAiWorldGResponseList.addAll(list);
                        }

                        // The three replacement views show only for a non-empty list. Two worlds
                        // show the entry; an empty or null response hides it; a failed request
                        // leaves the previous state.
                        if(avatarAiWorldGResponseList  != null && avatarAiWorldGResponseList.size() > 0){
                            modelling_Replacement.setVisibility(View.VISIBLE);
                            img_home_replacement_icon.setVisibility(View.VISIBLE);
                            img_home_replacement_text.setVisibility(View.VISIBLE);
                        }else{
                            modelling_Replacement.setVisibility(View.GONE);
                            img_home_replacement_icon.setVisibility(View.GONE);
                            img_home_replacement_text.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    @Override
    public void onClick(View v) {
        // One fresh carryData is made per click. Some cases fill and send it, while others build
        // their own inner instance that shadows it.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        switch (v.getId()) {
            // 事件入口点击展示
            case R.id.cl_bottom_world:
                // Lists the host's events. A lockFlag of 0 starts Act_Unity_Event, 1 and 2 only
                // show a toast, and any other value does nothing. The postsType 1 path in
                // network_findAvatarHouse and the success of network_visitRoleEvent build the same
                // launch data, so a change to what Act_Unity_Event reads belongs in all three.
                Dialog_Friends_Event friends_event = new Dialog_Friends_Event(Act_Friends_Modelling_Home.this,
                        avatarHouse.getAvatarRoleId(), avatarHouse.getName(),
                        new Dialog_Friends_Event.OnSelectCompletedCallback() {
                            @Override
                            public void onCenterNext(Entity_Sub_WorldRoleEvent subWorldRoleEvent) {
                                if (subWorldRoleEvent != null) {
                                    if (subWorldRoleEvent.getLockFlag() == 0) {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setAddRole(addRole);
                                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                        // The event entity id comes from the chosen event, while
                                        // the role id is the host's.
                                        EntityList entityList = new EntityList();
                                        entityList.setAvatarEventEntityId(subWorldRoleEvent.getAvatarEventId());
                                        entityList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                                        carryData.setEntityList(entityList);
                                        Entity_EventSchemaList schemaList = new Entity_EventSchemaList();
                                        schemaList.setPlaceBackground(avatarHouse.getBackgroundUrl());
                                        schemaList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                                        carryData.setEventSchemaList(schemaList);
                                        // A minimal house holding only the background is carried
                                        // as the avatar house; the full host house goes in as
                                        // to_avatarHouse.
                                        Entity_AvatarHouse avatarHouseData = new Entity_AvatarHouse();
                                        avatarHouseData.setBackgroundUrl(avatarHouse.getBackgroundUrl());
                                        carryData.setAvatarHouse(avatarHouseData);
                                        carryData.setActivityType(true);
                                        carryData.setTo_avatarHouse(avatarHouse);
                                        carryData.setSelectFriendList(selectFriendList);
                                        // roleId is the selected friend's role id, so
                                        // selectFriendList must be set here even though addRole
                                        // supplies the viewer.
                                        carryData.setRoleId(selectFriendList.getAvatarRoleId());
                                        carryData.setOnlookers(false);
                                        carryData.setModellingType(2);
                                        // 拿到用户的缓存，给保存起来
                                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                        // The cached user is attached only when present; the
                                        // launch goes ahead either way.
                                        if (entityUser != null) {
                                            carryData.setEntityUser(entityUser);
                                        }
                                        // 启动新Activity
                                        IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this, Act_Unity_Event.class, carryData);

                                    } else if (subWorldRoleEvent.getLockFlag() == 1) {
                                        ToastUtil.toastLongMessage("成为守护解锁事件》");
                                    } else if (subWorldRoleEvent.getLockFlag() == 2) {
                                        // The preceding event's name goes between the title marks,
                                        // so an event waiting on one named X shows "完成《X》后解锁事件".
                                        ToastUtil.toastLongMessage("完成《" + subWorldRoleEvent.getPreEventName() + "》后解锁事件");
                                    }
                                }
                            }
                        });
                // 显示对话框
                friends_event.show();
                break;
            case R.id.friendsHome_ClickDeparture:
                // 点击后进入单独的聊天界面
                if (avatarHouse != null) {
                    // If the IM SDK is already logged in, the chat opens at once. Otherwise getSig
                    // logs in first and opens the same chat on success; with no cached user,
                    // nothing happens.
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(String.valueOf(avatarHouse.getUserId()));
                        chatInfo.setChatName(avatarHouse.getUserNickName());
                        Intent intent = new Intent(Act_Friends_Modelling_Home.this, ChatActivity.class);
                        intent.putExtra("modellingType", avatarHouse.getName());
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // 未登录时先登录再进入聊天
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            getSig(entityUser.getUserId(), avatarHouse);
                        }
                    }
                }
                break;

            case R.id.img_ai_wish:
                if (avatarHouse != null) {
                    // 心愿单
                    Dialog_WishList wishListDialog = new Dialog_WishList(Act_Friends_Modelling_Home.this,
                            avatarHouse.getUserId(), 1, avatarHouse.getAvatarRoleId(), friendsHome_bg);
                    // The bought wish's feel value is added in onCompleted; a null wish or a
                    // dismissal leaves the number alone.
                    wishListDialog.setSelectedCallback(new Dialog_WishList.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(Entity_BuyRoleWish buyRoleWish) {
                            if (buyRoleWish != null) {
                                // Adds the bought wish's feel value to the number on screen. A
                                // label of "15" and a wish worth 3 give 18. The label must hold an
                                // integer, and nothing changes when getToHim is null.
                                if (avatarHouse.getToHim() != null) {
                                    avatarHouse.getToHim().setFeelValue(Integer.parseInt(modelling_FriendsHome_FeelValue.getText().toString()) + buyRoleWish.getFeelValue());
                                    modelling_FriendsHome_FeelValue.setText(avatarHouse.getToHim().getFeelValue() + "");
                                }
                            }
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                    wishListDialog.show();
                }
                break;
            // Passes subtype 10 to the event dialogue dialog together with the selected friend's
            // role id; nothing opens when no friend is selected.
            case R.id.img_bg:
                // 事件对话
                if (selectFriendList != null) {
                    eventDialogueShowDialog(selectFriendList.getAvatarRoleId(), 10);
                }
                break;

            // Both the fan head and its label open the ranking page, carrying only the host house.
            case R.id.img_fans_text:
            case R.id.img_friendsHome_fans:
                carryData.setTo_avatarHouse(avatarHouse);
                // 排行界面
                IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this, Act_FansRanking.class, carryData);

                break;
            case R.id.img_friendsHome_Popularity_value:
                // 进入守护者的主页
                if (selectFriendList != null) {
                    // The JSON round trip makes a separate copy, so changing its role id to the
                    // protector's leaves this page's selection untouched. getProtector is read
                    // here, and the head is GONE, which takes no clicks, whenever a loaded house
                    // has no protector.
                    Entity_SelectFriendList protectorFriend = JSON.parseObject(JSON.toJSONString(selectFriendList), Entity_SelectFriendList.class);
                    protectorFriend.setAvatarRoleId(avatarHouse.getProtector().getAvatarRoleId());
                    carryData.setSelectFriendList(protectorFriend);
                }
                // The same viewer role and own house are forwarded, and this activity class is
                // started again for the protector's page.
                carryData.setAddRole(addRole);
                carryData.setAvatarHouse(myAvatarHouse);
                IntentData.startNewActivity(this, Act_Friends_Modelling_Home.class, carryData);
                break;

            case R.id.img_friendsHome_appointment:
                // 入口匹配
                Dialog_Pair_Barter_Channel_showDialog dialogPairBarterChannelShowDialog =
                        new Dialog_Pair_Barter_Channel_showDialog(Act_Friends_Modelling_Home.this);
                dialogPairBarterChannelShowDialog.setSelectedCallback(new Dialog_Pair_Barter_Channel_showDialog.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int channelType, long friendRoleId) {
                        // The match uses the host's user id and role id from avatarHouse together
                        // with the chosen channel type, via network_matchFollowChannel.
                        LogManager.i("继续匹配" + channelType);
                        //  调用接口匹配
                        network_matchFollowChannel(channelType, addRole, avatarHouse.getUserId(), avatarHouse.getAvatarRoleId());

                    }

                    @Override
                    public void onDismiss() {

                    }
                });

                // 显示对话框
                dialogPairBarterChannelShowDialog.show();
                break;
            case R.id.img_friendsHome_fresh_flower:
                // 送鲜花
                Dialog_Send_Flowers dialog1 = new Dialog_Send_Flowers(this, new Dialog_Send_Flowers.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, Entity_Unlockd bean) {
                        // The index of the chosen flower option is sent as the give type; the
                        // false return goes back to the dialog.
                        network_giveFlower(position);
                        return false;
                    }
                });
                dialog1.show();
                break;
            case R.id.img_friendsHome_gift:
                // 送礼
                givingGifts();
                break;
            case R.id.img_friendsHome_like:
                // 点赞
                if (avatarHouse != null && avatarHouse.getIsLikeRole() == 0) {
                    network_likeRole(avatarHouse.getAvatarRoleId());
                }
                break;
            case R.id.img_friendsHome_userDetails:
                // 角色资料
                network_selectByAvatarRoleId(1);
                break;
            case R.id.img_home_face_bg:
                if (avatarHouse != null) {
                    // Comments dialog for the host role; its dismiss callback is empty.
                    Dialog_Vc_Comment dialogVcComment = new Dialog_Vc_Comment(getContext(), avatarHouse.getAvatarRoleId());
                    dialogVcComment.setVideoListener(new Dialog_Vc_Comment.OnItemSelectedListener() {
                        @Override
                        public void disMiss() {

                        }
                    });
                    dialogVcComment.show();
                }

                break;
            case R.id.img_modelling_friendsHome_back:
                finish();
                break;
            case R.id.img_modelling_friendsHome_radar:
                // 雷达界面
                dialog_RadarShowScene();
                break;
            case R.id.img_roleHome_Share:
                // 分享该角色的主页
                Share_Role_Vc shareRoleVc = new Share_Role_Vc(Act_Friends_Modelling_Home.this,
                        0, new Share_Role_Vc.SharingListener() {
                    // In-app share. The name extra is added only when the name is not blank, and
                    // the role id only when it is positive; cover, type 2, role name and user id
                    // are put in every case.
                    @Override
                    public void onShareInApplication() {
                        LogManager.i("站内邀请");
                        Intent intent = new Intent(Act_Friends_Modelling_Home.this, Act_Role_Share.class);
                        if (StringUtil.isNotBlank(avatarHouse.getName())) {
                            intent.putExtra("piaName", avatarHouse.getName());
                        }
                        intent.putExtra("videoCover", avatarHouse.getHeadUrl());
                        if (avatarHouse != null) {
                            // The room title joins the role name and getChatStyleNew() in
                            // parentheses; for example, role "A" with style "B" gives
                            // "发现有趣的VC：A(B)不来撩一下吗~".
                            intent.putExtra("piaRoomName","发现有趣的VC：" + avatarHouse.getName() +
                                    "(" + avatarHouse.getChatStyleNew() + ")不来撩一下吗~");
                        }
                        intent.putExtra("type", 2);
                        intent.putExtra("roleName", avatarHouse.getName());

                        if (avatarHouse.getAvatarRoleId() > 0) {
                            intent.putExtra("avatarRoleId", avatarHouse.getAvatarRoleId());
                        }
                        intent.putExtra("userId", avatarHouse.getUserId());
                        startActivity(intent);
                    }

                    @Override
                    public void onShareToWeiXin() {
                        // 先进入分享的界面，然后在转发界面出弹窗
                        BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                        VCApplication.getInstance().getUserEntity();
                        carryData1.setiDNumber("http://www.app-share" +
                                ".example/htm/qrShareWX.htm?avatarRoleId=" + avatarHouse.getAvatarRoleId()
                                + "&userId=" + avatarHouse.getUserId());

                        carryData1.setPostsType(1);
                        carryData1.setTo_avatarHouse(avatarHouse);
                        // 启动新Activity
                        IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this,
                                Act_Share_To_Vc_Plan.class, carryData1);
                    }

                    @Override
                    public void onShareToQQ() {
                        VCApplication.getInstance().getUserEntity();
                        // Same as onShareToWeiXin except for the page address and postsType 0.
                        BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                        carryData1.setiDNumber("http://www.app-share" +
                                ".example/htm/qrShareQQ.htm?avatarRoleId=" + avatarHouse.getAvatarRoleId()
                                + "&userId=" + avatarHouse.getUserId());
                        carryData1.setPostsType(0);
                        carryData1.setTo_avatarHouse(avatarHouse);
                        // 启动新Activity
                        IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this,
                                Act_Share_To_Vc_Plan.class, carryData1);
                    }

                    @Override
                    public void onShareFind() {

                    }
                });
                // Share content type 3. The description is the role name directly followed by its
                // chat style, then come the head image and two addresses that end with the host's
                // role id.
                shareRoleVc.setShareContent(3, "《eventSchemaList.getEventName()》", avatarHouse.getName() +
                                avatarHouse.getChatStyleNew() + "的AI调教完毕，不来撩一下吗~",
                        avatarHouse.getHeadUrl(),
                        "http://www.app-share.example/htm/avatarEventShareWX.htm?&avatarEventId" +
                                "=eventSchemaList.getAvatarEventId()&userId=" + avatarHouse.getAvatarRoleId(),
                        "http://www.app-share.example/htm/avatarEventShareQQ.htm?&avatarEventId" +
                                "=eventSchemaList.getAvatarEventId()&userId=" + avatarHouse.getAvatarRoleId());

                shareRoleVc.show();
                break;
            case R.id.ll_friends_add:
                // 添加关注
                if (avatarHouse != null && avatarHouse.getIsFollow() == 0) {
                    network_ModifyFollow(1);
                }
                break;
            case R.id.ll_friends_cancel_follow:
                //取关
                if (avatarHouse != null && avatarHouse.getIsFollow() == 1) {
                    network_ModifyFollow(0);
                }
                break;
            case R.id.modelling_Replacement:
                // ai世界的切换角色
                Dialog_Friends_AiWorld friends_aiWorld = new Dialog_Friends_AiWorld(Act_Friends_Modelling_Home.this,
                        avatarAiWorldGResponseList,
                        new Dialog_Friends_AiWorld.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int position, Entity_Unlockd bean) {
                                return false;
                            }

                        });
                // 展示选择世界ai的弹窗
                friends_aiWorld.show();
                break;

            // 触摸头部
            case R.id.modelling_friendsHome_imgCover:
                // 对话气泡未显示时才请求摸头对话
                if (tv_dialogUeContent.getVisibility() != View.VISIBLE) {
                    // Requests touch-head lines only while the bubble is hidden, so tapping the
                    // figure does not replace lines still being read.
                    network_touchHead();
                }

                break;
            case R.id.modelling_friendsHome_messageContent:
                if (avatarHouse == null) {
                    break;
                }
                // Reset before the search so a result from an earlier click cannot carry over.
                isRead = false;
                position = 0;
                // 查找发给自己的第一条未读留言的位置
                for (int i = 0; avatarHouse.getMessageList() != null && i < avatarHouse.getMessageList().size(); i++) {
                    // Only messages whose recipient role equals the viewer's role count. For
                    // recipients [other, me, me] with read flags [0, 1, 0], the first match is
                    // index 2.
                    if (avatarHouse.getMessageList().get(i).getToAvatarRoleId() != null &&
                            avatarHouse.getMessageList().get(i).getToAvatarRoleId().equals(addRole.getAvatarRoleId())) {
                        if (avatarHouse.getMessageList().get(i).getIsRead() == 0) {
                            position = i;
                            isRead = true;
                            break;
                        }
                    }
                }
                // With messages present, the red dot is hidden when a match was found and shown
                // otherwise. The preview then opens at the match or, with none found, at index 0.
                // An empty or null list opens the preview at 0, which falls through to the
                // dialog-list preview.
                if (avatarHouse.getMessageList() != null && avatarHouse.getMessageList().size() > 0) {
                    if (isRead) {
                        tv_have_red_message.setVisibility(View.GONE);

                    } else {
                        tv_have_red_message.setVisibility(View.VISIBLE);
                    }
                    if (avatarHouse.getMessageList().get(position) != null
                    ) {
                        showPreviewDialog(position);
                    }

                } else {
                    // 没有留言时展示事件对话
                    showPreviewDialog(0);
                }
                break;

            // AI聊天入口
            case R.id.tv_friends_dialog_ueContent:
                // Replaces the click's carryData so that only the user, the host role and the
                // novice flag are sent.
                carryData = new BaseIntent_CarryData();
                // 拿取用户信息
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    carryData.setEntityUser(entityUser);
                }
                // The "unity_Ai_tips" preference is passed on as the novice flag.
                boolean unity_Ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + unity_Ai_tips);
                // A new role holding only the host's role id is sent as addRole, so Act_Unity_AI
                // is told the host's role, not the viewer's.
                Entity_AddRole addRoleAi = new Entity_AddRole();
                addRoleAi.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                carryData.setAddRole(addRoleAi);
                carryData.setPiaNovice(unity_Ai_tips);
                IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this, Act_Unity_AI.class, carryData);
                break;

            // 对话气泡，点击显示下一条
            case R.id.tv_dialogUeContent:
                // pager moves before the check. With three lines, index 0 is already shown; the
                // first two taps show indexes 1 and 2, and the third hides the bubble. An empty
                // list hides it at once.
                pager++;
                if (interviewEventList.size() > 0 && interviewEventList.size() > pager) {
                    tv_dialogUeContent.setText(interviewEventList.get(pager));
                } else {
                    tv_dialogUeContent.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关注或取消关注
     */
    private void network_ModifyFollow(int followStatus) {
        // Follow request for the selected friend's role. On success, followStatus is also written
        // into avatarHouse, so the buttons and the guards in onClick stay in step.
        Network_FriendsModifyFollow model = new Network_FriendsModifyFollow();
        if (selectFriendList != null) {
            model.setAvatarRoleId(selectFriendList.getAvatarRoleId());
        }
        // 0:取消关注  1:关注
        model.setFollowStatus(followStatus);
        RequestManager.getInstance().requestComDataByPost(this, model,
                Entity_FriendsGive.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        // Any non-null body counts as success; the buttons are swapped from the
                        // new local state.
                        Entity_FriendsGive friendsGive = (Entity_FriendsGive) responseSupport;
                        if (friendsGive != null) {
                            avatarHouse.setIsFollow(followStatus);
                            if (avatarHouse.getIsFollow() == 0) {
                                ll_friends_cancel_follow.setVisibility(View.GONE);
                                ll_friends_add.setVisibility(View.VISIBLE);
                            } else {
                                ll_friends_add.setVisibility(View.GONE);
                                ll_friends_cancel_follow.setVisibility(View.VISIBLE);
                            }
                            // The bubble is reset to the response's trigger lines. When the
                            // response has none, or the first is blank, the list is still emptied
                            // or replaced, but the bubble keeps whatever it showed.
                            pager = 0;
                            // 展示 和 Ai对话
                            if (interviewEventList == null) {
                                interviewEventList = new ArrayList<>();
                            } else {
                                interviewEventList.clear();
                            }
                            if (friendsGive != null && friendsGive.getTriggerDialogList() != null && friendsGive.getTriggerDialogList().size() > 0) {
                                interviewEventList.addAll(friendsGive.getTriggerDialogList());
                                if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                                    tv_dialogUeContent.setVisibility(View.VISIBLE);
                                    tv_dialogUeContent.setText(interviewEventList.get(0));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * 弹出留言输入框
     */
    private void showInputEditDialog(String toAvatarRoleName) {
        // Message compose dialog. A sent text is posted with sub 1, so the event-dialogue preview
        // that network_addRoleMessage shows for sub 2 does not appear on this path.
        Dialog_AddMessage_EditContent dialogAddMessageEditContent =
                new Dialog_AddMessage_EditContent(Act_Friends_Modelling_Home.this,
                        friendsHome_bg, toAvatarRoleName);
        dialogAddMessageEditContent.setSelectedCallback(new Dialog_AddMessage_EditContent.OnSelectCompletedCallback() {
            @Override
            public void onAddAddLines(String message) {
                // 添加留言
                network_addRoleMessage(message, 1);
            }

            @Override
            public void onDismiss() {

            }
        });
        dialogAddMessageEditContent.show();
    }


    /*
     * 请求对方主页的数据并刷新界面
     * */
    private void network_findAvatarHouse() {
        // Loads the house of the selected friend's role; without a selection, the request carries
        // no target.
        Network_FindAvatarHouse model = new Network_FindAvatarHouse();
        if (selectFriendList != null) {
            model.setToAvatarRoleId(selectFriendList.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByGet(getContext(), model,
                Entity_To_AvatarHouse.class,
                new RequestManager.IResponseResultCallBack() {
                    // These callback fields shadow the activity's position and isRead. Each load
                    // makes a new callback object, so every load starts from index 0 and false.
                    private int position;
                    boolean isRead = false;

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        // avatarHouse is assigned before the null check, so a null body leaves the
                        // field null while the views keep their previous content.
                        avatarHouse = (Entity_To_AvatarHouse) responseSupport;
                        if (avatarHouse == null) return;
                        // The AI-world query is started before any of the views below are filled.
                        network_selectAiWorldGList(avatarHouse.getAvatarRoleId());
                        // getMainEventNum is a nullable number; null or 0 hides the event entry.
                        if (avatarHouse.getMainEventNum() != null && avatarHouse.getMainEventNum() > 0) {
                            cl_bottom_world.setVisibility(View.VISIBLE);
                        } else {
                            cl_bottom_world.setVisibility(View.GONE);
                        }

                        // 事件数量
                        tv_event_number.setText(avatarHouse.getMainEventNum() + "");
                        // With postsType 1 from the intent, the event list opens by itself after
                        // every successful load, including reloads from onNewIntent.
                        if ( postsType == 1) {
                            // 展示事件列表-并进入unity事件
                            Dialog_Friends_Event friends_event = new Dialog_Friends_Event(Act_Friends_Modelling_Home.this,
                                    avatarHouse.getAvatarRoleId(), avatarHouse.getName(),
                                    new Dialog_Friends_Event.OnSelectCompletedCallback() {
                                        @Override
                                        public void onCenterNext(Entity_Sub_WorldRoleEvent subWorldRoleEvent) {
                                            if (subWorldRoleEvent != null) {
                                                if (subWorldRoleEvent.getLockFlag() == 0) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setAddRole(addRole);
                                                    LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                                    EntityList entityList = new EntityList();
                                                    entityList.setAvatarEventEntityId(subWorldRoleEvent.getAvatarEventId());
                                                    entityList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                                                    carryData.setEntityList(entityList);
                                                    Entity_EventSchemaList schemaList = new Entity_EventSchemaList();
                                                    schemaList.setPlaceBackground(avatarHouse.getBackgroundUrl());
                                                    schemaList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                                                    carryData.setEventSchemaList(schemaList);
                                                    Entity_AvatarHouse avatarHouseData = new Entity_AvatarHouse();
                                                    avatarHouseData.setBackgroundUrl(avatarHouse.getBackgroundUrl());
                                                    carryData.setAvatarHouse(avatarHouseData);
                                                    carryData.setActivityType(true);
                                                    carryData.setTo_avatarHouse(avatarHouse);
                                                    carryData.setSelectFriendList(selectFriendList);
                                                    carryData.setRoleId(selectFriendList.getAvatarRoleId());
                                                    carryData.setOnlookers(false);
                                                    carryData.setModellingType(2);

                                                    // 拿到用户的缓存，给保存起来
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    if (entityUser != null) {
                                                        carryData.setEntityUser(entityUser);
                                                    }

                                                    // Same launch data as the cl_bottom_world case in
                                                    // onClick.
                                                    IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this, Act_Unity_Event.class, carryData);

                                                } else if (subWorldRoleEvent.getLockFlag() == 1) {
                                                    ToastUtil.toastLongMessage("成为守护解锁事件》");
                                                } else if (subWorldRoleEvent.getLockFlag() == 2) {
                                                    ToastUtil.toastLongMessage("完成《" + subWorldRoleEvent.getPreEventName() + "》后解锁事件");
                                                }
                                            }
                                        }
                                    });
                            // 显示对话框
                            friends_event.show();
                        }


                        // 是否开放 ai 聊天
                        if (isSwitch) {
                            // A public-AI value of 1 enables the chat entry. Any other value
                            // disables it and shows Dialog_Friends_Public, whose confirm callback
                            // closes this activity.
                            if (avatarHouse.getPublicAi() == 1) {
                                tv_friends_dialog_ueContent.setBackgroundResource(R.drawable.bg_transparent_80_black_10dp);

                                tv_friends_dialog_ueContent.setText("AI聊天");
                                tv_friends_dialog_ueContent.setTextColor(Color.parseColor("#FFFFFF"));

                                tv_friends_dialog_ueContent.setEnabled(true);
                            } else {
                                // 打开未开启的弹窗提示
                                Dialog_Friends_Public friendsPublic = new Dialog_Friends_Public(Act_Friends_Modelling_Home.this,
                                        new Dialog_Friends_Public.OnSelectCompletedCallback() {
                                            @Override
                                            public void onCenterNext() {
                                                finish();
                                            }
                                        });
                                friendsPublic.show();
                                tv_friends_dialog_ueContent.setBackgroundResource(R.drawable.bg_transparent_30_black_99dp);
                                tv_friends_dialog_ueContent.setText("该VC未开放AI聊天");

                                tv_friends_dialog_ueContent.setTextColor(Color.parseColor("#C7C7C7"));
                                tv_friends_dialog_ueContent.setEnabled(false);

                            }
                        }
                        // Replaces the bubble lines with the house's trigger lines on each load;
                        // the bubble is shown only when the first line is not blank.
                        pager = 0;
                        // 展示 和 Ai对话
                        if (interviewEventList == null) {
                            interviewEventList = new ArrayList<>();
                        } else {
                            interviewEventList.clear();
                        }
                        if (avatarHouse.getTriggerDialogList() != null && avatarHouse.getTriggerDialogList().size() > 0) {
                            interviewEventList.addAll(avatarHouse.getTriggerDialogList());
                            if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                                tv_dialogUeContent.setVisibility(View.VISIBLE);
                                tv_dialogUeContent.setText(interviewEventList.get(0));
                            }

                        }

                        // 他的主页
                        tv_friendsName.setText(avatarHouse.getName() + " " + "创作的故事");
                        // String concatenation turns whatever getCharacterSet returns into text.
                        tv_friends_introduction.setText(avatarHouse.getCharacterSet() + "");
                        // Liked state 1 disables the like button and shows the selected icon. Any
                        // other value re-enables it, so the button follows the server after each
                        // load.
                        if (avatarHouse.getIsLikeRole() == 1) {
                            tv_likeText.setText("已赞");

                            img_friendsHome_like.setEnabled(false);
                            img_modelling_like_icon.setImageResource(R.drawable.modelling_friends_home_select_like_icon);
                        } else {
                            tv_likeText.setText("赞一下");
                            img_friendsHome_like.setEnabled(true);
                            img_modelling_like_icon.setImageResource(R.drawable.modelling_friends_home_like_icon);

                        }
                        tv_modelling_home_friends_userName.setText(avatarHouse.getName());
                        // 有触摸的次数显示动效



                        if (avatarHouse.getTouchHeadEventNum() > 0) {
                            img_friends_touch_head.setVisibility(View.GONE);
                            tv_friends_touch_head.setVisibility(View.GONE);
                            // The sway animation runs only when touch-head events remain.
                            touchHeadAnimation(img_friends_touch_head);
                        } else {
                            img_friends_touch_head.setVisibility(View.GONE);
                            tv_friends_touch_head.setVisibility(View.GONE);
                        }


                        if (avatarHouse.getPlaceList() != null) {
                            avatarHouse.getPlaceList().size();
                        }

                        // 头像
                        if (StringUtil.isNotBlank(avatarHouse.getHeadUrl())) {
                            // The head is loaded only for a non-blank address; a blank one keeps
                            // whatever the view already shows.
                            Glide.with(Act_Friends_Modelling_Home.this).load(avatarHouse.getHeadUrl()).
                                    placeholder(R.drawable.icon_default_headicon).
                                    error(R.drawable.icon_default_headicon).into(img_friendsHome_user_head);
                        }

                        // VIP标志的显示
                        if (avatarHouse.getVipRemainDays() > 0) {
                            img_modelling_friendsHome_vip_sign.setVisibility(View.VISIBLE);
                        } else {
                            img_modelling_friendsHome_vip_sign.setVisibility(View.GONE);
                        }

                        // 头像挂件：svga 用动画，其他用图片
                        if (StringUtil.isNotBlank(avatarHouse.getOrnamentHeadUrl())) {
                            // MimeTypeMap takes the extension from the address, and it must equal
                            // "svga" exactly to take the animation path. Every other non-blank
                            // address is loaded as an image into homepage_headImg_pendan.
                            String extension = MimeTypeMap.getFileExtensionFromUrl(avatarHouse.getOrnamentHeadUrl());
                            if ("svga".equals(extension)) {
                                // 加载动效
                                SVGAParser parser = new SVGAParser(Act_Friends_Modelling_Home.this);
                                // A malformed address prints the stack trace and leaves url null,
                                // so no decode starts and no ornament is shown.
                                URL url = null;
                                try {
                                    url = new URL(avatarHouse.getOrnamentHeadUrl());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                if (url != null)
                                parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                        // The decoded entity is wrapped in a drawable and playback
                                        // starts at once; a decode failure only prints to standard
                                        // output.
                                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                        svg_head_portrait.setImageDrawable(drawable);
                                        // 开始渲染
                                        svg_head_portrait.startAnimation();
                                    }

                                    @Override
                                    public void onError() {
                                        System.out.println("解析错误decodeFromURL");

                                    }
                                });
                            } else {
                                if (StringUtil.isNotBlank(avatarHouse.getOrnamentHeadUrl())) {
                                    Glide.with(Act_Friends_Modelling_Home.this).load(avatarHouse.getOrnamentHeadUrl()).
                                            placeholder(R.drawable.picture_frame_empty).
                                            error(R.drawable.picture_frame_empty).into(homepage_headImg_pendan);
                                }

                            }
                        }
                        // 站立图
                        if (StringUtil.isNotBlank(avatarHouse.getStandUrl())) {
                            // Sex 10 loads the stand image with the male_stand placeholder, 20
                            // with female_stand, and any other value loads nothing. The bitmap is
                            // requested at original size and handed to
                            // ViewUtils.setBackgroundGlow, and OutOfMemoryError is swallowed both
                            // around the request and inside the callback.
                            if (avatarHouse.getSex() == 10) {
                                try {
                                    Glide.with(Act_Friends_Modelling_Home.this)
                                            .asBitmap()
                                            .load(avatarHouse.getStandUrl())
                                            .placeholder(R.drawable.male_stand)
                                            .dontAnimate() // 关闭动画
                                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    try {
                                                        ViewUtils.setBackgroundGlow(modelling_friendsHome_imgCover, resource, 0, 0, 0);
                                                    } catch (OutOfMemoryError e) {
                                                        // 内存不足时忽略
                                                    }
                                                }
                                            });

                                } catch (OutOfMemoryError e) {
                                    // 内存不足时忽略
                                }

                            } else if (avatarHouse.getSex() == 20) {
                                // Same request as the branch for 10, differing only in the
                                // placeholder resource.
                                try {
                                    Glide.with(Act_Friends_Modelling_Home.this)
                                            .asBitmap()
                                            .load(avatarHouse.getStandUrl())
                                            .placeholder(R.mipmap.female_stand)
                                            .dontAnimate() // 关闭动画
                                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    try {
                                                        ViewUtils.setBackgroundGlow(modelling_friendsHome_imgCover, resource, 0, 0, 0);
                                                    } catch (OutOfMemoryError e) {
                                                        // 内存不足时忽略
                                                    }
                                                }
                                            });

                                } catch (OutOfMemoryError e) {
                                    // 内存不足时忽略
                                }
                            }
                        }


                        // 房间背景
                        if (StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) {
                            // The room background loads only for a non-blank address and falls
                            // back to the default scene image on error.
                            Glide.with(Act_Friends_Modelling_Home.this).load(avatarHouse.getBackgroundUrl()).
                                    placeholder(R.drawable.modelling_default_scene_bg).
                                    error(R.drawable.modelling_default_scene_bg).into(img_friendsHome_background_bg);
                        }

                        // 改变是否关注的状态
                        if (avatarHouse.getIsFollow() == 0) {
                            // Follow state 0 shows only the follow button; any other value shows
                            // only the unfollow button.
                            ll_friends_cancel_follow.setVisibility(View.GONE);
                            ll_friends_add.setVisibility(View.VISIBLE);
                        } else {
                            ll_friends_add.setVisibility(View.GONE);
                            ll_friends_cancel_follow.setVisibility(View.VISIBLE);
                        }

                        // 点赞数
                        tv_home_Popularity_value_number.setText(avatarHouse.getLikeNum() + "");

                        // 人气和好感度
                        if (avatarHouse.getToHim() != null) {
                            // Popularity and feel value are written only when getToHim is present.
                            // Otherwise both labels keep their earlier text, which the later
                            // parseInt additions then build on.
                            modelling_FriendsHome_popularity.setText(avatarHouse.getToHim().getPopularValue() + "");
                            modelling_FriendsHome_FeelValue.setText(avatarHouse.getToHim().getFeelValue() + "");
                        }

                        // 粉丝模块
                        if (avatarHouse.getFans() != null) {
                            // A positive fan count shows the fan block with its number. A zero
                            // count hides it but leaves img_fans_text, while a missing fans object
                            // hides that label too.
                            if (avatarHouse.getFans().getNum() > 0) {
                                img_modelling_friend_fans_bg.setVisibility(View.VISIBLE);
                                img_friendsHome_fans.setVisibility(View.VISIBLE);
                                tv_friendsHome_fans.setVisibility(View.VISIBLE);
                                img_fans_arrow.setVisibility(View.VISIBLE);
                                tv_home_fans_number.setText(avatarHouse.getFans().getNum() + "");
                                // The fan head loads only for a non-blank address, with the
                                // default head as placeholder and on error.
                                if (StringUtil.isNotBlank(avatarHouse.getFans().getHeadUrl())) {
                                    Glide.with(Act_Friends_Modelling_Home.this).load(avatarHouse.getFans().getHeadUrl()).
                                            placeholder(R.drawable.icon_default_headicon).
                                            error(R.drawable.icon_default_headicon).into(img_friendsHome_fans);
                                }

                            } else {

                                img_modelling_friend_fans_bg.setVisibility(View.GONE);
                                img_friendsHome_fans.setVisibility(View.GONE);
                                img_fans_arrow.setVisibility(View.GONE);
                                tv_friendsHome_fans.setVisibility(View.GONE);
                            }
                        } else {
                            img_friendsHome_fans.setVisibility(View.GONE);
                            img_fans_text.setVisibility(View.GONE);
                            img_modelling_friend_fans_bg.setVisibility(View.GONE);
                            img_fans_arrow.setVisibility(View.GONE);
                            tv_friendsHome_fans.setVisibility(View.GONE);
                        }

                        // 守护者
                        if (avatarHouse.getProtector() != null) {
                            // A protector with a head address shows its image. A blank address, or
                            // no protector, hides the head, its crown and the bottom divider.
                            if (StringUtil.isNotBlank(avatarHouse.getProtector().getHeadUrl())) {
                                Glide.with(Act_Friends_Modelling_Home.this).load(avatarHouse.getProtector().getHeadUrl()).
                                        placeholder(R.drawable.icon_default_headicon).
                                        error(R.drawable.icon_default_headicon).into(img_friendsHome_Popularity_value);


                            } else {
                                img_friendsHome_Popularity_value.setVisibility(View.GONE);
                                view_vertical_line_left_bottom.setVisibility(View.GONE);
                                img_modelling_friendsHome_friends_top.setVisibility(View.GONE);
                            }
                        } else {
                            img_friendsHome_Popularity_value.setVisibility(View.GONE);
                            view_vertical_line_left_bottom.setVisibility(View.GONE);
                            img_modelling_friendsHome_friends_top.setVisibility(View.GONE);
                        }

                        tv_home_friends_number.setText(avatarHouse.getRoleWorldHotValue() + "");

                        // getIsRead() == 0 表示未读
                        if (addRole != null) {
                            // Runs only when the viewer's role is known. With messages, the first
                            // unread one of any recipient is shown, else the last; read flags [1,
                            // 0, 0] show index 1, and [1, 1] show index 1 as the last. Without
                            // messages, the first line of the first dialog is shown, and with
                            // neither, "......".
                            if (avatarHouse != null && avatarHouse.getMessageList() != null
                                    && avatarHouse.getMessageList().size() > 0
                                    && avatarHouse.getMessageList().get(0) != null) {
                                if (avatarHouse.getMessageList().get(0).getToAvatarRoleId() != null &&
                                        avatarHouse.getMessageList().get(0).getToAvatarRoleId().equals(addRole.getAvatarRoleId())) {

                                }

                                // 查找第一条未读的留言
                                for (int i = 0; i < avatarHouse.getMessageList().size(); i++) {
                                    // Unlike the click handler, this search ignores the recipient;
                                    // the recipient is checked only before the preview opens
                                    // below.
                                    if (avatarHouse.getMessageList().get(i).getIsRead() == 0) {
                                        position = i;
                                        isRead = true;
                                        break;
                                    }
                                }

                                if (isRead) {
                                    // 显示未读的留言
                                    if (StringUtil.isNotBlank(avatarHouse.getMessageList().get(position).getName())) {
                                        // The name label changes only for a non-blank sender name,
                                        // so a blank name leaves the previous one.
                                        tv_friendsHome_Name.setText(avatarHouse.getMessageList().get(position).getName());
                                    }

                                    modelling_friendsHome_messageContent.setText(
                                            avatarHouse.getMessageList().get(position).getMessage());

                                } else {// 显示最后一条
                                    if (StringUtil.isNotBlank(avatarHouse.getMessageList().get(avatarHouse.getMessageList().size() - 1).getName())) {
                                        tv_friendsHome_Name.setText(avatarHouse.getMessageList().get(avatarHouse.getMessageList().size() - 1).getName());
                                    }
                                    modelling_friendsHome_messageContent.setText(
                                            avatarHouse.getMessageList().get(avatarHouse.getMessageList().size() - 1).getMessage());
                                }

                            } else if (avatarHouse.getDialogList() != null && avatarHouse.getDialogList().size() > 0 // 开始对话集合
                                    && avatarHouse.getDialogList().get(0).getDialogList().size() > 0) {// 这一段对话的集合
                                // Reads the first line of the first dialog group and writes it
                                // only when it is not blank.
                                if (StringUtil.isNotBlank(avatarHouse.getDialogList().get(0).getDialogList().get(0).getDialogContent())) {
                                    modelling_friendsHome_messageContent.setText(avatarHouse.getDialogList().get(0).getDialogList().get(0).getDialogContent());
                                }
                            } else {
                                modelling_friendsHome_messageContent.setText("......");
                            }
                        }

                        // 留言判断-弹窗准备
                        if (avatarHouse.getMessageList() != null && avatarHouse.getMessageList().size() > 0) {
                            // isRead can only be true after the search above, which runs only when
                            // addRole is set, so the recipient check has a role to compare
                            // against. A found unread message hides the dot and opens the preview
                            // only when it is addressed to the viewer; with none found, the dot
                            // shows.
                            if (isRead) {
                                tv_have_red_message.setVisibility(View.GONE);

                                // 发给自己的未读留言，打开弹窗
                                if (avatarHouse.getMessageList().get(position) != null
                                        && avatarHouse.getMessageList().get(position).getToAvatarRoleId() != null
                                        && avatarHouse.getMessageList().get(position).getToAvatarRoleId().equals(addRole.getAvatarRoleId())) {
                                    showPreviewDialog(position);
                                }

                            } else {
                                tv_have_red_message.setVisibility(View.VISIBLE);
                            }
                        }


                        // 心愿列表
                        network_selectRoleWishList(avatarHouse.getUserId(), avatarHouse.getAvatarRoleId());

                    }

                    // Failures and timeouts of the house load change nothing on screen.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {


                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * 查询角色信息，activityType 不为 2 时进入角色资料页
     */

    private void network_selectByAvatarRoleId(int activityType) {
        // activityType 2 queries the viewer's own role and stops there. Any other value queries
        // the selected friend and opens Act_Modelling_To_Friends_Role_Dta with the result.
        Network_SelectByAvatarRoleId model = new Network_SelectByAvatarRoleId();
        if (activityType == 2) {
            if (addRole != null) {
                model.setAvatarRoleId(addRole.getAvatarRoleId());
            }
        } else {
            if (selectFriendList != null) {
                model.setAvatarRoleId(selectFriendList.getAvatarRoleId());
            }
        }

        RequestManager.getInstance().requestComDataByGet(getContext(), model,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        // This local addRole shadows the field, so the loaded role is only
                        // forwarded and the viewer's saved role is not replaced.
                        Entity_AddRole addRole = (Entity_AddRole) responseSupport;
                        if (addRole != null && activityType != 2) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setAddRole(addRole);
                            IntentData.startNewActivity(Act_Friends_Modelling_Home.this,
                                    Act_Modelling_To_Friends_Role_Dta.class, carryData);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /*
     * 事件对话弹窗
     * */
    private void eventDialogueShowDialog(long AvatarId, int subType) {
        // The dialog receives the host id, the viewer's role id, the subtype, the host name, the
        // viewer's role and own house. It is kept in a field so that network_visitRoleEvent can
        // dismiss it after the event starts.
        modelling_friendsDialogue_showDialog = new Dialog_Modelling_FriendsDialogue_showDialog
                (getContext(), AvatarId, addRole.getAvatarRoleId(), subType,
                        avatarHouse.getName(), addRole, myAvatarHouse).setSelectedCallback(new Dialog_Modelling_FriendsDialogue_showDialog.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Entity_Friends_Event_Active eventActive, long avatarEventId) {
                        // A null event result starts nothing.
                        if (eventActive != null) {
                            network_visitRoleEvent(eventActive);
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
        if (modelling_friendsDialogue_showDialog != null) {
            modelling_friendsDialogue_showDialog.show();
        }
    }


    /*
     *
     * 选择礼物送出去礼物
     * */
    private void givingGifts() {
        // Picking a gift posts it at once; the list's disMiss callback opens the recharge flow.
        Dialog_Modelling_Friends_GiftList friends_giftList = new Dialog_Modelling_Friends_GiftList(Act_Friends_Modelling_Home.this, new Dialog_Modelling_Friends_GiftList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_SelectModellingGiftList giftList) {
                if (giftList != null) {
                    network_modellingFriendsGiveGift(giftList);
                }
            }

            @Override
            public void disMiss() {
                // 进入充值界面
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(Act_Friends_Modelling_Home.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int type, Object obj) {
                        // The chosen product is cast before the switch. Types 0 and 1 pay for it
                        // through requestCreateOrder with the "alipay" or "wxpay" trade type and a
                        // null diamond type; 2 does nothing; 3 opens a custom-amount dialog.
                        Entity_SelectProductDiamondList diamondList = (Entity_SelectProductDiamondList) obj;
                        switch (type) {
                            case 0:
                                // 支付宝
                                requestCreateOrder("alipay", diamondList, null, 0, 0);
                                break;
                            case 1:
                                // 微信
                                requestCreateOrder("wxpay", diamondList, null, 0, 0);
                                break;
                            case 2:
                                break;
                            case 3:
                                // 自定义充值
                                Dialog_Modelling_Input_Recharge dialogGameInputRecharge = new Dialog_Modelling_Input_Recharge(Act_Friends_Modelling_Home.this,
                                        friendsHome_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                                    // The entered amount text and diamond total are handed to the
                                    // payment picker, which reports the chosen channel back as a
                                    // type.
                                    @Override
                                    public void onTrigger(String number, int totalDiamond) {
                                        LogManager.i("输入的金额" + number);
                                        LogManager.i("输入的金钻" + totalDiamond);
                                        Dialog_Game_Payment payment = new Dialog_Game_Payment(Act_Friends_Modelling_Home.this,
                                                number, totalDiamond, new OnFunctionListener() {
                                            @Override
                                            public void onTrigger(int type, Object obj) {
                                                // Types 1 and 2 pick the trade type and send diamond
                                                // type 2 for the custom order; 0 or less only shows
                                                // a toast. The amount is parsed as an integer and
                                                // multiplied by 100, so "30" becomes 3000, and the
                                                // text must be a plain integer.
                                                if (type > 0) {
                                                    // 开始支付
                                                    int numberMoney = Integer.parseInt(number) * 100;
                                                    switch (type) {
                                                        case 1:
                                                            // 支付宝
                                                            requestCreateOrder("alipay", diamondList, 2, numberMoney, totalDiamond);
                                                            break;
                                                        case 2:
                                                            // 微信
                                                            requestCreateOrder("wxpay", diamondList, 2, numberMoney, totalDiamond);
                                                            break;
                                                    }
                                                } else {
                                                    ToastUtil.toastLongMessage("请选择支付方式");
                                                }
                                            }
                                        });
                                        payment.show();
                                    }
                                });
                                dialogGameInputRecharge.show();
                                break;
                        }
                    }
                });
                dialog_Game_Gift_Recharge.show();
            }
        });
        friends_giftList.show();

    }

    /**
     * 给当前的roleId送礼
     *
     * @param selectModellingGiftList 选中的礼物
     */
    private void network_modellingFriendsGiveGift(Entity_SelectModellingGiftList selectModellingGiftList) {
        // Sends the chosen gift from the viewer's role to the selected friend's role; each id is
        // set only when its source is present.
        Network_ModellingFriendsGiveGift model = new Network_ModellingFriendsGiveGift();
        if (selectModellingGiftList != null) {
            model.setAvatarGiftId(selectModellingGiftList.getAvatarGiftId());
        }

        if (addRole != null) {
            model.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        if (selectFriendList != null) {
            model.setReceiveAvatarRoleId(selectFriendList.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(),
                model, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        Entity_FriendsGive friendsGive = (Entity_FriendsGive) responseSupport;

                        if (friendsGive != null) {
                            // Shows the gift result with scene 1 and the self flag true; the
                            // bubble lines change only when that dialog completes.
                            favorPromoteDialog(1, true, friendsGive);
                            // The feel value is a running total kept in the label. The shown
                            // number plus friendsGive.getFeelValue() becomes the new value, so
                            // "15" plus 2 gives 17. The label must hold an integer, and nothing
                            // changes when getToHim is null.
                            if (avatarHouse.getToHim() != null) {
                                avatarHouse.getToHim().setFeelValue(Integer.parseInt(modelling_FriendsHome_FeelValue.getText().toString()) + friendsGive.getFeelValue());
                                modelling_FriendsHome_FeelValue.setText(avatarHouse.getToHim().getFeelValue() + "");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        // Code "10010" opens a recharge dialog with the same payment choices as
                        // givingGifts, except that custom amounts use Dialog_Game_Input_Recharge;
                        // other failure codes do nothing. equals is called on getCode, so the
                        // failure model must carry a code.
                        if (responseJsonModel.getCode().equals("10010")) {
                            Dialog_Game_Gift_Recharge dialogGameGiftRecharge = new Dialog_Game_Gift_Recharge(Act_Friends_Modelling_Home.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int type, Object obj) {
                                    Entity_SelectProductDiamondList diamondList = (Entity_SelectProductDiamondList) obj;
                                    switch (type) {
                                        case 0:
                                            // 支付宝
                                            requestCreateOrder("alipay", diamondList, null, 0, 0);
                                            break;
                                        case 1:
                                            // 微信
                                            requestCreateOrder("wxpay", diamondList, null, 0, 0);
                                            break;
                                        case 2:
                                            break;
                                        case 3:
                                            // 自定义充值
                                            Dialog_Game_Input_Recharge dialogGameInputRecharge = new Dialog_Game_Input_Recharge(Act_Friends_Modelling_Home.this,
                                                    friendsHome_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(String number, int totalDiamond) {
                                                    LogManager.i("输入的金额" + number);
                                                    LogManager.i("输入的金钻" + totalDiamond);
                                                    Dialog_Game_Payment payment = new Dialog_Game_Payment(Act_Friends_Modelling_Home.this,
                                                            number, totalDiamond, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int type, Object obj) {
                                                            if (type > 0) {
                                                                // 开始支付
                                                                int numberMoney = Integer.parseInt(number) * 100;
                                                                switch (type) {
                                                                    case 1:
                                                                        // 支付宝
                                                                        requestCreateOrder("alipay", diamondList, 2, numberMoney, totalDiamond);
                                                                        break;
                                                                    case 2:
                                                                        // 微信
                                                                        requestCreateOrder("wxpay", diamondList, 2, numberMoney, totalDiamond);
                                                                        break;
                                                                }
                                                            } else {
                                                                ToastUtil.toastLongMessage("请选择支付方式");
                                                            }
                                                        }
                                                    });
                                                    payment.show();
                                                }
                                            });
                                            dialogGameInputRecharge.show();
                                            break;
                                    }
                                }
                            });
                            dialogGameGiftRecharge.show();

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * 给该角色发留言
     *
     * @param message
     */
    private void network_addRoleMessage(String message, int sub) {
        // Posts a message from the viewer's role to the selected friend's role; each id is set
        // only when its source is present.
        Network_AddRoleMessage model = new Network_AddRoleMessage();
        if (selectFriendList != null) {
            model.setToAvatarRoleId(selectFriendList.getAvatarRoleId());
        }
        if (addRole != null) {
            model.setFromAvatarRoleId(addRole.getAvatarRoleId());
        }

        model.setMessage(message);
        RequestManager.getInstance().requestComDataByPost(getContext(), model,
                Entity_AddRoleMessage.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        Entity_AddRoleMessage entityAddRoleMessage = (Entity_AddRoleMessage) responseSupport;

                        if (entityAddRoleMessage != null) {
                            // On success, the message area shows the returned text under the
                            // viewer's name. The saved message is appended to the house's list, so
                            // later previews include it; that list must exist on the loaded house.
                            modelling_friendsHome_messageContent.setText(entityAddRoleMessage.getMessage());
                            tv_friendsHome_Name.setText(addRole.getName());
                            // 加入留言列表
                            avatarHouse.getMessageList().add(entityAddRoleMessage);
                            // Only sub 2 shows the event-dialogue preview with the sent text;
                            // showInputEditDialog passes 1.
                            if (sub == 2) {
                                Dialog_Modelling_Event_Dialogue_PreView preView = new
                                        Dialog_Modelling_Event_Dialogue_PreView(Act_Friends_Modelling_Home.this, message);
                                preView.setSelectedCallback(new Dialog_Modelling_Event_Dialogue_PreView.OnSelectCompletedCallback() {
                                    @Override
                                    public void onCompleted(int type) {

                                    }
                                });
                                preView.show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 创建订单并发起支付
     * <p>
     * tradeType 支付渠道 alipay 支付宝；wxpay 微信
     *
     * @param tradeType
     */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList productDiamondList,
                                    Integer diamondType, int amount, int diamondNum) {
        // The cached user is read without a check, so an order needs a logged-in user; platform
        // type 0 is sent with every order built here.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request model = new Network_PaymentCreateTempOrder_Request();
        // 支付渠道
        model.setTradeType(tradeType);
        model.setUserId(entityUser.getUserId());
        model.setPlatformType(0); //app模式

        // A non-null diamond type marks a custom order: product id 0, the given type, the amount
        // and a description from diamondNum, so 300 diamonds give "金钻充值：300". A null type buys the
        // listed product, using its id and diamond count.
        if (diamondType != null) {
            // 自定义金额充值
            model.setGoodsDesc("金钻充值：" + diamondNum);
            model.setProductDiamondId((long) 0);
            model.setDiamondType(diamondType);
            model.setAmount(amount);
        } else {
            model.setGoodsDesc("金钻充值：" + productDiamondList.getDiamondNum());
            model.setProductDiamondId(productDiamondList.getProductDiamondId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(),
                model, Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) responseSupport;
                        if (paymentOrder != null) {
                            // Payment starts only for a positive order id, which is handed to
                            // Unified_WebView_Util; other results, failures and timeouts end
                            // without a message.
                            if (paymentOrder.getPayOrderId() > 0) {
                                Unified_WebView_Util webViewUtil = new Unified_WebView_Util(getContext());
                                webViewUtil.initiatePayment(paymentOrder.getPayOrderId());

                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    private void favorPromoteDialog(int guideScene, boolean oneself, Entity_FriendsGive entityFriendsGive) {
        // Shows the gift result dialog with the response's head image. entityFriendsGive is read
        // while the dialog is built, so callers pass a non-null response.
        Dialog_Modelling_Send_Gift modelling_friends_gift = new Dialog_Modelling_Send_Gift(Act_Friends_Modelling_Home.this,
                guideScene, oneself, entityFriendsGive, entityFriendsGive.getHeadUrl());
        modelling_friends_gift.setSelectedCallback(new Dialog_Modelling_Send_Gift.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int type, boolean oneself) {
                // On completion the bubble restarts at the first of the response's trigger lines,
                // which is shown only when not blank.
                pager = 0;
                // 展示 和 Ai对话
                if (interviewEventList == null) {
                    interviewEventList = new ArrayList<>();
                } else {
                    interviewEventList.clear();
                }
                if (entityFriendsGive != null && entityFriendsGive.getTriggerDialogList() != null && entityFriendsGive.getTriggerDialogList().size() > 0) {
                    interviewEventList.addAll(entityFriendsGive.getTriggerDialogList());
                    if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                        tv_dialogUeContent.setVisibility(View.VISIBLE);
                        tv_dialogUeContent.setText(interviewEventList.get(0));
                    }

                }

            }
        });
        modelling_friends_gift.show();
    }

    /**
     * 雷达界面的显示场景
     */
    private void dialog_RadarShowScene() {
        if (avatarHouse != null && avatarHouse.getPlaceList() != null && avatarHouse.getPlaceList().size() > 0) {
            // The chosen place's background, id and name are copied into a MyPlaceListBean. Both
            // houses and the viewer's role are carried to Act_Modelling_Word_Square.
            Dialog_Modelling_Radar_Scene modelling_radar_scene = new Dialog_Modelling_Radar_Scene(Act_Friends_Modelling_Home.this,
                    avatarHouse.getPlaceList(), new Dialog_Modelling_Radar_Scene.OnFunctionListener() {
                @Override
                public void onTrigger(Entity_EventPlaceList myPlaceListBean) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    LogManager.i("传递的角色id世界" + addRole.getAvatarRoleId());
                    carryData.setAvatarHouse(myAvatarHouse);
                    carryData.setTo_avatarHouse(avatarHouse);
                    carryData.setActivityType(true);
                    MyPlaceListBean placeListBean = new MyPlaceListBean();
                    placeListBean.setBackgroundUrl(myPlaceListBean.getBackgroundUrl());
                    placeListBean.setAvatarPlaceId(myPlaceListBean.getAvatarPlaceId());
                    placeListBean.setPlaceName(myPlaceListBean.getPlaceName());
                    carryData.setMyPlaceListBean(placeListBean);

                    // 启动新的activity
                    IntentData.startNewActivity(Act_Friends_Modelling_Home.this, Act_Modelling_Word_Square.class, carryData);
                }
            });
            modelling_radar_scene.show();
        }

    }

    /**
     * 有留言时展示留言预览，否则展示事件对话预览
     *
     * @param position
     */
    private void showPreviewDialog(int position) {
        // The message list decides between two modes: with messages, the message preview opens at
        // position; otherwise the dialog-list preview does. While either is up, the standing image
        // is INVISIBLE, and every dismissal or end of chain makes it visible again.
        if (avatarHouse != null && avatarHouse.getMessageList() != null && avatarHouse.getMessageList().size() > 0) {
            Dialog_Modelling_Message_PreView modelling_message_previewDialog = new Dialog_Modelling_Message_PreView(Act_Friends_Modelling_Home.this,
                    position, avatarHouse.getMessageList(), addRole);
            modelling_message_previewDialog.setSelectedCallback(new Dialog_Modelling_Message_PreView.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(int type) {
                    // The returned index moves the chain on to showMessagePreviewDialog while it
                    // is in range. With three messages, index 2 opens the last one and 3 ends the
                    // chain.
                    if (avatarHouse != null && avatarHouse.getMessageList() != null && avatarHouse.getMessageList().size() > type) {
                        showMessagePreviewDialog(type);
                    } else {
                        modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void disMiss() {
                    modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);

                }
            });
            modelling_message_previewDialog.show();
            modelling_friendsHome_imgCover.setVisibility(View.INVISIBLE);
        } else {
            // 事件的对话
            if (avatarHouse.getDialogList() != null && position < avatarHouse.getDialogList().size() && avatarHouse.getDialogList().get(position) != null
                    && avatarHouse.getDialogList().get(position).getDialogList() != null && avatarHouse.getDialogList().get(position).getDialogList().size() > 0) {

                // Opens only when position is inside the dialog list and that entry has lines;
                // otherwise nothing opens and the standing image is left as it is. This branch
                // reads avatarHouse without a check, and every caller reaches it only with a
                // loaded house.
                new Dialog_Modelling_MessageEvent_PreView(Act_Friends_Modelling_Home.this,
                        position, avatarHouse.getDialogList(), addRole).setSelectedCallback
                        (new Dialog_Modelling_MessageEvent_PreView.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int type) {
                                if (avatarHouse != null && avatarHouse.getDialogList() != null && avatarHouse.getDialogList().size() > type) {
                                    // Each completion recurses into showPreviewDialog with the
                                    // returned index and stays in dialog-list mode while the
                                    // message list is still empty.
                                    showPreviewDialog(type);
                                } else {
                                    modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void disMiss() {
                                modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);
                            }
                        }).show();
                modelling_friendsHome_imgCover.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * 留言预览
     *
     * @param position
     */
    private void showMessagePreviewDialog(int position) {
        // Walks the message previews one index at a time. Each completion reopens this method with
        // the returned index, and an index at or past the list size ends the chain and shows the
        // standing image. The message list must be non-null here.
        if (avatarHouse != null && avatarHouse.getMessageList().size() > position) {
            Dialog_Modelling_Message_PreView modelling_message_previewDialog = new Dialog_Modelling_Message_PreView(Act_Friends_Modelling_Home.this,
                    position, avatarHouse.getMessageList(), addRole);
            modelling_message_previewDialog.setSelectedCallback(new Dialog_Modelling_Message_PreView.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(int type) {

                    showMessagePreviewDialog(type);
                }

                @Override
                public void disMiss() {
                    modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);

                }
            });
            modelling_message_previewDialog.show();
            modelling_friendsHome_imgCover.setVisibility(View.INVISIBLE);
        } else {
            modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 摸头，获取对话并在气泡中显示
     */
    private void network_touchHead() {
        // Asks for touch-head lines for the host's role; without a loaded house, no target is set.
        Network_TouchHead model = new Network_TouchHead();
        if (avatarHouse != null) {
            model.setToAvatarRoleId(avatarHouse.getAvatarRoleId());
        }

        RequestManager.getInstance().requestListDataByGet(this, model,
                String.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        // The response replaces the bubble lines and pager restarts at 0. An empty
                        // or null list just clears them, and the bubble stays hidden, since only a
                        // non-blank first line is shown.
                        List<String> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                String.class);
                        if (interviewEventList == null) {
                            interviewEventList = new ArrayList<>();
                        } else {
                            interviewEventList.clear();
                        }
                        if (list != null) {
                            interviewEventList.addAll(list);
                        }
                        pager = 0;
                        if (interviewEventList.size() > 0 && StringUtil.isNotBlank(interviewEventList.get(0))) {
                            tv_dialogUeContent.setVisibility(View.VISIBLE);
                            tv_dialogUeContent.setText(interviewEventList.get(0));
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 对话框
     *
     * @param name            用户昵称
     * @param guideScene      引导，方便跳转到对应的
     * @param dialogContent   正文内容
     * @param voiceUrl        语音
     * @param dialogType      类型
     * @param sex             性别
     * @param isExup          是否需要左右偏移
     * @param url             站立图
     * @param dialogEntityLis 数据展示页面的
     */
    private void dialogueDialog(String name, int guideScene, String dialogContent, String voiceUrl,
                                int dialogType, int sex, int isExup, String url, List<Entity_DialogEntityList> dialogEntityLis) {
        // A throwaway house holding only the stand image is built for the dialog; this local
        // shadows the avatarHouse field.
        Entity_AvatarHouse avatarHouse = new Entity_AvatarHouse();
        avatarHouse.setStandUrl(url);
        Dialog_Modelling_TouchHead modellingTouchHead = new Dialog_Modelling_TouchHead(Act_Friends_Modelling_Home.this, name, guideScene, dialogContent,
                voiceUrl, dialogType, avatarHouse, addRole, sex, isExup, true, false);
        modellingTouchHead.setSelectedCallback(new Dialog_Modelling_TouchHead.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
                // clickType picks the next entry. An index outside the list, or an entry whose
                // isBranch is 1, ends the chain and shows the standing image; any other entry
                // reopens this dialog with its first line. For example, clickType 1 on a
                // non-branch entry shows entry 1's first line next, so such an entry needs at
                // least one line.
                if (dialogEntityLis != null && dialogEntityLis.size() > clickType) {
                    if (dialogEntityLis.get(clickType).getIsBranch() == 1) {
                        modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);
                    } else {
                        dialogueDialog(
                                dialogEntityLis.get(clickType).getDialogList().get(0).getName(),
                                clickType,
                                dialogEntityLis.get(clickType).getDialogList().get(0).getDialogContent(),
                                dialogEntityLis.get(clickType).getDialogList().get(0).getVoiceUrl(),
                                dialogEntityLis.get(clickType).getDialogList().get(0).getDialogType(),
                                dialogEntityLis.get(clickType).getDialogList().get(0).getSex(),
                                dialogEntityLis.get(clickType).getDialogList().get(0).getIsExup(),
                                dialogEntityLis.get(clickType).getDialogList().get(0).getStandUrl(),
                                dialogEntityLis
                        );
                    }
                } else {
                    modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void disMiss() {
                modelling_friendsHome_imgCover.setVisibility(View.VISIBLE);

            }
        });
        modellingTouchHead.show();
        modelling_friendsHome_imgCover.setVisibility(View.INVISIBLE);
    }

    /**
     * 事件查看
     */
    private void network_visitRoleEvent(Entity_Friends_Event_Active eventActive) {
        // Records a visit to an event with the viewer's role, the host's role and the event entity
        // id, each set only when present.
        Network_VisitEvent model = new Network_VisitEvent();
        if (addRole != null) {
            model.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (avatarHouse != null) {
            // 查看的角色
            model.setVisitAvatarRoleId(avatarHouse.getAvatarRoleId());
        }
        if (eventActive != null) {
            // 事件的id
            model.setVisitEventEntityId(eventActive.getAvatarEventEntityId());
        }
        RequestManager.getInstance().requestListDataByPost(getContext(), model,
                Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        // The returned dialog entries are parsed only to find the first non-blank
                        // role head address; heads ["", "x", "y"] give "x", and with none found no
                        // url is set.
                        List<Entity_DialogEntityList> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_DialogEntityList.class);

                        // The launch data matches the other Act_Unity_Event paths, plus that head
                        // address.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        EntityList entityList = new EntityList();
                        entityList.setAvatarEventEntityId(eventActive.getAvatarEventEntityId());
                        entityList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                        carryData.setEntityList(entityList);
                        Entity_EventSchemaList schemaList = new Entity_EventSchemaList();
                        schemaList.setPlaceBackground(avatarHouse.getBackgroundUrl());
                        schemaList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                        carryData.setEventSchemaList(schemaList);
                        for (int i = 0; list != null && i < list.size(); i++) {
                            if (StringUtil.isNotBlank(list.get(i).getRoleHeadUrl())) {
                                carryData.setUrl(list.get(i).getRoleHeadUrl());
                                break;
                            }
                        }
                        Entity_AvatarHouse avatarHouseData = new Entity_AvatarHouse();
                        avatarHouseData.setBackgroundUrl(avatarHouse.getBackgroundUrl());
                        carryData.setAvatarHouse(avatarHouseData);
                        carryData.setActivityType(true);
                        carryData.setTo_avatarHouse(avatarHouse);
                        carryData.setSelectFriendList(selectFriendList);
                        carryData.setRoleId(selectFriendList.getAvatarRoleId());
                        carryData.setOnlookers(false);
                        carryData.setModellingType(2);
                        // 拿到用户的缓存，给保存起来
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            carryData.setEntityUser(entityUser);
                        }

                        IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this, Act_Unity_Event.class, carryData);
                        // After the launch, the viewer's own role is queried again with type 2,
                        // which does not navigate, and the event dialogue dialog is dismissed if
                        // it is still showing.
                        network_selectByAvatarRoleId(2);
                        if (modelling_friendsDialogue_showDialog != null && modelling_friendsDialogue_showDialog.isShowing()) {
                            modelling_friendsDialogue_showDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Code "10012" opens the power dialog, whose disMiss triggers
                        // network_useApPotions; other failure codes do nothing.
                        if (responseJsonModel.getCode().equals("10012")) {

                            modelling_powerInsufficient = new Dialog_Modelling_PowerInsufficient(getContext(), addRole, new Dialog_Modelling_PowerInsufficient.OnFunctionListener() {
                                @Override
                                public void disMiss() {
                                    network_useApPotions();
                                }
                            });

                            modelling_powerInsufficient.show();
                        }
                    }


                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * 消息刷新
     *
     * @param count 会话总未读消息数
     */
    @Override
    public void updateUnread(int count) {
        // Runs for each count pushed by ConversationManagerKit while this watcher is registered.
        LogManager.i("收到了消息" + count);
        if (selectFriendList != null) {
            // The badge shows only when the selected friend's user id, in decimal, equals the IM
            // login user, the same form getSig logs in with. Counts above 99 read "99+", so 150
            // shows "99+" and 7 shows "7"; 0 hides it. Without a selection, the badge is not
            // touched.
            if (String.valueOf(selectFriendList.getUserId()).equals(V2TIMManager.getInstance().getLoginUser())) {
                if (count > 0) {
                    msg_total_unread.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        msg_total_unread.setText("99+");
                    } else {
                        msg_total_unread.setText(count + "");
                    }
                } else {
                    msg_total_unread.setVisibility(View.GONE);
                }
            } else {
                msg_total_unread.setVisibility(View.GONE);
            }
        }
    }

    private void network_useApPotions() {
        // Uses a potion for the viewer's role. On success, the power dialog closes if shown, and
        // the viewer's role is queried again with type 2, which does not navigate; failures and
        // timeouts do nothing.
        Network_UseApPotions model = new Network_UseApPotions();
        if (addRole != null) {
            model.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(),
                model, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        if (modelling_powerInsufficient != null && modelling_powerInsufficient.isShowing()) {
                            modelling_powerInsufficient.dismiss();
                        }
                        network_selectByAvatarRoleId(2);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 匹配渠道，成功后进入渠道对话界面
     */
    private void network_matchFollowChannel(int channelType, Entity_AddRole addRole,
                                            long userId, long friendRoleId) {
        // The addRole parameter shadows the field, and onClick passes the field. The user id and
        // friend role id are set only when positive, and the channel type is always set.
        Network_MatchFollowChannel model = new Network_MatchFollowChannel();
        if (addRole != null) {
            model.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        if (userId > 0) {
            model.setFriendUserId(userId);
        }

        model.setChannelType(channelType);
        if (friendRoleId > 0) {
            model.setFriendRoleId(friendRoleId);
        }

        RequestManager.getInstance().requestComDataByPost(this, model,
                Entity_Invitation_FollowChannel.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        // A channel result starts Act_Channel_User_DialogActivity for a result
                        // with request code 7788, carrying the channel and the viewer's role id.
                        Entity_Invitation_FollowChannel followChannel = (Entity_Invitation_FollowChannel) responseSupport;
                        if (followChannel != null) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setInvitation_followChannel(followChannel);
                            carryData.setRoleId(addRole.getAvatarRoleId());

                            IntentData.startNewActivityForResult(Act_Friends_Modelling_Home.this,
                                    Act_Channel_User_DialogActivity.class,
                                    carryData, 7788);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to the page queries the account
        // again.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        if (entityUser != null) {
            requestUserAccount(entityUser.getUserId());
        }
    }

    /**
     * 查看用户充值信息
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request model = new Network_selectCapitalByUserId_Request();
        model.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(this, model,
                Entity_Account.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // An account whose first-pay flag is 1 shows the first-recharge reward
                        // dialog. Because this runs on every start, the dialog appears again each
                        // time while the flag stays 1.
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            Entity_Account account = (Entity_Account) responseSupport;
                            if (account != null) {
                                // 首充奖励
                                if (account.getIsFirstPay() == 1) {
                                    Dialog_First_Flush_Reward firstFlushReward = new Dialog_First_Flush_Reward(Act_Friends_Modelling_Home.this);
                                    firstFlushReward.setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                        @Override
                                        public void onCompleted(int type) {

                                        }
                                    });
                                    firstFlushReward.show();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * 送鲜花
     *
     * @param giveType 送花类型
     */
    private void network_giveFlower(int giveType) {
        // Sends flowers to the host's role with the chosen give type.
        Network_no_Ai_GiveFlower model = new Network_no_Ai_GiveFlower();
        if (avatarHouse != null) {
            // 收花的角色
            model.setReceiveAvatarRoleId(avatarHouse.getAvatarRoleId());
        }
        model.setGiveType(giveType);
        RequestManager.getInstance().requestComDataByPost(getContext(), model,
                Entity_FriendsGive.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        Entity_FriendsGive friendsGive = (Entity_FriendsGive) responseSupport;
                        if (friendsGive != null) {
                            // On success the reward dialog opens and the feel value rises at once,
                            // without waiting for it. Picking the dialog's item replaces the
                            // bubble lines; both of its callbacks return false.
                            Dialog_Receive_Fresh_Flower dialogReceiveFreshFlower = new Dialog_Receive_Fresh_Flower(Act_Friends_Modelling_Home.this, addRole, new Dialog_Receive_Fresh_Flower.OnItemSelectedListener() {

                                @Override
                                public boolean dismiss() {
                                    return false;
                                }

                                @Override
                                public boolean onItemSelected() {
                                    pager = 0;
                                    // 展示 和 Ai对话
                                    if (interviewEventList == null) {
                                        interviewEventList = new ArrayList<>();
                                    } else {
                                        interviewEventList.clear();
                                    }
                                    if (friendsGive != null && friendsGive.getTriggerDialogList() != null && friendsGive.getTriggerDialogList().size() > 0) {
                                        interviewEventList.addAll(friendsGive.getTriggerDialogList());
                                        if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                                            tv_dialogUeContent.setVisibility(View.VISIBLE);
                                            tv_dialogUeContent.setText(interviewEventList.get(0));
                                        }
                                    }
                                    return false;
                                }
                            });
                            dialogReceiveFreshFlower.show();
                            if (avatarHouse.getToHim() != null) {
                                avatarHouse.getToHim().setFeelValue(Integer.parseInt(modelling_FriendsHome_FeelValue.getText().toString()) + friendsGive.getFeelValue());
                                modelling_FriendsHome_FeelValue.setText(avatarHouse.getToHim().getFeelValue() + "");
                            }
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 给角色点赞
     *
     * @param likedRoleId 角色的id
     */
    private void network_likeRole(long likedRoleId) {
        // Likes the given role, setting the id only when it is positive.
        Network_LikeRole model = new Network_LikeRole();
        if (likedRoleId > 0) {
            model.setLikedRoleId(likedRoleId);
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), model,
                Entity_FriendsGive.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        Entity_FriendsGive friendsGive = (Entity_FriendsGive) responseSupport;
                        if (friendsGive != null) {
                            // Success changes the label, the local flag and the icon but leaves
                            // the button enabled; the onClick guard on getIsLikeRole stops further
                            // likes.
                            tv_likeText.setText("已赞");
                            avatarHouse.setIsLikeRole(1);
                            img_modelling_like_icon.setImageResource(R.drawable.modelling_friends_home_select_like_icon);
                            // A confirm dialog follows. Its right button replaces the bubble lines
                            // with the response's trigger lines, and its left button does nothing.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                                    ConfirmDialog.DIALOG_SIMPLE,
                                    "提示", "成功为ta点赞！好感度+1",
                                    "去提升", "知道了", new ConfirmDialog
                                    .ClickListenerInterface() {
                                @Override
                                public void doRightJob() {

                                    pager = 0;
                                    // 展示 和 Ai对话
                                    if (interviewEventList == null) {
                                        interviewEventList = new ArrayList<>();
                                    } else {
                                        interviewEventList.clear();
                                    }
                                    if (friendsGive != null && friendsGive.getTriggerDialogList() != null && friendsGive.getTriggerDialogList().size() > 0) {
                                        interviewEventList.addAll(friendsGive.getTriggerDialogList());
                                        if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                                            tv_dialogUeContent.setVisibility(View.VISIBLE);
                                            tv_dialogUeContent.setText(interviewEventList.get(0));
                                        }
                                    }

                                }

                                @Override
                                public void doLeftJob() {

                                }
                            });
                            confirmDialog.show();
                            if (avatarHouse.getToHim() != null) {
                                avatarHouse.getToHim().setFeelValue(Integer.parseInt(modelling_FriendsHome_FeelValue.getText().toString()) + friendsGive.getFeelValue());
                                modelling_FriendsHome_FeelValue.setText(avatarHouse.getToHim().getFeelValue() + "");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true);

    }

    /**
     * 问问题
     * <p>
     * 在集合里面取一下值
     */
    private void network_visitInterviewEvent(Entity_SelectFriendDialogUe selectFriendDialogUe) {
        // Asks the chosen question event for answer lines. The event id is set only when positive,
        // and the argument is read directly, so it must not be null.
        Network_VisitInterviewEvent model = new Network_VisitInterviewEvent();
        if (selectFriendDialogUe.getAvatarEventId() > 0) {
            model.setAvatarEventId(selectFriendDialogUe.getAvatarEventId());
        }


        RequestManager.getInstance().requestComDataByPost(getContext(), model, String.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        // pager restarts before the lines are replaced, so the next tap on the
                        // bubble shows index 1 when a second line exists.
                        pager = 0;
                        List<String> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                String.class);
                        if (interviewEventList == null) {
                            interviewEventList = new ArrayList<>();
                        } else {
                            interviewEventList.clear();
                        }
                        if (list != null) {
                            interviewEventList.addAll(list);
                        }

                        // 显示第一条,点击获取下一个
                        if (interviewEventList != null && interviewEventList.size() > 0
                                && StringUtil.isNotBlank(interviewEventList.get(0))) {
                            tv_dialogUeContent.setVisibility(View.VISIBLE);
                            tv_dialogUeContent.setText(interviewEventList.get(0));
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }


    /**
     * 查看愿望
     */
    private void network_selectRoleWishList(long userId, long avatarRoleId) {
        // Loads the host's wishes; the role id is set only when positive.
        Network_SelectRoleWishList model = new Network_SelectRoleWishList();
        model.setUserId(userId);
        if (avatarRoleId > 0) {
            model.setAvatarRoleId(avatarRoleId);
        }
        RequestManager.getInstance().requestComDataByGet(this, model,
                Entity_WishBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        // A null body leaves the entry as it was. Otherwise the local list is
                        // rebuilt, and the entry shows with the count for one or more wishes and
                        // hides for none.
                        Entity_WishBean wishBean = (Entity_WishBean) responseSupport;
                        if (wishBean != null) {
                            if (entity_wishBeanList == null) {
                                entity_wishBeanList = new ArrayList<>();
                            } else {
                                entity_wishBeanList.clear();
                            }
                            if (wishBean.getWishList() != null) {
                                entity_wishBeanList.addAll(wishBean.getWishList());
                            }

                            if (entity_wishBeanList.size() > 0) {
                                img_ai_wish.setVisibility(View.VISIBLE);
                                tv_wishNumber.setText(entity_wishBeanList.size() + "");
                            } else {
                                img_ai_wish.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 对话框--单选题
     *
     * @param name          用户昵称
     * @param guideScene    引导，方便跳转到对应的
     * @param dialogList    数据展示页面的
     */
    private void dialogueOptionDialog(String name, int guideScene, List<DialogListBean> dialogList) {
    }

}
