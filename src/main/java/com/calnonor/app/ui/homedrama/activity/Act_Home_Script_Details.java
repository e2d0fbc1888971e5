/*
 * Shows the details of one script, lets the user pick a performer for each role slot, and turns a
 * start tap into a game instance whose generated lines are polled for before the start screen
 * opens. The script id, test flag and entry mark come from the launch intent, and each call of
 * onResumeData refetches the details, rebuilding the label, crew and performer lists and resetting
 * the four NPC slots. A start tap checks login and power first. When power is short it falls back
 * to a free grant, a battery top-up or a recharge order. With enough power it posts the start
 * request, and a Handler runnable then polls the dialog list every two seconds until lines arrive,
 * the status reports failure, or ten polls come back empty. Lines that arrive pass through a
 * storage-permission step that depends on the SDK level, and that step hands the script, instance,
 * user and lines to the start screen, or sends a logged-out user to login.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarScriptDialogResponse;
import com.calnonor.app.datamodel.AvatarScriptGameDetailResponse;
import com.calnonor.app.datamodel.AvatarScriptRolePosResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_NewAddPower;
import com.calnonor.app.datamodel.Network_ShareAddPower;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.ScriptNpc;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindScriptGameDetail;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_StartScriptGame;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.homedrama.adapter.Adapter_ScriptDetails_Label;
import com.calnonor.app.ui.homedrama.adapter.Adapter_ScriptDetails_LabelType;
import com.calnonor.app.ui.homedrama.adapter.Adapter_ScriptPerformer;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Script_Comment;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Script_Select_Vc;
import com.calnonor.app.ui.homedrama.view.GridSpacingItemDecoration;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.room.dialog.Share_Script_Dialog;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Views registered in initListener all route to the single onClick below, which switches on the
 * view id. The adapters report item taps through their own listeners instead. The screen's state
 * lives in these fields and is filled step by step: intent data first, then the detail response,
 * then the instance id from the start request, and finally the polled lines.
 */
public class Act_Home_Script_Details extends Base_Activity implements View.OnClickListener {
    /** 退出 */
    private AppCompatImageView img_back;
    /** 分享图片 */
    private AppCompatImageView img_script_details_share;
    /** 封面图 */
    private RoundCornerImageView item_imgCover;
    /** 开始游戏 */
    private AppCompatTextView tv_startScript;
    /** 消耗电量 */
    private AppCompatTextView tv_powerNumber;
    /** 参演人数 */
    private AppCompatTextView tv_number;
    /**
     * Shows the author name from the detail response. Tapping it opens that author's personal page
     * with the response's user id, and does nothing before the details have loaded.
     */
    private AppCompatTextView tv_authorName;
    /** 评论人数 */
    private AppCompatTextView tv_commentNumber;
    /**剧本名字*/
    private AppCompatTextView tv_dramaName;
    /**剧本简介*/
    private AppCompatTextView tv_introductionContent;
    /** 评论背景 */
    private LinearLayout ll_commentBg;
    /** 背景 */
    private ConstraintLayout cl_Bg;
    /** 标签内容 */
    private RecyclerView rec_labelTypeList;
    /**
     * Fills a three-column grid with the script's label strings, which are split from the
     * comma-separated labels field of each detail response.
     */
    private Adapter_ScriptDetails_LabelType adapterScriptDetailsLabelType;
    /** 标签内容 */
    private RecyclerView rec_labelList;
    /**
     * Shows the crew list from the detail response. A tapped crew item is passed on to the crew
     * details screen inside a new carry-data parcel.
     */
    private Adapter_ScriptDetails_Label adapterScriptDetailsLabel;
    /** 演员 */
    private RecyclerView rec_roleVCList;
    /**
     * Shows one entry per role position. Tapping one opens the voice-character picker for it, and
     * the picker's result updates both that entry's first-role display fields and the NPC slot
     * that matches the role's dialog type.
     */
    private Adapter_ScriptPerformer adapterMapPerformer;

    /**当前用户*/
    private Entity_User loginUser;
    /**角色*/
    private Entity_AddRole addRole;
    /**剧本信息*/
    private AvatarScriptGameDetailResponse avatarScriptGameDetailResponse;
    /** 剧本演员 */
    private List<AvatarScriptRolePosResponse> avatarScriptRoleResponseList = new ArrayList<>();
    /**剧组*/
    private List<AvatarCrewListResponse> avatarCrewListResponseList = new ArrayList<>();
    /**剧本实例ID*/
    private long avatarScriptGameId;
    /**剧本ID*/
    private Long  avatarScriptId;
    /**判断是不是正式剧本*/
    private int isTest;
    /**进入方式*/
    private int inletMark;
    /**剧本名字*/
    private String scriptName;

    /**定时器*/
    private final Handler handler = new Handler();

    /**
     * Polling task for generated lines. Each run sends one list request for the current instance
     * id and then schedules itself again two seconds later, so it keeps firing until a callback
     * removes it from the handler. The start and retry paths post it with delay 0, so requests go
     * out at once, then at about 2 s, 4 s and so on.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //网络请求selectScriptDialogList
            network_selectScriptDialogList(avatarScriptGameId);
            //循环
            handler.postDelayed(this, 2000);
        }
    };

    /**剧本对白*/
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    /**对白类型*/
    private Integer dialogType;
    /**定时器循环获取判断*/
    private int count;
    /** Set once this cycle's lines have been handed to the permission step. */
    private boolean dialogReady;
    /** 选择的NPC ID */
    private long npc1,npc2,npc3,npc4;
    /**
     * Voice-character type from the latest picker selection, whichever slot it went to. The
     * per-slot types are kept in the ScriptNpc objects below, and those are what the start request
     * sends.
     */
    private int npcType;
    /**
     * Four NPC slots sent with the start request, one per dialog type: 0 maps to slot 1, 3 to slot
     * 2, 4 to slot 3 and 5 to slot 4. Each slot stays null until a detail load finds a role
     * position whose first role has that dialog type, and a null slot is left off the request.
     * Every successful detail load replaces these with new objects that hold the role's own id and
     * type 1.
     */
    private ScriptNpc scriptNpc1 =null;
    private ScriptNpc scriptNpc2 = null;
    private ScriptNpc scriptNpc3 = null;
    private ScriptNpc scriptNpc4 = null;

    /**
     * Layout resource for this screen. initView looks up each view by id in it, so those ids must
     * stay in this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_home_script_details;
    }

    /**
     * Reads the carry-data parcel stored under "INTENT_MODEL". Without that parcel nothing is set:
     * avatarScriptId stays null, so onResumeData never fetches details, and the share, comment,
     * author and start taps all do nothing. isTest and inletMark keep their default of 0.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra(
                "INTENT_MODEL");
        if (baseIntent_carryData != null) {
            // The selected role comes from shared preferences, not from the intent, and is only
            // read when the parcel is present. It later supplies share extras and is handed to the
            // start screen.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            avatarScriptId = baseIntent_carryData.getScriptId();
            // The parcel's posts type is used as the test flag in both the detail and start
            // requests, and it is passed back out as the posts type when the start screen opens.
            isTest = baseIntent_carryData.getPostsType();
            // An entry mark of 1 makes every successful detail load open the comment dialog by
            // itself, reloads included.
            inletMark = baseIntent_carryData.getInletMark();
        }
    }

    /**
     * Binds every view and adapter before initListener uses them; a listener set on a view that is
     * not found here would fail. Only the label type list gets a layout manager and an item
     * decoration in code.
     */
    @Override
    protected void initView() {
        img_back = findViewById(R.id.img_back);
        item_imgCover = findViewById(R.id.item_imgCover);
        tv_startScript = findViewById(R.id.tv_startScript);
        tv_powerNumber = findViewById(R.id.tv_powerNumber);
        tv_number = findViewById(R.id.tv_number);
        tv_authorName = findViewById(R.id.tv_authorName);
        tv_commentNumber = findViewById(R.id.tv_commentNumber);
        tv_dramaName = findViewById(R.id.tv_dramaName);
        tv_introductionContent = findViewById(R.id.tv_introductionContent);
        img_script_details_share = findViewById(R.id.img_script_details_share);

        cl_Bg = findViewById(R.id.cl_Bg);
        ll_commentBg = findViewById(R.id.ll_commentBg);
        // Drawable alpha runs from 0 to 255, so 178 leaves the comment bar's background about 70
        // percent opaque.
        ll_commentBg.getBackground().setAlpha(178);
        /**标签类型*/
        rec_labelTypeList = findViewById(R.id.rec_labelTypeList);
        // Spacing between grid cells, read from a dimension resource as whole pixels.
        int spacingPx = getResources().getDimensionPixelSize(R.dimen.alivc_common_margin_3); // 间距（px）
        // Three columns, vertical and not reversed. The decoration below is given the same span
        // count of 3, so change both values together.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rec_labelTypeList.setLayoutManager(layoutManager);
        rec_labelTypeList.addItemDecoration(
                new GridSpacingItemDecoration(3, spacingPx, true)
        );
        // Tells RecyclerView that adapter changes do not change the list view's own size, so it
        // can skip a full relayout on item updates.
        rec_labelTypeList.setHasFixedSize(true);
        adapterScriptDetailsLabelType = new Adapter_ScriptDetails_LabelType(this);
        rec_labelTypeList.setAdapter(adapterScriptDetailsLabelType);
        /**标签*/
        rec_labelList = findViewById(R.id.rec_labelList);
        adapterScriptDetailsLabel = new Adapter_ScriptDetails_Label(this);
        rec_labelList.setAdapter(adapterScriptDetailsLabel);
        /**演员*/
        rec_roleVCList = findViewById(R.id.rec_roleVCList);
        adapterMapPerformer = new Adapter_ScriptPerformer(this);
        rec_roleVCList.setAdapter(adapterMapPerformer);



    }

    /**
     * Wires the clicks to onClick and attaches the two adapter callbacks. It relies on initView
     * having assigned every field used here.
     */
    @Override
    protected void initListener() {
        //设置返回
        img_back.setOnClickListener(this);
        //封面
        item_imgCover.setOnClickListener(this);
        //开始
        tv_startScript.setOnClickListener(this);
        //评论
        ll_commentBg.setOnClickListener(this);
        //分享
        img_script_details_share.setOnClickListener(this);
        //作者主页
        tv_authorName.setOnClickListener(this);
        /**详情监听*/
        adapterScriptDetailsLabel.setSelectedListener(new Adapter_ScriptDetails_Label.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean is) {
                // The adapter's data is cast to a crew item. A null item is ignored, and the
                // callback returns false either way.
                AvatarCrewListResponse response =   (AvatarCrewListResponse) data;
                if (response!=null){
                    BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                    BaseIntent_CarryData.setAvatarCrewListResponse(response);
                    IntentData.startNewActivity(Act_Home_Script_Details.this,
                            Act_DramaCrewDetails.class, BaseIntent_CarryData);
                }
                return false;
            }
        });
        adapterMapPerformer.setSelectedListener(new Adapter_ScriptPerformer.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean is) {
                // The data is the tapped role position. The picker gets it so it can offer choices
                // for that position, and the callback below writes the result back into the same
                // position of the list.
                AvatarScriptRolePosResponse avatarScriptRoleResponse = (AvatarScriptRolePosResponse) data;
                if (avatarScriptRoleResponse != null) {
                    Dialog_Script_Select_Vc selectVcDialog = new Dialog_Script_Select_Vc(Act_Home_Script_Details.this, avatarScriptRoleResponse, new Dialog_Script_Select_Vc.OnSelectCompletedCallback() {
                        @Override
                        public void onCenterNext(long npcId, String selectName, String selectVcName, String vcImageUrl, int selectNpcType) {
                            // The slot is chosen by the dialog type of the tapped position's first
                            // role, the same rule the detail load uses to create the slots. For
                            // example, a first role with dialog type 4 puts npcId and the picker's
                            // type into slot 3. A type other than 0, 3, 4 or 5 changes no slot,
                            // but npcType and the display fields are still updated.
                            dialogType = avatarScriptRoleResponse.getRoleList().get(0).getDialogType();
                            if (dialogType == 0) {
                                npc1 = npcId;
                                // Replaces the default role id and type 1 that the detail load
                                // placed in this slot with the picker's id and type. A later
                                // detail load resets the slot again.
                                scriptNpc1.setId(npc1);
                                scriptNpc1.setType(selectNpcType);
                            } else if (dialogType == 3) {
                                npc2 = npcId;
                                scriptNpc2.setId(npc2);
                                scriptNpc2.setType(selectNpcType);
                            } else if (dialogType == 4) {
                                npc3 = npcId;
                                scriptNpc3.setId(npc3);
                                scriptNpc3.setType(selectNpcType);
                            } else if (dialogType == 5) {
                                npc4 = npcId;
                                scriptNpc4.setId(npc4);
                                scriptNpc4.setType(selectNpcType);
                            }
                            npcType = selectNpcType;
                            if (avatarScriptRoleResponseList != null) {
                                // Only the first role of the tapped position gets the chosen name,
                                // voice-character author name and image URL. The whole performer
                                // list is then redrawn.
                                avatarScriptRoleResponseList.get(position).getRoleList().get(0).setRoleSelectName(selectName);
                                avatarScriptRoleResponseList.get(position).getRoleList().get(0).setVcSelectAuthorName(selectVcName);
                                avatarScriptRoleResponseList.get(position).getRoleList().get(0).setSelectHalfUrl(vcImageUrl);
                            }
                            adapterMapPerformer.notifyDataSetChanged();
                        }
                    });
                    selectVcDialog.show();
                }
                return false;
            }
        });
    }
    /**
     * Refreshes the cached user and, when a script id came in, refetches the details. Each call
     * rebuilds the lists and NPC slots, so performer picks made earlier through the picker are
     * replaced by the defaults.
     */
    @Override
    protected void onResumeData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (avatarScriptId != null) {
            network_findScriptGameDetail(avatarScriptId);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Removing the runnable stops polling once the screen is gone. Otherwise the main-thread
     * handler would keep sending requests and running callbacks for a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every case that reads avatarScriptGameDetailResponse checks it for null first, because
        // it stays null until the first detail load succeeds.
        switch (v.getId()) {
            //返回
            case R.id.img_back:
                finish();
                break;
            //分享图片
            case R.id.img_script_details_share:
                // Nothing can be shared before the details arrive, because the share title,
                // introduction, cover and links all come from the response.
                if (avatarScriptGameDetailResponse == null) {
                    break;
                }
                /**分享内容*/
                new Share_Script_Dialog(
                        this, 0, new Share_Script_Dialog.SharingListener() {
                    @Override
                    public void onShareToWeiXin() {

                    }

                    @Override
                    public void onShareToQQ() {

                    }

                    @Override
                    public void onShareFind() {
                    }

                    // In-app sharing opens the share screen with these extras: the role name under
                    // "piaName" (only when not blank) and under "roleName" (whenever a role
                    // exists), the cover, a prefilled message only when a user is cached, type 2,
                    // and the script id under "avatarRoleId".
                    @Override
                    public void onShareInApplication() {
                        LogManager.i("站内邀请");
                        Intent intent = new Intent(Act_Home_Script_Details.this, Act_Role_Script_Share.class);
                        if (addRole != null && StringUtil.isNotBlank(addRole.getName())) {
                            intent.putExtra("piaName",addRole.getName());
                        }
                        intent.putExtra("videoCover",avatarScriptGameDetailResponse.getCover());
                        if (loginUser != null) {
                            intent.putExtra("piaRoomName","发现有趣的的剧本《" + avatarScriptGameDetailResponse.getScriptName() + "》，不来了解一下吗？" );
                        }
                        intent.putExtra("type",2);
                        if (addRole != null) {
                            intent.putExtra("roleName",addRole.getName());
                        }
                        if (avatarScriptGameDetailResponse != null && avatarScriptGameDetailResponse.getAvatarScriptId() != null) {
                            intent.putExtra("avatarRoleId",avatarScriptGameDetailResponse.getAvatarScriptId());
                        }
                        startActivity(intent);
                    }
                })
                        .setShareContent(3,
                                "AI剧本《"+avatarScriptGameDetailResponse.getScriptName() + "》", avatarScriptGameDetailResponse.getIntroduction(),
                                avatarScriptGameDetailResponse.getCover(),
                                "http://share.example/htm/avatarScriptShareWX.htm?&avatarScriptId=" + avatarScriptGameDetailResponse.getAvatarScriptId(),
                                "http://share.example/htm/avatarScriptShareQQ.htm?&avatarScriptId=" + avatarScriptGameDetailResponse.getAvatarScriptId()).show();

                break;
            // Opens the comment dialog for this script. The script id and the author's user id
            // from the response are passed in, so it only works after the details have loaded.
            case R.id.ll_commentBg:
                if (avatarScriptGameDetailResponse == null) {
                    break;
                }
                /**评论*/
                Dialog_Script_Comment commentsDialog = new Dialog_Script_Comment(
                        getContext(), avatarScriptId, avatarScriptGameDetailResponse.getUserId());
                commentsDialog.setVideoListener(new Dialog_Script_Comment.OnItemSelectedListener() {
                    @Override
                    public void disMiss() {
                    }
                });
                commentsDialog.show();

                break;
            case R.id.tv_authorName:
                if (avatarScriptGameDetailResponse != null) {
                    BaseIntent_CarryData Model = new BaseIntent_CarryData();
                    Model.setUserID(avatarScriptGameDetailResponse.getUserId());
                    IntentData.startNewActivityForResult(Act_Home_Script_Details.this, Act_Personal_HomePage.class, Model);
                }
                break;
            // The start tap works through a fixed order of checks. No details means nothing
            // happens. A logged-out user is sent to login. A logged-in user with a positive script
            // id and enough power starts the game. Short power falls through to the first grant
            // still open. For example, with power 3 and cost 5, powerNew 0 offers the new-user
            // grant; if powerNew is nonzero and powerInit is 0, the share grant is offered; if
            // both are nonzero, the low-power dialog opens.
            case R.id.tv_startScript:
                if (avatarScriptGameDetailResponse != null) {
                    if (VCApplication.getInstance().isHasLogin()) {
                        // avatarScriptId is a Long, and it is non-null here, because the detail
                        // response only exists after a fetch that was made with a non-null id.
                        if (avatarScriptId > 0) {
                            // Power and cost are compared as they came with the details or as the
                            // grant and battery callbacks last set them, without a refetch. Equal
                            // values are enough to start, so power 5 against cost 5 starts the
                            // game.
                            if (avatarScriptGameDetailResponse.getPower() >= avatarScriptGameDetailResponse.getCostPower()) {
                                /**开始游戏*/
                                network_startScriptGame(avatarScriptId);
                            } else {
                                if (avatarScriptGameDetailResponse.getPowerNew() == 0) {
                                    /**新人体验电量*/
                                    new ConfirmDialog(this, ConfirmDialog.DIALOG_CONFIRM, "提示", "新用户你好，VC社为您准备了10点新手体验电量，是否立即领取？",
                                            "以后再说", "免费领取", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                        }

                                        @Override
                                        public void doRightJob() {
                                            // Accepting calls network_newAddPower. Declining only
                                            // closes the dialog and sends no request.
                                            network_newAddPower();
                                        }
                                    }).show();
                                } else {
                                    // A powerInit of 0 is taken to mean the share grant is still
                                    // open. The text of this dialog is left-aligned.
                                    if (avatarScriptGameDetailResponse.getPowerInit() == 0) {
                                        /**分享体验电量*/
                                        new ConfirmDialog(this, ConfirmDialog.DIALOG_CONFIRM, "提示", "体验电量已经用完啦。分享VC社给好友再得20点免费电量哦",
                                                "以后再说", "分享好友", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {

                                            }

                                            @Override
                                            public void doRightJob() {
                                                // Share dialog opened from the grant offer. Only the
                                                // onShareToQQ callback requests the share grant, so
                                                // the other share choices, in-app sharing included,
                                                // grant no power.
                                                new Share_Script_Dialog(
                                                        Act_Home_Script_Details.this, 0,
                                                        new Share_Script_Dialog.SharingListener() {
                                                            @Override
                                                            public void onShareToWeiXin() {

                                                            }

                                                            @Override
                                                            public void onShareToQQ() {
                                                                network_shareAddPower();
                                                            }

                                                            @Override
                                                            public void onShareFind() {
                                                            }

                                                            @Override
                                                            public void onShareInApplication() {
                                                                LogManager.i("站内邀请");
                                                                Intent intent = new Intent(Act_Home_Script_Details.this, Act_Role_Script_Share.class);
                                                                if (addRole != null && StringUtil.isNotBlank(addRole.getName())) {
                                                                    intent.putExtra("piaName",addRole.getName());
                                                                }
                                                                intent.putExtra("videoCover",avatarScriptGameDetailResponse.getCover());
                                                                if (loginUser != null) {
                                                                    intent.putExtra("piaRoomName","发现有趣的的剧本《" + avatarScriptGameDetailResponse.getScriptName() + "》，不来了解一下吗？" );
                                                                }
                                                                intent.putExtra("type",2);
                                                                if (addRole != null) {
                                                                    intent.putExtra("roleName",addRole.getName());
                                                                }
                                                                if (avatarScriptGameDetailResponse != null && avatarScriptGameDetailResponse.getAvatarScriptId() != null) {
                                                                    intent.putExtra("avatarRoleId",avatarScriptGameDetailResponse.getAvatarScriptId());
                                                                }
                                                                startActivity(intent);
                                                            }
                                                        }
                                                ).setShareContent(3,
                                                        loginUser.getNickName()+"邀请你AI次元世界",
                                                        "与你共创虚拟CP，在AI构建的异世界里，开启无尽的探索之旅！",
                                                        avatarScriptGameDetailResponse.getCover(),
                                                        "http://share.example/htm/avatarScriptShareWX.htm?&avatarScriptId=" + avatarScriptGameDetailResponse.getAvatarScriptId(),
                                                        "http://share.example/htm/avatarScriptShareQQ.htm?&avatarScriptId=" + avatarScriptGameDetailResponse.getAvatarScriptId()).show();
                                            }
                                        }).setTextGrivate(Gravity.LEFT).show();
                                    } else {
                                        /**充电页面*/
                                        Dialog_AiWorld_Map_Low_Power dialog = new Dialog_AiWorld_Map_Low_Power(this, "",new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(int type, Entity_Unlockd entityUnlockd) {
                                                // Type 1 spends a battery through network_useBattery
                                                // and type 2 opens the recharge flow. Any other type
                                                // does nothing, and the callback returns false
                                                // either way.
                                                if (type == 1) {
                                                    network_useBattery();
                                                } else if (type == 2) {
                                                    dialogRecharge();
                                                }
                                                return false;
                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            }
                        }
                    } else {
                        // Login is opened for a result with login type 11 and request code 1010.
                        // The start flow itself stops here.
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setLoginType(11);
                        IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                    }
                }
                break;
        }
    }
    /**体验电量*/
    private void network_newAddPower() {
        // Requests the new-user power grant. The response data is read directly as an Integer and
        // stored as the current power, so the next start tap compares the cost against this value.
        // The object parsed for the declared class is not read.
        Network_NewAddPower network_NewAddPower = new Network_NewAddPower();
        RequestManager.getInstance().requestComDataByGet(getContext(),
                network_NewAddPower, Entity_AiRoleList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object o
                            , String message) {
                        Integer data = (Integer) response_JsonModel.getData();
                        // Power only changes locally here; the details are not refetched, so other
                        // fields such as powerNew keep their loaded values until the next detail
                        // load.
                        avatarScriptGameDetailResponse.setPower(data);
                        new ConfirmDialog(Act_Home_Script_Details.this, ConfirmDialog.DIALOG_SIMPLE, "提示", "体验电量领取成功！快去开启AI之旅吧。", "以后再说", "知道了",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                    }
                                    @Override
                                    public void doRightJob() {

                                    }
                                }).show();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object o
                            , String message) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**分享新人体验*/
    private void network_shareAddPower() {
        // Same shape as the new-user grant, but for the share grant. The Integer data replaces the
        // current power, and the same success dialog is shown.
        Network_ShareAddPower network_shareAddPower = new Network_ShareAddPower();
        RequestManager.getInstance().requestComDataByGet(getContext(),
                network_shareAddPower, Entity_AiRoleList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object o
                            , String message) {
                        Integer data = (Integer) response_JsonModel.getData();
                        avatarScriptGameDetailResponse.setPower(data);
                        new ConfirmDialog(Act_Home_Script_Details.this, ConfirmDialog.DIALOG_SIMPLE, "提示", "体验电量领取成功！快去开启AI之旅吧。", "以后再说", "知道了",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                    }
                                    @Override
                                    public void doRightJob() {

                                    }
                                }).show();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object o
                            , String message) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**根据剧本id查询详情*/
    private void network_findScriptGameDetail(long  avatarScriptId) {
        // Builds the detail request from the given script id and the test flag read from the
        // intent.
        Network_FindScriptGameDetail network_findScriptGameDetail = new Network_FindScriptGameDetail();
        network_findScriptGameDetail.setIsTest(isTest);
        network_findScriptGameDetail.setAvatarScriptId(avatarScriptId);
        RequestManager.getInstance().requestComDataByGet(this,
                network_findScriptGameDetail, AvatarScriptGameDetailResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object o
                            , String s) {
                        // The parsed response replaces the cached detail even when it is null. In
                        // that case the screen keeps its old texts, and the taps that check the
                        // cache do nothing until a later load succeeds.
                        avatarScriptGameDetailResponse = (AvatarScriptGameDetailResponse) o;
                        if (avatarScriptGameDetailResponse != null) {
                            // With entry mark 1, the comment dialog opens on each successful load,
                            // so it reappears whenever the details are refetched on resume.
                            if (inletMark == 1) {
                                VCApplication.getInstance().getUserEntity();
                                Dialog_Script_Comment comment = new Dialog_Script_Comment(
                                        getContext(), avatarScriptId, avatarScriptGameDetailResponse.getUserId());
                                comment.setVideoListener(new Dialog_Script_Comment.OnItemSelectedListener() {
                                    @Override
                                    public void disMiss() {
                                    }
                                });
                                comment.show();
                            }
                            // scriptName is kept for the launch parcel, which only includes it
                            // when it is not blank.
                            scriptName = avatarScriptGameDetailResponse.getScriptName();
                            /**剧本名称*/
                            tv_dramaName.setText(avatarScriptGameDetailResponse.getScriptName());
                            /**剧本简介*/
                            tv_introductionContent.setText(avatarScriptGameDetailResponse.getIntroduction());

                            /**消耗电量*/
                            tv_powerNumber.setText("x "+avatarScriptGameDetailResponse.getCostPower());
                            /**参演人数*/
                            tv_number.setText(avatarScriptGameDetailResponse.getRoleNum()+"人");
                            /**作者名字*/
                            tv_authorName.setText(avatarScriptGameDetailResponse.getAuthorName());
                            /**评论人数*/
                            tv_commentNumber.setText(avatarScriptGameDetailResponse.getCommentNum()+"点评");
                            /**剧本图片*/
                            Glide.with(Act_Home_Script_Details.this)
                                    .load(avatarScriptGameDetailResponse.getCover())
                                    .placeholder(R.drawable.script_cover)
                                    .error(R.drawable.script_cover)
                                    .into(item_imgCover);
                            // The role list is cleared before refilling, so repeated loads do not
                            // duplicate entries. It is filled further down, after the labels and
                            // crew are set.
                            if (avatarScriptRoleResponseList == null) {
                                avatarScriptRoleResponseList = new ArrayList<>();
                            } else {
                                avatarScriptRoleResponseList.clear();
                            }
                            /**标签类型*/
                            if (StringUtil.isNotBlank(avatarScriptGameDetailResponse.getLabels())) {
                                List<String> selectedOptions = new ArrayList<>();
                                selectedOptions.clear();
                                // Only the whole string is trimmed before the comma split, so "a,
                                // b ,c " gives "a", " b " and "c". The split also drops trailing
                                // empty parts, so "a,b," gives two labels. A blank labels value
                                // leaves the grid with what it showed before.
                                Collections.addAll(selectedOptions, avatarScriptGameDetailResponse.getLabels().trim().split(","));
                                adapterScriptDetailsLabelType.setData(selectedOptions);
                            }
                            /**设置剧组列表*/
                            if (avatarCrewListResponseList == null) {
                                avatarCrewListResponseList = new ArrayList<>();
                            } else {
                                avatarCrewListResponseList.clear();
                            }
                            if (avatarScriptGameDetailResponse.getCrewList() != null) {
                                avatarCrewListResponseList.addAll(avatarScriptGameDetailResponse.getCrewList());
                            }
                            adapterScriptDetailsLabel.setData(avatarCrewListResponseList);
                            /**设置剧本演员*/
                            if (avatarScriptGameDetailResponse.getScriptRoleList() != null) {
                                avatarScriptRoleResponseList.addAll(avatarScriptGameDetailResponse.getScriptRoleList());
                            }
                            // Each role position is classified by its first role's dialog type,
                            // and a slot is created only for types 0, 3, 4 and 5. If two positions
                            // share a type, the later one replaces the earlier one's slot.
                            for (int i = 0; i <avatarScriptRoleResponseList.size() ; i++) {
                                if (avatarScriptRoleResponseList.get(i).getRoleList().get(0)!=null) {
                                    if (avatarScriptRoleResponseList.get(i).getRoleList().get(0).getDialogType() == 0) {
                                        // Each new slot takes the role's own script-role id and
                                        // type 1. It keeps them until the picker writes a choice
                                        // into it.
                                        scriptNpc1 = new ScriptNpc();
                                        scriptNpc1.setId(avatarScriptRoleResponseList.get(i).getRoleList().get(0).getAvatarScriptRoleId());
                                        scriptNpc1.setType(1);
                                    } else if (avatarScriptRoleResponseList.get(i).getRoleList().get(0).getDialogType() == 3) {
                                        scriptNpc2 = new ScriptNpc();
                                        scriptNpc2.setId(avatarScriptRoleResponseList.get(i).getRoleList().get(0).getAvatarScriptRoleId());
                                        scriptNpc2.setType(1);
                                    } else if (avatarScriptRoleResponseList.get(i).getRoleList().get(0).getDialogType() == 4) {
                                        scriptNpc3 = new ScriptNpc();
                                        scriptNpc3.setId(avatarScriptRoleResponseList.get(i).getRoleList().get(0).getAvatarScriptRoleId());
                                        scriptNpc3.setType(1);
                                    } else if (avatarScriptRoleResponseList.get(i).getRoleList().get(0).getDialogType() == 5) {
                                        scriptNpc4 = new ScriptNpc();
                                        scriptNpc4.setId(avatarScriptRoleResponseList.get(i).getRoleList().get(0).getAvatarScriptRoleId());
                                        scriptNpc4.setType(1);
                                    }
                                }
                            }
                            adapterMapPerformer.setData(avatarScriptRoleResponseList);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object o
                            , String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**开始游戏*/
    private void network_startScriptGame(long avatarScriptId) {
        // Sends the script id, the test flag and whichever NPC slots are filled. A slot that is
        // still null is not set on the request.
        Network_StartScriptGame network_startScriptGame = new Network_StartScriptGame();
        network_startScriptGame.setIsTest(isTest);
        network_startScriptGame.setAvatarScriptId(avatarScriptId);
        if (scriptNpc1!=null){
            network_startScriptGame.setNpc1(scriptNpc1);
        }
        if (scriptNpc2!=null){
            network_startScriptGame.setNpc2(scriptNpc2);
        }
        if (scriptNpc3!=null){
            network_startScriptGame.setNpc3(scriptNpc3);
        }
        if (scriptNpc4!=null){
            network_startScriptGame.setNpc4(scriptNpc4);
        }
        RequestManager.getInstance().requestComDataByPost(this,
                network_startScriptGame, AvatarScriptGameDetailResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object o
                            , String s) {
                        // The response data is the new instance id, read through its string form.
                        // Polling uses this id, and the launch parcel passes it as the world id.
                        // Clearing dialogReady lets this run hand its lines to the permission step
                        // exactly once.
                        avatarScriptGameId = Long.parseLong(response_JsonModel.getData().toString());
                        dialogReady = false;
                        // Posting with zero delay runs the first poll on the next handler turn and
                        // starts the two-second cycle. The loading dialog stays up until a poll
                        // callback dismisses it.
                        handler.postDelayed(runnable, 0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(Act_Home_Script_Details.this,"对话生成中");
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object o
                            , String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**获取剧本对白实例列表*/
    private void network_selectScriptDialogList(long avatarScriptGameId) {
        // Builds the poll request. The instance id is only set when positive, so a zero id sends
        // the request without it.
        Network_SelectScriptDialogList network_selectScriptDialogList = new Network_SelectScriptDialogList();
        if (avatarScriptGameId > 0) {
            network_selectScriptDialogList.setAvatarScriptGameId(avatarScriptGameId);
        }
        RequestManager.getInstance().requestComDataByGet(this,
                network_selectScriptDialogList, AvatarScriptDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object o
                            , String s) {
                        // A null parsed response changes nothing, and the runnable keeps polling
                        // on its schedule.
                        AvatarScriptDialogResponse response = (AvatarScriptDialogResponse) o;
                        if (response != null) {
                            // The line list is rebuilt from each response, so it holds only the
                            // lines of the latest poll.
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                            } else {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                            }
                            if (response.getDialogList() != null && response.getDialogList().size() > 0) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(response.getDialogList());
                            }
                            // Status 3 ends polling: the loading dialog closes, the count resets
                            // and a toast reports the failure, even if lines came with it.
                            if (response.getBizStatus() == 3) {
                                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                handler.removeCallbacks(runnable);
                                count = 0;
                                ToastUtil.toastLongMessage("生成失败");
                            } else {
                                // count grows on every reply that is not status 3. It is reset
                                // only by status 3, by the timeout dialog's buttons and by a
                                // request failure.
                                count = count + 1;
                                // Any lines at all end polling, and the handoff uses the lines
                                // this reply delivered.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnable);
                                    /** 获取权限后进入剧本 */
                                    if (!dialogReady) {
                                        dialogReady = true;
                                        getPermissions();
                                    }
                                } else {
                                    // With an empty list, the tenth counted poll, about 18 seconds
                                    // after the first, stops polling and asks whether to wait
                                    // longer. For example, count going from 9 to 10 on an empty
                                    // reply shows the dialog. Giving up resets the count and
                                    // closes the loading dialog. Waiting resets the count and
                                    // restarts polling at once, while the loading dialog is still
                                    // showing.
                                    if (count == 10) {
                                        handler.removeCallbacks(runnable);
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                count = 0;
                                                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            }

                                            @Override
                                            public void doRightJob() {
                                                count = 0;
                                                handler.postDelayed(runnable, 0);
                                            }
                                        }).show();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object o
                            , String s) {
                        // A failed request stops polling, resets the count and closes the loading
                        // dialog before offering a retry. Retry restarts polling and shows the
                        // loading dialog again; cancel leaves the screen idle.
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnable);
                        count = 0;
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "获取失败了，请重新尝试一下吧~ ", "取消", "重试", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                                handler.postDelayed(runnable, 0);
                                ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(Act_Home_Script_Details.this,"对话生成中");
                            }
                        }).show();
                    }
                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Final gate before the start screen, chosen by SDK level. On API 30 and up, all-files access
     * must already be granted. On 23 to 29, storage write permission is checked and requested at
     * runtime. Below 23, the method goes straight to the launch. Every granted path stores
     * "VCOSER_FIRSTSTARTUP" as true, then opens the start screen for a logged-in user or the login
     * screen otherwise.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // With access granted, the parcel is built: the selected role, the current user,
                // the instance id as world id, function code 4, position 0, the test flag as posts
                // type, the script id, the script name and the polled lines. Each optional value
                // is only set when present, positive or not blank.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                /**已登录*/
                if (VCApplication.getInstance().isHasLogin()) {
                    /** 拉起unity */
                    BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                    /**角色*/
                    if (addRole != null) {
                        BaseIntent_CarryData.setAddRole(addRole);
                    }
                    /**用户信息*/
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        BaseIntent_CarryData.setEntityUser(userEntity);
                    }
                    /**剧本实例编号*/
                    if (avatarScriptGameId > 0) {
                        BaseIntent_CarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    /**游戏标识*/
                    BaseIntent_CarryData.setFunctionCode(4);
                    /**剧情*/
                    BaseIntent_CarryData.setPosition(0);
                    /**是否是正式剧本*/
                    BaseIntent_CarryData.setPostsType(isTest);
                    /**剧本ID*/
                    if (avatarScriptId > 0){
                        BaseIntent_CarryData.setScriptId(avatarScriptId);
                    }
                    /**剧本名*/
                    if (StringUtil.isNotBlank(scriptName)){
                        BaseIntent_CarryData.setSubjectScriptContent(scriptName);
                    }
                    /**剧本对白*/
                    BaseIntent_CarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(Act_Home_Script_Details.this, Act_Unity_Start_Script.class, BaseIntent_CarryData);
                } else {
                    /** 未登录 */
                    BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                    BaseIntent_CarryData.setLoginType(11);
                    IntentData.startNewActivity(Act_Home_Script_Details.this, Act_Union_Login.class, BaseIntent_CarryData);
                }
            } else {
                // Without all-files access, the system settings page for this package opens, and
                // this call does not go on to the launch by itself.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 to 29, a missing WRITE_EXTERNAL_STORAGE permission is requested with code
            // 200. The launch then continues in onRequestPermissionsResult once it is granted.
            if (ActivityCompat.checkSelfPermission(Act_Home_Script_Details.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                // Permission is already held, so the same flag is stored and the same parcel is
                // built and launched as in the API 30 branch.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                /**已登录*/
                if (VCApplication.getInstance().isHasLogin()) {
                    /** 拉起unity */
                    BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                    /**角色*/
                    if (addRole != null) {
                        BaseIntent_CarryData.setAddRole(addRole);
                    }
                    /**用户信息*/
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        BaseIntent_CarryData.setEntityUser(userEntity);
                    }
                    /**剧本实例编号*/
                    if (avatarScriptGameId > 0) {
                        BaseIntent_CarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    /**游戏标识*/
                    BaseIntent_CarryData.setFunctionCode(4);
                    /**剧情*/
                    BaseIntent_CarryData.setPosition(0);
                    /**是否是正式剧本*/
                    BaseIntent_CarryData.setPostsType(isTest);
                    /**剧本ID*/
                    if (avatarScriptId > 0){
                        BaseIntent_CarryData.setScriptId(avatarScriptId);
                    }
                    /**剧本名*/
                    if (StringUtil.isNotBlank(scriptName)){
                        BaseIntent_CarryData.setSubjectScriptContent(scriptName);
                    }
                    /**剧本对白*/
                    BaseIntent_CarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(Act_Home_Script_Details.this, Act_Unity_Start_Script.class, BaseIntent_CarryData);
                } else {
                    /** 未登录 */
                    BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                    BaseIntent_CarryData.setLoginType(11);
                    IntentData.startNewActivity(Act_Home_Script_Details.this, Act_Union_Login.class, BaseIntent_CarryData);
                }
            }
        } else {
            // Below API 23 the storage permission is granted at install time, so the launch runs
            // directly with the same parcel as the other branches.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            /**已登录*/
            if (VCApplication.getInstance().isHasLogin()) {
                /** 拉起unity */
                BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                /**角色*/
                if (addRole != null) {
                    BaseIntent_CarryData.setAddRole(addRole);
                }
                /**用户信息*/
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    BaseIntent_CarryData.setEntityUser(userEntity);
                }
                /**剧本实例编号*/
                if (avatarScriptGameId > 0) {
                    BaseIntent_CarryData.setAvatarWorldId(avatarScriptGameId);
                }
                /**游戏标识*/
                BaseIntent_CarryData.setFunctionCode(4);
                /**剧情*/
                BaseIntent_CarryData.setPosition(0);
                /**是否是正式剧本*/
                BaseIntent_CarryData.setPostsType(isTest);
                /**剧本ID*/
                if (avatarScriptId > 0){
                    BaseIntent_CarryData.setScriptId(avatarScriptId);
                }
                /**剧本名*/
                if (StringUtil.isNotBlank(scriptName)){
                    BaseIntent_CarryData.setSubjectScriptContent(scriptName);
                }
                /**剧本对白*/
                BaseIntent_CarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                IntentData.startNewActivityForResult(Act_Home_Script_Details.this, Act_Unity_Start_Script.class, BaseIntent_CarryData);
            } else {
                /** 未登录 */
                BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                BaseIntent_CarryData.setLoginType(11);
                IntentData.startNewActivity(Act_Home_Script_Details.this, Act_Union_Login.class, BaseIntent_CarryData);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 200 is handled. Other codes do nothing here.
        switch (requestCode) {
            case 200:
                // Only the first result is read, because the request with code 200 asks for one
                // permission. A grant repeats the launch from getPermissions; a denial shows a
                // toast, and nothing opens.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    /**已登录*/
                    if (VCApplication.getInstance().isHasLogin()) {
                        /** 拉起unity */
                        BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                        /**角色*/
                        if (addRole != null) {
                            BaseIntent_CarryData.setAddRole(addRole);
                        }
                        /**用户信息*/
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (userEntity != null) {
                            BaseIntent_CarryData.setEntityUser(userEntity);
                        }
                        /**剧本实例编号*/
                        if (avatarScriptGameId > 0) {
                            BaseIntent_CarryData.setAvatarWorldId(avatarScriptGameId);
                        }
                        /**游戏标识*/
                        BaseIntent_CarryData.setFunctionCode(4);
                        /**剧情*/
                        BaseIntent_CarryData.setPosition(0);
                        /**是否是正式剧本*/
                        BaseIntent_CarryData.setPostsType(isTest);
                        /**剧本ID*/
                        if (avatarScriptId > 0){
                            BaseIntent_CarryData.setScriptId(avatarScriptId);
                        }
                        /**剧本名*/
                        if (StringUtil.isNotBlank(scriptName)){
                            BaseIntent_CarryData.setSubjectScriptContent(scriptName);
                        }
                        /**剧本对白*/
                        BaseIntent_CarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                        IntentData.startNewActivityForResult(Act_Home_Script_Details.this, Act_Unity_Start_Script.class, BaseIntent_CarryData);
                    } else {
                        /** 未登录 */
                        BaseIntent_CarryData BaseIntent_CarryData = new BaseIntent_CarryData();
                        BaseIntent_CarryData.setLoginType(11);
                        IntentData.startNewActivity(Act_Home_Script_Details.this, Act_Union_Login.class, BaseIntent_CarryData);
                    }
                } else {
                    ToastUtil.toastLongMessage("权限未获取");
                }
                break;
        }
    }

    private void network_useBattery(){
        // Requests a battery top-up with a count of 1. The success dialog's text announces a
        // 500-point increase, and the power shown to the start check is whatever Integer the
        // response data holds.
        Network_UseBattery network_useBattery = new Network_UseBattery();
        network_useBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(
                getContext(), network_useBattery, FendChatBots.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object o, String s) {
                        // The data is the new power total, as with the grants, so the next start
                        // tap compares against it.
                        avatarScriptGameDetailResponse.setPower((Integer) response_JsonModel.getData());
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "充电成功，电量增加500点", "去提升",
                                "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).show();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
    /**充值余额*/
    private void dialogRecharge() {
        // Opens the recharge dialog with the current power. The callback type picks the path: 0
        // and 1 order the chosen preset product with trade type "alipay" or "wxpay", 3 opens the
        // custom-amount input, and any other type does nothing. This is only reached from the
        // start flow, after the details have loaded.
        Dialog_Ai_Recharge dialog = new Dialog_Ai_Recharge(this, avatarScriptGameDetailResponse.getPower(), new OnFunctionListener() {
            @Override
            public void onTrigger(int type, Object data) {
                // The data is cast to a preset product for every type. On the custom path it is
                // passed along but not read, because a non-null diamond type makes
                // requestCreateOrder ignore it.
                Entity_SelectProductDiamondList selectProductDiamondList = ((Entity_SelectProductDiamondList) data);
                switch (type) {
                    /**选择支付宝支付*/
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    /**选择微信支付*/
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3:
                        /**自定义金额充值*/
                        new Dialog_Modelling_Input_Recharge(Act_Home_Script_Details.this, cl_Bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                // The payment dialog returns 1 or 2 for the payment method. Any
                                // value of zero or below asks the user to choose a method and
                                // creates no order.
                                Dialog_Game_Payment gamePayment = new Dialog_Game_Payment(Act_Home_Script_Details.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int type, Object data) {
                                        if (type > 0) {
                                            // The entered number is parsed and multiplied by 100,
                                            // so "12" gives an amount of 1200. goldNumber from the
                                            // input dialog goes into the goods description.
                                            int numberMoney = Integer.parseInt(number) * 100;
                                            switch (type) {
                                                case 1:
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, numberMoney,goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3,numberMoney, goldNumber);
                                            }
                                        }else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                });
                                gamePayment.show();
                            }
                        }).show();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Creates a temporary payment order for the current user with platform type 0. A non-null
     * diamondType marks a custom amount, and the order then gets product id 0, that type and the
     * given amount. A null diamondType means a preset product, and the order gets that product's
     * id and diamond count, with no amount set here.
     */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList
            , Integer diamondType, int numberMoney, int goldNumber) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request createTempOrder_Request = new Network_PaymentCreateTempOrder_Request();
        /**支付方式*/
        createTempOrder_Request.setTradeType(tradeType);
        /**用户编号*/
        createTempOrder_Request.setUserId(userEntity.getUserId());
        /**平台类型*/
        createTempOrder_Request.setPlatformType(0);
        /**消费类型*/
        if (diamondType != null){
            createTempOrder_Request.setGoodsDesc("电量充值："+goldNumber);
            createTempOrder_Request.setProductDiamondId(0L);
            createTempOrder_Request.setDiamondType(diamondType);
            createTempOrder_Request.setAmount(numberMoney);
        }else {
            createTempOrder_Request.setGoodsDesc("电量充值："+selectProductDiamondList.getDiamondNum());
            createTempOrder_Request.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(
                getContext(), createTempOrder_Request, Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_JsonModel, Object o, String message) {
                        Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) o;
                        if (paymentOrder != null) {
                            // Only an order with a positive pay order id starts payment, handing
                            // it to the unified web-view payment helper. Any other reply, a
                            // failure or a timeout ends without a message.
                            if (paymentOrder.getPayOrderId() > 0){
                                /**统一支付*/
                                Unified_WebView_Util webView_util = new Unified_WebView_Util(getContext());
                                webView_util.initiatePayment(paymentOrder.getPayOrderId());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_JsonModel, Object o, String message) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
