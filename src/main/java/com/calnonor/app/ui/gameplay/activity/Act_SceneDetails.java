/*
 * Runs the scene-detail screen of an AI world sub-map. It copies the world, sub-map, game id and
 * launch mode from the launching intent. On every start it asks the server for the role's power
 * and action values, and, when a game id is known, joins the sub-map. The join reply sets the task
 * badge, the hang-up flag, the cover and the familiarity text, then loads the player-record list
 * that fills up to 22 fixed message bubbles. Tapping a bubble goes through bubbleClick, which
 * picks a story, copy or hang-up dialog by the record's location code. Each dialog callback that
 * returns dialogue lines stores them with isType, isMemory and avatarAiWorldOnHookExecId and calls
 * getPermissions, which checks storage access and login before passing those fields to the Unity
 * dialog activity.
 */
package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_EndHookActionResults;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_EndHook;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_MotorResults;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;
import com.calnonor.app.R;
import android.view.KeyEvent;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldGList;
import com.calnonor.app.utils.IntentData;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_MemoryRecord;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Action_Instruct;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Copy;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Explore;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Story;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleTask;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleTaskDetails;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubGameJoinResponse;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldMapSubG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUserPlayInfoList;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.webkit.MimeTypeMap;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.utils.StringUtil;
import java.net.MalformedURLException;
import java.net.URL;
import com.calnonor.app.datamodel.AvatarAiWorldOnHookInfoResponse;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookInfoG;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Motor;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.Unified_WebView_Util;
import com.calnonor.app.datamodel.AvatarAiWorldRoleStateGResponse;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleStateG;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_State_Radar;
import com.calnonor.app.ui.gameplay.dialog.Dialog_World_Charts;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import com.calnonor.app.datamodel.AiWorldMyOnHookInfoResponse;
import com.calnonor.app.networkutils.networkmodel.Network_EndOnHookG;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookStateG;
import com.calnonor.app.ui.gameplay.dialog.Dialog_End_Hook_Results;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.Act_Unity_MapExplore_DialogUe;

/**
 * The activity is its own click listener, so initListener registers this same object on every
 * tappable view and onClick tells them apart by view id. Most of the screen's state lives in
 * fields shared by the network callbacks and the dialog callbacks below. Those callbacks run later
 * and in no fixed order, so each one re-reads the fields rather than relying on values captured
 * when it was created.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    /**
     * Record handed over by the launching screen. initData reads it only when position is 1, to
     * look up that record's hang-up info straight away; otherwise it is left unused.
     */
    private UserPlayInfo userPlayInfo;

    /**
     * Root layout of the screen, kept so the custom-amount recharge dialog opened from
     * dialogRecharge can be given a view of this activity.
     */
    private ConstraintLayout rl_bg;
    /**
     * Scroll container that holds all 22 bubbles. The player-record callback makes it visible only
     * when the parsed list has at least one entry and sets it to GONE when the list comes back
     * empty.
     */
    private ScrollView sc_bubbleBg;
    private RelativeLayout rl_img_title;
    private AppCompatImageView img_sceneCover;
    private AppCompatTextView tv_ai_world;
    private ConstraintLayout cl_TitleBg;
    /**
     * Label of the "more" toggle. onClick switches its text whenever the organization and
     * memory-record rows are shown or hidden, so its text always follows that visibility.
     */
    private AppCompatTextView tv_move;
    private AppCompatTextView tv_familiarity;
    private AppCompatImageView img_familiarityTips;
    private AppCompatImageView img_move;
    /**
     * Recharge entry. The role-info reply shows it only while getVipRemainDays is 0 or less, and
     * in that case hides tv_accelerate; the two views are never visible together after a reply.
     */
    private AppCompatTextView tv_start_go;
    /**
     * Shown in place of tv_start_go when the role-info reply reports more than zero VIP days
     * remaining.
     */
    private ConstraintLayout tv_accelerate;
    private AppCompatTextView tv_ai_SceneName;
    /**
     * Current action value. Both role-info requests write it, together with tv_Action_powerAll, so
     * the pair reads like 40 and /100.
     */
    private AppCompatTextView tv_Action_power;
    /**
     * Maximum action value, written with a leading slash so it reads as the denominator next to
     * tv_Action_power.
     */
    private AppCompatTextView tv_Action_powerAll;
    private AppCompatTextView tv_ai_worldName;
    /**
     * Battery power count from the last role-info reply; both role-info requests overwrite it.
     */
    private AppCompatTextView tv_powerNumber;
    /**
     * Task badge. The join reply makes it visible with the count only when taskNum is non-null and
     * above zero, and sets it to GONE otherwise.
     */
    private AppCompatTextView tv_taskNumber;
    private AppCompatImageView img_add_action_icon;
    private AppCompatImageView img_addPower;
    private AppCompatImageView img_task;
    /**
     * Bubbles 1 to 22 each consist of a clickable container, a round head view, a name text, a
     * content text, a label image and a background image. Bubble N is always filled from, and
     * clicked through, index N-1 of userPlayInfoList.
     */
    private ConstraintLayout img_message_bubble_bg1;
    private View_CustomRoundHeadView crv_message_bubble_head1;
    private AppCompatTextView tv_creatorName1;
    private AppCompatTextView tv_stateTitle1;
    private AppCompatImageView img_leabel1;
    private ConstraintLayout img_message_bubble_bg2;
    private View_CustomRoundHeadView crv_message_bubble_head2;
    private AppCompatTextView tv_creatorName2;
    private AppCompatTextView tv_stateTitle2;
    private AppCompatImageView img_leabel2;
    private ConstraintLayout img_message_bubble_bg3;
    private View_CustomRoundHeadView crv_message_bubble_head3;
    private AppCompatTextView tv_creatorName3;
    private AppCompatTextView tv_stateTitle3;
    private AppCompatImageView img_leabel3;
    private ConstraintLayout img_message_bubble_bg4;
    private View_CustomRoundHeadView crv_message_bubble_head4;
    private AppCompatTextView tv_creatorName4;
    private AppCompatTextView tv_stateTitle4;
    private AppCompatImageView img_leabel4;
    private ConstraintLayout img_message_bubble_bg5;
    private View_CustomRoundHeadView crv_message_bubble_head5;
    private AppCompatTextView tv_creatorName5;
    private AppCompatTextView tv_stateTitle5;
    private AppCompatImageView img_leabel5;
    private ConstraintLayout img_message_bubble_bg6;
    private View_CustomRoundHeadView crv_message_bubble_head6;
    private AppCompatTextView tv_creatorName6;
    private AppCompatTextView tv_stateTitle6;
    private AppCompatImageView img_leabel6;
    private ConstraintLayout img_message_bubble_bg7;
    private View_CustomRoundHeadView crv_message_bubble_head7;
    private AppCompatTextView tv_creatorName7;
    private AppCompatTextView tv_stateTitle7;
    private AppCompatImageView img_leabel7;
    private ConstraintLayout img_message_bubble_bg8;
    private View_CustomRoundHeadView crv_message_bubble_head8;
    private AppCompatTextView tv_creatorName8;
    private AppCompatTextView tv_stateTitle8;
    private AppCompatImageView img_leabel8;
    private ConstraintLayout img_message_bubble_bg9;
    private View_CustomRoundHeadView crv_message_bubble_head9;
    private AppCompatTextView tv_creatorName9;
    private AppCompatTextView tv_stateTitle9;
    private AppCompatImageView img_leabel9;
    private ConstraintLayout img_message_bubble_bg10;
    private View_CustomRoundHeadView crv_message_bubble_head10;
    private AppCompatTextView tv_creatorName10;
    private AppCompatTextView tv_stateTitle10;
    private AppCompatImageView img_leabel10;
    /**
     * Containers for bubbles 11 to 22 are declared together here, and their other views further
     * down; they follow the same index rule as bubbles 1 to 10.
     */
    private ConstraintLayout img_message_bubble_bg11;
    private ConstraintLayout img_message_bubble_bg12;
    private ConstraintLayout img_message_bubble_bg13;
    private ConstraintLayout img_message_bubble_bg14;
    private ConstraintLayout img_message_bubble_bg15;
    private ConstraintLayout img_message_bubble_bg16;
    private ConstraintLayout img_message_bubble_bg17;
    private ConstraintLayout img_message_bubble_bg18;
    private ConstraintLayout img_message_bubble_bg19;
    private ConstraintLayout img_message_bubble_bg20;
    private ConstraintLayout img_message_bubble_bg21;
    private ConstraintLayout img_message_bubble_bg22;
    /**
     * Background images of bubbles 11 to 22. showCoverN swaps them between the end-hook drawable
     * and the normal bubble drawable, depending on whether the record is the user's own finished
     * hang-up.
     */
    private AppCompatImageView img_bubble_bg11;
    private AppCompatImageView img_bubble_bg12;
    private AppCompatImageView img_bubble_bg13;
    private AppCompatImageView img_bubble_bg14;
    private AppCompatImageView img_bubble_bg15;
    private AppCompatImageView img_bubble_bg16;
    private AppCompatImageView img_bubble_bg17;
    private AppCompatImageView img_bubble_bg18;
    private AppCompatImageView img_bubble_bg19;
    private AppCompatImageView img_bubble_bg20;
    private AppCompatImageView img_bubble_bg21;
    private AppCompatImageView img_bubble_bg22;
    private View_CustomRoundHeadView crv_message_bubble_head11;
    private AppCompatTextView tv_creatorName11;
    private AppCompatTextView tv_stateTitle11;
    private AppCompatImageView img_leabel11;
    private View_CustomRoundHeadView crv_message_bubble_head12;
    private AppCompatTextView tv_creatorName12;
    private AppCompatTextView tv_stateTitle12;
    private AppCompatImageView img_leabel12;
    private View_CustomRoundHeadView crv_message_bubble_head13;
    private AppCompatTextView tv_creatorName13;
    private AppCompatTextView tv_stateTitle13;
    private AppCompatImageView img_leabel13;
    private View_CustomRoundHeadView crv_message_bubble_head14;
    private AppCompatTextView tv_creatorName14;
    private AppCompatTextView tv_stateTitle14;
    private AppCompatImageView img_leabel14;
    private View_CustomRoundHeadView crv_message_bubble_head15;
    private AppCompatTextView tv_creatorName15;
    private AppCompatTextView tv_stateTitle15;
    private AppCompatImageView img_leabel15;
    private View_CustomRoundHeadView crv_message_bubble_head16;
    private AppCompatTextView tv_creatorName16;
    private AppCompatTextView tv_stateTitle16;
    private AppCompatImageView img_leabel16;
    private View_CustomRoundHeadView crv_message_bubble_head17;
    private AppCompatTextView tv_creatorName17;
    private AppCompatTextView tv_stateTitle17;
    private AppCompatImageView img_leabel17;
    private View_CustomRoundHeadView crv_message_bubble_head18;
    private AppCompatTextView tv_creatorName18;
    private AppCompatTextView tv_stateTitle18;
    private AppCompatImageView img_leabel18;
    private View_CustomRoundHeadView crv_message_bubble_head19;
    private AppCompatTextView tv_creatorName19;
    private AppCompatTextView tv_stateTitle19;
    private AppCompatImageView img_leabel19;
    private View_CustomRoundHeadView crv_message_bubble_head20;
    private AppCompatTextView tv_creatorName20;
    private AppCompatTextView tv_stateTitle20;
    private AppCompatImageView img_leabel20;
    private View_CustomRoundHeadView crv_message_bubble_head21;
    private AppCompatTextView tv_creatorName21;
    private AppCompatTextView tv_stateTitle21;
    private AppCompatImageView img_leabel21;
    private View_CustomRoundHeadView crv_message_bubble_head22;
    private AppCompatTextView tv_creatorName22;
    private AppCompatTextView tv_stateTitle22;
    private AppCompatImageView img_leabel22;
    private AppCompatImageView img_bubble_bg1;
    private AppCompatImageView img_bubble_bg2;
    private AppCompatImageView img_bubble_bg3;
    private AppCompatImageView img_bubble_bg4;
    private AppCompatImageView img_bubble_bg5;
    private AppCompatImageView img_bubble_bg6;
    private AppCompatImageView img_bubble_bg7;
    private AppCompatImageView img_bubble_bg8;
    private AppCompatImageView img_bubble_bg9;
    private AppCompatImageView img_bubble_bg10;
    /**
     * Action-instruct button. Its color filter is grayscale while the sub-map's onHook flag is 1
     * and full color otherwise, so the icon mirrors the same flag that blocks a second hang-up in
     * onClick.
     */
    private AppCompatImageView img_instruct;
    private AppCompatImageView img_explore;
    private AppCompatImageView img_show_friendsIcon;
    /**
     * Friend filter toggle, starting as true, which pairs with isFriend 0. Each tap on
     * img_show_hook flips both fields together, so the two always agree.
     */
    private boolean isShowFriends = true;
    private AppCompatImageView img_show_hook;
    /**
     * World list filled by network_selectAiWorldGList and forwarded to Act_JoinGame; the callback
     * clears and refills it on each success.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private LinearLayout ll_map_stateBg;
    /**
     * Player records behind the bubbles. Each successful list request with a non-null result
     * replaces its contents, and bubble N reads index N-1 when it is drawn or tapped.
     */
    private List<UserPlayInfo> userPlayInfoList = new ArrayList<>();
    private LinearLayout ll_organizationsBg;
    private LinearLayout ll_friendsBg;
    private LinearLayout ll_moreBg;
    private LinearLayout ll_memory_recordBg;
    /**
     * Launch mode taken from the intent. Only the value 1 has an effect here: it makes initData
     * request the hang-up info of the passed record.
     */
    private int position;
    private long avatarWorldId;
    /**
     * Game id of the role on this map, taken from the piaDramaId slot of the launch data. Requests
     * attach it only when it is above zero, and showCoverN and the hang-up paths compare each
     * record's game id with it to tell the user's own records from others'.
     */
    private long avatarAiWorldGameId;
    /**
     * Selected role read from shared preferences in getCurrentIntent. Its role id scopes both
     * role-info requests, and it is passed along to most dialogs and launched screens; it stays
     * null when no launch data arrived.
     */
    private Entity_AddRole addRole;
    /**
     * Current sub-map. Its onHook flag gates the instruct, story and copy actions. The join reply,
     * the instruct callback and network_endOnHookG each overwrite that flag.
     */
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    private View_CustomRoundHeadView crv_vc_Img;
    private AppCompatImageView img_map_vip;
    /**
     * Friend filter sent with every player-record request: 0 while friends are shown, 1 after the
     * user hides them.
     */
    private int isFriend = 0;
    /**
     * Dialogue lines for the next Unity launch. Every dialog callback clears and refills this same
     * list and then calls getPermissions, which passes the list on. A later callback therefore
     * replaces lines that were not yet launched.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    /**
     * Kept in a field so that network_findRoleInfoG can push a new power value into the dialog
     * while it is showing. Only the hang-up-info path assigns it.
     */
    private Dialog_RoleMap_EndHook dialogRoleMapEndHook = null;
    /**
     * Kept for the same power refresh. Only the already-helped branch of network_findOnHookInfoG
     * assigns it; the result dialog opened from Dialog_RoleMap_Motor is not stored here.
     */
    private Dialog_RoleMap_MotorResults dialogRoleMapMotorResults = null;
    /**
     * Checked by network_findRoleInfoG for the power refresh. No path in this class assigns it, so
     * the check sees null unless something else sets it.
     */
    private Dialog_EndHookActionResults dialogEndHookActionResults = null;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * Sent as the position of the Unity launch data. Every path sets it to 0, except the
     * memory-record dialog, which supplies its own value.
     */
    private int isMemory;
    /**
     * Sent as the function code of the Unity launch data. Story paths set 1, copy paths 2, hang-up
     * result paths 3 and explore 4; the memory-record dialog passes its own value.
     */
    private int isType;
    /**
     * Id attached as avatarWorldId to the Unity launch, but only when it is above zero. Each path
     * overwrites it from its own source before calling getPermissions: a task-complete id, an
     * explore id, an instance game id, an npc id or a hang-up exec id.
     */
    private long avatarAiWorldOnHookExecId;
    /**
     * Last role-info reply. dialogRecharge and the hang-up result dialogs read getPower from it
     * without a null check, so those paths need one of the role-info requests to have succeeded
     * first.
     */
    private AvatarAiWorldRoleInfoGResponse response;
    /**
     * Static ornament frame, loaded with Glide when the ornament URL does not end in svga.
     */
    private AppCompatImageView player_headImg_pendan;
    /**
     * Animated ornament frame, used when the ornament URL's extension is svga. The role-info reply
     * shows exactly one of the two frame views.
     */
    private SVGAImageView svg_head_portrait;

    /**
     * Copies the launch data into fields. Without an INTENT_MODEL extra every field keeps its
     * default: avatarAiWorldGameId stays 0, so onStart skips the join request, and the two name
     * texts stay unset in initData.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_CarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_CarryData != null) {
            // The role comes from shared preferences, not from the intent, and it is read only
            // when launch data exists.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            // The game id travels in the carry object's piaDramaId slot. Every later request reads
            // it from avatarAiWorldGameId.
            avatarAiWorldGameId = baseIntent_CarryData.getPiaDramaId();
            aiWorldMapSubGResponse = baseIntent_CarryData.getAiWorldMapSubGResponse();
            avatarAiWorldGResponse = baseIntent_CarryData.getAvatarAiWorldGResponse();
            // position decides whether initData opens the passed record's hang-up info at once;
            // only the value 1 does.
            position = baseIntent_CarryData.getPosition();
            avatarWorldId = baseIntent_CarryData.getAvatarWorldId();
            userPlayInfo = baseIntent_CarryData.getUserPlayInfo();
        }
    }


/***
 * AI未来场景探索-场景详情界面
 */


    @Override
    protected void initView() {
        // Hands the activity to the base class's addActivity before any view is bound.
        addActivity(this);

        // Every view used later is bound here. The listeners and network callbacks use these
        // fields without null checks, so each id must exist in act_scene_details.
        rl_bg                                   = findViewById(R.id.rl_bg);
        tv_familiarity                          = findViewById(R.id.tv_familiarity);
        img_familiarityTips                     = findViewById(R.id.img_familiarityTips);
        img_task                                = findViewById(R.id.img_task);
        img_instruct                            = findViewById(R.id.img_instruct);
        tv_taskNumber                           = findViewById(R.id.tv_taskNumber);
        ll_map_stateBg                          = findViewById(R.id.ll_map_stateBg);
        ll_friendsBg                            = findViewById(R.id.ll_friendsBg);
        img_sceneCover                          = findViewById(R.id.img_sceneCover);
        tv_ai_worldName                         = findViewById(R.id.tv_ai_worldName);
        tv_ai_SceneName                         = findViewById(R.id.tv_ai_SceneName);
        tv_powerNumber                          = findViewById(R.id.tv_powerNumber);
        tv_Action_power                         = findViewById(R.id.tv_Action_power);
        tv_Action_powerAll                      = findViewById(R.id.tv_Action_powerAll);
        crv_vc_Img                              = findViewById(R.id.crv_vc_Img);
        img_explore                             = findViewById(R.id.img_explore);
        img_show_hook                           = findViewById(R.id.img_show_hook);
        img_show_friendsIcon                    = findViewById(R.id.img_show_friendsIcon);
        img_map_vip                             = findViewById(R.id.img_map_vip);
        img_addPower                            = findViewById(R.id.img_addPower);
        ll_moreBg                               = findViewById(R.id.ll_moreBg);
        ll_organizationsBg                      = findViewById(R.id.ll_organizationsBg);
        ll_memory_recordBg                      = findViewById(R.id.ll_memory_recordBg);
        tv_start_go                             = findViewById(R.id.tv_start_go);
        tv_accelerate                           = findViewById(R.id.tv_accelerate);
        img_move                                = findViewById(R.id.img_move);
        tv_move                                 = findViewById(R.id.tv_move);
        cl_TitleBg                              = findViewById(R.id.cl_TitleBg);
        // Alpha runs from 0 to 255, so 230 leaves the title background about 90 percent opaque.
        // The call changes the drawable that getBackground returns for this view.
        cl_TitleBg.getBackground().setAlpha(230);                               //背景设置透明度
        img_add_action_icon                     = findViewById(R.id.img_add_action_icon);
        rl_img_title                            = findViewById(R.id.rl_img_title);
        sc_bubbleBg                             = findViewById(R.id.sc_bubbleBg);
        tv_ai_world                             = findViewById(R.id.tv_ai_world);
        player_headImg_pendan                   = findViewById(R.id.player_headImg_pendan);
        svg_head_portrait                       = findViewById(R.id.svg_head_portrait);
        // Bubble views are bound in groups of five per index, one group per bubble number.
        // showCoverN, showBubbleInfoN and the click cases all rely on all 22 groups being present.
        img_message_bubble_bg1                  = findViewById(R.id.img_message_bubble_bg1);
        crv_message_bubble_head1                = findViewById(R.id.crv_message_bubble_head1);
        img_leabel1                             = findViewById(R.id.img_leabel1);
        tv_stateTitle1                          = findViewById(R.id.tv_stateTitle1);
        tv_creatorName1                         = findViewById(R.id.tv_creatorName1);
        img_message_bubble_bg2                  = findViewById(R.id.img_message_bubble_bg2);
        crv_message_bubble_head2                = findViewById(R.id.crv_message_bubble_head2);
        img_leabel2                             = findViewById(R.id.img_leabel2);
        tv_stateTitle2                          = findViewById(R.id.tv_stateTitle2);
        tv_creatorName2                         = findViewById(R.id.tv_creatorName2);
        img_message_bubble_bg3                  = findViewById(R.id.img_message_bubble_bg3);
        crv_message_bubble_head3                = findViewById(R.id.crv_message_bubble_head3);
        img_leabel3                             = findViewById(R.id.img_leabel3);
        tv_stateTitle3                          = findViewById(R.id.tv_stateTitle3);
        tv_creatorName3                         = findViewById(R.id.tv_creatorName3);
        img_message_bubble_bg4                  = findViewById(R.id.img_message_bubble_bg4);
        crv_message_bubble_head4                = findViewById(R.id.crv_message_bubble_head4);
        img_leabel4                             = findViewById(R.id.img_leabel4);
        tv_stateTitle4                          = findViewById(R.id.tv_stateTitle4);
        tv_creatorName4                         = findViewById(R.id.tv_creatorName4);
        img_message_bubble_bg5                  = findViewById(R.id.img_message_bubble_bg5);
        crv_message_bubble_head5                = findViewById(R.id.crv_message_bubble_head5);
        img_leabel5                             = findViewById(R.id.img_leabel5);
        tv_stateTitle5                          = findViewById(R.id.tv_stateTitle5);
        tv_creatorName5                         = findViewById(R.id.tv_creatorName5);
        img_message_bubble_bg6                  = findViewById(R.id.img_message_bubble_bg6);
        crv_message_bubble_head6                = findViewById(R.id.crv_message_bubble_head6);
        img_leabel6                             = findViewById(R.id.img_leabel6);
        tv_stateTitle6                          = findViewById(R.id.tv_stateTitle6);
        tv_creatorName6                         = findViewById(R.id.tv_creatorName6);
        img_message_bubble_bg7                  = findViewById(R.id.img_message_bubble_bg7);
        crv_message_bubble_head7                = findViewById(R.id.crv_message_bubble_head7);
        img_leabel7                             = findViewById(R.id.img_leabel7);
        tv_stateTitle7                          = findViewById(R.id.tv_stateTitle7);
        tv_creatorName7                         = findViewById(R.id.tv_creatorName7);
        img_message_bubble_bg8                  = findViewById(R.id.img_message_bubble_bg8);
        crv_message_bubble_head8                = findViewById(R.id.crv_message_bubble_head8);
        img_leabel8                             = findViewById(R.id.img_leabel8);
        tv_stateTitle8                          = findViewById(R.id.tv_stateTitle8);
        tv_creatorName8                         = findViewById(R.id.tv_creatorName8);
        img_message_bubble_bg9                  = findViewById(R.id.img_message_bubble_bg9);
        crv_message_bubble_head9                = findViewById(R.id.crv_message_bubble_head9);
        img_leabel9                             = findViewById(R.id.img_leabel9);
        tv_stateTitle9                          = findViewById(R.id.tv_stateTitle9);
        tv_creatorName9                         = findViewById(R.id.tv_creatorName9);
        img_message_bubble_bg10                 = findViewById(R.id.img_message_bubble_bg10);
        crv_message_bubble_head10               = findViewById(R.id.crv_message_bubble_head10);
        img_leabel10                            = findViewById(R.id.img_leabel10);
        tv_stateTitle10                         = findViewById(R.id.tv_stateTitle10);
        tv_creatorName10                        = findViewById(R.id.tv_creatorName10);
        img_message_bubble_bg11                 = findViewById(R.id.img_message_bubble_bg11);
        crv_message_bubble_head11               = findViewById(R.id.crv_message_bubble_head11);
        img_leabel11                            = findViewById(R.id.img_leabel11);
        tv_stateTitle11                         = findViewById(R.id.tv_stateTitle11);
        tv_creatorName11                        = findViewById(R.id.tv_creatorName11);
        img_message_bubble_bg12                 = findViewById(R.id.img_message_bubble_bg12);
        crv_message_bubble_head12               = findViewById(R.id.crv_message_bubble_head12);
        img_leabel12                            = findViewById(R.id.img_leabel12);
        tv_stateTitle12                         = findViewById(R.id.tv_stateTitle12);
        tv_creatorName12                        = findViewById(R.id.tv_creatorName12);
        img_message_bubble_bg13                 = findViewById(R.id.img_message_bubble_bg13);
        crv_message_bubble_head13               = findViewById(R.id.crv_message_bubble_head13);
        img_leabel13                            = findViewById(R.id.img_leabel13);
        tv_stateTitle13                         = findViewById(R.id.tv_stateTitle13);
        tv_creatorName13                        = findViewById(R.id.tv_creatorName13);
        img_message_bubble_bg14                 = findViewById(R.id.img_message_bubble_bg14);
        crv_message_bubble_head14               = findViewById(R.id.crv_message_bubble_head14);
        img_leabel14                            = findViewById(R.id.img_leabel14);
        tv_stateTitle14                         = findViewById(R.id.tv_stateTitle14);
        tv_creatorName14                        = findViewById(R.id.tv_creatorName14);
        img_message_bubble_bg15                 = findViewById(R.id.img_message_bubble_bg15);
        crv_message_bubble_head15               = findViewById(R.id.crv_message_bubble_head15);
        img_leabel15                            = findViewById(R.id.img_leabel15);
        tv_stateTitle15                         = findViewById(R.id.tv_stateTitle15);
        tv_creatorName15                        = findViewById(R.id.tv_creatorName15);
        img_message_bubble_bg16                 = findViewById(R.id.img_message_bubble_bg16);
        crv_message_bubble_head16               = findViewById(R.id.crv_message_bubble_head16);
        img_leabel16                            = findViewById(R.id.img_leabel16);
        tv_stateTitle16                         = findViewById(R.id.tv_stateTitle16);
        tv_creatorName16                        = findViewById(R.id.tv_creatorName16);
        img_message_bubble_bg17                 = findViewById(R.id.img_message_bubble_bg17);
        crv_message_bubble_head17               = findViewById(R.id.crv_message_bubble_head17);
        img_leabel17                            = findViewById(R.id.img_leabel17);
        tv_stateTitle17                         = findViewById(R.id.tv_stateTitle17);
        tv_creatorName17                        = findViewById(R.id.tv_creatorName17);
        img_message_bubble_bg18                 = findViewById(R.id.img_message_bubble_bg18);
        crv_message_bubble_head18               = findViewById(R.id.crv_message_bubble_head18);
        img_leabel18                            = findViewById(R.id.img_leabel18);
        tv_stateTitle18                         = findViewById(R.id.tv_stateTitle18);
        tv_creatorName18                        = findViewById(R.id.tv_creatorName18);
        img_message_bubble_bg19                 = findViewById(R.id.img_message_bubble_bg19);
        crv_message_bubble_head19               = findViewById(R.id.crv_message_bubble_head19);
        img_leabel19                            = findViewById(R.id.img_leabel19);
        tv_stateTitle19                         = findViewById(R.id.tv_stateTitle19);
        tv_creatorName19                        = findViewById(R.id.tv_creatorName19);
        img_message_bubble_bg20                 = findViewById(R.id.img_message_bubble_bg20);
        crv_message_bubble_head20               = findViewById(R.id.crv_message_bubble_head20);
        img_leabel20                            = findViewById(R.id.img_leabel20);
        tv_stateTitle20                         = findViewById(R.id.tv_stateTitle20);
        tv_creatorName20                        = findViewById(R.id.tv_creatorName20);
        img_message_bubble_bg21                 = findViewById(R.id.img_message_bubble_bg21);
        crv_message_bubble_head21               = findViewById(R.id.crv_message_bubble_head21);
        img_leabel21                            = findViewById(R.id.img_leabel21);
        tv_stateTitle21                         = findViewById(R.id.tv_stateTitle21);
        tv_creatorName21                        = findViewById(R.id.tv_creatorName21);
        img_message_bubble_bg22                 = findViewById(R.id.img_message_bubble_bg22);
        crv_message_bubble_head22               = findViewById(R.id.crv_message_bubble_head22);
        img_leabel22                            = findViewById(R.id.img_leabel22);
        tv_stateTitle22                         = findViewById(R.id.tv_stateTitle22);
        tv_creatorName22                        = findViewById(R.id.tv_creatorName22);
        // Background images are bound separately from their containers, so showCoverN can swap the
        // drawable without touching the container's click handling or visibility.
        img_bubble_bg1                          = findViewById(R.id.img_bubble_bg1);
        img_bubble_bg2                          = findViewById(R.id.img_bubble_bg2);
        img_bubble_bg3                          = findViewById(R.id.img_bubble_bg3);
        img_bubble_bg4                          = findViewById(R.id.img_bubble_bg4);
        img_bubble_bg5                          = findViewById(R.id.img_bubble_bg5);
        img_bubble_bg6                          = findViewById(R.id.img_bubble_bg6);
        img_bubble_bg7                          = findViewById(R.id.img_bubble_bg7);
        img_bubble_bg8                          = findViewById(R.id.img_bubble_bg8);
        img_bubble_bg9                          = findViewById(R.id.img_bubble_bg9);
        img_bubble_bg10                         = findViewById(R.id.img_bubble_bg10);
        img_bubble_bg11                         = findViewById(R.id.img_bubble_bg11);
        img_bubble_bg12                         = findViewById(R.id.img_bubble_bg12);
        img_bubble_bg13                         = findViewById(R.id.img_bubble_bg13);
        img_bubble_bg14                         = findViewById(R.id.img_bubble_bg14);
        img_bubble_bg15                         = findViewById(R.id.img_bubble_bg15);
        img_bubble_bg16                         = findViewById(R.id.img_bubble_bg16);
        img_bubble_bg17                         = findViewById(R.id.img_bubble_bg17);
        img_bubble_bg18                         = findViewById(R.id.img_bubble_bg18);
        img_bubble_bg19                         = findViewById(R.id.img_bubble_bg19);
        img_bubble_bg20                         = findViewById(R.id.img_bubble_bg20);
        img_bubble_bg21                         = findViewById(R.id.img_bubble_bg21);
        img_bubble_bg22                         = findViewById(R.id.img_bubble_bg22);
    }


/**
 * 场景详情
 */




    @Override
    protected void initData() {
        // Position 1 means the screen was opened for one specific record, so that record's hang-up
        // info is requested at once. This needs getCurrentIntent to have filled userPlayInfo and
        // position first.
        if (position == 1) {
            if (userPlayInfo != null) {
                network_findOnHookInfoG(userPlayInfo);
            }
        }
        // The world name is set only when a world came with the launch data; otherwise the
        // layout's text stays.
        if (avatarAiWorldGResponse != null) {
            tv_ai_worldName.setText(avatarAiWorldGResponse.getWorldName());
        }

        // The scene name comes from the sub-map's subName, which is set only when a sub-map came
        // with the launch data.
        if (aiWorldMapSubGResponse != null) {
            tv_ai_SceneName.setText(aiWorldMapSubGResponse.getSubName());
        }
    }


    /**
     * Routes every tappable view to onClick. The friend toggle listens on img_show_hook, while
     * onClick swaps the icon shown on img_show_friendsIcon.
     */
    @Override
    protected void initListener() {
        tv_familiarity.setOnClickListener(this);
        img_addPower.setOnClickListener(this);
        img_familiarityTips.setOnClickListener(this);
        img_task.setOnClickListener(this);
        img_instruct.setOnClickListener(this);
        img_explore.setOnClickListener(this);
        ll_map_stateBg.setOnClickListener(this);
        ll_friendsBg.setOnClickListener(this);
        img_show_hook.setOnClickListener(this);
        ll_moreBg.setOnClickListener(this);
        tv_ai_world.setOnClickListener(this);
        tv_start_go.setOnClickListener(this);
        tv_ai_worldName.setOnClickListener(this);
        ll_memory_recordBg.setOnClickListener(this);
        ll_organizationsBg.setOnClickListener(this);
        img_add_action_icon.setOnClickListener(this);
        rl_img_title.setOnClickListener(this);
        // All 22 bubble containers are registered up front, whatever their visibility. onClick
        // maps bubble N to userPlayInfoList index N-1.
        img_message_bubble_bg1.setOnClickListener(this);
        img_message_bubble_bg2.setOnClickListener(this);
        img_message_bubble_bg3.setOnClickListener(this);
        img_message_bubble_bg4.setOnClickListener(this);
        img_message_bubble_bg5.setOnClickListener(this);
        img_message_bubble_bg6.setOnClickListener(this);
        img_message_bubble_bg7.setOnClickListener(this);
        img_message_bubble_bg8.setOnClickListener(this);
        img_message_bubble_bg9.setOnClickListener(this);
        img_message_bubble_bg10.setOnClickListener(this);
        img_message_bubble_bg11.setOnClickListener(this);
        img_message_bubble_bg12.setOnClickListener(this);
        img_message_bubble_bg13.setOnClickListener(this);
        img_message_bubble_bg14.setOnClickListener(this);
        img_message_bubble_bg15.setOnClickListener(this);
        img_message_bubble_bg16.setOnClickListener(this);
        img_message_bubble_bg17.setOnClickListener(this);
        img_message_bubble_bg18.setOnClickListener(this);
        img_message_bubble_bg19.setOnClickListener(this);
        img_message_bubble_bg20.setOnClickListener(this);
        img_message_bubble_bg21.setOnClickListener(this);
        img_message_bubble_bg22.setOnClickListener(this);
    }

    /**
     * Loads the world list and, on success, opens Act_JoinGame with it. Failure and timeout
     * callbacks are empty, so a failed request leaves the screen as it is.
     */
    private void network_selectAiWorldGList(){
        Network_SelectAiWorldGList network_selectAiWorldGList = new Network_SelectAiWorldGList();
        // Page 1 and page size -1 are sent as they are; what the server returns for that size is
        // up to the server.
        network_selectAiWorldGList.setPageNum(1);
        network_selectAiWorldGList.setPageSize(-1);
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiWorldGList,
                AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel,
                                          Object responseSupport, String content) {
                        // The callback passes the data payload untyped, so it is written back to
                        // JSON text and parsed again as a list of AvatarAiWorldGResponse.
                        List<AvatarAiWorldGResponse> listAiWorld = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarAiWorldGResponse.class);
                        // The list is cleared rather than replaced when it already exists. A null
                        // parse result then leaves it empty instead of holding the previous
                        // worlds.
                        if (avatarAiWorldGResponseList ==null){
                            avatarAiWorldGResponseList = new ArrayList<>();
                        }else {
                            avatarAiWorldGResponseList.clear();
                        }

                        if (listAiWorld != null) {
                            avatarAiWorldGResponseList.addAll(listAiWorld);
                        }
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        // The role is attached only when one was read in getCurrentIntent.
                        if (addRole!=null){
                            baseIntent_carryData.setAddRole(addRole);
                        }
                        // The world list is attached only when a current world is known, whereas
                        // the current world itself is attached even when it is null.
                        if (avatarAiWorldGResponse!=null){
                            baseIntent_carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                        }
                        baseIntent_carryData.setPosition(0);
                        // Opened for a result. This class's onActivityResult only logs the request
                        // code, so nothing here reacts to the join screen's outcome.
                        IntentData.startNewActivityForResult(Act_SceneDetails.this, Act_JoinGame.class, baseIntent_carryData);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel,
                                          Object responseSupport, String content) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Back closes the screen with result code 200, the same result that tapping the world name
     * returns. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setResult(200);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

/**
 * 场景详情
 */






    /**
     * 用户信息集合
     */



    @Override
    public void onClick(View v) {
        // One switch on the clicked view's id handles every tappable view; each case ends with
        // break, so exactly one action runs per tap.
        switch (v.getId()) {
            case R.id.img_instruct://行动指令
                // A second hang-up is refused: while the sub-map's onHook flag is 1, instruct
                // shows a toast and returns before any dialog is built.
                if (aiWorldMapSubGResponse.getOnHook()==1){
                    ToastUtil.toastLongMessage("你还在挂机中哦，不可以重复挂机啦");
                    return;
                }
                Dialog_RoleMap_Action_Instruct dialogRoleMapActionInstruct = new Dialog_RoleMap_Action_Instruct(this, aiWorldMapSubGResponse,avatarAiWorldGameId, new Dialog_RoleMap_Action_Instruct.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(AiWorldTaskGameResponse aiWorldTaskGameResponse) {
                        // Selecting a task returns false and does nothing else here.
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int power) {
                        // Sets the hang-up flag locally as soon as the dialog reports a play, so
                        // the instruct gate above and the story and copy gates take effect before
                        // any server reply arrives.
                        aiWorldMapSubGResponse.setOnHook(1);



                        // Saturation 0 turns the icon grayscale and 1 restores full color. The
                        // flag was set to 1 just above, so the grayscale branch is the one taken.
                        ColorMatrix cm = new ColorMatrix();
                        if (aiWorldMapSubGResponse.getOnHook()==1){
                            cm.setSaturation(0.0f);
                        }else{
                            cm.setSaturation(1.0f);
                        }
                        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                        // 设置颜色矩阵
                        img_instruct.setColorFilter(cf);

                        // Reloads the player records with the current friend filter, so the new
                        // hang-up shows among the bubbles.
                        network_selectUserPlayInfoList(isFriend);
                        return false;
                    }


                });
                dialogRoleMapActionInstruct.show();

                break;
            case R.id.img_explore://探索
                Dialog_RoleMap_Explore dialogRoleExplore = new Dialog_RoleMap_Explore(this, aiWorldMapSubGResponse, avatarAiWorldGameId, new Dialog_RoleMap_Explore.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseList, long avatarAiWorldExploreId) {
                        // The explore id from the dialog becomes the id attached to the Unity
                        // launch.
                        avatarAiWorldOnHookExecId = avatarAiWorldExploreId;

                        // Clear, then refill: the dialog's lines replace any lines left from an
                        // earlier path.
                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (avatarAiWorldTaskInstanceDialogResponseList != null && avatarAiWorldTaskInstanceDialogResponseList.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldTaskInstanceDialogResponseList);

                        }
                        // A non-empty list starts playback with isType 4 and isMemory 0. An empty
                        // or null list shows a toast asking to try again later, and nothing is
                        // launched.
                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            isMemory = 0;
                            isType = 4;
                            getPermissions();

                        } else {
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int power) {
                        // power 0 opens the action-power top-up dialog and power 1 the battery
                        // dialog; any other value does nothing.
                        if (power == 0) {//充能
                            Dialog_Add_ActionPower dialogAddActionPower = new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int flag) {
                                    // Flag 1 re-queries role info to show the restored values.
                                    // Flag 2 opens the shop on a named tab with position 1 and
                                    // request code 7788, which onActivityResult only logs.
                                    if (flag == 1) {
                                        network_findRoleInfoGPower();
                                    }else if (flag==2){//去商店
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setShopMain_name("签到");
                                        data.setPosition(1);
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                                    }
                                    return false;
                                }
                            });
                            dialogAddActionPower.show();
                        } else if (power == 1) {
                            Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                                    // Flag 1 spends one battery through network_useBattery. Flag 2
                                    // opens the recharge dialog, which reads response, so a
                                    // role-info reply must already be stored.
                                    if (flag == 1) {//余额购买
                                        network_useBattery();
                                    } else if (flag == 2) {//余额不足   跳充值界面
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            });
                            dialogAiWorldPower.show();
                        }
                        return false;
                    }
                });
                dialogRoleExplore.show();
                break;
            case R.id.img_task://任务
                // The task dialog reports one task. Type 1 opens task details, type 2 a story and
                // type 3 a copy; any other type does nothing.
                Dialog_RoleTask dialogRoleTaskTemp = new Dialog_RoleTask(this, avatarAiWorldGameId, new Dialog_RoleTask.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(AiWorldTaskGameResponse aiWorldTaskGameResponse) {
                        if (aiWorldTaskGameResponse.getTaskType() == 1) {
                            new Dialog_RoleTaskDetails(Act_SceneDetails.this, aiWorldTaskGameResponse, avatarAiWorldGameId, new Dialog_RoleTaskDetails.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(AiWorldTaskGameResponse aiWorldTaskGameResponseTemp) {
                                    // Joining is requested only when the details dialog returns a
                                    // task. The join reply refreshes the badge, the hang-up flag,
                                    // the cover and the bubbles.
                                    if (aiWorldTaskGameResponseTemp != null) {
                                        network_joinAiWorldMapSubG();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onItemSelectedPlay(int power) {
                                    return false;
                                }
                            }).show();
                        } else if (aiWorldTaskGameResponse.getTaskType() == 2) {//② 对话
                            // Stories are blocked with a toast while the sub-map is hung up
                            // (onHook 1), the same gate that bubbleClick applies.
                            if (aiWorldMapSubGResponse.getOnHook()==1){
                                ToastUtil.toastLongMessage("挂机中");
                            }else {
                                // A fresh record carrying only the task-complete id is all the
                                // story dialog receives. The same id is stored as the Unity launch
                                // id before the dialog opens.
                                UserPlayInfo userPlayInfoTemp = new UserPlayInfo();
                                userPlayInfoTemp.setAvatarAiWorldTaskCompleteGameId(aiWorldTaskGameResponse.getAvatarAiWorldTaskCompleteGameId());
                                avatarAiWorldOnHookExecId = aiWorldTaskGameResponse.getAvatarAiWorldTaskCompleteGameId();
                                Dialog_RoleMap_Story  dialogRoleMapStory =new Dialog_RoleMap_Story(Act_SceneDetails.this, userPlayInfoTemp,  new Dialog_RoleMap_Story.OnItemSelectedListener() {
                                    @Override
                                     public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses) {
                                        if (avatarAiWorldDialogResponseList == null) {
                                            avatarAiWorldDialogResponseList = new ArrayList<>();
                                        } else {
                                            avatarAiWorldDialogResponseList.clear();
                                        }
                                        if (avatarAiWorldDialogResponses != null) {
                                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);

                                        }
                                        // isType 1 marks story playback. An empty list shows a
                                        // toast saying no dialogue was generated.
                                        if (avatarAiWorldDialogResponseList.size() > 0) {
                                            isMemory = 0;
                                            isType = 1;

                                            getPermissions();
                                        } else {
                                            ToastUtil.toastLongMessage("未生成对话");
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPlay(int power) {
                                        // Same power handling as the explore dialog: 0 opens the
                                        // top-up dialog, 1 the battery dialog.
                                        if (power == 0) {//充能
                                            Dialog_Add_ActionPower dialogAddActionPower = new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag) {
                                                    if (flag == 1) {
                                                        network_findRoleInfoGPower();
                                                    }else if (flag==2){//去商店
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        data.setShopMain_name("签到");
                                                        data.setPosition(1);
                                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAddActionPower.show();
                                        } else if (power == 1) {
                                            Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                                                    if (flag == 1) {//余额购买
                                                        network_useBattery();
                                                    } else if (flag == 2) {//余额不足   跳充值界面
                                                        dialogRecharge();
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAiWorldPower.show();
                                        }
                                        return false;
                                    }
                                });
                                dialogRoleMapStory.show();
                            }

                        } else if (aiWorldTaskGameResponse.getTaskType() == 3) {//③ 副本
                            // Copies follow the same hang-up gate as stories.
                            if (aiWorldMapSubGResponse.getOnHook()==1){
                                ToastUtil.toastLongMessage("挂机中");
                            }else {
                                // The copy dialog also gets only the task-complete id, plus the
                                // role and the game id.
                                UserPlayInfo userPlayInfoTemp = new UserPlayInfo();
                                userPlayInfoTemp.setAvatarAiWorldTaskCompleteGameId(aiWorldTaskGameResponse.getAvatarAiWorldTaskCompleteGameId());
                                new Dialog_RoleMap_Copy(Act_SceneDetails.this, userPlayInfoTemp, addRole, avatarAiWorldGameId, new Dialog_RoleMap_Copy.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses, long avatarAiWorldInstanceGameId) {
                                        // For copies the launch id is the instance game id that
                                        // the dialog returns, not the task-complete id.
                                        avatarAiWorldOnHookExecId = avatarAiWorldInstanceGameId;
                                        if (avatarAiWorldDialogResponseList == null) {
                                            avatarAiWorldDialogResponseList = new ArrayList<>();
                                        } else {
                                            avatarAiWorldDialogResponseList.clear();
                                        }
                                        if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);

                                        }
                                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                                            isMemory = 0;
                                            // isType 2 marks copy playback.
                                            isType = 2;

                                            getPermissions();
                                        } else {
                                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedState() {
                                        // The copy dialog's state button logs a message and opens
                                        // the same state radar as the map-state row.
                                        LogManager.i("点击了状态1");
                                        network_findRoleStateG();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPower(int power) {
                                        // Same two-way power handling as the explore and story
                                        // dialogs.
                                        if (power == 0) {//充能
                                            Dialog_Add_ActionPower dialogAddActionPower = new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag) {
                                                    if (flag == 1) {
                                                        network_findRoleInfoGPower();
                                                    }else if (flag==2){//去商店
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        data.setShopMain_name("签到");
                                                        data.setPosition(1);
                                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAddActionPower.show();
                                        } else if (power == 1) {
                                            Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                                                    if (flag == 1) {//余额购买
                                                        network_useBattery();
                                                    } else if (flag == 2) {//余额不足   跳充值界面
                                                        dialogRecharge();
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAiWorldPower.show();
                                        }
                                        return false;
                                    }

                                }).show();
                            }
                        }


                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int power) {

                        return false;
                    }
                });
                dialogRoleTaskTemp.show();

                break;
            case R.id.img_show_hook://显示或隐藏好友
                // Each tap flips the toggle, the filter flag and the icon, then reloads the
                // records. The first tap hides friends and sends isFriend 1; the second sends 0
                // again.
                if (isShowFriends) {
                    isShowFriends = false;
                    isFriend = 1;
                    img_show_friendsIcon.setImageResource(R.drawable.hide_friends);
                    network_selectUserPlayInfoList(isFriend);
                } else {
                    isShowFriends = true;
                    isFriend = 0;
                    img_show_friendsIcon.setImageResource(R.drawable.show_friends);
                    network_selectUserPlayInfoList(isFriend);
                }
                break;
            case R.id.img_addPower://充值电池
                // The battery dialog opened directly from the add-power icon: choice 1 spends a
                // battery, choice 2 opens recharge.
                Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                        if (flag == 1) {//余额购买
                            network_useBattery();

                        } else if (flag == 2) {//余额不足   跳充值界面
                            dialogRecharge();

                        }
                        return false;
                    }
                });
                dialogAiWorldPower.show();
                break;
            case R.id.img_add_action_icon://充能
                // Top-up dialog opened directly from its icon; it follows the same flag handling
                // as the dialog copies above.
                Dialog_Add_ActionPower  dialogAddActionPower = new Dialog_Add_ActionPower(this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int flag) {
                        if (flag == 1) {
                            network_findRoleInfoGPower();
                        }else if (flag==2){//去商店
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setShopMain_name("签到");
                            data.setPosition(1);
                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                        }


                        return false;
                    }
                });
                dialogAddActionPower.show();
                break;
            case R.id.img_familiarityTips://熟悉度
                // An information dialog about familiarity. Both of its button handlers are empty,
                // so it has no effect on the screen's state.
                ConfirmDialog familiarityDialog = new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE, "提示",
                        "熟悉度越高，在该地图挑战的成功率越高。探索、挑战、查看挂机事件就可以提升熟悉度。", "取消",
                        "确定", new ConfirmDialog.ClickListenerInterface() {

                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {

                    }

                });
                familiarityDialog.show();
                break;

            case R.id.tv_ai_world://世界
                // Fetches the world list; Act_JoinGame opens only after that request succeeds.
                network_selectAiWorldGList();//列表

                break;
            case R.id.tv_ai_worldName:
                // Tapping the world name leaves with result 200, exactly as Back does.
                setResult(200);
                finish();

                break;
            case R.id.img_message_bubble_bg1://弹窗
                // Bubble 1 maps to index 0. A null entry is skipped, so a tap on it does nothing.
                if (userPlayInfoList.get(0)!=null){
                    bubbleClick(userPlayInfoList.get(0));
                }
                break;
            case R.id.img_message_bubble_bg2:
                // Bubble 2 maps to index 1; the same null skip applies to every bubble.
                if (userPlayInfoList.get(1)!=null){
                    bubbleClick(userPlayInfoList.get(1));
                }


                break;
            case R.id.img_message_bubble_bg3:
                if (userPlayInfoList.get(2)!=null){
                    bubbleClick(userPlayInfoList.get(2));
                }


                break;
            case R.id.img_message_bubble_bg4:
                if (userPlayInfoList.get(3)!=null){
                    bubbleClick(userPlayInfoList.get(3));
                }


                break;
            case R.id.img_message_bubble_bg5:
                // Bubble 5 maps to index 4.
                if (userPlayInfoList.get(4)!=null){
                    bubbleClick(userPlayInfoList.get(4));
                }

                break;
            case R.id.img_message_bubble_bg6:
                if (userPlayInfoList.get(5)!=null){
                    bubbleClick(userPlayInfoList.get(5));
                }

                break;
            case R.id.img_message_bubble_bg7:
                if (userPlayInfoList.get(6)!=null){
                    bubbleClick(userPlayInfoList.get(6));
                }

                break;
            case R.id.img_message_bubble_bg8:
                if (userPlayInfoList.get(7)!=null){
                    bubbleClick(userPlayInfoList.get(7));
                }

                break;
            case R.id.img_message_bubble_bg9:
                if (userPlayInfoList.get(8)!=null){
                    bubbleClick(userPlayInfoList.get(8));
                }

                break;
            case R.id.img_message_bubble_bg10:
                if (userPlayInfoList.get(9)!=null){
                    bubbleClick(userPlayInfoList.get(9));
                }

                break;
            case R.id.img_message_bubble_bg11:
                // Bubble 11 begins the second declared group of containers; the index rule is
                // unchanged and reads index 10.
                if (userPlayInfoList.get(10)!=null){
                    bubbleClick(userPlayInfoList.get(10));
                }

                break;
            case R.id.img_message_bubble_bg12:
                if (userPlayInfoList.get(11)!=null){
                    bubbleClick(userPlayInfoList.get(11));
                }

                break;
            case R.id.img_message_bubble_bg13:
                if (userPlayInfoList.get(12)!=null){
                    bubbleClick(userPlayInfoList.get(12));
                }

                break;
            case R.id.img_message_bubble_bg14:
                if (userPlayInfoList.get(13)!=null){
                    bubbleClick(userPlayInfoList.get(13));
                }

                break;
            case R.id.img_message_bubble_bg15:
                if (userPlayInfoList.get(14)!=null){
                    bubbleClick(userPlayInfoList.get(14));
                }

                break;
            case R.id.img_message_bubble_bg16:
                if (userPlayInfoList.get(15)!=null){
                    bubbleClick(userPlayInfoList.get(15));
                }

                break;
            case R.id.img_message_bubble_bg17:
                // Bubble 17 maps to index 16.
                if (userPlayInfoList.get(16)!=null){
                    bubbleClick(userPlayInfoList.get(16));
                }

                break;
            case R.id.img_message_bubble_bg18:
                if (userPlayInfoList.get(17)!=null){
                    bubbleClick(userPlayInfoList.get(17));
                }

                break;
            case R.id.img_message_bubble_bg19:
                if (userPlayInfoList.get(18)!=null){
                    bubbleClick(userPlayInfoList.get(18));
                }

                break;
            case R.id.img_message_bubble_bg20:
                if (userPlayInfoList.get(19)!=null){
                    bubbleClick(userPlayInfoList.get(19));
                }

                break;
            case R.id.img_message_bubble_bg21:
                if (userPlayInfoList.get(20)!=null){
                    bubbleClick(userPlayInfoList.get(20));
                }

                break;
            case R.id.img_message_bubble_bg22:
                // Bubble 22 is the last slot and reads index 21. Records past index 21 have no
                // bubble and cannot be tapped.
                if (userPlayInfoList.get(21)!=null){
                    bubbleClick(userPlayInfoList.get(21));
                }

                break;
            case R.id.tv_start_go://充值
                // Opens VIP recharge with request code 7788. This button is visible only when the
                // role has no VIP days left.
                IntentData.startNewActivityForResult(Act_SceneDetails.this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);


                break;
            case R.id.ll_moreBg://其他设置展开
            // The organization row's visibility is the state of the toggle. Both rows collapse or
            // expand together, and the label and icon switch to match.
            if (ll_organizationsBg.getVisibility() == View.VISIBLE) {
                ll_organizationsBg.setVisibility(View.GONE);
                ll_memory_recordBg.setVisibility(View.GONE);
                tv_move.setText("更多");
                img_move.setImageResource(R.drawable.map_move_icon);
            } else {
                ll_organizationsBg.setVisibility(View.VISIBLE);
                ll_memory_recordBg.setVisibility(View.VISIBLE);
                tv_move.setText("设置");
                img_move.setImageResource(R.drawable.map_settings_icon);
            }
            break;
            case R.id.ll_friendsBg:
                // Opens the guard screen with the role, the world and the game id. The game id
                // travels in the piaDramaId slot, as it arrived.
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                if (addRole != null){
                    data.setAddRole(addRole);
                }
                data.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                data.setPiaDramaId(avatarAiWorldGameId);
                data.setAddRole(addRole);
                IntentData.startNewActivityForResult(this, Act_MyGuard.class, data);
                break;
            case R.id.ll_map_stateBg:
                // Opens the state radar after the role state is fetched; nothing is shown if the
                // request fails.
                network_findRoleStateG();
                break;
            case R.id.rl_img_title:/*ai世界详情*/
                // The world-role screen opens only when a world is known, with function code 1.
                if (avatarAiWorldGResponse!=null){

                    BaseIntent_CarryData dataAiWorld = new BaseIntent_CarryData();
                    dataAiWorld.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    if (addRole != null){
                        dataAiWorld.setAddRole(addRole);
                    }
                    dataAiWorld.setFunctionCode(1);
                    IntentData.startNewActivity(this, Act_Map_WorldRole.class, dataAiWorld);
                }
                break;
            case R.id.ll_organizationsBg:
                // Opens the performer screen with the role, the world and the game id.
                BaseIntent_CarryData dataOrganizations = new BaseIntent_CarryData();
                if (addRole != null){
                    dataOrganizations.setAddRole(addRole);
                }
                dataOrganizations.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                dataOrganizations.setPiaDramaId(avatarAiWorldGameId );
                IntentData.startNewActivityForResult(this, Act_Map_ModifyPerformer.class, dataOrganizations);
                break;
            case R.id.ll_memory_recordBg:
                //ll_memory_recordBg 人物回忆
                Dialog_Map_MemoryRecord dialogMapMemoryRecord = new Dialog_Map_MemoryRecord(Act_SceneDetails.this, avatarAiWorldGameId,new Dialog_Map_MemoryRecord.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterNext(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses,long npcId, int isType, int isMemoryRecord) {
                        // In the memory-record path the npc id becomes the Unity launch id.
                        avatarAiWorldOnHookExecId = npcId;
                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);

                        }
                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            // Unlike the other paths, both the memory flag and the function code
                            // come from the dialog, so this is the only path where isMemory can be
                            // non-zero.
                            isMemory = isMemoryRecord;
                            // The class-qualified name is needed because the callback parameter
                            // isType hides the field of the same name.
                            Act_SceneDetails.this.isType = isType;

                            getPermissions();
                        } else {
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                    }
                });
                dialogMapMemoryRecord.show();
                break;


        }
    }


/**
 * 场景详情
 */


    private void network_joinAiWorldMapSubG() {
        // Joins the current sub-map. Each id is attached only when it is known: the game id when
        // above zero, the sub-map id when the sub-map is non-null.
        Network_JoinAiWorldMapSubG joinAiWorldMapSubGRequest = new Network_JoinAiWorldMapSubG();
        if (avatarAiWorldGameId > 0) {
            joinAiWorldMapSubGRequest.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        if (aiWorldMapSubGResponse != null) {
            joinAiWorldMapSubGRequest.setAvatarAiWorldMapSubId(aiWorldMapSubGResponse.getAvatarAiWorldMapSubId());
        }
        RequestManager.getInstance().requestComDataByPost(this, joinAiWorldMapSubGRequest, AvatarAiWorldMapSubGameJoinResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object_response, String s) {
                // The callback passes the parsed reply as Object, so it is cast to the join reply
                // type; a null reply skips every update.
                AvatarAiWorldMapSubGameJoinResponse joinResponse = (AvatarAiWorldMapSubGameJoinResponse) object_response;
                if (joinResponse != null) {
                    // taskNum is a boxed number. Null or 0 hides the badge; 3, for example, shows
                    // "3".
                    if (joinResponse.getTaskNum() != null && joinResponse.getTaskNum() > 0) {
                        tv_taskNumber.setVisibility(View.VISIBLE);
                        tv_taskNumber.setText(joinResponse.getTaskNum() + "");
                    } else {
                        tv_taskNumber.setVisibility(View.GONE);
                    }

                    ColorMatrix cm = new ColorMatrix();
                    // The icon is grayscale when the server reports onHook 1 and full color for
                    // any other value.
                    if (joinResponse.getOnHook() == 1) {
                        cm.setSaturation(0);
                    } else {
                        cm.setSaturation(1);
                    }
                    if (aiWorldMapSubGResponse != null) {
                        // Copies the server's hang-up flag into the sub-map, so the instruct,
                        // story and copy gates follow the server's state from now on.
                        aiWorldMapSubGResponse.setOnHook(joinResponse.getOnHook());
                    }
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                    img_instruct.setColorFilter(filter);

                    ((RequestBuilder) ((RequestBuilder) Glide.with(Act_SceneDetails.this)
                            .load(joinResponse.getSubImg())
                            .placeholder(R.drawable.item_empty_afb7c5))
                            .error(R.drawable.item_empty_afb7c5))
                            .into(img_sceneCover);

                    // Familiarity is shown as a percentage string, so an exp of 45 reads 熟悉度45%.
                    tv_familiarity.setText("熟悉度" + joinResponse.getExp() + "%");

                    // The records load last, inside this callback, so the bubbles are drawn after
                    // the hang-up flag and the cover are updated.
                    network_selectUserPlayInfoList(isFriend);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * Loads the player records for the current game with the given friend filter (0 shows friends,
     * 1 hides them), then redraws the bubbles.
     */
    private void network_selectUserPlayInfoList(int IsFriend) {
        Network_SelectUserPlayInfoList network_selectUserPlayInfoList = new Network_SelectUserPlayInfoList();
        // Without a game id the request is sent without one; the server decides what that returns.
        if (avatarAiWorldGameId > 0) {
            network_selectUserPlayInfoList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        network_selectUserPlayInfoList.setIsFriend(IsFriend);
        RequestManager.getInstance().requestListDataByGet(this, network_selectUserPlayInfoList, UserPlayInfo.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object_response, String s) {

                // The payload is re-serialized and parsed as a typed list, as in the world-list
                // request.
                List<UserPlayInfo> infoList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), UserPlayInfo.class);
                // A null parse result leaves the previous records and bubbles untouched. A
                // non-null empty list clears the records and hides the scroll view.
                if (infoList != null) {
                    if (userPlayInfoList == null) {
                        userPlayInfoList = new ArrayList<>();
                    } else {
                        userPlayInfoList.clear();
                    }
                    if (infoList != null) {
                        userPlayInfoList.addAll(infoList);
                    }
                    // At least one record shows the scroll view and hands the list to showBubble,
                    // which picks how many slots to use.
                    if (userPlayInfoList != null && userPlayInfoList.size() > 0) {
                        sc_bubbleBg.setVisibility(View.VISIBLE);
                        showBubble(userPlayInfoList);
                    } else {
                        sc_bubbleBg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * Branch for 22 or more records: every container is set visible.
     */
    private void showBubbleInfo22() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.VISIBLE);
        img_message_bubble_bg21.setVisibility(View.VISIBLE);
        img_message_bubble_bg22.setVisibility(View.VISIBLE);
    }

    /**
     * Branch for exactly 21 records. Slot 22 is INVISIBLE, so it keeps its place in the layout but
     * is not drawn.
     */
    private void showBubbleInfo21() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.VISIBLE);
        img_message_bubble_bg21.setVisibility(View.VISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 20 records: slots 21 and 22 are hidden.
     */
    private void showBubbleInfo20() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.VISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 19 records: slots 20 to 22 are hidden.
     */
    private void showBubbleInfo19() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.VISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 18 records: slots 19 to 22 are hidden.
     */
    private void showBubbleInfo18() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.VISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 17 records: slots 18 to 22 are hidden.
     */
    private void showBubbleInfo17() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.VISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 16 records: slots 17 to 22 are hidden.
     */
    private void showBubbleInfo16() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.VISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 15 records: slots 16 to 22 are hidden.
     */
    private void showBubbleInfo15() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.VISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 14 records: slots 15 to 22 are hidden.
     */
    private void showBubbleInfo14() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.VISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 13 records: slots 14 to 22 are hidden.
     */
    private void showBubbleInfo13() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.VISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 12 records: slots 13 to 22 are hidden.
     */
    private void showBubbleInfo12() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.VISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 11 records: slots 12 to 22 are hidden, and only slot 11 of the second group stays
     * visible.
     */
    private void showBubbleInfo11() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);
        img_message_bubble_bg11.setVisibility(View.VISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }





    // Each showBubbleInfoN shows the first N bubble backgrounds and hides the rest.
    private void showBubbleInfo10() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);
        img_message_bubble_bg10.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps slots 11 to 22 in the layout, so the ten visible
        // bubbles stay where the layout places them.
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 9 records: slots 10 to 22 are hidden.
     */
    private void showBubbleInfo9() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);
        img_message_bubble_bg9.setVisibility(View.VISIBLE);

        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 8 records: slots 9 to 22 are hidden.
     */
    private void showBubbleInfo8() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);
        img_message_bubble_bg8.setVisibility(View.VISIBLE);

        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 7 records: slots 8 to 22 are hidden.
     */
    private void showBubbleInfo7() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);
        img_message_bubble_bg7.setVisibility(View.VISIBLE);

        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 6 records: slots 7 to 22 are hidden.
     */
    private void showBubbleInfo6() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);
        img_message_bubble_bg6.setVisibility(View.VISIBLE);

        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 5 records: slots 6 to 22 are hidden.
     */
    private void showBubbleInfo5() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);
        img_message_bubble_bg5.setVisibility(View.VISIBLE);

        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 4 records: slots 5 to 22 are hidden.
     */
    private void showBubbleInfo4() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);
        img_message_bubble_bg4.setVisibility(View.VISIBLE);

        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 3 records: slots 4 to 22 are hidden.
     */
    private void showBubbleInfo3() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);
        img_message_bubble_bg3.setVisibility(View.VISIBLE);

        img_message_bubble_bg4.setVisibility(View.INVISIBLE);
        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for 2 records: slots 3 to 22 are hidden.
     */
    private void showBubbleInfo2() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);
        img_message_bubble_bg2.setVisibility(View.VISIBLE);

        img_message_bubble_bg3.setVisibility(View.INVISIBLE);
        img_message_bubble_bg4.setVisibility(View.INVISIBLE);
        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }

    /**
     * Branch for a single record: only slot 1 stays visible.
     */
    private void showBubbleInfo1() {
        img_message_bubble_bg1.setVisibility(View.VISIBLE);

        img_message_bubble_bg2.setVisibility(View.INVISIBLE);
        img_message_bubble_bg3.setVisibility(View.INVISIBLE);
        img_message_bubble_bg4.setVisibility(View.INVISIBLE);
        img_message_bubble_bg5.setVisibility(View.INVISIBLE);
        img_message_bubble_bg6.setVisibility(View.INVISIBLE);
        img_message_bubble_bg7.setVisibility(View.INVISIBLE);
        img_message_bubble_bg8.setVisibility(View.INVISIBLE);
        img_message_bubble_bg9.setVisibility(View.INVISIBLE);
        img_message_bubble_bg10.setVisibility(View.INVISIBLE);
        img_message_bubble_bg11.setVisibility(View.INVISIBLE);
        img_message_bubble_bg12.setVisibility(View.INVISIBLE);
        img_message_bubble_bg13.setVisibility(View.INVISIBLE);
        img_message_bubble_bg14.setVisibility(View.INVISIBLE);
        img_message_bubble_bg15.setVisibility(View.INVISIBLE);
        img_message_bubble_bg16.setVisibility(View.INVISIBLE);
        img_message_bubble_bg17.setVisibility(View.INVISIBLE);
        img_message_bubble_bg18.setVisibility(View.INVISIBLE);
        img_message_bubble_bg19.setVisibility(View.INVISIBLE);
        img_message_bubble_bg20.setVisibility(View.INVISIBLE);
        img_message_bubble_bg21.setVisibility(View.INVISIBLE);
        img_message_bubble_bg22.setVisibility(View.INVISIBLE);
    }



    /**
     * @param userPlayInfoList 用户战绩列表
     *                         展示不同数量的用户信息气泡
     */
    @SuppressLint("SetTextI18n")
    private void showBubble(List<UserPlayInfo> userPlayInfoList) {
        // The branches test from 22 downward and the first one the size meets wins. 25 records
        // show 22 bubbles and drop the rest; 7 records show slots 1 to 7 from indices 0 to 6. An
        // empty list matches no branch and changes nothing, but its caller hides the scroll view
        // in that case.
        if (userPlayInfoList.size() >= 22) {
            LogManager.i("气泡数量22== " + userPlayInfoList.size());
            showBubbleInfo22();
            // Each slot is filled from its own index. The visibility call comes first, so a slot
            // hidden by an earlier, larger list is hidden again before the filled slots are
            // redrawn.
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
            showCover20(userPlayInfoList.get(19));
            showCover21(userPlayInfoList.get(20));
            showCover22(userPlayInfoList.get(21));
        } else if (userPlayInfoList.size() >= 21) {
            LogManager.i("气泡数量21== " + userPlayInfoList.size());
            showBubbleInfo21();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
            showCover20(userPlayInfoList.get(19));
            showCover21(userPlayInfoList.get(20));
        } else if (userPlayInfoList.size() >= 20) {
            LogManager.i("气泡数量20== " + userPlayInfoList.size());
            showBubbleInfo20();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
            showCover20(userPlayInfoList.get(19));
        } else if (userPlayInfoList.size() >= 19) {
            LogManager.i("气泡数量19== " + userPlayInfoList.size());
            showBubbleInfo19();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
        } else if (userPlayInfoList.size() >= 18) {
            LogManager.i("气泡数量18== " + userPlayInfoList.size());
            showBubbleInfo18();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
        } else if (userPlayInfoList.size() >= 17) {
            LogManager.i("气泡数量17== " + userPlayInfoList.size());
            showBubbleInfo17();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
        } else if (userPlayInfoList.size() >= 16) {
            LogManager.i("气泡数量16== " + userPlayInfoList.size());
            showBubbleInfo16();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
        } else if (userPlayInfoList.size() >= 15) {
            LogManager.i("气泡数量15== " + userPlayInfoList.size());
            showBubbleInfo15();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
        } else if (userPlayInfoList.size() >= 14) {
            LogManager.i("气泡数量14== " + userPlayInfoList.size());
            showBubbleInfo14();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
        } else if (userPlayInfoList.size() >= 13) {
            LogManager.i("气泡数量13== " + userPlayInfoList.size());
            showBubbleInfo13();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
        } else if (userPlayInfoList.size() >= 12) {
            LogManager.i("气泡数量12== " + userPlayInfoList.size());
            showBubbleInfo12();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
        } else if (userPlayInfoList.size() >= 11) {
            LogManager.i("气泡数量11== " + userPlayInfoList.size());
            showBubbleInfo11();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
        } else if (userPlayInfoList.size() >= 10) {
            LogManager.i("气泡数量10== " + userPlayInfoList.size());
            showBubbleInfo10();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
        } else if (userPlayInfoList.size() >= 9) {
            LogManager.i("气泡数量9== " + userPlayInfoList.size());
            showBubbleInfo9();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
        } else if (userPlayInfoList.size() >= 8) {
            LogManager.i("气泡数量8== " + userPlayInfoList.size());
            showBubbleInfo8();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
        } else if (userPlayInfoList.size() >= 7) {
            LogManager.i("气泡数量7== " + userPlayInfoList.size());
            showBubbleInfo7();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
        } else if (userPlayInfoList.size() >= 6) {
            LogManager.i("气泡数量6== " + userPlayInfoList.size());
            showBubbleInfo6();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
        } else if (userPlayInfoList.size() >= 5) {
            LogManager.i("气泡数量5== " + userPlayInfoList.size());
            showBubbleInfo5();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
        } else if (userPlayInfoList.size() >= 4) {
            LogManager.i("气泡数量4== " + userPlayInfoList.size());
            showBubbleInfo4();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
        } else if (userPlayInfoList.size() >= 3) {
            LogManager.i("气泡数量3== " + userPlayInfoList.size());
            showBubbleInfo3();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
        } else if (userPlayInfoList.size() >= 2) {
            LogManager.i("气泡数量2== " + userPlayInfoList.size());
            showBubbleInfo2();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
        } else if (userPlayInfoList.size() >= 1) {
            LogManager.i("气泡数量1== " + userPlayInfoList.size());
            showBubbleInfo1();
            showCover1(userPlayInfoList.get(0));
        }

    }

    /**
     * Fills slot 1: the head image through Glide, with the default head as placeholder and error
     * image, then the play content, the name after a dash, the label chosen by location and the
     * background chosen by ownership.
     */
    private void showCover1(UserPlayInfo userPlayInfo) {
        Glide.with(this)
                .load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head1);
        tv_stateTitle1.setText(userPlayInfo.getPlayContent());
        LogManager.i("气泡数量1名称== " + userPlayInfo.getName());
        tv_creatorName1.setText("——" + userPlayInfo.getName());
        // Location 1 gets the story label, 2 the copy label and 3 the hook label. Any other value
        // leaves the label the view already had, which can be left over from an earlier reload,
        // since slots are reused.
        if (userPlayInfo.getLocation() == 1) { // 1故事 2复刻 场景内容
            img_leabel1.setImageResource(R.drawable.story_label);
        } else if(userPlayInfo.getLocation() ==2) {
            img_leabel1.setImageResource(R.drawable.copy_label);
        }
        else if(userPlayInfo.getLocation() ==3) {
            img_leabel1.setImageResource(R.drawable.hook_label);
        }

        // A record counts as the user's own when its game id equals avatarAiWorldGameId. The long
        // field is autoboxed, so equal ids match by value; a null id from the server makes this
        // call throw NullPointerException.
        if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {// 角色战绩单独显示颜色
            // An own record at location 4 gets the end-hook background and the completed label,
            // replacing the label chosen above. Every other case resets the normal background, so
            // a slot reused from an own finished hang-up loses its special look.
            if (userPlayInfo.getLocation()== 4){
                img_bubble_bg1.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel1.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg1.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg1.setImageResource(R.drawable.scene_message_bubble_bg);
        }
    }

    /**
     * Same steps as showCover1 for slot 2, except that the two texts are written last.
     */
    private void showCover2(UserPlayInfo userPlayInfo) {
        Glide.with(this)
                .load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head2);

        if (userPlayInfo.getLocation() == 1) { // 1故事 2复刻 场景内容
            img_leabel2.setImageResource(R.drawable.story_label);
        } else if(userPlayInfo.getLocation() ==2) {
            img_leabel2.setImageResource(R.drawable.copy_label);
        }
        else if(userPlayInfo.getLocation() ==3) {
            img_leabel2.setImageResource(R.drawable.hook_label);
        }

        // Ownership and location 4 decide the background, as in slot 1.
        if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) { // 角色战绩单独显示颜色
            if (userPlayInfo.getLocation()== 4){
                img_bubble_bg2.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel2.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg2.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg2.setImageResource(R.drawable.scene_message_bubble_bg);
        }

        tv_stateTitle2.setText(userPlayInfo.getPlayContent());
        tv_creatorName2.setText("——" + userPlayInfo.getName());
    }














    /**
     * Slot 3. Location is unboxed with intValue here, which compares the same values as the
     * auto-unboxing used in other slots.
     */
    private void showCover3(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head3);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel3.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel3.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel3.setImageResource(R.drawable.hook_label);
        }
        // An own record at location 4 gets the end-hook background; anything else gets the normal
        // one.
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg3.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel3.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg3.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg3.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle3.setText(cover.getPlayContent());
        tv_creatorName3.setText("——" + cover.getName());
    }

    /**
     * Slot 4, filled from index 3, with the same label and background rules.
     */
    private void showCover4(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head4);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel4.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel4.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel4.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg4.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel4.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg4.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg4.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle4.setText(cover.getPlayContent());
        tv_creatorName4.setText("——" + cover.getName());
    }

    /**
     * Slot 5, filled from index 4.
     */
    private void showCover5(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head5);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel5.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel5.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel5.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg5.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel5.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg5.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg5.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle5.setText(cover.getPlayContent());
        tv_creatorName5.setText("——" + cover.getName());
    }

    /**
     * Slot 6, filled from index 5.
     */
    private void showCover6(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head6);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel6.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel6.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel6.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg6.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel6.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg6.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg6.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle6.setText(cover.getPlayContent());
        tv_creatorName6.setText("——" + cover.getName());
    }

    /**
     * Slot 7, filled from index 6; a location outside 1 to 4 keeps the previous label.
     */
    private void showCover7(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head7);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel7.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel7.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel7.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg7.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel7.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg7.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg7.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle7.setText(cover.getPlayContent());
        tv_creatorName7.setText("——" + cover.getName());
    }

    /**
     * Slot 8, filled from index 7.
     */
    private void showCover8(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head8);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel8.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel8.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel8.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg8.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel8.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg8.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg8.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle8.setText(cover.getPlayContent());
        tv_creatorName8.setText("——" + cover.getName());
    }

    /**
     * Slot 9, filled from index 8.
     */
    private void showCover9(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head9);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel9.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel9.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel9.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg9.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel9.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg9.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg9.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle9.setText(cover.getPlayContent());
        tv_creatorName9.setText("——" + cover.getName());
    }

    /**
     * Slot 10, the last slot of the first declared group, filled from index 9.
     */
    private void showCover10(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head10);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel10.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel10.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel10.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg10.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel10.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg10.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg10.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle10.setText(cover.getPlayContent());
        tv_creatorName10.setText("——" + cover.getName());
    }

    /**
     * Slot 11, the first slot of the second declared group, filled from index 10.
     */
    private void showCover11(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head11);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel11.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel11.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel11.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg11.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel11.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg11.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg11.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle11.setText(cover.getPlayContent());
        tv_creatorName11.setText("——" + cover.getName());
    }

    /**
     * Slot 12, filled from index 11.
     */
    private void showCover12(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head12);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel12.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel12.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel12.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg12.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel12.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg12.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg12.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle12.setText(cover.getPlayContent());
        tv_creatorName12.setText("——" + cover.getName());
    }

    /**
     * Slot 13, filled from index 12.
     */
    private void showCover13(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head13);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel13.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel13.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel13.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg13.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel13.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg13.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg13.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle13.setText(cover.getPlayContent());
        tv_creatorName13.setText("——" + cover.getName());
    }

    /**
     * Slot 14, filled from index 13.
     */
    private void showCover14(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head14);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel14.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel14.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel14.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg14.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel14.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg14.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg14.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle14.setText(cover.getPlayContent());
        tv_creatorName14.setText("——" + cover.getName());
    }

    /**
     * Slot 15, filled from index 14.
     */
    private void showCover15(UserPlayInfo cover) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(Act_SceneDetails.this).
                load(cover.getHeadUrl()).
                placeholder(R.drawable.icon_default_headicon).
                error(R.drawable.icon_default_headicon);
        requestBuilder.into(crv_message_bubble_head15);
        if (((cover.getLocation().intValue()) == 1)) {
            img_leabel15.setImageResource(R.drawable.story_label);
        } else if ((cover.getLocation().intValue()) == 2) {
            img_leabel15.setImageResource(R.drawable.copy_label);
        } else if ((cover.getLocation().intValue()) == 3) {
            img_leabel15.setImageResource(R.drawable.hook_label);
        }
        if (cover.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
            if ((cover.getLocation().intValue()) == 4) {
                img_bubble_bg15.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel15.setImageResource(R.drawable.hook_label_complete);
            } else {
                img_bubble_bg15.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg15.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle15.setText(cover.getPlayContent());
        tv_creatorName15.setText("——" + cover.getName());
    }


    /**
     * Slot 16, filled from index 15, with Glide chained directly instead of through a local
     * builder.
     */
    private void showCover16(UserPlayInfo userPlayInfo) {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head16);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel16.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel16.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel16.setImageResource(R.drawable.hook_label);
        }
        // An own record at location 4 shows the finished-hang-up look; other players' records
        // always get the normal background.
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg16.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel16.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg16.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg16.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle16.setText(userPlayInfo.getPlayContent());
        tv_creatorName16.setText("——"+userPlayInfo.getName());
    }
    /**
     * Slot 17, filled from index 16.
     */
    private void showCover17(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head17);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel17.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel17.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel17.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg17.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel17.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg17.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg17.setImageResource(R.drawable.scene_message_bubble_bg);
        }

        tv_stateTitle17.setText(userPlayInfo.getPlayContent());
        tv_creatorName17.setText("——"+userPlayInfo.getName());
    }
    /**
     * Slot 18, filled from index 17.
     */
    private void showCover18(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head18);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel18.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel18.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel18.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg18.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel18.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg18.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg18.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle18.setText(userPlayInfo.getPlayContent());
        tv_creatorName18.setText("——"+userPlayInfo.getName());
    }
    /**
     * Slot 19, filled from index 18.
     */
    private void showCover19(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head19);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel19.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel19.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel19.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg19.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel19.setImageResource(R.drawable.hook_label_complete);

            }else{
                img_bubble_bg19.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg19.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle19.setText(userPlayInfo.getPlayContent());
        tv_creatorName19.setText("——"+userPlayInfo.getName());
    }
    /**
     * Slot 20, filled from index 19.
     */
    private void showCover20(UserPlayInfo userPlayInfo) {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head20);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel20.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel20.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel20.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg20.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel20.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg20.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg20.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle20.setText(userPlayInfo.getPlayContent());
        tv_creatorName20.setText("——"+userPlayInfo.getName());
    }
    /**
     * Slot 21, filled from index 20.
     */
    private void showCover21(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head21);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel21.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel21.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel21.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg21.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel21.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg21.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg21.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle21.setText(userPlayInfo.getPlayContent());
        tv_creatorName21.setText("——"+userPlayInfo.getName());
    }
    /**
     * Slot 22, filled from index 21; records after it are never drawn.
     */
    private void showCover22(UserPlayInfo userPlayInfo)  {
        Glide.with(Act_SceneDetails.this).load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head22);
        if (userPlayInfo.getLocation() == 1) {
            img_leabel22.setImageResource(R.drawable.story_label);
        } else if (userPlayInfo.getLocation() == 2) {
            img_leabel22.setImageResource(R.drawable.copy_label);
        } else if (userPlayInfo.getLocation() == 3) {
            img_leabel22.setImageResource(R.drawable.hook_label);
        }
        if(userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)){//是自己
            if(userPlayInfo.getLocation() == 4){//结算钩子之后显示
                img_bubble_bg22.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel22.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg22.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        }else{//不是自己的出牌信息
            img_bubble_bg22.setImageResource(R.drawable.scene_message_bubble_bg);
        }
        tv_stateTitle22.setText(userPlayInfo.getPlayContent());
        tv_creatorName22.setText("——"+userPlayInfo.getName());
    }

    /**
     * Runs on every start, including returns from the shop, recharge, login and Unity screens, so
     * power, action values, task count, hang-up flag and bubbles refresh each time. The join is
     * skipped when no game id came with the launch.
     */
    @Override
    protected void onStart() {
        super.onStart();
        network_findRoleInfoG();
        if (avatarAiWorldGameId>0){
            network_joinAiWorldMapSubG();
        }
    }
    //查询角色信息
    private void network_findRoleInfoG() {
        // Without a selected role the request goes out with no role id.
        Network_FindRoleInfoG network_findRoleInfoG = new Network_FindRoleInfoG();
        if(null!=addRole){
        network_findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findRoleInfoG,
                AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object model, String message) {
                        // Stored in the field before anything else, so recharge and hang-up
                        // dialogs opened later read this reply's power.
                        response = (AvatarAiWorldRoleInfoGResponse) model;
                        if (null != response) {
                            // Each result dialog that is kept in a field and currently showing
                            // gets the new power, so its display updates after a battery use.
                            if(null!=dialogRoleMapEndHook&& dialogRoleMapEndHook.isShowing()){
                                dialogRoleMapEndHook.powerRefresh(response.getPower());
                            }
                            if(null!=dialogRoleMapMotorResults&&dialogRoleMapMotorResults.isShowing()){
                                dialogRoleMapMotorResults.powerRefresh(response.getPower());
                            }
                            if(null!= dialogEndHookActionResults&&dialogEndHookActionResults.isShowing()){
                                dialogEndHookActionResults.powerRefresh(response.getPower());
                            }
                            Glide.with(Act_SceneDetails.this).load(response.getHeadUrl())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(crv_vc_Img);
                            // The ornament URL's extension picks the renderer; a URL such as
                            // .../frame.svga yields svga.
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(response.getOrnamentHeadUrl());
                            LogManager.i("后缀名== "+fileExtensionFromUrl);
                            if("svga".equals(fileExtensionFromUrl)){
                                svg_head_portrait.setVisibility(View.VISIBLE);
                                player_headImg_pendan.setVisibility(View.GONE);
                                // SVGA frames are parsed from the URL and played in the SVGA view,
                                // while the static frame view is hidden.
                                SVGAParser parser = new SVGAParser(Act_SceneDetails.this);
                                URL url = null;
                                // A malformed URL is only printed; url stays null and no parse
                                // starts, so the SVGA view stays visible but empty.
                                try {
                                    url = new URL(response.getOrnamentHeadUrl());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                if (url != null)
                                parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svg_head_portrait.setImageDrawable(drawable);
                                        // The decoded animation is wrapped in a drawable and
                                        // started as soon as it arrives.
                                        svg_head_portrait.startAnimation();
                                    }
                                    @Override
                                    public void onError() {
                                        System.out.println("解析错误decodeFromURL");
                                    }
                                });
                            }else{
                                svg_head_portrait.setVisibility(View.GONE);
                                player_headImg_pendan.setVisibility(View.VISIBLE);
                                // A blank ornament URL shows the empty-frame drawable without a
                                // network load.
                                if (StringUtil.isNotBlank(response.getOrnamentHeadUrl())) {
                                    Glide.with(Act_SceneDetails.this).load(response.getOrnamentHeadUrl())
                                            .placeholder(R.drawable.picture_frame_empty)
                                            .error(R.drawable.picture_frame_empty)
                                            .into(player_headImg_pendan);
                                } else {
                                    player_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                                }
                            }
                            // More than zero VIP days switches to the VIP icon and the accelerate
                            // view; otherwise the non-VIP icon and the recharge entry are shown.
                            if (response.getVipRemainDays()>0){
                                img_map_vip.setImageResource(R.drawable.map_vip);
                                tv_start_go.setVisibility(View.GONE);
                                tv_accelerate.setVisibility(View.VISIBLE);
                            }else{
                                img_map_vip.setImageResource(R.drawable.map_vip_no);
                                tv_start_go.setVisibility(View.VISIBLE);
                                tv_accelerate.setVisibility(View.GONE);
                            }
                            // Power and action values are written as plain numbers, with the
                            // maximum prefixed by a slash.
                            tv_powerNumber.setText(response.getPower() + "");
                            tv_Action_power.setText(response.getActValue() + "");
                            tv_Action_powerAll.setText("/" + response.getMaxActValue());

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    //查询行动力
    private void network_findRoleInfoGPower() {
        // Same role-info request as network_findRoleInfoG, but on success it only updates the
        // three counters and shows a fixed recovery toast. It runs when the top-up dialog reports
        // flag 1.
        Network_FindRoleInfoG network_findRoleInfoG = new Network_FindRoleInfoG();
        if(null!=addRole){
            network_findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findRoleInfoG,
                AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object model, String message) {
                        // Also replaces response, so later recharge dialogs see the refreshed
                        // power.
                        response = (AvatarAiWorldRoleInfoGResponse) model;
                        if (null != response) {
                            tv_powerNumber.setText(response.getPower() + "");
                            tv_Action_power.setText(response.getActValue() + "");
                            tv_Action_powerAll.setText("/" + response.getMaxActValue());
                            ToastUtil.toastLongMessage("已恢复100点行动力");
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }




    /**一个长整型变量*/
    /**一个长整型变量*/
    /**AiWorld地图的子图响应*/
    /**AvatarAiWorld头像响应*/
    /**一个整数变量*/

    /**底部布局*/

    /**Entity_AddRole 实体类的变量*/

    /**AvatarAiWorldRoleInfoG响应信息*/

    /**用于存储AvatarAiWorldDialog响应信息的列表*/

    /**Dialog_RoleMap_EndHook 对象*/

    /**Dialog_RoleMap_MotorResults 对象*/

    /**
     * 声明一个整型变量
     */

    /**
     * 【AiWorld】使用电量
     */
    private void network_useBattery() {
        // Spends one battery unit. On success a confirmation dialog appears whose right button
        // re-queries role info to show the new power; its left button does nothing.
        Network_UseBattery networkUseBattery = new Network_UseBattery();
        networkUseBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(
                getContext(), networkUseBattery, FendChatBots.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        //添加提示弹窗
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                                "提示", "充电成功，电量增加500点", "去提升",
                                "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                //查询角色信息
                                network_findRoleInfoG();
                            }

                            @Override
                            public void doLeftJob() {

                            }
                        });
                        confirmDialog.show();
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
     * 对话窗口:充值
     */
    private void dialogRecharge() {
        //对话
        Dialog_Ai_Recharge dialogAiRecharge = new Dialog_Ai_Recharge(this,
                response.getPower(), new OnFunctionListener() {
            // The recharge dialog is built with response.getPower(), read from the field at
            // creation time, so a role-info reply must already be stored.
            @Override
            public void onTrigger(int state, Object object) {
                // The object is cast to a product for every state. State 0 orders the preset with
                // alipay, 1 with wxpay and 3 opens custom-amount input; any other state does
                // nothing.
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                switch (state) {
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3:
                        //输入充值
                        new Dialog_Modelling_Input_Recharge(Act_SceneDetails.this, rl_bg,
                                new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String numberMoney, int goldNumber) {
                                new Dialog_Game_Payment(Act_SceneDetails.this, numberMoney, goldNumber
                                        , new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int state, Object object) {
                                        // A state above 0 picks a payment method: 1 alipay, 2
                                        // wxpay. Zero or less shows a toast asking the user to
                                        // choose a payment method.
                                        if (state > 0) {
                                            // The entered text is parsed as an integer and
                                            // multiplied by 100, so 30 becomes 3000. Text that is
                                            // not an integer makes parseInt throw
                                            // NumberFormatException.
                                            int numberMoney1 = Integer.parseInt(numberMoney) * 100;
                                            switch (state) {
                                                case 1:
                                                    // diaType 3 steers requestCreateOrder to its
                                                    // custom-amount branch; the preset paths pass null.
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, numberMoney1, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, numberMoney1, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                }
            }
        });
        dialogAiRecharge.show();
    }

    /**
     * 请求创建支付订单
     *
     * @param tradeType    交易类型
     * @param numberMoney  自定义充值金额
     * @param goldNumber   自定义充值电量
     */
    private void requestCreateOrder(String tradeType
            , Entity_SelectProductDiamondList selectProductDiamondList, Integer diaType
            , int numberMoney, int goldNumber) {

        // Reads the logged-in user and calls getUserId on it directly, so a user entity must be
        // present.
        Entity_User loginData = VCApplication.getInstance().getUserEntity();

        Network_PaymentCreateTempOrder_Request mRequest = new Network_PaymentCreateTempOrder_Request();
        mRequest.setTradeType(tradeType);
        mRequest.setUserId(loginData.getUserId());
        mRequest.setPlatformType(0);

        // A non-null diaType builds a custom order: product id 0, the scaled amount, and a
        // description built from goldNumber. A null diaType builds a preset order from the
        // product's id and diamond count, with no amount set.
        if (diaType != null) {
            mRequest.setGoodsDesc("电量充值：" + goldNumber);
            mRequest.setProductDiamondId(0l);
            mRequest.setDiamondType(diaType);
            mRequest.setAmount(numberMoney);
        } else {
            mRequest.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            mRequest.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), mRequest, Entity_PaymentOrder.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_PaymentOrder result = (Entity_PaymentOrder) responseSupport;
                        // Payment starts only for a positive order id; any other reply, failure or
                        // timeout does nothing.
                        if (result != null && result.getPayOrderId() > 0) {
                            //注意:需要跳转并执行支付
                            new Unified_WebView_Util(getContext()).initiatePayment(result.getPayOrderId());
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
     * 【AiWorld】根据挂机主键ID，获取挂机信息
     */
    private void network_findOnHookInfoG(UserPlayInfo userPlayInfo) {
        // Fetches one record's hang-up info. The reply leads to an end-hook dialog, a
        // motor-results dialog, a motor dialog, or a hang-up state query, depending on the
        // record's location, its owner and the helped flag.
        Network_FindOnHookInfoG networkFindOnHookInfoG = new Network_FindOnHookInfoG();
        if (userPlayInfo != null) {
            // The hang-up id and game id are attached only when known; the record is still read
            // unguarded in the callback.
            networkFindOnHookInfoG.setAvatarAiWorldOnHookId(userPlayInfo.getAvatarAiWorldOnHookId());
        }
        if (avatarAiWorldGameId > 0) {
            networkFindOnHookInfoG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestComDataByGet(Act_SceneDetails.this,
                networkFindOnHookInfoG, AvatarAiWorldOnHookInfoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        AvatarAiWorldOnHookInfoResponse avatarAiWorldOnHookInfoResponse = (AvatarAiWorldOnHookInfoResponse)
                                responseSupport;
                        if (avatarAiWorldOnHookInfoResponse != null) {
                            // Location 3 opens a hang-up dialog; location 4 queries the finished
                            // hang-up state; other locations do nothing.
                            if (userPlayInfo.getLocation() == 3) {
                                // An own location-3 record opens the end-hook dialog. It is kept
                                // in the field so that role-info replies can refresh its power.
                                if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                                    //挂机结束弹窗 正常结束
                                    dialogRoleMapEndHook = new Dialog_RoleMap_EndHook(Act_SceneDetails.this,
                                            Act_SceneDetails.this, aiWorldMapSubGResponse, avatarAiWorldGResponse
                                            , avatarAiWorldGameId, addRole, response, new Dialog_RoleMap_EndHook.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected() {
                                            // Confirming in the end-hook dialog queries hang-up
                                            // state with location 3, which opens the
                                            // action-results dialog.
                                            network_findOnHookStateG(3);
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedPlay(int state) {
                                            //弹窗充电
                                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                    new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                        @Override
                                                        public boolean onItemSelected(int state,
                                                                                      Entity_Unlockd unlockd) {
                                                            // Battery dialog choice 1 spends a battery; choice 2
                                                            // opens recharge.
                                                            switch (state) {
                                                                case 1:
                                                                    network_useBattery();
                                                                    break;
                                                                case 2:
                                                                    dialogRecharge();
                                                                    break;
                                                            }
                                                            return false;
                                                        }
                                                    }).show();
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedPlayList(List<AvatarAiWorldDialogResponse>
                                                                                      avatarAiWorldDialogResponses
                                                , long onHookExecId) {
                                            // The hang-up exec id from the dialog becomes the
                                            // Unity launch id.
                                            avatarAiWorldOnHookExecId = onHookExecId;
                                            if (avatarAiWorldDialogResponseList == null) {
                                                avatarAiWorldDialogResponseList = new ArrayList<>();
                                            } else {
                                                avatarAiWorldDialogResponseList.clear();
                                            }
                                            if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                            }
                                            if (avatarAiWorldDialogResponseList != null
                                                    && avatarAiWorldDialogResponseList.size() > 0) {
                                                isMemory = 0;
                                                // Hang-up result lines play with isType 3 and
                                                // isMemory 0.
                                                isType = 3;
                                                getPermissions();
                                            } else {
                                                ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                            }
                                            return false;
                                        }
                                    });
                                    dialogRoleMapEndHook.show();
                                } else {
                                    // Another player's hang-up that the user has already helped
                                    // (helped 1) opens the motor-results dialog with the current
                                    // power and the record's task-complete id.
                                    if (avatarAiWorldOnHookInfoResponse.getHelped() == 1) {
                                        //查询放回的电 已经助力
                                        dialogRoleMapMotorResults = new Dialog_RoleMap_MotorResults(Act_SceneDetails.this,
                                                response.getPower(),
                                                userPlayInfo.getAvatarAiWorldTaskCompleteGameId(), avatarAiWorldOnHookInfoResponse, new
                                                Dialog_RoleMap_MotorResults.OnItemSelectedListener() {
                                                    @Override
                                                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse>
                                                                                          avatarAiWorldDialogResponses
                                                            , long onHookExecId) {
                                                        // Lines from the motor results replace the shared
                                                        // list and launch with isType 3.
                                                        avatarAiWorldOnHookExecId = onHookExecId;
                                                        if (avatarAiWorldDialogResponseList == null) {
                                                            avatarAiWorldDialogResponseList = new ArrayList<>();
                                                        } else {
                                                            avatarAiWorldDialogResponseList.clear();
                                                        }
                                                        if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                                        }
                                                        if (avatarAiWorldDialogResponseList != null
                                                                && avatarAiWorldDialogResponseList.size() > 0) {
                                                            isMemory = 0;
                                                            isType = 3;
                                                            getPermissions();
                                                        } else {
                                                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                                        }
                                                        return false;
                                                    }

                                                    // The results dialog's power request goes straight
                                                    // to the battery dialog, whatever state it reports.
                                                    @Override
                                                    public boolean onItemSelectedPlay(int state) {
                                                        //弹窗充电
                                                        new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                                new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                                    @Override
                                                                    public boolean onItemSelected(int state,
                                                                                                  Entity_Unlockd unlockd) {
                                                                        switch (state) {
                                                                            case 1:
                                                                                network_useBattery();
                                                                                break;
                                                                            case 2:
                                                                                dialogRecharge();
                                                                                break;
                                                                        }
                                                                        return false;
                                                                    }
                                                                }).show();
                                                        return false;
                                                    }
                                                });
                                        dialogRoleMapMotorResults.show();
                                    } else {
                                        //判断是否是自己的挂机
                                        if (userPlayInfo.getAvatarAiWorldGameId() != null
                                                && userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                                            //挂机结束弹窗 正常结束
                                            dialogRoleMapEndHook = new Dialog_RoleMap_EndHook(Act_SceneDetails.this,
                                                    Act_SceneDetails.this, aiWorldMapSubGResponse, avatarAiWorldGResponse
                                                    , avatarAiWorldGameId, addRole, response, new Dialog_RoleMap_EndHook.OnItemSelectedListener() {
                                                // Each end-hook dialog gets this confirm handler: it
                                                // queries hang-up state with location 3.
                                                @Override
                                                public boolean onItemSelected() {
                                                    network_findOnHookStateG(3);
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlay(int state) {
                                                    //弹窗充电
                                                    new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                            new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                                @Override
                                                                public boolean onItemSelected(int state,
                                                                                              Entity_Unlockd unlockd) {
                                                                    switch (state) {
                                                                        case 1:
                                                                            network_useBattery();
                                                                            break;
                                                                        case 2:
                                                                            dialogRecharge();
                                                                            break;
                                                                    }
                                                                    return false;
                                                                }
                                                            }).show();
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlayList(List<AvatarAiWorldDialogResponse>
                                                                                              avatarAiWorldDialogResponses
                                                        , long onHookExecId) {
                                                    avatarAiWorldOnHookExecId = onHookExecId;
                                                    if (avatarAiWorldDialogResponseList == null) {
                                                        avatarAiWorldDialogResponseList = new ArrayList<>();
                                                    } else {
                                                        avatarAiWorldDialogResponseList.clear();
                                                    }
                                                    if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                        avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                                    }
                                                    if (avatarAiWorldDialogResponseList != null
                                                            && avatarAiWorldDialogResponseList.size() > 0) {
                                                        isMemory = 0;
                                                        isType = 3;
                                                        getPermissions();
                                                    } else {
                                                        ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogRoleMapEndHook.show();
                                        } else {
                                            //否则就是正常挂机领取电力
                                            new Dialog_RoleMap_Motor(Act_SceneDetails.this,
                                                    userPlayInfo, avatarAiWorldGameId, avatarAiWorldOnHookInfoResponse, addRole
                                                    , new Dialog_RoleMap_Motor.OnItemSelectedListener() {
                                                // The motor dialog's result opens a motor-results
                                                // dialog with the returned info. That dialog is not
                                                // stored in the field, so role-info replies do not
                                                // refresh its power.
                                                @Override
                                                public boolean onItemSelected(AvatarAiWorldOnHookInfoResponse
                                                                                      infoResponse) {
                                                    //挂机返回弹窗 用完时间 领取
                                                    new Dialog_RoleMap_MotorResults(Act_SceneDetails.this,
                                                            response.getPower(), userPlayInfo.getAvatarAiWorldTaskCompleteGameId(), infoResponse, new
                                                            Dialog_RoleMap_MotorResults.OnItemSelectedListener() {
                                                                @Override
                                                                public boolean onItemSelected(List<AvatarAiWorldDialogResponse>
                                                                                                      avatarAiWorldDialogResponses
                                                                        , long onHookExecId) {
                                                                    avatarAiWorldOnHookExecId = onHookExecId;
                                                                    if (avatarAiWorldDialogResponseList == null) {
                                                                        avatarAiWorldDialogResponseList = new ArrayList<>();
                                                                    } else {
                                                                        avatarAiWorldDialogResponseList.clear();
                                                                    }
                                                                    if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                                        avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                                                    }
                                                                    if (avatarAiWorldDialogResponseList != null
                                                                            && avatarAiWorldDialogResponseList.size() > 0) {
                                                                        isMemory = 0;
                                                                        isType = 3;
                                                                        getPermissions();
                                                                    } else {
                                                                        ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                                                    }
                                                                    return false;
                                                                }

                                                                @Override
                                                                public boolean onItemSelectedPlay(int state) {
                                                                    //弹窗充电
                                                                    new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                                            new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                                                @Override
                                                                                public boolean onItemSelected(int state,
                                                                                                              Entity_Unlockd unlockd) {
                                                                                    switch (state) {
                                                                                        case 1:
                                                                                            network_useBattery();
                                                                                            break;
                                                                                        case 2:
                                                                                            dialogRecharge();
                                                                                            break;
                                                                                    }
                                                                                    return false;
                                                                                }
                                                                            }).show();
                                                                    return false;
                                                                }
                                                            }).show();
                                                    return false;
                                                }

                                                // The motor dialog's play callback does nothing
                                                // here.
                                                @Override
                                                public boolean onItemSelectedPlay(int state) {
                                                    return false;
                                                }
                                            }).show();
                                        }
                                    }
                                }
                            } else if (userPlayInfo.getLocation() == 4) {
                                // At location 4 only an own record triggers the state query;
                                // another player's location-4 record gets no dialog.
                                if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                                    network_findOnHookStateG(4);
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
                }, true, true, true);
    }



    /**
     * Stores the record's task-complete id first, so any launch from this bubble carries it unless
     * a dialog callback replaces it.
     */
    private void bubbleClick(UserPlayInfo userPlayInfo) {
        avatarAiWorldOnHookExecId = userPlayInfo.getAvatarAiWorldTaskCompleteGameId();
        // Location 1 opens the story dialog, location 2 the copy dialog, and any other location
        // falls to the hang-up handling at the end.
        if (userPlayInfo.getLocation() == 1) {
            // Stories and copies are refused with a toast while the sub-map's onHook flag is 1.
            if (aiWorldMapSubGResponse.getOnHook() == 1) {
                ToastUtil.toastLongMessage("挂机中");
            } else {
                new Dialog_RoleMap_Story(this, userPlayInfo, new Dialog_RoleMap_Story.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> thisAvatarAiWorldDialogResponse) {
                        if (null == avatarAiWorldDialogResponseList) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (thisAvatarAiWorldDialogResponse != null) {
                            avatarAiWorldDialogResponseList.addAll(thisAvatarAiWorldDialogResponse);
                        }

                        // The list is never null here, so only its size decides: empty shows a
                        // toast saying no dialogue was generated.
                        if (avatarAiWorldDialogResponseList.size() > 0) {
                            isMemory = 0;
                            isType = 1;
                            getPermissions();
                        } else {
                            ToastUtil.toastLongMessage("未生成对话");
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int state) {
                        // State 0 opens action-power top-up and state 1 opens the battery dialog,
                        // matching the onClick paths.
                        if (state == 0) {
                            new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position) {
                                    if (position == 1) {
                                        network_findRoleInfoGPower();
                                    } else if (position == 2) {
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setShopMain_name("签到");
                                        intent_carryData.setPosition(1);
                                        // The shop opens with request code 7788; onActivityResult
                                        // only logs it, and onStart does the refreshing.
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intent_carryData, 7788);
                                    }
                                    return false;
                                }
                            }).show();
                        } else if (state == 1) {
                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, Entity_Unlockd entityUnlockd) {
                                    if (position == 1) {
                                        network_useBattery();
                                    } else if (position == 2) {
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            }).show();
                        }
                        return false;
                    }
                }).show();
            }
        } else if (userPlayInfo.getLocation() == 2) {
            if (aiWorldMapSubGResponse.getOnHook() == 1) {
                ToastUtil.toastLongMessage("挂机中");
            } else {
                new Dialog_RoleMap_Copy(Act_SceneDetails.this, userPlayInfo, addRole, avatarAiWorldGameId, new Dialog_RoleMap_Copy.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> thisAvatarAiWorldDialogResponseList, long thisExecId) {
                        // For a copy opened from a bubble, the dialog's exec id replaces the
                        // task-complete id stored above.
                        avatarAiWorldOnHookExecId = thisExecId;

                        if (null == avatarAiWorldDialogResponseList) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (thisAvatarAiWorldDialogResponseList != null && thisAvatarAiWorldDialogResponseList.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(thisAvatarAiWorldDialogResponseList);
                        }

                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            isMemory = 0;
                            // Copy playback launches with isType 2.
                            isType = 2;
                            getPermissions();
                        } else {
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedState() {
                        // The state button opens the role-state radar.
                        network_findRoleStateG();
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPower(int state) {
                        if (state == 0) {
                            new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position) {
                                    if (position == 1) {
                                        network_findRoleInfoGPower();
                                    } else if (position == 2) {
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setShopMain_name("签到");
                                        intent_carryData.setPosition(1);
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intent_carryData, 7788);
                                    }
                                    return false;
                                }
                            }).show();
                        } else if (state == 1) {
                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, Entity_Unlockd entityUnlockd) {
                                    if (position == 1) {
                                        network_useBattery();
                                    } else if (position == 2) {
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            }).show();
                        }
                        return false;
                    }
                }).show();
            }
        } else {
            // An own record at location 4 queries hang-up state. An own record at any other
            // location opens an end-hook dialog. Another player's record looks up its hang-up
            // info.
            if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                if (userPlayInfo.getLocation() == 4) {
                    network_findOnHookStateG(4);
                } else {
                    // This end-hook dialog is not stored in the field, so role-info replies do not
                    // refresh its power.
                    new Dialog_RoleMap_EndHook(Act_SceneDetails.this, Act_SceneDetails.this, aiWorldMapSubGResponse, avatarAiWorldGResponse, avatarAiWorldGameId, addRole, response, new Dialog_RoleMap_EndHook.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected() {
                            network_findOnHookStateG(3);
                            return false;
                        }

                        @Override
                        public boolean onItemSelectedPlay(int state) {
                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, Entity_Unlockd entityUnlockd) {
                                    if (position == 1) {
                                        network_useBattery();
                                    } else if (position == 2) {
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            }).show();

                            return false;
                        }

                        @Override
                        public boolean onItemSelectedPlayList(List<AvatarAiWorldDialogResponse> thisAvatarAiWorldDialogResponseList, long thisExecId) {
                            avatarAiWorldOnHookExecId = thisExecId;

                            if (null == avatarAiWorldDialogResponseList) {
                                avatarAiWorldDialogResponseList = new ArrayList<>();
                            } else {
                                avatarAiWorldDialogResponseList.clear();
                            }
                            if (thisAvatarAiWorldDialogResponseList != null && thisAvatarAiWorldDialogResponseList.size() > 0) {
                                avatarAiWorldDialogResponseList.addAll(thisAvatarAiWorldDialogResponseList);
                            }

                            if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                                isMemory = 0;
                                isType = 3;
                                getPermissions();
                            } else {
                                ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                            }
                            return false;
                        }
                    }).show();
                }
            } else {
                // Another player's hang-up goes through network_findOnHookInfoG, which picks the
                // motor or motor-results dialog from the helped flag.
                network_findOnHookInfoG(userPlayInfo);
            }
        }
    }

    /**
     * Fetches the role's five state values for the current game and shows them in a radar dialog;
     * failure and timeout show nothing.
     */
    private void network_findRoleStateG() {
        Network_FindRoleStateG network_findRoleStateG = new Network_FindRoleStateG();
        if (avatarAiWorldGameId > 0) {
            network_findRoleStateG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }

        RequestManager.getInstance().requestComDataByGet(this, network_findRoleStateG, AvatarAiWorldRoleStateGResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel data, Object model, String responseJson) {
                AvatarAiWorldRoleStateGResponse roleStateGResponse = (AvatarAiWorldRoleStateGResponse) model;
                if (roleStateGResponse != null) {
                    // Values are ordered mind, fight, fortune, mood, body. The names array further
                    // down uses the same order, so the radar pairs them by position.
                    double[] values = {roleStateGResponse.getMindState(), roleStateGResponse.getFightState(), roleStateGResponse.getFortuneState(), roleStateGResponse.getMoodState(), roleStateGResponse.getBodyState()};
                    String mindName;
                    String fightName;
                    String fortuneName;
                    String moodName;
                    String bodyName;
                    // Each state value maps to a label in steps of 100
                    if (roleStateGResponse.getBodyState() < 100) {
                        // Body 250, for example, fails the below-100 and below-200 tests and stops
                        // at the third band. Any value of 600 or more shares the top label.
                        bodyName = "精疲力竭";
                    } else if (roleStateGResponse.getBodyState() >= 100 && roleStateGResponse.getBodyState() < 200) {
                        bodyName = "疲惫";
                    } else if (roleStateGResponse.getBodyState() >= 200 && roleStateGResponse.getBodyState() < 300) {
                        bodyName = "困乏";
                    } else if (roleStateGResponse.getBodyState() >= 300 && roleStateGResponse.getBodyState() < 400) {
                        bodyName = "普通";
                    } else if (roleStateGResponse.getBodyState() >= 400 && roleStateGResponse.getBodyState() < 500) {
                        bodyName = "精力充沛";
                    } else if (roleStateGResponse.getBodyState() >= 500 && roleStateGResponse.getBodyState() < 600) {
                        bodyName = "活力四射";
                    } else if (roleStateGResponse.getBodyState() >= 600) {
                        bodyName = "状态绝佳";
                    } else {
                        bodyName = "";
                    }

                    // Mood uses the same 100-wide bands; 350 lands in the fourth of seven labels.
                    if (roleStateGResponse.getMoodState() < 100) {
                        moodName = "崩溃";
                    } else if (roleStateGResponse.getMoodState() >= 100 && roleStateGResponse.getMoodState() < 200) {
                        moodName = "抑郁";
                    } else if (roleStateGResponse.getMoodState() >= 200 && roleStateGResponse.getMoodState() < 300) {
                        moodName = "低落";
                    } else if (roleStateGResponse.getMoodState() >= 300 && roleStateGResponse.getMoodState() < 400) {
                        moodName = "平静";
                    } else if (roleStateGResponse.getMoodState() >= 400 && roleStateGResponse.getMoodState() < 500) {
                        moodName = "愉悦";
                    } else if (roleStateGResponse.getMoodState() >= 500 && roleStateGResponse.getMoodState() < 600) {
                        moodName = "兴奋";
                    } else if (roleStateGResponse.getMoodState() >= 600) {
                        moodName = "亢奋";
                    } else {
                        moodName = "";
                    }

                    // Fight uses the same bands, with its own seven labels.
                    if (roleStateGResponse.getFightState() < 100) {
                        fightName = "笨拙";
                    } else if (roleStateGResponse.getFightState() >= 100 && roleStateGResponse.getFightState() < 200) {
                        fightName = "迟钝";
                    } else if (roleStateGResponse.getFightState() >= 200 && roleStateGResponse.getFightState() < 300) {
                        fightName = "生疏";
                    } else if (roleStateGResponse.getFightState() >= 300 && roleStateGResponse.getFightState() < 400) {
                        fightName = "一般";
                    } else if (roleStateGResponse.getFightState() >= 400 && roleStateGResponse.getFightState() < 500) {
                        fightName = "上手";
                    } else if (roleStateGResponse.getFightState() >= 500 && roleStateGResponse.getFightState() < 600) {
                        fightName = "精湛";
                    } else if (roleStateGResponse.getFightState() >= 600) {
                        fightName = "卓越";
                    } else {
                        fightName = "";
                    }

                    // Mind uses the same bands.
                    if (roleStateGResponse.getMindState() < 100) {
                        mindName = "混乱";
                    } else if (roleStateGResponse.getMindState() >= 100 && roleStateGResponse.getMindState() < 200) {
                        mindName = "恍惚";
                    } else if (roleStateGResponse.getMindState() >= 200 && roleStateGResponse.getMindState() < 300) {
                        mindName = "萎靡";
                    } else if (roleStateGResponse.getMindState() >= 300 && roleStateGResponse.getMindState() < 400) {
                        mindName = "正常";
                    } else if (roleStateGResponse.getMindState() >= 400 && roleStateGResponse.getMindState() < 500) {
                        mindName = "清醒";
                    } else if (roleStateGResponse.getMindState() >= 500 && roleStateGResponse.getMindState() < 600) {
                        mindName = "明晰";
                    } else if (roleStateGResponse.getMindState() >= 600) {
                        mindName = "敏锐";
                    } else {
                        mindName = "";
                    }

                    // Fortune uses the same bands, from the lowest label below 100 to the highest
                    // at 600 and above.
                    if (roleStateGResponse.getFortuneState() < 100) {
                        fortuneName = "大凶";
                    } else if (roleStateGResponse.getFortuneState() >= 100 && roleStateGResponse.getFortuneState() < 200) {
                        fortuneName = "凶";
                    } else if (roleStateGResponse.getFortuneState() >= 200 && roleStateGResponse.getFortuneState() < 300) {
                        fortuneName = "霉";
                    } else if (roleStateGResponse.getFortuneState() >= 300 && roleStateGResponse.getFortuneState() < 400) {
                        fortuneName = "平";
                    } else if (roleStateGResponse.getFortuneState() >= 400 && roleStateGResponse.getFortuneState() < 500) {
                        fortuneName = "末吉";
                    } else if (roleStateGResponse.getFortuneState() >= 500 && roleStateGResponse.getFortuneState() < 600) {
                        fortuneName = "中吉";
                    } else if (roleStateGResponse.getFortuneState() >= 600) {
                        fortuneName = "大吉";
                    } else {
                        fortuneName = "";
                    }
                    String[] names = {mindName, fightName, fortuneName, moodName, bodyName};
                    // The radar receives the value and name arrays, each label and each raw value
                    // separately. Its play button opens the world charts, whose callback is empty;
                    // selecting a task does nothing.
                    Dialog_RoleMap_State_Radar radar = new Dialog_RoleMap_State_Radar(Act_SceneDetails.this, roleStateGResponse, avatarAiWorldGameId, values, bodyName, moodName, fightName, mindName, fortuneName, names,
                            roleStateGResponse.getFortuneState(), roleStateGResponse.getMindState(), roleStateGResponse.getFightState(), roleStateGResponse.getMoodState(), roleStateGResponse.getBodyState(), new Dialog_RoleMap_State_Radar.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelectedPlay(int po) {
                            new Dialog_World_Charts(Act_SceneDetails.this, avatarAiWorldGResponse, new Dialog_World_Charts.OnSelectCompletedCallback() {
                                @Override
                                public void onCenterNext(long gameId) {

                                }
                            }).show();
                            return false;
                        }

                        @Override
                        public boolean onItemSelected(AiWorldTaskGameResponse response) {
                            return false;
                        }
                    });
                    radar.show();

                }

            }

            @Override
            public void onFailure(Response_JsonModel code, Object model, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }





    /**
     * Checks storage access for the running Android version, then opens the Unity dialog screen if
     * the user is logged in, or the login screen if not. Callers must fill the dialog list,
     * isType, isMemory and the launch id before calling.
     */
    private void getPermissions() {
        // From Android 11 the check is for all-files access, which the app can only read, not
        // request with a runtime dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // The first-startup preference is set before the login check, so it is written
                // even when the login screen opens.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (null != entityUser) {
                        data.setEntityUser(entityUser);
                    }
                    // The launch id is attached only when it is above zero; 0 sends none.
                    if(avatarAiWorldOnHookExecId>0){
                        data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    // isType becomes the function code and isMemory the position, the two values
                    // the Unity screen receives from this class.
                    data.setFunctionCode(isType);
                    data.setPosition(isMemory);
                    data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    // Login opens with login type 11 and the pending playback is not resumed here.
                    IntentData.startNewActivity(this, Act_Union_Login.class, data);
                }
            } else {
                // Without all-files access, the system settings page for this package opens with
                // request code 0; nothing is launched on this call.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 to 10 the storage permission is requested at runtime with code 200, and
            // onRequestPermissionsResult continues from there.
            if (ActivityCompat.checkSelfPermission(Act_SceneDetails.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (null != entityUser) {
                        data.setEntityUser(entityUser);
                    }
                    if(avatarAiWorldOnHookExecId>0){
                        data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    data.setFunctionCode(isType);
                    data.setPosition(isMemory);
                    IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data);
                }
            }
        } else {
            // Below Android 6 permissions are granted at install, so the launch proceeds directly.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setAddRole(addRole);
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (null != entityUser) {
                    data.setEntityUser(entityUser);
                }
                if(avatarAiWorldOnHookExecId>0){
                    data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                }
                data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                data.setFunctionCode(isType);
                data.setPosition(isMemory);
                IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
            } else {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setLoginType(11);
                IntentData.startNewActivity(this, Act_Union_Login.class, data);
            }
        }
    }

    /**
     * Completes the launch that getPermissions started once the permission comes back. It accepts
     * codes 0 and 200, and a denial shows a toast saying the permission was not obtained.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 || requestCode == 200) {
            // Only the first result is checked, which matches the single permission requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (null != entityUser) {
                        data.setEntityUser(entityUser);
                    }
                    if(avatarAiWorldOnHookExecId>0){
                        data.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    data.setFunctionCode(isType);
                    data.setPosition(isMemory);
                    IntentData.startNewActivityForResult(this, Act_Unity_MapExplore_DialogUe.class, data);
                } else {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data);
                }
            } else {
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    /**
     * Only logs the request code; returns from the shop, recharge and Unity screens are handled by
     * onStart's refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.i("关闭大地图页面" + requestCode);
    }

    /**
     * 终止挂机
     *
     * @return void
     */
    private void network_endOnHookG() {
        //请求参数
        Network_EndOnHookG network = new Network_EndOnHookG();
        // Ends the current game's hang-up. The two hang-up result dialogs call it for choice 0.
        if(avatarAiWorldGameId >0){
            network.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestComDataByPost(this, network, AiWorldMyOnHookInfoResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel base, Object object, String responsebody) {
                AiWorldMyOnHookInfoResponse respons = (AiWorldMyOnHookInfoResponse) object;
                if (respons != null) {
                    // Clears the local hang-up flag, which unlocks instruct, story and copy. Since
                    // the flag is now 0, the full-color branch below is the one taken.
                    aiWorldMapSubGResponse.setOnHook(0);
                    ColorMatrix matrix = new ColorMatrix();
                    if (aiWorldMapSubGResponse.getOnHook() == 1) {//开启，灰白
                        matrix.setSaturation(0);
                    } else {
                        matrix.setSaturation(1f);
                    }

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);


                    // The icon returns to full color; the records are then reloaded so the bubbles
                    // drop the ended hang-up.
                    img_instruct.setColorFilter(filter);

                    //获取角色是否可以对话
                    network_selectUserPlayInfoList(isFriend);
                }
            }

            @Override
            public void onFailure(Response_JsonModel base, Object object, String responsebody) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 查询挂机信息
     *
     * @return void
     */
    private void network_findOnHookStateG(int location) {
        //请求参数
        Network_FindOnHookStateG network = new Network_FindOnHookStateG();
        // Queries the hang-up state of the current game; the location passed in chooses which
        // result dialog opens.
        if(avatarAiWorldGameId >0){
            network.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestComDataByGet(this, network, AiWorldMyOnHookInfoResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel base, Object object, String responsebody) {
                AiWorldMyOnHookInfoResponse respons = (AiWorldMyOnHookInfoResponse) object;
                if (respons != null) {
                    // Location 4 opens the end-hook results dialog; any other value, which callers
                    // pass as 3, opens the action-results dialog. Both dialogs read power from
                    // response.
                    if (location == 4) {
                        //挂机结果弹窗
                        new Dialog_End_Hook_Results(Act_SceneDetails.this, respons, addRole,response.getPower(), new Dialog_End_Hook_Results.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses, long aiWorldOnHookExecId) {
                                // The exec id from the results dialog becomes the Unity launch id,
                                // and the lines play with isType 3.
                                avatarAiWorldOnHookExecId = aiWorldOnHookExecId;
                                if(avatarAiWorldDialogResponseList==null){
                                    avatarAiWorldDialogResponseList = new ArrayList<>();
                                }else{
                                    avatarAiWorldDialogResponseList.clear();
                                }
                                if(avatarAiWorldDialogResponses!=null && avatarAiWorldDialogResponses.size()>0){
                                    avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                }
                                if(avatarAiWorldDialogResponseList!=null && avatarAiWorldDialogResponseList.size()>0){
                                    isMemory = 0;
                                    isType = 3;
                                    getPermissions();
                                }else{
                                    ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                }
                                return false;
                            }

                            @Override
                            public boolean onItemSelectedPlay(int pic) {
                                // Choice 0 ends the hang-up through network_endOnHookG, choice 1
                                // opens the battery dialog, and any other value does nothing.
                                switch (pic) {
                                    case 0:
                                        network_endOnHookG();
                                        break;
                                    case 1:
                                        //是否使用电池
                                        new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(int picture, Entity_Unlockd account) {
                                                switch (picture) {
                                                    case 1:
                                                        network_useBattery();
                                                        break;
                                                    case 2:
                                                        dialogRecharge();
                                                        break;
                                                }
                                                return false;
                                            }
                                        }).show();
                                        break;
                                }
                                return false;
                            }
                        }).show();
                    } else {
                        //挂机结果弹窗
                        new Dialog_EndHookActionResults(Act_SceneDetails.this, respons, addRole,response.getPower(), new Dialog_EndHookActionResults.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses, long aiWorldOnHookExecId) {
                                avatarAiWorldOnHookExecId = aiWorldOnHookExecId;
                                if(avatarAiWorldDialogResponseList==null){
                                    avatarAiWorldDialogResponseList = new ArrayList<>();
                                }else{
                                    avatarAiWorldDialogResponseList.clear();
                                }
                                if(avatarAiWorldDialogResponses!=null && avatarAiWorldDialogResponses.size()>0){
                                    avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                }
                                if(avatarAiWorldDialogResponseList!=null && avatarAiWorldDialogResponseList.size()>0){
                                    isMemory = 0;
                                    isType = 3;
                                    getPermissions();

                                }else{
                                    ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                }

                                return false;
                            }

                            @Override
                            public boolean onItemSelectedPlay(int pic) {
                                // Same choices as the location-4 dialog: 0 ends the hang-up, 1
                                // offers the battery dialog.
                                switch (pic) {
                                    case 0:
                                        network_endOnHookG();
                                        break;
                                    case 1:
                                        //是否使用电池
                                        new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(int picture, Entity_Unlockd account) {
                                                switch (picture) {
                                                    case 1:
                                                        network_useBattery();
                                                        break;
                                                    case 2:
                                                        dialogRecharge();
                                                        break;
                                                }
                                                return false;
                                            }
                                        }).show();
                                        break;
                                }
                                return false;
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel base, Object object, String responsebody) {


            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Layout the base class inflates for this screen; every id bound in initView comes from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_scene_details;
    }


    /**
     * Left empty; the refreshing on return happens in onStart instead.
     */
    @Override
    protected void onResumeData() {

    }

}
