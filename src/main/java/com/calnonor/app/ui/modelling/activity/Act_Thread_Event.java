/*
 * Lists the selected role's main-line events page by page and lets the user create, edit, publish,
 * take down, delete, transfer, play and share them, edit the role's background story, and browse a
 * banner carousel. initData reads the role from preferences, requests banners and tip texts, and
 * wires pull-to-refresh and load-more. onResume and each refresh reload page 1 through
 * network_selectMyMainEventList, which fills eventSchemaListList and hands it to the adapter. Item
 * actions from the adapter arrive in onItemSelected, where the click type picks a confirm dialog,
 * a network call or a new screen, and successful calls patch eventSchemaListList by position
 * before redrawing. The background story is sent to the server when the soft keyboard closes with
 * non-blank text, and a tap outside the focused edit text closes the keyboard.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddEvent;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEvent;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEvent;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventTipsList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyMainEventList;
import com.calnonor.app.networkutils.networkmodel.Network_TransferEvent;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_New_Word_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Thread_Tuning;
import com.calnonor.app.ui.modelling.dialog.Dialog_TransferEvent_WorldList;
import com.calnonor.app.ui.modelling.textview.FolderTextView;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * desc : function :事件
 */
public class Act_Thread_Event extends Base_Activity implements View.OnClickListener {

    private FolderTextView tv_event_Details;
    private ConstraintLayout cl_introduction_bg;
    private AppCompatImageView img_event_tips_icon;
    private AppCompatEditText edit_comment_textCharacter;
    /**
     * Pull-to-refresh container; clearLoadingStatus ends both its refresh and its load-more
     * animation once a list request settles.
     */
    private SmartRefreshLayout smart_event;
    private RecyclerView event_rec_list;
    private Adapter_Modelling_New_Word_Event adapterModellingWordEvent;
    /**
     * Receives one inflated tip view per string from network_selectEventTipsList; initData sets it
     * to GONE.
     */
    private ViewFlipper viewFlipper;
    private AppCompatTextView tv_newly_build_world;
    private AppCompatTextView tv_join_world;
    private AppCompatTextView img_eventSubWorldName;
    private ConstraintLayout cl_thread_bg;
    private AppCompatTextView tv_Training_Plan;
    /**
     * Taken from the launching intent in getCurrentIntent and forwarded to the editor and Unity
     * screens; it stays null when no INTENT_MODEL extra was passed.
     */
    private Entity_AvatarHouse avatarHouse;
    private XBanner xBanner_shopMain;
    /**
     * Page currently requested by the list: reset to 1 on refresh, on resume and after a transfer,
     * raised by load-more, and stepped back when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter through setData; the positions reported by item clicks
     * index into it, so the publish, take-down and delete callbacks patch it at those positions.
     */
    private List<Entity_EventMyMain> eventSchemaListList=new ArrayList<>();
    /**
     * Role whose events are listed, read from preferences in initData; its id scopes the list,
     * create, transfer and role-update requests.
     */
    private Entity_AddRole addRole;
    private int functionCode;
    private List<String> listTips=new ArrayList<>();
    private AppCompatImageView img_threadEvent_back;
    /**
     * Banner entries filled by getShopBannerConfig, pruned by redrawBanner, then read by position
     * by the banner adapter and its click listener.
     */
    private List<Entity_Mall_Banner> mall_bannerList=new ArrayList<>();


    @Override
    protected void getCurrentIntent() {
        // The extra is optional; without it avatarHouse stays null and functionCode stays 0.
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != intentCarryData) {
            avatarHouse = intentCarryData.getAvatarHouse();
            functionCode = intentCarryData.getFunctionCode();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // With this off, the list stays where it is when a load-more finishes instead of scrolling
        // to reveal the new items.
        smart_event.setEnableScrollContentWhenLoaded(false);
        tv_event_Details = findViewById(R.id.tv_event_Details);
        cl_introduction_bg = findViewById(R.id.cl_introduction_bg);
        img_event_tips_icon = findViewById(R.id.img_event_tips_icon);
        edit_comment_textCharacter = findViewById(R.id.edit_comment_textCharacter);
        img_threadEvent_back = findViewById(R.id.img_threadEvent_back);
        // Alpha 178 of 255 leaves the introduction background about 70% opaque while the story
        // field is unfocused; the focus listener in initListener raises it to 255 and restores
        // 178.
        cl_introduction_bg.getBackground().setAlpha(178);
        xBanner_shopMain = findViewById(R.id.xBanner_shopMain);
        event_rec_list = findViewById(R.id.event_rec_list);
        adapterModellingWordEvent = new Adapter_Modelling_New_Word_Event(Act_Thread_Event.this);
        event_rec_list.setAdapter(adapterModellingWordEvent);
        viewFlipper = findViewById(R.id.filpper);
        tv_newly_build_world = findViewById(R.id.tv_newly_build_world);
        tv_join_world = findViewById(R.id.tv_join_world);
        img_eventSubWorldName = findViewById(R.id.img_eventSubWorldName);
        cl_thread_bg = findViewById(R.id.cl_thread_bg);
        tv_Training_Plan = findViewById(R.id.tv_Training_Plan);
        // The helper watches the root layout for keyboard changes; the keyboard closing is the
        // point at which the edited background story gets saved.
        SoftKeyboardStateHelper keyboardStateHelper = new SoftKeyboardStateHelper(cl_thread_bg);
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (edit_comment_textCharacter != null) {
                    edit_comment_textCharacter.clearFocus();
                    LogManager.i("软键盘消失===== ");
                }
                // Blank text is not sent from here, so clearing the field and closing the keyboard
                // leaves the stored story unchanged.
                if (StringUtil.isNotBlank(edit_comment_textCharacter.getText().toString())){
                    network_modifyRole(edit_comment_textCharacter.getText().toString());
                }

            }
        });
    }


    @Override
    protected void initData() {
        // The next lines read the role's background story directly, so a selected role has to be
        // present in preferences before this screen opens.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        //网络请求
        getShopBannerConfig();
        network_selectEventTipsList();
        edit_comment_textCharacter.setText(addRole.getBgStory());
        // Both create buttons are shown while the tip flipper and its icon are hidden.
        tv_newly_build_world.setVisibility(View.VISIBLE);
        tv_join_world.setVisibility(View.VISIBLE);
        viewFlipper.setVisibility(View.GONE);
        img_event_tips_icon.setVisibility(View.GONE);
        // Only registers the refresh and load-more listeners; the first page is loaded by
        // onResume.
        initJoinData();
    }

    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1; the success callback clears the old items when the
                // page is 1.
                pageNum = 1;
                network_selectMyMainEventList(pageNum);
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the shared counter before the request;
                // network_selectMyMainEventList steps it back if that page fails or times out.
                pageNum = pageNum + 1;
                network_selectMyMainEventList(pageNum);
            }
        });
    }


    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads the list from page 1.
        pageNum = 1;
        network_selectMyMainEventList(pageNum);
    }

    /**
     * 关闭软键盘
     */
    private void closeKeyboard(View view) {
        // Hides the soft keyboard attached to the given view's window; HIDE_NOT_ALWAYS leaves a
        // keyboard the user opened explicitly.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked for dismissing the keyboard: a press outside the focused
        // edit text hides the keyboard and clears the field's focus, and the event is then
        // dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    closeKeyboard(view);
                    if (edit_comment_textCharacter != null)
                        edit_comment_textCharacter.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 点击其他地方收起软键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused AppCompatEditText can trigger hiding; the focused field is stored in
        // edit_comment_textCharacter, which dispatchTouchEvent then clears.
        if (v != null && (v instanceof AppCompatEditText)) {
            edit_comment_textCharacter = (AppCompatEditText) v;
            // getLocationInWindow gives the field's top-left corner; the bounds are compared with
            // the touch point using strict inequalities, so a touch exactly on an edge counts as
            // outside.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: a field at (40, 300) sized 600 by 120 spans x 40 to 640 and y 300 to 420,
            // so a press at (100, 350) keeps the keyboard and one at (100, 450) hides it.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initListener() {
        tv_event_Details.setOnClickListener(this);
        tv_newly_build_world.setOnClickListener(this);
        tv_join_world.setOnClickListener(this);
        img_threadEvent_back.setOnClickListener(this);
        tv_Training_Plan.setOnClickListener(this);
        edit_comment_textCharacter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus makes the introduction background fully opaque (255); losing focus returns
                // it to 178.
                if (hasFocus) {
                    cl_introduction_bg.getBackground().setAlpha(255);
                } else {
                    cl_introduction_bg.getBackground().setAlpha(178);
                }
            }
        });
        //事件
        adapterModellingWordEvent.setSelectedListener(new Adapter_Modelling_New_Word_Event.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, int ItemClickType) {
                // The adapter hands the item over as Object; the publish, delete, edit, transfer
                // and invite branches use it as an event from eventSchemaListList.
                Entity_EventMyMain eventSchemaList = (Entity_EventMyMain) object;
                if (eventSchemaList != null) {
                    switch (ItemClickType) {
                        case 1://发布 和下架
                            // Status 20 is the value a successful publish writes, so an item in
                            // that state is offered a take-down after confirmation, and any other
                            // status is published directly.
                            if (eventSchemaList.getEventStatus() == 20) {
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        // The left button confirms; status 10 with a null isDelete
                                        // makes this a status-only change.
                                        network_modifyEvent(eventSchemaList, position, 10, null);
                                    }

                                    @Override
                                    public void doRightJob() {
                                    }
                                }).show();
                            } else {
                                network_publishEvent(eventSchemaList.getAvatarEventId(), position);
                            }
                            break;
                        case 2://删除
                            // The prompt quotes the event's name; confirming sends the modify
                            // request with isDelete 1 and no status, and success removes the item
                            // at position.
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要删除“" + eventSchemaList.getEventName() + "”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    network_modifyEvent(eventSchemaList, position, null, 1);
                                }

                                @Override
                                public void doRightJob() {
                                }
                            }).show();
                            break;
                        case 3://编辑
                            // Editing first fetches the event's dialog snapshot and only then
                            // opens the editor, so nothing opens if that fetch fails.
                            network_selectDialogEditList(eventSchemaList, position);
                            break;
                        case 4://转移
                            Entity_AddRole addRole1 = addRole;
                            // The transfer dialog is built for the current role and reports the
                            // chosen world id through onCenterClick.
                            Dialog_TransferEvent_WorldList transferEvent_worldList = new Dialog_TransferEvent_WorldList(Act_Thread_Event.this, addRole1);
                            transferEvent_worldList.setSelectedCallback(new Dialog_TransferEvent_WorldList.OnSelectCompletedCallback() {
                                @Override
                                public void onCenterClick(long TransferWorldId) {
                                    // The chosen world id goes straight into the transfer request;
                                    // success reloads the list from page 1.
                                    network_transferEvent(eventSchemaList, TransferWorldId);
                                }
                            });
                            transferEvent_worldList.show();
                            break;
                        case 5://预演
                            EntityList entityList = (EntityList) object;
                            break;
                        case 6://对戏
                            EntityList entityList2 = (EntityList) object;
                            if (entityList2 != null) {
                                // Carries the role, the entry, the house and the house's role id
                                // to the Unity screen, so avatarHouse must be set by the launching
                                // intent for this branch.
                                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                intentCarryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                intentCarryData.setEntityList(entityList2);
                                intentCarryData.setAvatarHouse(avatarHouse);
                                intentCarryData.setRoleId(avatarHouse.getAvatarRoleId());
                                intentCarryData.setPosition(position);
                                intentCarryData.setActivityType(false);
                                intentCarryData.setOnlookers(true);
                                intentCarryData.setModellingType(3);
                                // Only the role id is filled in the friend-list object passed
                                // along.
                                Entity_SelectFriendList Entity_SelectFriendList=new Entity_SelectFriendList();
                                Entity_SelectFriendList.setAvatarRoleId(addRole.getAvatarRoleId());
                                intentCarryData.setSelectFriendList(Entity_SelectFriendList);
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                if (userEntity != null) {
                                    intentCarryData.setEntityUser(userEntity);
                                }
                                IntentData.startNewActivityForResult(Act_Thread_Event.this, Act_Unity_Event.class, intentCarryData);
                            }
                            break;
                        case 7://邀请
                            // The current user may be null; the nickname and user id in the share
                            // text then fall back to an empty string.
                            Entity_User mine = VCApplication.getInstance().getUserEntity();
                            Script_Unity_LiveInvitation.SharingListener listener2 = new Script_Unity_LiveInvitation.SharingListener() {
                                @Override
                                public void onShareInApplication() {
                                    LogManager.i("站内邀请");
                                    LogManager.i("头像== " + addRole.getHeadUrl());
                                    // In-app invitation: passes the event's world id, its name
                                    // when non-blank, the role's avatar and name, the event
                                    // owner's user id and type 2 to the share screen.
                                    Intent intent = new Intent(Act_Thread_Event.this, Act_Invitation_Share.class);
                                    intent.putExtra("piaRoomId", eventSchemaList.getAvatarWorldId());
                                    if (StringUtil.isNotBlank(eventSchemaList.getEventName())) {
                                        intent.putExtra("piaName", eventSchemaList.getEventName());
                                    }
                                    intent.putExtra("videoCover", addRole.getHeadUrl());
                                    if (mine != null)
                                        intent.putExtra("piaRoomName", mine.getNickName());
                                    intent.putExtra("type", 2);
                                    intent.putExtra("roleName", addRole.getName());
                                    intent.putExtra("userId", eventSchemaList.getUserId());//用户id
                                    // A stored role id is attached only when positive, so 0 or a
                                    // missing preference adds no avatarRoleId extra.
                                    long aLong = SharedPreferenceUtil.getLong("avatarRoleId");
                                    if (aLong > 0) {
                                        intent.putExtra("avatarRoleId", aLong);//角色id
                                    }
                                    startActivity(intent);
                                }
                            };
                            Script_Unity_LiveInvitation liveInvitation2 = new Script_Unity_LiveInvitation(Act_Thread_Event.this, listener2);
                            // Share type 3 uses the event name in title brackets, a recommendation
                            // line built from the user's nickname and the role name, the role's
                            // avatar as image, and two share links whose query carries the event
                            // id and the user id.
                            liveInvitation2.setShareContent(3, "《" + eventSchemaList.getEventName() + "》", (mine != null ? mine.getNickName() : "") + "为你推荐了" + addRole.getName() + "的主线故事《" + eventSchemaList.getEventName() + "》， 一起来看看吧。", addRole.getHeadUrl(), "http://www.app.example/htm/avatarEventShareWX.htm?&avatarEventId=" + eventSchemaList.getAvatarEventId() + "&userId=" + (mine != null ? mine.getUserId() : ""), "http://www.app.example/htm/avatarEventShareQQ.htm?&avatarEventId=" + eventSchemaList.getAvatarEventId() + "&userId=" + (mine != null ? mine.getUserId() : ""));
                            liveInvitation2.show();
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onItemCheckSelected(int position, Object object, int ItemCheckType) {
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_event_Details:
                // Details opens with an empty sub-world object together with the role.
                Entity_Sub_World subWorldOne = new Entity_Sub_World();
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                intentCarryData.setAddRole(addRole);
                intentCarryData.setTemp_SubWorld(subWorldOne);
                IntentData.startNewActivity(this, Act_Sub_WorldDetails.class, intentCarryData);
                break;
            case R.id.tv_newly_build_world://1.新建
                // A blank event is created with an empty name and template id 0, which
                // network_addEventEntity leaves unset.
                network_addEventEntity("", 0);
                break;
            case R.id.tv_join_world://2.引用剧本
                // Picking a template in the tuning dialog creates an event named after the
                // template and linked to its id; onCompleted is empty, so other results of the
                // dialog do nothing here.
                Dialog_Thread_Tuning dialogThreadTuning=new Dialog_Thread_Tuning(this,addRole);
                dialogThreadTuning.setSelectedCallback(new Dialog_Thread_Tuning.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterClick(long avatarSchemaTemplateId, String schemaTemplateName) {
                       network_addEventEntity(schemaTemplateName,avatarSchemaTemplateId);
                    }

                    @Override
                    public void onCompleted(int _fsmModel, long _behavioralSceneId, List<Long> _pathRange, String _schemaTemplateName, String envEntityListJson, String loopMode, long audioConfigId, long addentityId) {

                    }
                });
                dialogThreadTuning.show();
                break;
            case R.id.img_threadEvent_back:
                finish();
                break;
            case R.id.tv_Training_Plan:
                Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                // Opens the tutorial page in the in-app web view under the given title.
                unified_webView_util.loadWapUrlAction_Down("新手教程", "https://info.app.example/how_to_edit_story.html");
                break;
            default:
                break;
        }

    }

    /**
     * 查询我主要事件列表
     */
    private void network_selectMyMainEventList(final int pageNum) {
        // Requests ten events per page; without a role the role id is not set on the request.
        Network_SelectMyMainEventList networkSelectMyMainEventList = new Network_SelectMyMainEventList();
        networkSelectMyMainEventList.setPageNum(pageNum);
        networkSelectMyMainEventList.setPageSize(10);
        if (addRole != null) {
            networkSelectMyMainEventList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), networkSelectMyMainEventList, Entity_EventMyMain.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                //解析item
                List<Entity_EventMyMain> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_EventMyMain.class);
                // On page 1 the old items are cleared before the new ones are added, so a refresh
                // replaces the list while later pages append; e.g. two full loads give 20 items
                // and a refresh brings it back to the first 10.
                if (eventSchemaListList == null) {
                    eventSchemaListList = new ArrayList<>();
                } else {
                    if (pageNum <= 1 && eventSchemaListList.size() > 0) {
                        //如果是第一页刷新,就清除掉信息数据源
                        eventSchemaListList.clear();
                    }
                }
                // An empty or null page adds nothing, but the list is still redrawn so the
                // spinners stop.
                if (data != null && data.size() > 0) {
                    eventSchemaListList.addAll(data);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                // Only a failed later page that is still the current one is rolled back: if
                // load-more moved the counter from 2 to 3 and page 3 fails, it returns to 2 so the
                // next load-more asks for 3 again; if a refresh has since reset it to 1, it is
                // left alone.
                if (pageNum > 1 && Act_Thread_Event.this.pageNum == pageNum) {
                    Act_Thread_Event.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as a failure, so a timed-out page is requested again on the next
                // load-more.
                if (pageNum > 1 && Act_Thread_Event.this.pageNum == pageNum) {
                    Act_Thread_Event.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 获取编辑页对话快照数据
     */
    private void network_selectDialogEditList(Entity_EventMyMain schemaList, int position) {
        Network_SelectDialogEditList networkSelectDialogEditList = new Network_SelectDialogEditList();
        if (schemaList != null) {
            // Without an event the request carries no event id.
            networkSelectDialogEditList.setAvatarEventId(schemaList.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), networkSelectDialogEditList, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                //解析item
                List<Entity_DialogEntityList> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_DialogEntityList.class);
                // A null parse result opens nothing; an empty list still opens the editor with
                // only the synthetic first entry.
                if (data != null) {
                    // A synthetic entry with dialog type 10, no branch and an empty head URL is
                    // put at index 0, ahead of the server's entries, and the editor receives this
                    // combined list.
                    Entity_DialogEntityList dialogEntityListFirst = new Entity_DialogEntityList();
                    dialogEntityListFirst.setDialogType(10);
                    dialogEntityListFirst.setIsBranch(0);
                    dialogEntityListFirst.setRoleHeadUrl("");
                    data.add(0, dialogEntityListFirst);
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setDialogEntityLists(data);
                    carryData.setAddRole(addRole);
                    EntityList entityList = new EntityList();
                    // The entity passed on uses event type 40 with the event's id as its entity id
                    // and the event's role id, as the other event requests in this class do.
                    entityList.setEventType(40);
                    entityList.setAvatarEventEntityId(schemaList.getAvatarEventId());
                    entityList.setAvatarRoleId(schemaList.getAvatarRoleId());
                    carryData.setEntityList(entityList);
                    carryData.setPosition(position);
                    carryData.setAvatarHouse(avatarHouse);
                    // Template name and content travel as the name and detail of a new schema
                    // object, while the event's own name goes as the item name.
                    Entity_EventSchemaList eventSchemaList=new Entity_EventSchemaList();
                    eventSchemaList.setEventName(schemaList.getTemplateName());
                    eventSchemaList.setEventDetail(schemaList.getTemplateContent());
                    eventSchemaList.setAvatarPlaceId(schemaList.getAvatarPlaceId());
                    carryData.setEventSchemaList(eventSchemaList);
                    carryData.setEventMyMain(schemaList);
                    carryData.setItemName(schemaList.getEventName());
                    IntentData.startNewActivity(Act_Thread_Event.this, Act_AddEventDialog.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                // Only the spinners are stopped on failure; the editor does not open.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 重绘LiveRoom Banner列表
     */
    private void redrawLiveRoomBannerList() {
        LogManager.i("刷新了主线");
        // An empty list hides the recycler view instead of showing an empty adapter; either way
        // both spinners are stopped.
        if (eventSchemaListList != null && eventSchemaListList.size() > 0) {
            event_rec_list.setVisibility(View.VISIBLE);
            adapterModellingWordEvent.setData(eventSchemaListList);
        } else {
            event_rec_list.setVisibility(View.GONE);
        }
        //关闭刷新状态
        clearLoadingStatus();
    }

    /**
     * 清除加载状态
     */
    private void clearLoadingStatus() {
        // Ends refresh and load-more together, because callers do not track which of the two
        // started the request.
        if (null != smart_event) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }


    /**
     * 新建事件网络回调
     */
    private void network_addEventEntity(String avatarPlaceName,long avatarSchemaTemplateId) {

        Network_AddEvent networkAddEvent = new Network_AddEvent();
        // The dialog-picked path passes the template name; the blank-create path passes an empty
        // name.
        networkAddEvent.setEventName(avatarPlaceName);
        // The template id is sent only when positive, so the blank-create path (0) sends none; the
        // type is fixed at 40 like the other event requests here.
        if (avatarSchemaTemplateId>0){
            networkAddEvent.setAvatarEventTemplateId(avatarSchemaTemplateId);
        }
        networkAddEvent.setEventType(40);
        if (addRole != null) {
            networkAddEvent.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), networkAddEvent, Entity_EventMyMain.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                // The created event comes back as supportData and its editor is opened at position
                // 0 through network_selectDialogEditList; a null result opens nothing.
                Entity_EventMyMain entityEventMyMain= (Entity_EventMyMain) supportData;
                if (entityEventMyMain != null) {
                    network_selectDialogEditList(entityEventMyMain,0);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {

                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 发布事件
     */
    private void network_publishEvent(long avatarEventId, int position) {
        Network_PublishEvent networkPublishEvent = new Network_PublishEvent();
        networkPublishEvent.setAvatarEventId(avatarEventId);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkPublishEvent, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                // Success marks the item as status 20, the value the click handler treats as
                // published, and redraws only that row, so position must still point at the same
                // event in eventSchemaListList.
                eventSchemaListList.get(position).setEventStatus(20);
                adapterModellingWordEvent.notifyItemChanged(position);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    /**
     * 下架 修改事件  和删除事件
     */
    private void network_modifyEvent(Entity_EventMyMain schemaList, int position, Integer eventStatus, Integer isDelete) {
        // One request serves take-down and delete: take-down passes eventStatus 10 with a null
        // isDelete, delete passes a null status with isDelete 1.
        Network_ModifyEvent modifyEvent = new Network_ModifyEvent();
        if (isDelete != null) {
            modifyEvent.setIsDelete(isDelete);
        }
        // The remaining fields are copied from the item so the request carries its current values
        // alongside the change.
        modifyEvent.setAvatarEventId(schemaList.getAvatarEventId());
        modifyEvent.setAvatarEventTemplateId(schemaList.getAvatarEventTemplateId());
        modifyEvent.setEventName(schemaList.getEventName());
        modifyEvent.setEventType(40);
        modifyEvent.setAvatarRoleId(schemaList.getAvatarRoleId());
        modifyEvent.setPreEventId(schemaList.getPreEventId());
        if (eventStatus != null) {
            modifyEvent.setEventStatus(eventStatus);
        }
        modifyEvent.setAvatarPlaceId(schemaList.getAvatarPlaceId());
        modifyEvent.setSex(schemaList.getSex());
        modifyEvent.setWeather(schemaList.getWeather());
        modifyEvent.setIsProtector(schemaList.getIsProtector());
        RequestManager.getInstance().requestComDataByPost(getContext(), modifyEvent, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {

                // Delete takes precedence when both are set; the whole list is then re-set on the
                // adapter, so every item after a removed one moves up one position.
                if (isDelete != null) {
                    eventSchemaListList.remove(position);
                } else if(eventStatus != null){
                    eventSchemaListList.get(position).setEventStatus(10);
                }
                    adapterModellingWordEvent.setData(eventSchemaListList);


            }

            // Failures and timeouts leave the list unchanged and do not touch the refresh
            // spinners.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 修改主角信息
     */
    private void network_modifyRole(String bgStory) {
        Network_ModifyRole modifyRole = new Network_ModifyRole();
        // Sends the new story for the selected role; without a role no role id is set.
        modifyRole.setBgStory(bgStory);
        if (addRole != null) {
            modifyRole.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), modifyRole, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                // On success the field is set to the exact text that was sent.
                edit_comment_textCharacter.setText(bgStory);

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 转移事件
     *
     * @param schemaList      事件信息
     * @param transferWorldId 转移世界ID
     */
    private void network_transferEvent(Entity_EventMyMain schemaList, long transferWorldId) {
        Network_TransferEvent networkTransferSchema = new Network_TransferEvent();
        if (addRole != null) {
            networkTransferSchema.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // Moves the event to the chosen world on behalf of the selected role.
        networkTransferSchema.setAvatarEventId(schemaList.getAvatarEventId());
        networkTransferSchema.setTransferWorldId(transferWorldId);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkTransferSchema, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                // After a transfer the list is reloaded from page 1 instead of
                // removing the item locally.
                pageNum = 1;
                network_selectMyMainEventList(pageNum);
            }

            // A failed transfer leaves the list as it was, without a reload.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 查询事件提示数据
     */
    private void network_selectEventTipsList() {
        Network_SelectEventTipsList network_selectEventTipsList=new Network_SelectEventTipsList();
        // Tips are requested for event type 40, matching the events listed here.
        network_selectEventTipsList.setEventType(40);
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectEventTipsList, String.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {

                //解析item
                List<String> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), String.class);
                // Old tips are cleared first; one flipper page per tip is then inflated from
                // layout_custom, e.g. three strings add three views.
                if (listTips==null){
                    listTips=new ArrayList<>();
                }else {
                    listTips.clear();
                }
                if (data != null && data.size()>0){
                    listTips.addAll(data);
                }
                if (listTips!=null&&listTips.size()>0){
                    //添加提示文字进viewFlipper
                    for (int i = 0; i < listTips.size(); i++) {
                        // Each tip view is inflated with no parent and gets its parent when added
                        // to the flipper.
                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_custom, null);
                        AppCompatTextView tv_FlipperText =view.findViewById(R.id.tv_FlipperText);
                        tv_FlipperText.setText(listTips.get(i));
                        viewFlipper.addView(view);
                    }
                }

            }

            // Failure and timeout leave the flipper and listTips unchanged.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },true, true, true);
    }

    /**
     * 绘制Banner
     */
    private void redrawBanner() {
        // Any exception while building the banner is caught and printed, leaving the banner as it
        // was.
        try {
            if (mall_bannerList != null && mall_bannerList.size() > 0) {

                // Entries that are null or whose image is not a legal link are removed in place;
                // stepping i back after a removal re-checks the element that moved into slot i,
                // e.g. [bad, good] removes index 0 and then checks the good entry at index 0.
                for (int i = 0; i < mall_bannerList.size(); i++) {
                    Entity_Mall_Banner entity_mall_banner = mall_bannerList.get(i);
                    if (null == entity_mall_banner || !StringUtil.isLegalLink(entity_mall_banner.getBannerImg())) {
                        mall_bannerList.remove(i);
                        i--;
                    }
                }
                LogManager.d("redrawBannerList() 真实可用Banner数 : \n" + JSON.toJSONString(mall_bannerList));

                // Filtering can empty the list, in which case the banner is hidden rather than
                // shown with no pages.
                if (mall_bannerList.size() > 0) {
                    xBanner_shopMain.setVisibility(View.VISIBLE);
                    // Pages are bound by index into the pruned list, which is why the adapter and
                    // click listener read mall_bannerList by position.
                    xBanner_shopMain.setData(mall_bannerList, null);
                    xBanner_shopMain.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {
                            // Images are center-cropped and then given 1-pixel rounded corners,
                            // with every disk cache strategy enabled.
                            RequestOptions requestOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(1)));
                            ImageView imageView = (ImageView) view;
                            if (mall_bannerList != null && mall_bannerList.size() > 0) {
                                Entity_Mall_Banner entity_random_banner = mall_bannerList.get(position);
                                if (entity_random_banner != null) {
                                    // The link is checked again at bind time, so a page whose
                                    // image fails the check is left without an image.
                                    if (StringUtil.isLegalLink(entity_random_banner.getBannerImg())) {
                                        Glide.with(Objects.requireNonNull(getContext()))
                                                .load(entity_random_banner.getBannerImg())
                                                .apply(requestOptions)
                                                .into(imageView);
                                    }
                                }
                            }
                            // Each page bind sets the page change duration to 3000 ms.
                            banner.setPageChangeDuration(3000);
                        }
                    });
                    xBanner_shopMain.setOnItemClickListener((banner, position) -> {
                        try {
                            // The position is bounds-checked against the pruned list, and only a
                            // legal link URL opens the in-app web view titled with the app name.
                            if (null != mall_bannerList && mall_bannerList.size() > 0 && position < mall_bannerList.size()) {
                                Entity_Mall_Banner entity_mall_banner = mall_bannerList.get(position);
                                if (entity_mall_banner != null) {
                                    if (StringUtil.isLegalLink(entity_mall_banner.getLinkUrl())) {
                                        Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                                        unified_webView_util.loadWapUrl(getString(R.string.app_name), entity_mall_banner.getLinkUrl());
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while opening the link is shown to the user in a
                            // simple dialog carrying its message.
                            new ConfirmDialog(this, ConfirmDialog.DIALOG_SIMPLE, "温馨提示", e.getMessage() + "", "", "确定", null).show();
                        }
                    });
                } else {
                    xBanner_shopMain.setVisibility(View.GONE);
                }
            } else {
                xBanner_shopMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected int getLayoutId() {
        // Layout that holds every view looked up in initView.
        return R.layout.act_thread_event;
    }

    //(获取Banner配置)
    private void getShopBannerConfig() {

        Network_GetPia_BizBanner_Request networkGetPiaBizBannerRequest = new Network_GetPia_BizBanner_Request();
        // Requests banners of type 150; the first flag passed here is false, unlike the other
        // requests in this class.
        networkGetPiaBizBannerRequest.setType(150);
        RequestManager.getInstance().requestListDataByGet(getContext(), networkGetPiaBizBannerRequest, Entity_Random_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {
                // Old banners are dropped even when the response has no data, so redrawBanner then
                // hides the banner.
                if (mall_bannerList != null) {
                    mall_bannerList.clear();
                } else {
                    mall_bannerList = new ArrayList<>();
                }
                if (responseJsonModel != null && responseJsonModel.getData() != null) {

                    // The response data is re-serialised and parsed as banner entries.
                    List<Entity_Mall_Banner> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);
                    if (data != null && data.size() > 0) {
                        mall_bannerList.addAll(data);
                    }
                }
                redrawBanner();
            }

            // Failure and timeout keep the banners already shown.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object supportData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
