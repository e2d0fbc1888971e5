/*
 * Runs the screen where the lines of one event are edited. It shows them in a vertical list
 * through Adapter_Modelling_AddEventDialog. Adapter callbacks record the tapped row in shared
 * fields (editPosition, dialogEntityList, dialogListBean, addOptionPosition, OptionPosition,
 * option, dialogType, editType). Editor dialogs then read those fields and send add, modify,
 * delete, heart or merge requests. Each success handler patches eventDialogEntityLists (top-level
 * rows) or dialogEntityListList (rows of the open branch) and notifies the adapter, using whatever
 * the fields hold when the answer arrives. Event settings, NPC choice, one-click dubbing with
 * battery and recharge payment, preview launch and a background fetch on every resume are handled
 * here as well.
 */
package com.calnonor.app.ui.modelling.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.datamodel.Entity_Add_EventStickers;
import com.calnonor.app.datamodel.Entity_AvatarEventResponse;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventDialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_FindEventAttr;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_PreEvent;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Weather;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_EventDub;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.OneClick_Dubbing;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventDialogEntity;
import com.calnonor.app.networkutils.networkmodel.Network_FindEventAttr;
import com.calnonor.app.networkutils.networkmodel.Network_MergeBranch;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEvent;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEventDialog;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectNpcList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.homedrama.activity.Act_Select_Event_RoleSettings;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Script_DialogUe_Add_Npc;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_AddEventDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_AddEvent_EditContent;
import com.calnonor.app.ui.modelling.dialog.Dialog_Event_EditText;
import com.calnonor.app.ui.modelling.dialog.Dialog_Event_Video;
import com.calnonor.app.ui.modelling.dialog.Dialog_Low_Power;
import com.calnonor.app.ui.modelling.dialog.Dialog_MergeOption;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_ChatAction;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Dress_Screen;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_New_Weather;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_PreEvent;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Preservation;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Stickers;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Weather;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_New_Modelling_Event_Preservation_Screen;
import com.calnonor.app.ui.modelling.dialog.Dialog_OneClick_Dubbing;
import com.calnonor.app.ui.modelling.event.Event_Adjust;
import com.calnonor.app.ui.modelling.event.Event_AiDub;
import com.calnonor.app.ui.modelling.event.Event_Npc;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.modelling.view.ParentRecyclerView;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click listener for the bottom bar buttons, so onClick dispatches on the
 * view id and no per-view listener objects are kept.
 */
public class Act_AddEventDialog extends Base_Activity  implements View.OnClickListener {
    /**
     * 事件建模
     */
    private ConstraintLayout cl_addEvent_bg;
    private RelativeLayout bottom_input_option;
    private ConstraintLayout ll_bottom_input_option_bg;
    private AppCompatImageView tv_addEvent_back;
    private ParentRecyclerView rec_addEvent;
    private LinearLayout ll_add_event_preservation;
    private LinearLayout ll_add_event_dub;
    private LinearLayout ll_add_event_story;
    private Adapter_Modelling_AddEventDialog adapterModellingAddEvent;
    /**
     * Top-level rows of the event. A row with isBranch 1 holds branch options in its dialog list;
     * other rows hold a single line at index 0, which most handlers read directly. After
     * network_selectDialogEditList, index 0 is a synthetic row with dialogType 10.
     */
    private List<Entity_DialogEntityList> eventDialogEntityLists = new ArrayList<>();
    private LinearLayout ll_add_event_preview;
    private AppCompatImageView img_preview_icon;
    private AppCompatImageView img_add_just_bg;
    private AppCompatTextView tv_input_option;
    private AppCompatTextView tb_gravitation_title;
    private AppCompatTextView tb_gravitation_text;
    private LinearLayout ll_gravitation_text;
    private LinearLayout ll_tittle;
    private ConstraintLayout cl_adjust_title;
    private AppCompatTextView tv_Published;
    /**
     * Role the lines belong to. At first start it is read from SharedPreferenceUtil, not from the
     * launching parcel. It is sent as avatarRoleId by the add and merge requests only when its id
     * is above 0.
     */
    private Entity_AddRole addRole;
    /**
     * 环境
     */
    private Entity_EventSchemaList eventSchemaList;
    /**
     * 事件
     */
    private EntityList entityList = null;
    /**
     * 事件列表
     */
    private Entity_EventMyMain eventMyMain;
    /**
     * 房间列表
     */
    private Entity_AvatarHouse avatarHouse;
    /**
     * Name passed through unchanged to the settings dialog and to the screens launched for preview
     * and the full-screen editor.
     */
    private String itemName;
    /**
     * Read from shared preferences each time onResumeData runs.
     */
    private long eventType;
    /**
     * Set by the story button's scan to say whether any row is a branch.
     */
    private boolean isEventStoryClick;

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; every findViewById in initView must resolve against it.
        return R.layout.act_add_adjustevent;
    }

    @Override
    protected void getCurrentIntent() {
        // When the parcel is absent, every field keeps its declared default, including the empty
        // eventDialogEntityLists list.
        BaseIntent_CarryData intent = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent != null) {
            // Unlike onNewIntent's default branch, the first start always takes the role from
            // shared preferences, where network_selectRoleSuitList saves it.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            avatarHouse = intent.getAvatarHouse();
            eventDialogEntityLists = intent.getDialogEntityLists();
            eventSchemaList = intent.getEventSchemaList();
            entityList=intent.getEntityList();
            eventMyMain = intent.getEventMyMain();
            itemName = intent.getItemName();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseIntent_CarryData data = intent.getParcelableExtra("INTENT_MODEL");
        if (data != null) {
            // A window type of 1 is what network_selectRoleSuitList puts on the intent before
            // opening the full-screen editor. Arriving with it means the editor handed control
            // back, and the edited role is in shared preferences.
            Integer windowType = data.getWindowType();
            if (windowType != null && windowType == 1) {
                addRole=SharedPreferenceUtil.getSelectedAddRole();
                LogManager.i("选择动作回到页面");
                if (dialogModellingEventChatAction != null && dialogModellingEventChatAction.isShowing()) {
                    // Only an open action picker is refreshed with the role id; a closed one reads
                    // the role again when dialogChatAction builds it.
                    dialogModellingEventChatAction.refreshAction(addRole.getAvatarRoleId());
                }
            } else {
                // Any other sender carries the role inside the parcel itself.
                addRole  = data.getAddRole();
            }
            // Every carried value replaces the current one, even when the parcel holds null for
            // it, and the adapter is then reset from the new values with its last flag set to
            // true.
            avatarHouse = data.getAvatarHouse();
            eventDialogEntityLists = data.getDialogEntityLists();
            eventSchemaList = data.getEventSchemaList();
            entityList=data.getEntityList();
            eventMyMain = data.getEventMyMain();
            itemName = data.getItemName();
            adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList,entityList,addRole, eventMyMain, true);
        }
    }

    @Override
    protected void initView() {
        // EventBus throws when a subscriber registers twice, so the check keeps a second initView
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {  //加上判断
            EventBus.getDefault().register(this);
        }
        cl_addEvent_bg = (ConstraintLayout) findViewById(R.id.cl_addEvent_bg);
        ll_bottom_input_option_bg = (ConstraintLayout) findViewById(R.id.ll_bottom_input_option_bg);
        bottom_input_option = (RelativeLayout) findViewById(R.id.bottom_input_option);
        tv_addEvent_back = (AppCompatImageView) findViewById(R.id.tv_addEvent_back);
        rec_addEvent = (ParentRecyclerView) findViewById(R.id.rec_addEvent);
        // Stacking from the end fills the list from the bottom, so the newest line is in view.
        // onSelectOption turns this off when a branch is opened.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        rec_addEvent.setLayoutManager(layoutManager);
        ll_add_event_preservation = (LinearLayout) findViewById(R.id.ll_add_event_preservation);
        ll_add_event_preview = (LinearLayout) findViewById(R.id.ll_add_event_preview);
        ll_add_event_dub = (LinearLayout) findViewById(R.id.ll_add_event_dub);
        ll_add_event_story = (LinearLayout) findViewById(R.id.ll_add_event_story);
        img_preview_icon = (AppCompatImageView) findViewById(R.id.img_preview_icon);
        adapterModellingAddEvent = new Adapter_Modelling_AddEventDialog(this);
        rec_addEvent.setAdapter(adapterModellingAddEvent);
        img_add_just_bg = (AppCompatImageView) findViewById(R.id.img_add_just_bg);
        tv_input_option = (AppCompatTextView) findViewById(R.id.tv_input_option);
        tb_gravitation_title = (AppCompatTextView) findViewById(R.id.tb_gravitation_title);
        tb_gravitation_text = (AppCompatTextView) findViewById(R.id.tb_gravitation_text);
        ll_gravitation_text = (LinearLayout) findViewById(R.id.ll_gravitation_text);
        ll_tittle = (LinearLayout) findViewById(R.id.ll_tittle);
        cl_adjust_title = (ConstraintLayout) findViewById(R.id.cl_adjust_title);
        tv_Published = (AppCompatTextView) findViewById(R.id.tv_Published);
        // Alpha runs 0 to 255, so 178 leaves the status badge background about 70 percent opaque.
        tv_Published.getBackground().setAlpha(178);
        // Event status 20 selects the view-only layout: preview icon, status badge shown, and the
        // save, dub and story buttons hidden. initListener applies the same test and does not
        // attach the row listener in this case.
        if (eventMyMain!=null&&eventMyMain.getEventStatus() == 20) {
            img_preview_icon.setImageResource(R.drawable.modelling_add_event_preview);
            tv_Published.setVisibility(View.VISIBLE);
            ll_add_event_dub.setVisibility(View.GONE);
            ll_add_event_story.setVisibility(View.GONE);
            ll_add_event_preservation.setVisibility(View.GONE);
        } else {
            img_preview_icon.setImageResource(R.drawable.event_action_settings);
            tv_Published.setVisibility(View.GONE);
            ll_add_event_dub.setVisibility(View.VISIBLE);
            ll_add_event_story.setVisibility(View.VISIBLE);
            ll_add_event_preservation.setVisibility(View.VISIBLE);
        }
        // With no schema, the title and hint views keep whatever visibility the layout gives them.
        if (eventSchemaList!=null){
            if (StringUtil.isNotBlank(eventSchemaList.getEventName())) {
                ll_tittle.setVisibility(View.VISIBLE);
                tb_gravitation_title.setText(eventSchemaList.getEventName());
            }else {
                ll_tittle.setVisibility(View.GONE);
            }
            if (StringUtil.isNotBlank(eventSchemaList.getEventDetail())) {
                cl_adjust_title.setVisibility(View.VISIBLE);
                ll_gravitation_text.setVisibility(View.VISIBLE);
                // The hint text is the event detail behind a fixed label; a blank detail hides
                // both the hint box and its container.
                tb_gravitation_text.setText("创作提示：" + eventSchemaList.getEventDetail());
            } else {
                cl_adjust_title.setVisibility(View.GONE);
                ll_gravitation_text.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initData() {
        // Pushes the carried rows with the last flag false and scrolls to the last row. For 8 rows
        // the target is index 7.
        adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList, entityList,addRole, eventMyMain, false);
        rec_addEvent.smoothScrollToPosition(eventDialogEntityLists.size()- 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a background chosen in a launched screen is
        // picked up without a restart.
        network_findEventAttr();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded register in initView, so no bus event reaches
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        // A line's voice still playing stops with the screen.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // The adapter keeps its own player, separate from mPlayer, and it is released here as
        // well.
        adapterModellingAddEvent.releasePlayer();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_AiDub  status) {
        if (status != null) {
            network_selectDialogEditList(eventMyMain);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Npc  status) {
        if (status != null) {
            eventMyMain.setNpcName(status.getNpcName());
            eventMyMain.setNpcRoleId(status.getNpcRoleId());
            network_selectDialogEditList(eventMyMain);
        }
    }

    @Override
    protected void initListener() {
        tv_addEvent_back.setOnClickListener(this);
        ll_add_event_preservation.setOnClickListener(this);
        ll_add_event_preview.setOnClickListener(this);
        ll_add_event_dub.setOnClickListener(this);
        ll_add_event_story.setOnClickListener(this);
        bottom_input_option.setOnClickListener(this);
        // The row listener is attached only for an editable event; in the view-only status 20
        // case, and when eventMyMain is null, rows are shown but taps on them do nothing here.
        if (eventMyMain!=null&&eventMyMain.getEventStatus() != 20) {
            adapterModellingAddEvent.setSelectedListener(new Adapter_Modelling_AddEventDialog.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int position, Object object,int type,boolean isOption) {
                    // These fields outlive this call. showInputEditDialog and the voice, action
                    // and sticker dialogs it leads to read editPosition, option and
                    // dialogEntityList, not arguments.
                    editPosition = position;
                    option=isOption;
                    dialogEntityList = (Entity_DialogEntityList) object;
                    if (dialogEntityList != null) {
                        // Only a non-branch row whose first line has isModify 1 opens the editor.
                        // dialogType is stored just in that case, so a branch tap leaves the
                        // previous value in place.
                        if (dialogEntityList.getIsBranch() != 1 && dialogEntityList.getDialogList().get(0).getIsModify()==1) {
                            dialogType = type;
                            // The bottom input bar is hidden while the line editor is open so the
                            // two inputs do not overlap.
                            ll_bottom_input_option_bg.setVisibility(View.GONE);
                            showInputEditDialog(dialogEntityList, entityList,dialogEntityList.getDialogList().get(0).getVoiceUrl(),dialogEntityList.getDialogList().get(0).getDialogContent());
                            dialogEntityList.getDialogType();
                        }
                    }
                    return false;
                }

                @Override
                public boolean onItemEndOptionSelected(int position,int positionItem,Object object,int type,boolean isOption) {
                    // The merge dialog lists targets for the tapped branch row. Its completion
                    // passes the chosen dialog id to network_mergeBranch together with both
                    // positions.
                    dialogEntityList = (Entity_DialogEntityList) object;
                    if (dialogEntityList!=null){
                        new Dialog_MergeOption(Act_AddEventDialog.this,dialogEntityList).setSelectedCallback(new Dialog_MergeOption.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(long dialogId) {
                                network_mergeBranch(dialogEntityList,dialogId,position,positionItem);
                            }

                            @Override
                            public void onCenterClick(long clickType,String name) {

                            }
                        }).show();
                    }
                    return false;
                }

                @Override
                public boolean onItemHearts(int position, Object obj,boolean isOnFocus,List<DialogListBean> dialogListBeans) {
                    // A focused heart sends isExup 0 and an unfocused one sends 1. editType 10
                    // makes network_addEventDialogEntity send only that flag with the common
                    // fields, as a modify (opFlag 2). Its success handler leaves the lists alone
                    // for editType 10.
                    DialogListBean  dialogEntityListBen = (DialogListBean) obj;
                    if (dialogEntityListBen != null) {
                        if (isOnFocus) {
                            isType = 0;
                        } else {
                            isType = 1;
                        }
                        // Null ids become 0, and network_addEventDialogEntity leaves any id of 0
                        // out of the request. The position sent is the addOptionPosition field,
                        // not this callback's position.
                        network_addEventDialogEntity(dialogEntityListBen.getAvatarEventDialogEntityId()!=null?dialogEntityListBen.getAvatarEventDialogEntityId():0,
                                dialogEntityListBen.getParentDialogEntityId()!=null?dialogEntityListBen.getParentDialogEntityId():0,
                                dialogEntityListBen.getDialogContent(),
                                dialogEntityListBen.getVoiceUrl(),
                                dialogEntityListBen.getActionType(),2,0,addOptionPosition,10,false,false,dialogEntityListBen.getEmojiModelId());
                    }
                    return false;
                }

                @Override
                public boolean onItemScrollToPosition(int position) {
                    LogManager.i("定位位置 " + position);
                    LogManager.i("会话列表长度 " + eventDialogEntityLists.size());
                    if (eventDialogEntityLists.size() - 1 == position) {
                        LogManager.i("最后一个");
                        scrollPosition(position );
                    }
                    return false;
                }

                @Override
                public boolean onAddItemSelected(int position, int creator, String name,int positionHeadSphoto, Object object,int type,boolean isOption) {
                    LogManager.i("添加会话 " + position);
                    // Cleared first so a row from an earlier tap is never used as the anchor when
                    // this tap carries no row.
                    dialogEntityList1 = null;
                    if (object != null) {
                        dialogEntityList1 = (Entity_DialogEntityList) object;
                    }
                    // Creator name to line type: IMG 0, ME 1, 旁白 2, NPC1 3, NPC2 4, NPC3 5,
                    // matching the dialogType list on network_addEventDialogEntity. Blank or
                    // unknown names stay -1, which the add requests turn into a branch option
                    // (dialogType 0, isBranch 1).
                    int creatorType = -1;
                    if (StringUtil.isNotBlank(name)) {
                        if ("IMG".equals(name)) {
                            creatorType = 0;
                        } else if ("ME".equals(name)) {
                            creatorType = 1;
                        } else if ("NPC1".equals(name)) {
                            creatorType = 3;
                        } else if ("NPC2".equals(name)) {
                            creatorType = 4;
                        } else if ("NPC3".equals(name)) {
                            creatorType = 5;
                        } else if ("旁白".equals(name)) {
                            creatorType = 2;
                        }
                    }
                    // An NPC slot with no role id yet opens the NPC picker instead of adding a
                    // line. Once a role is picked, network_modifyEvent reloads the list, and the
                    // line is added by a later tap.
                    if (creatorType == 3 && eventMyMain.getNpcRoleId() == null) {
                        LogManager.i("npc1");
                        network_selectNpcList(eventMyMain, position,1,isOption,creatorType,dialogListBean,2,2);
                    } else if (creatorType == 4 && eventMyMain.getNpc2RoleId() == null) {
                        LogManager.i("npc1");
                        network_selectNpcList(eventMyMain, position,1,isOption,creatorType,dialogListBean,2,2);
                    } else if (creatorType == 5 && eventMyMain.getNpc3RoleId() == null) {
                        LogManager.i("npc1");
                        network_selectNpcList(eventMyMain, position,1,isOption,creatorType,dialogListBean,2,2);
                    } else {
                        // Inside an opened branch, the tapped row's first line id is both parent
                        // and predecessor (0 when no row came). editType 5 makes the success
                        // handler refetch the branch instead of inserting locally.
                        if (isOption){
                            network_addNewEventDialogEntity(1, dialogEntityList1!=null?dialogEntityList1.getDialogList().get(0).getAvatarEventDialogEntityId():0, dialogEntityList1!=null?dialogEntityList1.getDialogList().get(0).getAvatarEventDialogEntityId():0, creatorType == -1 ? 0 : creatorType,position,creatorType == -1 ? 1 : 0,isOption,5,"");
                        }else {
                            // At top level, a creator of -1 only appends a local row marked as a
                            // branch, with no request. It is an empty placeholder that
                            // onSelectClearOption can remove again.
                            if (creatorType==-1){
                                Entity_DialogEntityList dialogEntityList=new Entity_DialogEntityList();
                                dialogEntityList.setIsBranch(1);
                                dialogEntityList.setDialogType(0);
                                eventDialogEntityLists.add(dialogEntityList);
                                adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList,entityList,addRole, eventMyMain, false);
                            }else {
                                // A named creator at top level adds a line with parent 0 after the
                                // tapped row's first line. On success it is inserted locally at
                                // position + 1.
                                network_addNewEventDialogEntity(1, 0, dialogEntityList1!=null?dialogEntityList1.getDialogList().get(0).getAvatarEventDialogEntityId():0, creatorType == -1 ? 0 : creatorType,position,creatorType == -1 ? 1 : 0,isOption,5,"");
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean onAddOptionDialogItemSelected(int position, int creator, String name,int positionHeadSphoto, Object objectPosition, Object object, int type, boolean isOption) {
                    // Adds a line inside a branch. object is the option the line belongs to, and
                    // objectPosition is the line it follows.
                    LogManager.i("分支内会话新增会话 " +position);
                    int creatorType = -1;
                    if (StringUtil.isNotBlank(name)) {
                        if ("IMG".equals(name)) {
                            creatorType = 0;
                        } else if ("ME".equals(name)) {
                            creatorType = 1;
                        } else if ("NPC1".equals(name)) {
                            creatorType = 3;
                        } else if ("NPC2".equals(name)) {
                            creatorType = 4;
                        } else if ("NPC3".equals(name)) {
                            creatorType = 5;
                        } else if ("旁白".equals(name)) {
                            creatorType = 2;
                        }
                    }
                    // Kept in a field because the add request's success handler refetches the
                    // branch with dialogListBean as its parent.
                    dialogListBean = (DialogListBean) object;
                    DialogListBean  objectPositionDialogListBen=null;
                    if (objectPosition!=null){
                        objectPositionDialogListBen=(DialogListBean) objectPosition;
                    }
                    // Each NPC slot that has no role id opens the picker with type 0 and isOption
                    // true, whatever this callback's isOption was.
                    if (creatorType == 3 && eventMyMain.getNpcRoleId() == null) {
                        LogManager.i("npc2");
                        network_selectNpcList(eventMyMain, position,0,true,3,dialogListBean,2,2);
                    } else if (creatorType == 4 && eventMyMain.getNpc2RoleId() == null) {
                        LogManager.i("npc2");
                        network_selectNpcList(eventMyMain,position,0,true,4,dialogListBean,2,2);
                    } else if (creatorType == 5 && eventMyMain.getNpc3RoleId() == null)  {
                        LogManager.i("npc2");
                        network_selectNpcList(eventMyMain, position,0,true,5,dialogListBean,2,2);
                    } else {
                        // The option id becomes the parent and the preceding line's id the
                        // predecessor, so the server puts the new line right after objectPosition
                        // inside the branch.
                        network_addNewEventDialogEntity(1, dialogListBean!=null?dialogListBean.getAvatarEventDialogEntityId():0, objectPositionDialogListBen!=null?objectPositionDialogListBen.getAvatarEventDialogEntityId():0, creatorType == -1 ? 0 : creatorType,position,creatorType == -1 ? 1 : 0,isOption,5,"");
                    }
                    return false;
                }

                @Override
                public boolean onAddOptionItemSelected(int position, int creator, String name,int positionHeadSphoto, Object object, int type, boolean isOption) {
                    // Adds a line at the head of a branch, so the predecessor is 0 and only the
                    // option id is sent as parent.
                    LogManager.i("分支头部新增会话 " +position);
                    int creatorType = -1;
                    if (StringUtil.isNotBlank(name)) {
                        if ("IMG".equals(name)) {
                            creatorType = 0;
                        } else if ("ME".equals(name)) {
                            creatorType = 1;
                        } else if ("NPC1".equals(name)) {
                            creatorType = 3;
                        } else if ("NPC2".equals(name)) {
                            creatorType = 4;
                        } else if ("NPC3".equals(name)) {
                            creatorType = 5;
                        } else if ("旁白".equals(name)) {
                            creatorType = 2;
                        }
                    }
                    // As in the other add callbacks, the option is stored for the refetch that
                    // follows a successful add.
                    dialogListBean = (DialogListBean) object;
                    // The first NPC slot passes type 0 and isOption true to the picker, while the
                    // second and third pass 1 and this callback's isOption.
                    if (creatorType == 3 && eventMyMain.getNpcRoleId() == null){
                        LogManager.i("npc3");
                        network_selectNpcList(eventMyMain, position,0,true,3,dialogListBean,2,2);
                    } else if (creatorType == 4 && eventMyMain.getNpc2RoleId() == null)  {
                        LogManager.i("npc1");
                        network_selectNpcList(eventMyMain, position,1,isOption,4,dialogListBean,2,2);
                    } else if (creatorType == 5 && eventMyMain.getNpc3RoleId() == null)  {
                        LogManager.i("npc1");
                        network_selectNpcList(eventMyMain, position,1,isOption,5,dialogListBean,2,2);
                    }else {
                        network_addNewEventDialogEntity(1, dialogListBean!=null?dialogListBean.getAvatarEventDialogEntityId():0, 0, creatorType == -1 ? 0 : creatorType,position,creatorType == -1 ? 1 : 0,isOption,5,"");
                    }
                    return false;
                }

                @Override
                public boolean onItemScrollToOptionPosition(int position) {
                    return false;
                }

                @Override
                public boolean onItemReplaceSelected(int position, Object object,int creatorType) {
                    LogManager.i("npc4");
                    network_selectNpcList(eventMyMain, position,1,true,creatorType,dialogListBean,1,creatorType);
                    return false;
                }

                @Override
                public boolean onDeleteMessage(int position, Object obj,boolean optionDialog) {
                    Entity_DialogEntityList dialogEntityList = (Entity_DialogEntityList) obj;
                    if (dialogEntityList != null) {
                        network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                                dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                                dialogEntityList.getDialogList().get(0).getDialogContent(),
                                dialogEntityList.getDialogList().get(0).getVoiceUrl(),
                                dialogEntityList.getDialogList().get(0).getActionType(),3,0,position,0,optionDialog,false,dialogEntityList.getDialogList().get(0).getEmojiModelId());
                    }
                    return false;
                }

                @Override
                public boolean onPlayUrl(int position, Object object) {
                    Entity_DialogEntityList dialogEntityList = (Entity_DialogEntityList) object;
                    if (dialogEntityList!=null){
                        if (StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getVoiceUrl())) {
                            for (int i=0;i<eventDialogEntityLists.size();i++){
                                eventDialogEntityLists.get(i).setOnAudio(false);
                            }
                            eventDialogEntityLists.get(position).setOnAudio(true);
                            adapterModellingAddEvent.notifyDataSetChanged();
                            // A new player is created for each tap, and the previous one is released.
                            // Playback state is cleared on completion or on an IOException from
                            // setDataSource.
                            if (mPlayer!=null){
                                mPlayer.release();
                            }
                            mPlayer=new MediaPlayer();
                            try {
                                mPlayer.setDataSource(dialogEntityList.getDialogList().get(0).getVoiceUrl());
                                // The source loads in the background, and playback starts once it has loaded.
                                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                                mPlayer.prepareAsync();
                                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        LogManager.i("播放完毕");
                                        eventDialogEntityLists.get(position).setOnAudio(false);
                                        adapterModellingAddEvent.notifyDataSetChanged();
                                    }
                                });
                            } catch (IOException e) {
                                LogManager.i("播放失败");
                                eventDialogEntityLists.get(position).setOnAudio(false);
                                adapterModellingAddEvent.notifyDataSetChanged();
                            }

                        }
                    }
                    return false;
                }

                @Override
                public boolean onOptionPlayUrl(int position, Object object) {
                    return false;
                }

                @Override
                public boolean onDeleteModifyOption(int position,int positionList, Object object) {
                    dialogListBean = (DialogListBean) object;
                    if (dialogListBean != null) {
                        addOptionPosition = positionList;
                        OptionPosition = position;
                        showInputEditOptionDialog(dialogListBean.getDialogContent(),6);
                    }
                    return false;
                }

                @Override
                public boolean onDeleteOptionMessage(int position,int positionType, Object obj) {
                    DialogListBean dialogEntityListBen = (DialogListBean) obj;
                    if (dialogEntityListBen != null) {
                        deleteOptionPosition = position;
                        if (StringUtil.isNotBlank(dialogEntityListBen.getDialogContent())) {
                            network_addEventDialogEntity(dialogEntityListBen.getAvatarEventDialogEntityId()!=null?dialogEntityListBen.getAvatarEventDialogEntityId():0,
                                    dialogEntityListBen.getParentDialogEntityId()!=null?dialogEntityListBen.getParentDialogEntityId():0,
                                    dialogEntityListBen.getDialogContent(),
                                    dialogEntityListBen.getVoiceUrl(),
                                    dialogEntityListBen.getActionType(),3,0,positionType,7,false,false,dialogEntityListBen.getEmojiModelId());
                        }
                    }
                    return false;
                }

                @Override
                public boolean onSelectOption(int position,int positionList, Object object,boolean option,int type) {
                    layoutManager.setStackFromEnd(false);
                    rec_addEvent.setLayoutManager(layoutManager);
                    if (object != null) {
                        dialogListBean = (DialogListBean) object;
                    }
                    optionPosition = position;
                    // Only an option with a positive id is fetched; one with a null or
                    // non-positive id does nothing. With no option at all, the branch is drawn
                    // from the current dialogEntityListList.
                    if (dialogListBean != null) {
                        // 点开事件
                        if (dialogListBean.getAvatarEventDialogEntityId() != null && dialogListBean.getAvatarEventDialogEntityId() > 0) {
                            network_selectEventDialogEntityList(dialogListBean,position,false,2);
                        }
                    }else {
                        adapterModellingAddEvent.optionList(dialogEntityListList,null,position,false);
                    }
                    return false;
                }

                @Override
                public boolean onSelectClearOption( int position,int positionType) {
                    LogManager.i("删除加号 " + positionType);
                    eventDialogEntityLists.remove(positionType);
                    adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList,entityList,addRole,eventMyMain, true);
                    return false;
                }

                @Override
                public boolean onSelectAddEditOption(int position,int positionList, int type,Object object,boolean isOption,int types) {
                    LogManager.i("点击了分支1 " + types);
                    if (types == 3) {
                        if (object!=null){
                            dialogListBean=(DialogListBean) object;
                        }
                        // The stored positions are read back when the option editor's text comes
                        // in: addOptionPosition names the top-level row and OptionPosition the
                        // option slot the adapter is told about.
                        editType=1;
                        addOptionPosition=position;
                        OptionPosition=positionList;
                        showInputEditOptionDialog("",editType);
                    }
                    return false;
                }
            });
        }

    }

    @Override
    protected void onResumeData() {
        // Stored in a field each time onResumeData runs.
        eventType = SharedPreferenceUtil.getLong("eventType");
    }

    /**
     * Stays -1 until the first editable row is tapped. The line editor's save paths read it as the
     * top-level row being changed.
     */
    private int editPosition = -1;
    private final MediaRecorder mRecorder = null;
    /**
     * Player for line voice playback; each tap releases the previous instance, and onDestroy
     * releases the last one.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Row last tapped for editing, shared by the text, voice, action and sticker dialogs so any of
     * them can save the same line.
     */
    private Entity_DialogEntityList dialogEntityList;
    private LinearLayoutManager layoutManager;
    /**
     * Text editor shown by showInputEditDialog; kept so one instance is in hand while it is open.
     */
    private Dialog_Event_EditText dialogEventEditText;
    /**
     * Anchor row for the top-level add callback, cleared at the start of every such tap.
     */
    private Entity_DialogEntityList dialogEntityList1;
    /**
     * Null until an editable row is tapped. network_addEventDialogEntity puts it in the request
     * only when adding (opFlag 1), and leaves it out when null or -1.
     */
    private Integer dialogType=null;
    /**
     * True when the line being edited sits inside an opened branch. The modify success handler
     * reads this field, not its isOption argument, to choose between refetching the branch and
     * replacing the top-level row.
     */
    private boolean option;
    /**
     * Kept so the place, pre-event, time and weather pickers can write their chosen names back
     * into the open settings dialog.
     */
    private Dialog_Modelling_Event_Preservation dialogModellingEventPreservation=null;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addEvent_back:
                finish();
                break;
            case R.id.ll_add_event_preservation:
                (dialogModellingEventPreservation=new Dialog_Modelling_Event_Preservation(this, cl_addEvent_bg,  entityList,itemName,addRole, new Dialog_Modelling_Event_Preservation.OnFunctionListener() {
                    @Override
                    public void onTrigger(int feelHigh, int feelMid, int feelLow, int isProtector, int sex,String eventName,int timelist,int vcSuitType,int npcSuitType,int visitorSuitType,int roleSort) {
                        // Suit types are passed as 0 so they are left out, and type 0 makes a
                        // successful save close this screen.
                        network_modifyEventEntity(feelHigh, feelMid, feelLow, isProtector, sex,eventName,timelist,0,0,0,0,roleSort,0,0);
                    }

                    @Override
                    public void onSelectPlace(Entity_AvatarEventResponse avatarEventZeroReturn) {
                        // The place picker needs eventMyMain as well as the event's response data
                        // to list places.
                        new Dialog_New_Modelling_Event_Preservation_Screen(Act_AddEventDialog.this, avatarEventZeroReturn, eventMyMain,  new Dialog_New_Modelling_Event_Preservation_Screen.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_Word_Place addActionList,int type) {
                                if (addActionList != null) {
                                    // The place id and the picker's type are kept for the next
                                    // save. A place with id 0 is left out of the request.
                                    avatarPlaceId = addActionList.getAvatarPlaceId();
                                    netPlaceType=type;
                                    if (dialogModellingEventPreservation != null) {
                                        dialogModellingEventPreservation.setScreenContent(addActionList.getPlaceName());
                                    }
                                }
                            }

                            @Override
                            public void selectGotoAi() {
                                BaseIntent_CarryData intent = new BaseIntent_CarryData();
                                intent.setReedit(1);
                                // Opens the picture creator in re-edit mode and waits for a
                                // result; onActivityResult here reacts to result codes 100 and
                                // 110.
                                IntentData.startNewActivityForResult(Act_AddEventDialog.this, Act_CreatePicture.class, intent);
                            }

                            @Override
                            public void disMiss() {

                            }
                        }).show();
                    }

                    @Override
                    public void onSelectPreEvent(int eventType) {
                        new Dialog_Modelling_Event_PreEvent(Act_AddEventDialog.this,  entityList,addRole,eventType,0L, new Dialog_Modelling_Event_PreEvent.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_PreEvent preEvent) {
                                if (preEvent!=null){
                                    // The chosen event's id becomes the preEventId of the next
                                    // save, and its name is shown in the settings dialog.
                                    preEventEntityId= preEvent.getAvatarEventId();
                                    if (dialogModellingEventPreservation!=null){
                                        dialogModellingEventPreservation.setPrEventContent(preEvent.getEventName());
                                    }
                                }
                            }

                            @Override
                            public void disMiss() {

                            }
                        }).show();
                    }

                    @Override
                    public void onSelectWeather(int eventType) {
                        // This picker's Weather value goes into weatherId, which
                        // network_modifyEventEntity sends as pointTime, not as weather.
                        new Dialog_Modelling_Event_Weather(Act_AddEventDialog.this,entityList,addRole,eventType,new Dialog_Modelling_Event_Weather.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_Weather preEvent) {
                                if(preEvent!=null){
                                    weatherId=preEvent.getWeather();
                                    if (dialogModellingEventPreservation!=null){
                                        dialogModellingEventPreservation.setTimeContent(preEvent.getName());
                                    }
                                }
                            }

                            @Override
                            public void disMiss() {

                            }
                        }).show();
                    }

                    @Override
                    public void onSelectNewWeather(int eventType) {
                        // The second weather picker fills the separate weather field, sent as
                        // weather by the save.
                        new Dialog_Modelling_Event_New_Weather(Act_AddEventDialog.this,entityList,addRole,eventType,new Dialog_Modelling_Event_New_Weather.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_Weather preEvent) {
                                if(preEvent!=null){
                                    // weather stays null until this picker returns an entry, and a
                                    // null value is left out of the save.
                                    weather=preEvent.getWeather();
                                    if (dialogModellingEventPreservation!=null){
                                        dialogModellingEventPreservation.setWeatherContent(preEvent.getName());
                                    }
                                }
                            }

                            @Override
                            public void disMiss() {

                            }
                        }).show();
                    }

                    @Override
                    public void onSelectDress(int eventType,int roleSort) {
                        // Unlike the settings trigger, a dress choice is saved at once.
                        new Dialog_Modelling_Event_Dress_Screen(Act_AddEventDialog.this, entityList,new Dialog_Modelling_Event_Dress_Screen.OnItemCloseListener() {
                            @Override
                            public void selectAction(int type1, int type2, int type3,String name1,String name2,String name3,
                                                     String vcSuitTypeName,String npcSuitTypeName,String visitorSuitTypeName,int type4,int type5) {
                                if (dialogModellingEventPreservation!=null){
                                    dialogModellingEventPreservation.setDressContent(type1,type2,type3,name1,name2,name3,vcSuitTypeName,npcSuitTypeName,visitorSuitTypeName);
                                }
                                // Nulls leave the feel, protector and sex values out, the empty
                                // name is not sent, and type 1 keeps this screen open after
                                // success. The three suit types and the NPC2 and NPC3 suit types
                                // are sent when above 0.
                                network_modifyEventEntity(null,null,null,null,null,"",0,type1,type2,type3,1,roleSort,type4,type5);
                            }

                            @Override
                            public void disMiss() {

                            }
                        }).show();
                    }
                })).show();
                break;
            case R.id.ll_add_event_preview:
                // Event types 20 and 10 open the plain preview. Every other type opens the Unity
                // event screen with the full line list, mode 3 and the role as the selected
                // friend. Both paths need entityList to be non-null.
                if (entityList.getEventType()==20||entityList.getEventType()==10){
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setAddRole(addRole);
                    intent.setEntityList(entityList);
                    intent.setEventMyMain(eventMyMain);
                    intent.setEventSchemaList(eventSchemaList);
                    intent.setAvatarHouse(avatarHouse);
                    intent.setOnlookers(true);
                    IntentData.startNewActivityForResult(Act_AddEventDialog.this, Act_Event_Preview.class, intent);
                }else {
                    // This path also reads addRole and eventSchemaList without a null check, so
                    // both must be set before preview is tapped.
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setAddRole(addRole);
                    LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                    intent.setEntityList(entityList);
                    intent.setEventMyMain(eventMyMain);
                    intent.setEventSchemaList(eventSchemaList);
                    // The role id for the Unity screen comes from the schema, while the selected
                    // friend carries the id from addRole.
                    intent.setRoleId(eventSchemaList.getAvatarRoleId());
                    intent.setDialogEntityLists(eventDialogEntityLists);
                    intent.setAvatarHouse(avatarHouse);
                    intent.setItemName(itemName);
                    intent.setActivityType(false);
                    intent.setOnlookers(true);
                    intent.setModellingType(3);
                    // A bare friend entry holding only the role id is built to stand for the
                    // selected person.
                    Entity_SelectFriendList person=new Entity_SelectFriendList();
                    person.setAvatarRoleId(addRole.getAvatarRoleId());
                    intent.setSelectFriendList(person);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        intent.setEntityUser(entityUser);
                    }
                    IntentData.startNewActivityForResult(Act_AddEventDialog.this, Act_Unity_Event.class, intent);

                }
                break;
            case R.id.ll_add_event_dub:
                // The dubbing dialog either starts dubbing at the chosen power or, through
                // onItemSelectedPlay, offers the low-battery dialog. There, choice 1 spends
                // battery and choice 2 opens recharge for that power.
                new Dialog_OneClick_Dubbing(Act_AddEventDialog.this, entityList,new Dialog_OneClick_Dubbing.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(OneClick_Dubbing oneClickDubbing) {
                        network_eventDub(eventMyMain,oneClickDubbing.getPower());
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int Power) {
                        new Dialog_Low_Power(Act_AddEventDialog.this, "",new Dialog_Low_Power.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int type, Entity_Unlockd account) {
                                switch (type) {
                                    case 1:
                                        network_useBattery();
                                        break;
                                    case 2:
                                        dialogRecharge(Power);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        return false;
                    }
                }).show();
                break;
            case R.id.ll_add_event_story:
                // The flag is reset and then set by the first branch row found; the scan stops
                // there.
                isEventStoryClick=false;
                if (eventDialogEntityLists!=null&&eventDialogEntityLists.size()>0){
                    for (int i=0;i<eventDialogEntityLists.size();i++){
                        if (eventDialogEntityLists.get(i).getIsBranch()==1){
                            isEventStoryClick=true;
                            break;
                        }
                    }
                }
                // Any branch row blocks the AI story screen, and a toast explains why. Otherwise
                // the story creator opens with only eventMyMain.
                if (isEventStoryClick){
                    ToastUtil.toastLongMessage("本事件存在分支选项，暂不支持使用AI剧情");
                }else {
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setEventMyMain(eventMyMain);
                    IntentData.startNewActivityForResult(Act_AddEventDialog.this, Act_Ai_StoryCreate.class, intent);
                }
                break;
            case R.id.bottom_input_option:
                LogManager.i("编辑新增分支");
                // Passes the current editType field. While it is still 0, the entered text matches
                // no case in showInputEditOptionDialog and nothing is sent. After
                // onSelectAddEditOption sets it to 1, this bar adds branch options.
                showInputEditOptionDialog("", editType);
                break;
            default:
                break;
        }
    }
    /**
     * 新增会话 修改会话
     * @param applyDialogEntityId   会话id
     * @param parentDialogEntityId  父id
     * @param dialogContent         会话内容
     * @param voiceUrl              语音地址
     * @param dialogActionId        动作id
     * @param opFlag                 1新增  2 修改  3删除
     * @param dialogType             0 图片 1我 2旁白 3.npc1 4.npc2 5npc3
     * @param position 位置
     */
    private void network_addEventDialogEntity(long applyDialogEntityId,long parentDialogEntityId,
                                              String dialogContent,String voiceUrl,int dialogActionId,int opFlag,Integer dialogType,int position,int editType,boolean isOption,boolean AddOptionDialog,long emojiModelId) {
        // One request body serves add (opFlag 1), modify (2) and delete (3). editType refines it:
        // 10 sends only the heart flag, 5 places a new line by a computed sort, 1 and 6 mark a
        // branch, and 7 deletes an option. The success handler then edits the local lists by
        // opFlag, editType and the option field.
        Network_AddEventDialogEntity addEventDialogEntityRequest=new Network_AddEventDialogEntity();
        LogManager.i("是否选中红心1 "+editType);
        LogManager.i("是否选中红心 "+isType);
        // A heart (editType 10) skips the whole add block; only isExup and the common fields below
        // are sent.
        if (editType==10){
            addEventDialogEntityRequest.setIsExup(isType);
        }else if (opFlag==1){
            // Null and -1 both mean no line type, so the request carries none.
            if (dialogType!=null&&dialogType!=-1){
                addEventDialogEntityRequest.setDialogType(dialogType);
            }
            addEventDialogEntityRequest.setParentDialogEntityId(parentDialogEntityId);
            // The sort sits midway between the row at position and the next one, so the new line
            // falls between them. For example, sorts 2.0 and 3.0 give 2.5. After the last row the
            // sort is position + 1, so position 4 gives 5.0.
            double doble=0;
            if (editType==5){
                if (isOption){
                    // Inside a branch, neighbours come from dialogEntityListList, whose index 0 is
                    // the empty placeholder row.
                    if (position!=dialogEntityListList.size()-1 ){
                        if (dialogEntityListList !=null&& dialogEntityListList.size()>0&& dialogEntityListList.get(position).getDialogList()!=null&&dialogEntityListList.get(position).getDialogList().size()>0&&dialogEntityListList.get(position).getDialogList().get(0).getDialogSort()!=null){
                            double sort1=dialogEntityListList.get(position).getDialogList().get(0).getDialogSort();
                            double sort2=dialogEntityListList.get(position+1).getDialogList().get(0).getDialogSort();
                            doble=(sort1+sort2)/2;
                        }else {
                            // When the row at position has no sort, the midpoint is taken between
                            // 0 and the next row's sort; a next sort of 3.0 gives 1.5.
                            if (dialogEntityListList.size()>position){
                                double sort2=dialogEntityListList.get(position+1).getDialogList().get(0).getDialogSort();
                                doble=(doble+sort2)/2;
                            }
                        }
                        LogManager.i("double分支内= "+doble);
                        addEventDialogEntityRequest.setDialogSort(doble);
                    }else {
                        // Adding after the last row of the branch uses position + 1 as the sort,
                        // so position 2 sends 3.0.
                        doble=position+1;
                        LogManager.i("double分支内外= "+doble);
                        addEventDialogEntityRequest.setDialogSort(doble);
                    }
                }else {
                    // At top level the same midpoint rule uses eventDialogEntityLists.
                    if (position!=eventDialogEntityLists.size()-1 ){
                        if (eventDialogEntityLists!=null&&eventDialogEntityLists.get(position+1).getDialogList().size()>0&&eventDialogEntityLists.get(position).getDialogList()!=null&&eventDialogEntityLists.get(position).getDialogList().size()>0&&eventDialogEntityLists.get(position).getDialogList().get(0).getDialogSort()!=null){
                            double sort1=eventDialogEntityLists.get(position).getDialogList().get(0).getDialogSort();
                            double sort2=eventDialogEntityLists.get(position+1).getDialogList().get(0).getDialogSort();
                            doble=(sort1+sort2)/2;
                        }else {
                            if (position+1>eventDialogEntityLists.size()){
                                double sort2=eventDialogEntityLists.get(position+1).getDialogList().get(0).getDialogSort();
                                doble=(sort2+0)/2;
                            }
                        }
                        LogManager.i("double= "+doble);
                        addEventDialogEntityRequest.setDialogSort(doble);
                    }else {
                        doble=position+1;
                        LogManager.i("double外= "+doble);
                        addEventDialogEntityRequest.setDialogSort(doble);
                    }
                }
            }else {
                // Adds other than editType 5 also place the line by the top-level midpoint, or by
                // position + 1 after the last row.
                if (position!=eventDialogEntityLists.size()-1 ){
                    if (eventDialogEntityLists!=null&&eventDialogEntityLists.get(position).getDialogList()!=null&&eventDialogEntityLists.get(position).getDialogList().size()>0&&eventDialogEntityLists.get(position).getDialogList().get(0).getDialogSort()!=null){
                        double sort1=eventDialogEntityLists.get(position).getDialogList().get(0).getDialogSort();
                        double sort2=eventDialogEntityLists.get(position+1).getDialogList().get(0).getDialogSort();
                        doble=(sort1+sort2)/2;
                    }else {
                        // Same fallback as in the branch: the midpoint between 0 and the next
                        // sort, so a next sort of 4.0 gives 2.0.
                        double sort2=eventDialogEntityLists.get(position+1).getDialogList().get(0).getDialogSort();
                        doble=(doble+sort2)/2;
                    }
                    addEventDialogEntityRequest.setDialogSort(doble);
                }else {
                    // Adding after the last top-level row uses position + 1 as the sort, so
                    // position 6 sends 7.0.
                    doble=position+1;
                    LogManager.i("double外= "+doble);
                    addEventDialogEntityRequest.setDialogSort(doble);
                }
            }
            // Option add (1) and option edit (6) send isBranch 1; every other add sends 0.
            if (editType==1){
                addEventDialogEntityRequest.setIsBranch(1);
            }else if (editType==6){
                addEventDialogEntityRequest.setIsBranch(1);
            }else {
                addEventDialogEntityRequest.setIsBranch(0);
            }
        }
        // Fields below go on every request. Ids and opFlag are sent only when above 0, so a 0 id
        // taken from a null entity is simply left out.
        if (entityList != null) {
            addEventDialogEntityRequest.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        }
        if (addRole!=null&&addRole.getAvatarRoleId()>0){
            addEventDialogEntityRequest.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // opFlag comes from the caller in every case, so a heart goes out as a modify (2) and a
        // delete as 3.
        if (opFlag>0){
            addEventDialogEntityRequest.setOpFlag(opFlag);
        }
        // The line's own id is left out when it is 0, as it is for a fresh add.
        if (applyDialogEntityId>0){
            addEventDialogEntityRequest.setAvatarEventDialogEntityId(applyDialogEntityId);
        }
        // Action type and emoji model id are always sent, so a save overwrites them with whatever
        // the caller passed, 0 included.
        addEventDialogEntityRequest.setActionType(dialogActionId);
        addEventDialogEntityRequest.setEmojiModelId(emojiModelId);
        // Blank content is left out rather than sent empty, so a blank edit keeps the server's
        // text.
        if (StringUtil.isNotBlank(dialogContent)) {
            addEventDialogEntityRequest.setDialogContent(dialogContent);
        }
        // With a voice URL the duration is read from the audio file. When ViewUtils.timeParse
        // turns that value into 0, voiceTime is sent as 1, so a very short clip never goes out as
        // 0; otherwise the raw value is parsed and sent.
        if (StringUtil.isNotBlank(voiceUrl)) {
            addEventDialogEntityRequest.setVoiceUrl(voiceUrl);
            String duration =String.valueOf(ViewUtils.getAudioFileVoiceTime(voiceUrl));
            LogManager.i("配音时长== "+duration);
            if (ViewUtils.timeParse(ViewUtils.getAudioFileVoiceTime(voiceUrl))==0){
                addEventDialogEntityRequest.setVoiceTime(1);
            }else {
                addEventDialogEntityRequest.setVoiceTime(Integer.valueOf(duration));
            }
        }
        LogManager.i("父id= " +parentDialogEntityId);
        LogManager.i("double位置= " +position);
        RequestManager.getInstance().requestComDataByPost(Act_AddEventDialog.this, addEventDialogEntityRequest, DialogListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {
                 // The body is read as one line; for a delete it can be null, and that case is
                 // handled in the else branch below.
                 DialogListBean entity = (DialogListBean) responseSupport;
                 if (entity != null) {
                     // For adds the local list is patched in place instead of reloaded, to keep
                     // the scroll position.
                     if (opFlag==1){
                         if (editType==5){
                             // Inside a branch the new line is not inserted locally. The branch is
                             // refetched with the dialogListBean field as parent and isAdd true.
                             if (isOption){
                                 LogManager.i("分支内新增会话1000" + position);
                                 network_selectEventDialogEntityList(dialogListBean,position,true,2);
                             }else {
                                 // The new line is wrapped in a fresh non-branch row and inserted
                                 // at position + 1, right after the row it was added to.
                                 Entity_DialogEntityList dialogEntityList=new Entity_DialogEntityList();
                                 dialogEntityList.setIsBranch(0);
                                 dialogEntityList.setDialogType(dialogType);
                                 List<DialogListBean> dialogEntityListBens=new ArrayList<>();
                                 dialogEntityListBens.add(entity);
                                 dialogEntityList.setDialogList(dialogEntityListBens);
                                 LogManager.i("添加外层会话位置" + (position + 1));
                                 eventDialogEntityLists.add(position+1, dialogEntityList);
                                 adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList,entityList,addRole,eventMyMain, false);
                                 LogManager.i("会话列表长度 " + eventDialogEntityLists.size());
                                 // Scrolls only when the insert became the last row. With 5 rows
                                 // and position 4, the list grows to 6, 6 - 1 equals 5 and it
                                 // scrolls; inserting in the middle leaves the view alone.
                                 if (eventDialogEntityLists.size() - 1 == (position + 1)) {
                                     rec_addEvent.smoothScrollToPosition(eventDialogEntityLists.size());
                                 }
                             }
                         }else {
                             // A new option is appended to its branch row and marked focused; the
                             // adapter is told the option slot and the row.
                             if (editType==1) {
                                 LogManager.i("新增分支== " + OptionPosition+"新增分支位置== "+position);
                                 eventDialogEntityLists.get(position).getDialogList().add(entity);
                                 entity.setOptionOnFocus(true);
                                 adapterModellingAddEvent.notifyOptionItemRemoved(OptionPosition, position, entity);
                             }
                         }
                     }else if (opFlag==2){
                         // After an option edit its focus follows the returned isExup: 1 sets
                         // focus, anything else clears it. The entry at OptionPosition of row
                         // position is replaced.
                         if (editType==6){
                             if (entity.getIsExup()==1){
                                 entity.setOnFocus(true);
                             }else {
                                 entity.setOnFocus(false);
                             }
                             eventDialogEntityLists.get(position).getDialogList().set(OptionPosition,entity);
                             adapterModellingAddEvent.notifyOptionItemEdit(OptionPosition, position, entity);
                         }else if (editType!=10){
                             // The option field, set when the row was tapped, picks the path: a
                             // branch line is refetched with its branch, a top-level line has its
                             // first entry replaced and its row redrawn and scrolled to.
                             if (option)  {
                                 network_selectEventDialogEntityList(dialogListBean,position,false,2);
                             }else {
                                 eventDialogEntityLists.get(position).getDialogList().set(0,entity);
                                 adapterModellingAddEvent.notifyItemChanged(position);
                                 rec_addEvent.smoothScrollToPosition(position);
                             }
                         }
                     }
                } else {
                    // A null body only matters for deletes, where it means the line is gone.
                    if (opFlag==3){
                        // A line deleted inside a branch is shown by refetching that branch, not
                        // by local removal.
                        if (isOption){
                            network_selectEventDialogEntityList(dialogListBean,position,false,2);
                        }else {
                            // An option delete (7) removes the option at deleteOptionPosition.
                            // Other deletes remove the whole row, notify its removal and tell the
                            // adapter that the rows after it changed.
                            if (editType==7){
                                LogManager.i("删除分支位置 "+deleteOptionPosition);
                                adapterModellingAddEvent.notifyItemRemovedOption(deleteOptionPosition,false);
                            }else {
                                // Removal is by the object found at position, which is the same
                                // row as removing by index.
                                eventDialogEntityLists.remove(eventDialogEntityLists.get(position));
                                adapterModellingAddEvent.notifyItemRemoved(position);
                                adapterModellingAddEvent.notifyItemRangeChangedList( position, eventDialogEntityLists,false,deleteOptionPosition,false);
                            }
                        }
                    }
                }
            }

            // Failures and time-outs leave both local lists unchanged.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);
    }

    /**
     * 加号添加新会话
     * @param opFlag
     * @param parentDialogEntityId
     * @param preDialogId
     * @param isBranch
     * @param position
     * @param dialogContent
     */
    private void network_addNewEventDialogEntity(int opFlag, long parentDialogEntityId,long preDialogId,
                                              int dialogType,int position,int isBranch,boolean isOption,int editType,String dialogContent) {
        // The request is always an add (opFlag 1), and the line is placed by parentDialogEntityId
        // and preDialogId rather than by a computed sort. Entity id, type and branch flag come
        // from the caller, and blank content is left out.
        Network_ModifyEventDialog request=new Network_ModifyEventDialog();
        LogManager.i("是否选中红心1 "+editType);
        if (entityList != null) {
            request.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        }
        request.setParentDialogEntityId(parentDialogEntityId);
        request.setPreDialogId(preDialogId);
        // The opFlag parameter is not read; 1 is always sent.
        request.setOpFlag(1);
        request.setDialogType(dialogType);
        request.setIsBranch(isBranch);
        if (StringUtil.isNotBlank(dialogContent)) {
            request.setDialogContent(dialogContent);
        }
        RequestManager.getInstance().requestComDataByPost(Act_AddEventDialog.this, request, DialogListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {
                DialogListBean entity = (DialogListBean) responseSupport;
                // Success mirrors the add branch of network_addEventDialogEntity: editType 5
                // inserts after position or refetches the branch, and editType 1 appends the
                // returned option to its branch row.
                if (editType==5){
                    if (isOption){
                        LogManager.i("分支内新增会话1000" + position);
                        network_selectEventDialogEntityList(dialogListBean,position,true,2);
                    }else {
                        Entity_DialogEntityList dialogEntityList=new Entity_DialogEntityList();
                        dialogEntityList.setIsBranch(0);
                        dialogEntityList.setDialogType(dialogType);
                        List<DialogListBean> dialogEntityListBens=new ArrayList<>();
                        dialogEntityListBens.add(entity);
                        dialogEntityList.setDialogList(dialogEntityListBens);
                        LogManager.i("添加外层会话位置" + (position + 1));
                        eventDialogEntityLists.add(position+1, dialogEntityList);
                        adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList,entityList,addRole,eventMyMain, false);
                        LogManager.i("会话列表长度 " + eventDialogEntityLists.size());
                        if (eventDialogEntityLists.size() - 1 == (position + 1)) {
                            rec_addEvent.smoothScrollToPosition(eventDialogEntityLists.size());
                        }
                    }
                }else {
                    // editType 1 comes from the option editor. The new option joins the dialog
                    // list of top-level row position, which is addOptionPosition there, and the
                    // adapter is told the slot in OptionPosition.
                    if (editType==1) {
                        LogManager.i("新增分支== " + OptionPosition+"新增分支位置== "+position);
                        eventDialogEntityLists.get(position).getDialogList().add(entity);
                        entity.setOptionOnFocus(true);
                        adapterModellingAddEvent.notifyOptionItemRemoved(OptionPosition, position, entity);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);
    }
    /**
     * 修改事件
     */
    private void network_modifyEventEntity(Integer feelHigh,Integer feelMid,Integer feelLow,Integer isProtector,Integer sex,String eventName,int timelist,int vcSuitType,int npcSuitType,int visitorSuitType,int type,int roleSort,int npc2SuitType,int npc3SuitType) {
        // Only set or positive values go into the request, so each save sends just what was picked
        // or passed. The picker fields are read here, so picks made earlier in the settings dialog
        // are included in this save.
        Network_ModifyEventEntity network_modifyEventEntity=new Network_ModifyEventEntity();
        // netPlaceType starts at 1, so placeType is sent as 1 even when no place was picked.
        if (netPlaceType>0){
            network_modifyEventEntity.setPlaceType(netPlaceType);
        }
        if (entityList != null) {
            network_modifyEventEntity.setAvatarEventId(entityList.getAvatarEventEntityId());
        }
        if (entityList != null) {
            network_modifyEventEntity.setAvatarRoleId(entityList.getAvatarRoleId());
        }
        // Fields still at 0 mean nothing was picked and are left out; the same holds for the suit
        // types below.
        if(avatarPlaceId>0){
            network_modifyEventEntity.setAvatarPlaceId(avatarPlaceId);
        }
        if (preEventEntityId>0){
            network_modifyEventEntity.setPreEventId(preEventEntityId);
        }
        // Each suit type, including the NPC2 and NPC3 ones, is sent only when above 0.
        if (vcSuitType>0){
            network_modifyEventEntity.setVcSuitType(vcSuitType);
        }
        if (npcSuitType>0){
            network_modifyEventEntity.setNpcSuitType(npcSuitType);
        }
        if (visitorSuitType>0){
            network_modifyEventEntity.setVisitorSuitType(visitorSuitType);
        }
        if (npc2SuitType>0){
            network_modifyEventEntity.setNpc2SuitType(npc2SuitType);
        }
        if (npc3SuitType>0){
            network_modifyEventEntity.setNpc3SuitType(npc3SuitType);
        }
       // isInit is always sent as 0.
       network_modifyEventEntity.setIsInit(0);
        // Protector and sex are sent when 0 or above; the nulls from the dress path leave them
        // out.
        if (isProtector!=null&&isProtector>-1){
            network_modifyEventEntity.setIsProtector(isProtector);
        }
        if (sex!=null&&sex>-1){
            network_modifyEventEntity.setSex(sex);
        }
        // A blank name is left out, so the dress path's empty string keeps the current event name.
        if (StringUtil.isNotBlank(eventName)) {
            network_modifyEventEntity.setEventName(eventName);
        }
        // The time picker's value travels as pointTime.
        if (weatherId!=null){
            network_modifyEventEntity.setPointTime(weatherId);
        }
        // The second weather picker's value travels as weather; null leaves it out.
        if (weather!=null){
            network_modifyEventEntity.setWeather(weather);
        }
        RequestManager.getInstance().requestComDataByPost(this, network_modifyEventEntity, Entity_EventDialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {

                // Every successful save posts Event_Adjust for other subscribers. Only the
                // settings trigger (type 0) also closes this screen.
                Event_Adjust event = new Event_Adjust();
                EventBus.getDefault().post(event);
                // The dress path passes 1, so dress changes keep the screen open.
                if (type==0){
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);
    }


    /**
     * Last branch fetch result, parsed from the response; it stays set after the branch list is
     * rebuilt.
     */
    private List<Entity_DialogEntityList> response=new ArrayList<>();
    /**
     * Opens the text editor for one line. Saves go out as modifies (opFlag 2, editType 0), and the
     * editor's buttons hand the same text and voice on to the action, sticker or voice dialogs.
     */
    private void showInputEditDialog(Entity_DialogEntityList dialogEntityList,EntityList entityList,String voiceUrl,String textContent) {
        dialogEventEditText = new Dialog_Event_EditText(Act_AddEventDialog.this, cl_addEvent_bg, dialogEntityList,this,voiceUrl,textContent,entityList,eventMyMain.getAvatarEventId()).setSelectedCallback(new Dialog_Event_EditText.OnSelectCompletedCallback() {
            @Override
            public void onAddAddLines(String dialogContent,String voiceUrl) {
                // A branch line is saved from the row passed in. A top-level line is read back
                // from eventDialogEntityLists at editPosition, which is the same row when it was
                // tapped in the top list.
                if (option){
                    network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                            dialogContent,
                            voiceUrl,
                            dialogEntityList.getDialogList().get(0).getActionType(),2,dialogType,editPosition,0,option,false,dialogEntityList.getDialogList().get(0).getEmojiModelId());
                }else {
                    // The modify keeps the line's action type and emoji model id and sends only
                    // the new content and voice.
                    network_addEventDialogEntity(eventDialogEntityLists.get( editPosition).getDialogList().get(0).getAvatarEventDialogEntityId()!=null?eventDialogEntityLists.get( editPosition).getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            eventDialogEntityLists.get( editPosition).getDialogList().get(0).getParentDialogEntityId()!=null?eventDialogEntityLists.get( editPosition).getDialogList().get(0).getParentDialogEntityId():0,
                            dialogContent,
                            voiceUrl,
                            eventDialogEntityLists.get( editPosition).getDialogList().get(0).getActionType(),2,dialogType,editPosition,0,option,false,eventDialogEntityLists.get(editPosition).getDialogList().get(0).getEmojiModelId());

                }

            }

            @Override
            public void onAddAction(String name) {
                // The action picker receives the editor's voice URL, so choosing an action keeps
                // the recorded voice.
                dialogChatAction(name,voiceUrl);
            }

            @Override
            public void onAddStickers(String url,long emojiModelId) {
                // The sticker URL is passed on in the content slot together with the voice URL and
                // the chosen emoji model id.
                dialogStickers(url,voiceUrl,emojiModelId);
            }

            @Override
            public void onKeyboard_switch(String dialogContent, String voiceUrl) {
                // Without the record permission this only asks for it, with request code 1. The
                // voice dialog opens only on the granted branch.
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Act_AddEventDialog.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    dialogVideo(dialogContent, voiceUrl);
                }
            }

            @Override
            public void onAddVideo(String url) {

            }

            @Override
            public void onDismiss() {

            }
        });
        dialogEventEditText.show();
    }
    private Dialog_Modelling_Event_ChatAction dialogModellingEventChatAction=null;
    /**
     * Opens the voice recorder for the line in the dialogEntityList field. Its save sends the
     * recorded URL as voice with the typed content. Buttons lead back to the text, action or
     * sticker dialogs with the same values.
     */
    private void dialogVideo(String dialogContent, String voiceUrl) {
        new Dialog_Event_Video(Act_AddEventDialog.this, cl_addEvent_bg, dialogEntityList,this,dialogContent,voiceUrl).setSelectedCallback(new Dialog_Event_Video.OnSelectCompletedCallback() {
            @Override
            public void onAddVideo(String url,String dialogContent) {
                // Both branches send isOption false. The success handler still chooses between
                // refetching the branch and replacing the row by the option field.
                if (option){
                    network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                            dialogContent,
                            url,
                            dialogEntityList.getDialogList().get(0).getActionType(),2,dialogType,editPosition,0,false,false,dialogEntityList.getDialogList().get(0).getEmojiModelId());
                }else {
                    network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                            dialogContent,
                            url,
                            dialogEntityList.getDialogList().get(0).getActionType(),2,dialogType,editPosition,0,false,false,dialogEntityList.getDialogList().get(0).getEmojiModelId());
                }
            }

            @Override
            public void onKeyboard_switch(String voiceUrl, String dialogContent) {
                // The recorder hands its voice URL and text back to a fresh text editor, so
                // switching input modes loses neither.
                showInputEditDialog(dialogEntityList, entityList,voiceUrl,dialogContent);
            }

            @Override
            public void onAddAction(String dialogContent) {
                dialogChatAction(dialogContent,voiceUrl);
            }

            @Override
            public void onAddStickers(long emojiModelId) {
                dialogStickers(dialogContent, voiceUrl,emojiModelId);
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    private Dialog_Modelling_Event_Stickers dialogModellingEventStickers=null;
    /**
     * Action picker for the current line. A chosen action replaces the line's action type, and
     * closing with type 1 saves with action 0. When the role lacks the action, it can lead to the
     * full-screen editor through network_selectAvatarRoleActionList with business type 30.
     */
    private void dialogChatAction(String textContent,String voiceUrl) {
        dialogModellingEventChatAction=new Dialog_Modelling_Event_ChatAction(Act_AddEventDialog.this, addRole!=null?addRole.getAvatarRoleId():0, dialogEntityList.getDialogList().get(0).getActionType(),textContent, voiceUrl, new Dialog_Modelling_Event_ChatAction.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_Add_EventActionList addActionList) {
                // The text and voice passed in are saved along with the new action type and the
                // line's current emoji.
                if (addActionList != null) {
                    network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                            textContent,
                            voiceUrl,
                            addActionList.getActionType(),2,dialogType,editPosition,0,option,false,dialogEntityList.getDialogList().get(0).getEmojiModelId());
                }
            }

            @Override
            public void onAddJust(int type) {
                // Asks before leaving: only the confirm button fetches the role's actions and
                // opens the editor.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "此事件还未添加，要去添加调教吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                        network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),30);
                    }

                    @Override
                    public void doRightJob() {

                    }
                }).show();
            }

            // This entry skips the confirm dialog and goes straight to the action fetch.
            @Override
            public void onRightAddJust() {
                network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),30);
            }

            @Override
            public void disMiss(int type,String textContent, String voiceUrl) {
                // Closing with type 1 saves the line with action type 0; any other close type
                // saves nothing.
                if (type==1){
                    network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                            textContent,
                            voiceUrl,
                            0,2,dialogType,editPosition,0,option,false,dialogEntityList.getDialogList().get(0).getEmojiModelId());
                }
            }

            @Override
            public void onKeyboard_switch(String dialogContent, String voiceUrl) {//键盘
                // Same permission gate as the text editor: the recorder opens only once
                // RECORD_AUDIO is granted.
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Act_AddEventDialog.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    dialogVideo(dialogContent, voiceUrl);
                }
            }

            @Override
            public void onKeyboard_switchText(String dialogContent, String voiceUrl) {
                showInputEditDialog(dialogEntityList, entityList,voiceUrl,dialogContent);
            }

            @Override
            public void onKeyboard_Stickers(String dialogContent, String voiceUrl) {
                dialogStickers(dialogContent,voiceUrl,0);
            }
        });
        if (dialogModellingEventChatAction != null){
            dialogModellingEventChatAction.show();
        }
    }

    /**
     * Sticker picker for the current line. A chosen sticker replaces only the emoji model id and
     * keeps the action type. It shares the confirm, direct editor and mode-switch paths of the
     * action picker.
     */
    private void dialogStickers(String dialogContent, String voiceUrl,long emojiModelId) {
        dialogModellingEventStickers=new Dialog_Modelling_Event_Stickers(Act_AddEventDialog.this, addRole!=null?addRole.getAvatarRoleId():0, dialogEntityList.getDialogList().get(0).getActionType(),dialogContent, voiceUrl, new Dialog_Modelling_Event_Stickers.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_Add_EventStickers addActionList) {
                if (addActionList != null) {
                    // The sticker's emoji model id is saved in place of the one passed in.
                    network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                            dialogContent,
                            voiceUrl,
                            dialogEntityList.getDialogList().get(0).getActionType(),2,dialogType,editPosition,0,option,false,addActionList.getEmojiModelId());
                }
            }

            @Override
            public void onAddJust(int type) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "此事件还未添加，要去添加调教吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                        network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),30);
                    }

                    @Override
                    public void doRightJob() {

                    }
                }).show();
            }

            @Override
            public void onRightAddJust() {
                network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),30);
            }

            @Override
            public void disMiss(int type,String textContent, String voiceUrl) {
                // Closing with type 1 saves with action type 0 and the line's current emoji; other
                // close types save nothing.
                if (type==1){
                    network_addEventDialogEntity(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId():0,
                            dialogEntityList.getDialogList().get(0).getParentDialogEntityId()!=null?dialogEntityList.getDialogList().get(0).getParentDialogEntityId():0,
                            textContent,
                            voiceUrl,
                            0,2,dialogType,editPosition,0,option,false,dialogEntityList.getDialogList().get(0).getEmojiModelId());
                }
            }

            @Override
            public void onKeyboard_switch(String dialogContent, String voiceUrl) {//键盘
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Act_AddEventDialog.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    dialogVideo(dialogContent, voiceUrl);
                }
            }

            @Override
            public void onKeyboard_switchText(String dialogContent, String voiceUrl) {
                showInputEditDialog(dialogEntityList, entityList,voiceUrl,dialogContent);
            }

            @Override
            public void onKeyboard_Action(String dialogContent, String voiceUrl) {
                dialogChatAction(dialogContent,voiceUrl);
            }
        });
        if (dialogModellingEventStickers != null){
            dialogModellingEventStickers.show();
        }
    }

    /**
     * 新增修改会话
     * @param name
     * @param editType  1 新增分支  6 修改分支
     */
    private void showInputEditOptionDialog(String name,int editType) {
        // editType 1 adds a new branch option after dialogListBean at top-level row
        // addOptionPosition, as type 0 with isBranch 1. editType 6 changes only the option's text,
        // keeping its voice, action and emoji. editType 5 only logs, and any other value sends
        // nothing.
        new Dialog_AddEvent_EditContent(Act_AddEventDialog.this, cl_addEvent_bg, name,eventMyMain.getAvatarEventId()).setSelectedCallback(new Dialog_AddEvent_EditContent.OnSelectCompletedCallback() {
            @Override
            public void onAddAddLines(String dialogContent) {
                LogManager.i("会话内容 "+dialogContent);
                // With no option chosen, the predecessor is 0, so the new option goes first in its
                // branch.
                if (editType==1){
                    network_addNewEventDialogEntity(1,0,dialogListBean!=null?dialogListBean.getAvatarEventDialogEntityId():0,0,addOptionPosition,1,false,editType,dialogContent);
                }else if (editType==5){
                    LogManager.i("分支内添加对话");
                }else if (editType==6){
                    // An edit with no stored option sends nothing.
                    if (dialogListBean!=null){
                        network_addEventDialogEntity(dialogListBean.getAvatarEventDialogEntityId()!=null?dialogListBean.getAvatarEventDialogEntityId():0,
                                dialogListBean.getParentDialogEntityId()!=null?dialogListBean.getParentDialogEntityId():0,
                                dialogContent,
                                dialogListBean.getVoiceUrl(),
                                dialogListBean.getActionType(),2,0,addOptionPosition,editType,false,false,dialogListBean.getEmojiModelId());
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }
    /**
     * 点击事项拿数据
     */
    private void network_selectEventDialogEntityList(DialogListBean dialogListBean,int position,boolean isAdd,int typeNpc) {
        // Fetches the lines under one option and rebuilds dialogEntityListList from them, then
        // redraws the branch at position. With typeNpc 1 it asks with parent 0 and also replaces
        // the top-level list; each call in this class passes 2.
        Network_SelectDialogEditList request=new Network_SelectDialogEditList();
        // Recording the request lets the success handler drop answers that arrive after a newer
        // request was made.
        lastDialogEntityListAsked = request;
        request.setAvatarEventId(entityList.getAvatarEventEntityId());
        // typeNpc 1 asks from the root, so the answer is the top level, not a branch.
        if (typeNpc==1){
            request.setParentDialogEntityId(0L);
        }else {
            // A null option or option id sends no parent at all.
            if (dialogListBean!=null){
                if (dialogListBean.getAvatarEventDialogEntityId()!=null){
                    request.setParentDialogEntityId(dialogListBean.getAvatarEventDialogEntityId());
                }
            }
        }
        RequestManager.getInstance().requestListDataByGet(Act_AddEventDialog.this, request, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String baseModel) {
                if (request != lastDialogEntityListAsked) {
                    return;   // an option asked before the last one, answered after it: the last one's lines stay
                }
                // The response data is turned back into JSON and parsed as rows, giving a typed
                // list.
                response = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_DialogEntityList.class);
                LogManager.i("是否是新增会话 "+isAdd);
                // The same list object is refilled rather than replaced, so anything holding it
                // sees the new rows.
                if (dialogEntityListList ==null){
                    dialogEntityListList =new ArrayList<>();
                }else {
                    dialogEntityListList.clear();
                }
                Entity_DialogEntityList dialogEntityList1=new Entity_DialogEntityList();
                // Emptied as each answer comes, so two answers (one drag over two options) do not add
                // up. Index 0 of the branch list is always an empty placeholder row, so fetched rows
                // start at index 1 and adapter positions inside a branch are offset by one.
                dialogEntityListList.add(0,dialogEntityList1);
                // A null or empty answer leaves only the placeholder row, which is how an empty
                // branch is drawn.
                if (response != null&&response.size()>0) {
                         dialogEntityListList.addAll(response);
                }
                // isAdd tells the adapter whether the fetch follows an add inside the branch or a
                // plain open.
                adapterModellingAddEvent.optionList(dialogEntityListList,dialogListBean,position,isAdd);
                // A size of 2 is the placeholder plus one line, so the branch just got its first
                // line. The view scrolls to the top list's size; with 6 top rows it scrolls to 6.
                if (dialogEntityListList!=null&&dialogEntityListList.size()==2){
                    LogManager.i("分支内新增第一个会话 " + eventDialogEntityLists.size());
                    rec_addEvent.smoothScrollToPosition(eventDialogEntityLists.size());
                }
                // In root mode the top list is replaced by the answer as fetched, without the
                // synthetic first row that network_selectDialogEditList adds.
                if (typeNpc==1){
                    if (eventDialogEntityLists ==null){
                        eventDialogEntityLists =new ArrayList<>();
                    }else {
                        eventDialogEntityLists.clear();
                    }
                    eventDialogEntityLists.addAll(response);
                    adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList,entityList,addRole,eventMyMain, true);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);
    }
    /**
     * Rows of the opened branch, with the empty placeholder at index 0. The add sort computation
     * and network_mergeBranch index it directly, so their positions count that row.
     */
    private  List<Entity_DialogEntityList>  dialogEntityListList =new ArrayList<>();
    /** The last branch asked for; only its answer fills dialogEntityListList. */
    private Network_SelectDialogEditList lastDialogEntityListAsked;
    /**
     * Option or line last chosen inside a branch. It is the parent for branch refetches and the
     * predecessor for option adds.
     */
    private DialogListBean dialogListBean;
    /**
     * Branch index recorded by onSelectOption.
     */
    private int optionPosition;
    private int editType=0;
    /**
     * Top-level row of the branch being edited, sent as position by option adds and edits.
     */
    private int addOptionPosition;
    /**
     * Index of the option inside that row's dialog list, used to replace or announce one entry.
     */
    private int OptionPosition;
    /**
     * Option index recorded by onDeleteOptionMessage; the adapter removes the option at this index
     * after a successful delete.
     */
    private int deleteOptionPosition;
    /**
     * Scrolls after a 200 ms delay instead of at once, so the scroll acts on the list after the
     * adapter change that triggered it.
     */
    private void scrollPosition(int position) {
        LogManager.i("定位位置position== " +position);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset value, so the row is
                // brought into view as scrollToPosition would, without a fixed offset.
                layoutManager.scrollToPositionWithOffset(position, Integer.MIN_VALUE);
            }
        }, 200);
    }

    /**
     * Actions learned by the role, refilled by each fetch and handed on as JSON to the full-screen
     * editor.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList=new ArrayList<>();
    /**
     * 查询教会技能
     * @param avatarRoleId
     */
    private void network_selectAvatarRoleActionList(long avatarRoleId,int businessType) {
        // First step of a chain: fetch the role's actions, then its suits, then open the
        // full-screen editor. The chain goes on even with no actions, because the list is never
        // null after the refill.
        Network_SelectAvatarRoleActionList network_selectAvatarRoleActionList=new Network_SelectAvatarRoleActionList();
        network_selectAvatarRoleActionList.setAvatarRoleId(avatarRoleId);
        // No action type is set, so the request is not narrowed to one type.
        network_selectAvatarRoleActionList.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(Act_AddEventDialog.this, network_selectAvatarRoleActionList, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String baseModel) {
                List<Entity_Unity_EventActionList> returnList = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_Unity_EventActionList.class);
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }
                // A null or empty answer leaves the list empty, and the chain still continues.
                if (returnList != null && returnList.size() > 0) {
                    addActionListArrayList.addAll(returnList);
                }
                if (addActionListArrayList!=null){
                    network_selectRoleSuitList(1,addActionListArrayList,businessType);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false,true,true);
    }

    /**
     * 查看人物
     * @param suitType
     */
    private void network_selectRoleSuitList(int suitType, List<Entity_Unity_EventActionList> selectList, int businessType) {
        // Copies the first suit's avatar data, action id and emoji id into addRole and marks the
        // business type. It saves the role to shared preferences and opens the full-screen editor
        // with window type 1, which onNewIntent uses to reload the role from preferences.
        Network_SelectRoleSuitList selectRoleSuitListModel = new Network_SelectRoleSuitList();
        if (addRole!=null){
            selectRoleSuitListModel.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // The suit type is stored on the role as sceneType too, so the editor and this request
        // agree on it.
        selectRoleSuitListModel.setSuitType(suitType);
        RequestManager.getInstance().requestListDataByGet(Act_AddEventDialog.this, selectRoleSuitListModel, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {
                // With no suits returned, the role keeps its current avatar data, action id and
                // emoji id.
                List<Entity_AddRole> entitys = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_AddRole.class);
                if (entitys!=null&&entitys.size()>0){
                    addRole.setRoleAvatarData(entitys.get(0).getRoleAvatarData());
                }
                // The old saved role is cleared before the updated one is written.
                SharedPreferenceUtil.clearAddRole();
                BaseIntent_CarryData intent = new BaseIntent_CarryData();
                // Business type 30 is stored as the string 30; every other value becomes 50.
                if (businessType==30){
                    addRole.setBusinessType("30");
                }else {
                    addRole.setBusinessType("50");
                }
                if (entitys!=null&&entitys.size()>0){
                    addRole.setActionId(entitys.get(0).getActionId());
                    addRole.setEmojiId(entitys.get(0).getEmojiId());
                }
                // The action list travels as a JSON string on the role.
                if (selectList!=null){
                    LogManager.i("动作集合列表 " + JSONArray.toJSONString(selectList));
                    addRole.setActionList(JSONArray.toJSONString(selectList));
                }
                addRole.setSceneType(suitType);
                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                intent.setEntityList(entityList);
                intent.setEventMyMain(eventMyMain);
                intent.setEventSchemaList(eventSchemaList);
                intent.setDialogEntityLists(eventDialogEntityLists);
                intent.setAvatarHouse(avatarHouse);
                intent.setItemName(itemName);
                intent.setActivityType(false);
                intent.setOnlookers(true);
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    intent.setEntityUser(entityUser);
                }
                // Window type 1 marks the return trip, so onNewIntent reloads the role from
                // preferences and refreshes an open action picker.
                intent.setWindowType(1);
                intent.setModellingType(4);
                intent.setUnityFunctionType(300);
                // Started as a plain activity, not for a result; the return path is onNewIntent.
                IntentData.startNewActivity(Act_AddEventDialog.this.getContext(), Act_Unity_FullScreenEditor.class, intent);

            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);
    }

    /**
     * Heart flag sent by the heart request: 0 for a focused heart, 1 otherwise.
     */
    private int isType;
    /**
     * Branches on the result code alone, not on the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 reloads the whole line list from the server.
        if (resultCode==100){
            network_selectDialogEditList(eventMyMain);
        }
        // Result code 110 brings an NPC choice: slot in conversationType, role id, name and head
        // URL. Missing extras default to 0 or null, and all are passed on to network_modifyEvent.
        if (resultCode==110){
            LogManager.i("跟换NPC");
            int type=data.getIntExtra("conversationType", 0);
            long roleId=data.getLongExtra("roleId", 0);
            String roleName=data.getStringExtra("roleName");
            String roleHeal=data.getStringExtra("roleHeal");
            network_modifyEvent(eventMyMain,type,roleId,roleName,roleHeal);
        }

    }

    /**
     * 修改事件
     */
    private void network_modifyEvent(Entity_EventMyMain eventMyMain,int conversationType,long roleId,String roleName,String roleHeal) {
        // Saves the event with one NPC slot (3, 4 or 5) replaced, copying the other fields from
        // eventMyMain with event type fixed at 40. On success the activity's eventMyMain gets the
        // new NPC id, name and head URL, and the line list is reloaded.
        Network_ModifyEvent network_modifyEvent = new Network_ModifyEvent();
        if (conversationType==3){
            network_modifyEvent.setNpcRoleId(roleId);
            network_modifyEvent.setNpcName(roleName);
        }else if (conversationType==4){
            network_modifyEvent.setNpc2RoleId(roleId);
            network_modifyEvent.setNpc2Name(roleName);
        }else if (conversationType==5){
            network_modifyEvent.setNpc3RoleId(roleId);
            network_modifyEvent.setNpc3Name(roleName);
        }
        // The rest of the event is copied from eventMyMain so the save keeps its other values.
        network_modifyEvent.setAvatarEventId(eventMyMain.getAvatarEventId());
        network_modifyEvent.setAvatarEventTemplateId(eventMyMain.getAvatarEventTemplateId());
        network_modifyEvent.setEventName(eventMyMain.getEventName());
        // The event type is always sent as 40, whatever eventMyMain holds.
        network_modifyEvent.setEventType(40);
        network_modifyEvent.setAvatarRoleId(eventMyMain.getAvatarRoleId());
        network_modifyEvent.setPreEventId(eventMyMain.getPreEventId());
        network_modifyEvent.setEventStatus(eventMyMain.getEventStatus());
        network_modifyEvent.setAvatarPlaceId(eventMyMain.getAvatarPlaceId());
        network_modifyEvent.setSex(eventMyMain.getSex());
        network_modifyEvent.setWeather(eventMyMain.getWeather());
        network_modifyEvent.setIsProtector(eventMyMain.getIsProtector());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modifyEvent, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String msg) {
                // The slot chosen for the request also picks which NPC fields of the activity's
                // eventMyMain are updated.
                if (conversationType==3){
                    Act_AddEventDialog.this.eventMyMain.setNpcRoleId(roleId);
                    Act_AddEventDialog.this.eventMyMain.setNpcName(roleName);
                    Act_AddEventDialog.this.eventMyMain.setNpcHeadUrl(roleHeal);
                }else if (conversationType==4){
                    Act_AddEventDialog.this.eventMyMain.setNpc2RoleId(roleId);
                    Act_AddEventDialog.this.eventMyMain.setNpc2Name(roleName);
                    Act_AddEventDialog.this.eventMyMain.setNpc2HeadUrl(roleHeal);
                }else if (conversationType==5){
                    Act_AddEventDialog.this.eventMyMain.setNpc3RoleId(roleId);
                    Act_AddEventDialog.this.eventMyMain.setNpc3Name(roleName);
                    Act_AddEventDialog.this.eventMyMain.setNpc3HeadUrl(roleHeal);
                }
                // The reload draws the rows against the updated NPC names and head URLs.
                network_selectDialogEditList(Act_AddEventDialog.this.eventMyMain);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Links a branch line to another dialog. On success the target id is stored on the branch row
     * at positionItem and the branch is redrawn. positionItem counts the placeholder at index 0 of
     * dialogEntityListList.
     */
    private void network_mergeBranch(Entity_DialogEntityList dialogEntityList, long pointDialogId, int position,int positionItem) {
        Network_MergeBranch request=new Network_MergeBranch();
        if (addRole!=null&&addRole.getAvatarRoleId()>0){
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // The chosen target id and the branch row's first line id identify the merge.
        request.setPointDialogId(pointDialogId);
        request.setAvatarEventDialogEntityId(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId());
        RequestManager.getInstance().requestComDataByPost(Act_AddEventDialog.this, request, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String baseModel) {
                // Only the local copy of the line gets the target id; the branch is not refetched.
                dialogEntityListList.get(positionItem).getDialogList().get(0).setPointDialogId(pointDialogId);
                adapterModellingAddEvent.optionList(dialogEntityListList,dialogListBean,position,true);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false,true,true);
    }


    /**
     * Fetches the event's background, weather and time. A non-blank background is copied into
     * eventSchemaList and loaded with Glide; otherwise a blurred built-in picture is shown.
     * Weather and time are updated only when a background came back.
     */
    private void network_findEventAttr() {
        Network_FindEventAttr network_findEventAttr=new Network_FindEventAttr();
        // Without eventMyMain no event id is set on the request.
        if (eventMyMain!=null){
            network_findEventAttr.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByGet(Act_AddEventDialog.this, network_findEventAttr, Entity_FindEventAttr.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {
                Entity_FindEventAttr entity = (Entity_FindEventAttr)responseSupport;
                if (entity!=null){
                    if (StringUtil.isNotBlank(entity.getBackground())){
                        eventSchemaList.setPlaceBackground(entity.getBackground());
                        eventSchemaList.setWeather(entity.getWeather());
                        eventSchemaList.setPointTime(entity.getPointTime());
                        // The same blank drawable is shown while loading and when loading fails.
                        Glide.with(Act_AddEventDialog.this).load(entity.getBackground())
                                .placeholder(R.drawable.item_empty_ffffff)
                                .error(R.drawable.item_empty_ffffff)
                                .into(img_add_just_bg);
                    }else {
                        // The built-in picture is decoded and blurred with PickerViewAnimateUtil
                        // before it is shown.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg);
                        Bitmap  bitmap2 = PickerViewAnimateUtil.blur(bitmap, Act_AddEventDialog.this);
                        img_add_just_bg.setImageBitmap(bitmap2);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true,true);
    }

    /**
     * Candidates for an NPC slot, refilled by each fetch.
     */
    private  List<Entity_Modelling_Live_Watch> modellingLiveWatches =new ArrayList<>();
    /**
     * 获取当前事件用户列表
     */
    private void network_selectNpcList(Entity_EventMyMain eventMyMain,int position,int type,boolean isOption,int conversationType,DialogListBean dialogListBean,int contentType,int typeNpc) {
        // Fetches who can take an NPC slot and, when any come back, opens the picker for the given
        // conversation slot. An empty answer opens nothing.
        Network_SelectNpcList network_selectNpcList=new Network_SelectNpcList();
        if (eventMyMain!=null){
            network_selectNpcList.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(Act_AddEventDialog.this, network_selectNpcList, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {
                List<Entity_Modelling_Live_Watch> entitys = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Modelling_Live_Watch.class);
                if (modellingLiveWatches == null) {
                    modellingLiveWatches = new ArrayList<>();
                } else {
                    modellingLiveWatches.clear();
                }
                if (entitys!=null&&entitys.size()>0){
                    modellingLiveWatches.addAll(entitys);
                }
                // The picker offers two ways: pick a listed role, which saves at once through
                // network_modifyEvent, or open role settings, whose pick comes back as result code
                // 110.
                if (modellingLiveWatches!=null&&modellingLiveWatches.size()>0){
                    new Dialog_Script_DialogUe_Add_Npc(Act_AddEventDialog.this, eventMyMain,modellingLiveWatches,conversationType).setSelectedCallback(new Dialog_Script_DialogUe_Add_Npc.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted() {
                            // The slot goes along as postsType, so the settings screen can report
                            // which slot its pick is for.
                            BaseIntent_CarryData intent = new BaseIntent_CarryData();
                            intent.setPostsType(conversationType);
                            IntentData.startNewActivityForResult(Act_AddEventDialog.this, Act_Select_Event_RoleSettings.class, intent);
                        }

                        @Override
                        public void onCenterClick(long clickType,String roleName,String roleHeal) {
                            // The clicked id is used as the NPC role id for the slot.
                            network_modifyEvent(eventMyMain,conversationType,clickType,roleName,roleHeal);
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true,true,true);
    }

    /**
     * 调配一键配音
     */
    private void network_eventDub(Entity_EventMyMain eventMyMain,int Power) {
        // Starts one-click dubbing for the event. A result of 2 means it is still being generated,
        // and a toast asks the user to refresh later; any other result reloads the lines. Error
        // code 10014 opens the low-battery dialog with the same power.
        Network_EventDub network_eventDub = new Network_EventDub();
        network_eventDub.setAvatarEventId(eventMyMain.getAvatarEventId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_eventDub, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {
               // The result is read as an Integer; 2 selects the toast and every other value
               // reloads the lines.
               Integer type=(Integer) response_jsonModel.getData() ;
                if (type==2){
                    ToastUtil.toastLongMessage("AI配音生成中，请稍后刷新");
                }else {
                    network_selectDialogEditList(eventMyMain);
                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {
                // Only error code 10014 gets a response; other failures are silent.
                if (response.getCode().equals("10014")){
                    new Dialog_Low_Power(Act_AddEventDialog.this, "", new Dialog_Low_Power.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int type, Entity_Unlockd account) {
                            switch (type) {
                                case 1:
                                    network_useBattery();
                                    break;
                                case 2:
                                    dialogRecharge(Power);
                                    break;
                            }
                            return false;
                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);
    }


    /**
     * Spends one battery charge. Success shows a notice whose buttons only close it.
     */
    private void network_useBattery() {
        Network_UseBattery network_useBattery = new Network_UseBattery();
        // Exactly one charge is used per request.
        network_useBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_useBattery, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String baseModel) {
                ((Integer) response_jsonModel.getData()).intValue();
                // The notice is shown on every success; its buttons run no code.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,"提示","充电成功，电量增加500点","去提升","知道了", new ConfirmDialog.ClickListenerInterface(){

                    @Override
                    public void doLeftJob() {


                    }

                    @Override
                    public void doRightJob() {

                    }


                }).show();


            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {

            }
            @Override
            public void onTimeOut() {
            }
        }, true, true,true);

    }
    /**
     * Opens the recharge dialog. Codes 0 and 1 buy the listed package with the first or second
     * trade type. Code 3 opens a custom amount input, then a payment choice, and orders that
     * amount.
     */
    private void dialogRecharge(int Power) {
        new Dialog_Ai_Recharge(Act_AddEventDialog.this, Power,new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object object) {
                Entity_SelectProductDiamondList item=(Entity_SelectProductDiamondList)object;
                // Codes 0 and 1 order the selected package with the first and second trade type
                // string; other codes except 3 do nothing.
                switch (functionCode) {
                    case 0:
                        requestCreateOrder("alipay",item,null,0,0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay",item,null,0,0);
                        break;
                    case 3:
                        // The custom path passes 3 as the order type, so requestCreateOrder sends
                        // the amount and not a package id.
                        new Dialog_Modelling_Input_Recharge(Act_AddEventDialog.this, cl_addEvent_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number,int goldNumber) {
                                new Dialog_Game_Payment(Act_AddEventDialog.this, number,goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object object) {
                                        // A payment code of 0 or less means no method was chosen,
                                        // and a toast asks for one.
                                        if (functionCode > 0) {
                                            // The typed amount is parsed and multiplied by 100, so
                                            // an entry of 6 is sent as 600.
                                            int i= Integer.parseInt(number)*100 ;
                                            switch ( functionCode) {
                                                case 1:
                                                    requestCreateOrder("alipay",item,3,i,goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay",item,3,i,goldNumber);
                                                    break;
                                            }
                                        }else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();

                        break;
                    default:
                        break;
                }
            }
        }).show();
    }
    /**
     * 生成订单
     */
    private void requestCreateOrder( String tradeType,Entity_SelectProductDiamondList item,Integer  type,int num,int goldNumber) {
        // Creates a payment order for the current user. A non-null type means a custom amount:
        // package id 0, type and amount as given, description from goldNumber. Otherwise the
        // package id and its diamond count are used.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request requestCreateOrderModel = new Network_PaymentCreateTempOrder_Request();
        requestCreateOrderModel.setTradeType(tradeType);
        requestCreateOrderModel.setUserId(userEntity.getUserId());
        requestCreateOrderModel.setPlatformType(0);
        // The order type is null only on the package path; any non-null value selects the
        // custom-amount fields.
        if (type!=null){
            requestCreateOrderModel.setGoodsDesc("电量充值：" +goldNumber);
            requestCreateOrderModel.setProductDiamondId(0L);
            requestCreateOrderModel.setDiamondType(type);
            requestCreateOrderModel.setAmount(num);
        }else {
            // Package orders take their description and id from the selected item, which must be
            // non-null here.
            requestCreateOrderModel.setGoodsDesc("电量充值：" + item.getDiamondNum());
            requestCreateOrderModel.setProductDiamondId(item.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), requestCreateOrderModel, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String baseModel) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) responseSupport;
                if (paymentOrder != null) {
                    // Payment starts only for an order id above 0; otherwise nothing follows the
                    // order request.
                    if (paymentOrder.getPayOrderId() > 0) {
                        Unified_WebView_Util unified_webView = new Unified_WebView_Util(getContext());
                        unified_webView.initiatePayment(paymentOrder.getPayOrderId());
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String baseModel) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);

    }

    /**
     * Reloads every top-level row of the event and puts a synthetic row first (dialogType 10, not
     * a branch, empty head URL) before handing the list to the adapter. A null answer leaves the
     * current list as it is.
     */
    private void network_selectDialogEditList(Entity_EventMyMain eventMyMain) {
        Network_SelectDialogEditList  network_selectDialogEditList = new Network_SelectDialogEditList();
        if (eventMyMain!=null){
            network_selectDialogEditList.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectDialogEditList, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String msg) {
                List<Entity_DialogEntityList> returnList = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_DialogEntityList.class);
                // A null parse result skips the whole refill, so the screen keeps its current
                // rows.
                if (returnList!=null){
                    if (eventDialogEntityLists ==null){
                        eventDialogEntityLists =new ArrayList<>();
                    }else {
                        eventDialogEntityLists.clear();
                    }
                    // The synthetic row shifts every fetched row down by one, so adapter positions
                    // after this reload count it.
                    Entity_DialogEntityList entity_dialogEntityList=new Entity_DialogEntityList();
                    entity_dialogEntityList.setDialogType(10);
                    entity_dialogEntityList.setIsBranch(0);
                    entity_dialogEntityList.setRoleHeadUrl("");
                    returnList.add(0,entity_dialogEntityList);
                    eventDialogEntityLists.addAll(returnList);
                    // The list object is refilled in place, and the adapter gets it with its last
                    // flag set to true.
                    adapterModellingAddEvent.setData(eventDialogEntityLists, eventSchemaList,entityList,addRole, eventMyMain, true);
                }
            }

            @Override
            public void onFailure(Response_JsonModel data, Object responseSupport, String msg) {
            }

            @Override
            public void onTimeOut() {
            }

        }, true, true, true);
    }

    /**
     * Chosen pre-event id; 0 means none and is left out of the save.
     */
    private long preEventEntityId;
    /**
     * Time value from the first weather picker, sent as pointTime; null means none.
     */
    private Integer weatherId;
    /**
     * Weather value from the second picker; null means none.
     */
    private Integer weather;
    /**
     * Chosen place id; 0 means none and is left out of the save.
     */
    private long avatarPlaceId;
    /**
     * Place type from the place picker; starts at 1, so the save always sends a place type.
     */
    private int netPlaceType=1;
}
