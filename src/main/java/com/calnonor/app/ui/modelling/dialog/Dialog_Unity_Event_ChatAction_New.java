/*
 * Shows a bottom sheet for choosing an action and an expression for the first entry of a dialog
 * list. It has two modes: a grid of preset actions for an avatar role, and a custom browser. The
 * browser fills its title, left and right tab lists, hot list, history and search results from
 * chained network requests, next to a fixed list of 22 expressions. initData seeds the shared
 * selection fields (actionModelId, position, rotation, expressionData) from dialog entry 0 and
 * starts the chain: an optional layer lookup presets tabIdA, tabIdB and rightTabId, then the title
 * tabs load, then child tabs, then detail groups. Each item tap rewrites the shared fields and
 * reports to the listener for preview. Confirm hands the final choice back through selectAction.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ActionLayer;
import com.calnonor.app.datamodel.Entity_ActionHot;
import com.calnonor.app.datamodel.Entity_ActionTabDetail;
import com.calnonor.app.datamodel.Entity_ActionTile;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_ExpressionBean;
import com.calnonor.app.datamodel.TabDetailAction;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionLayer;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionHotList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionTabDetailList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChildActionTabList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHistoryActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectLikeActionNameList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionDetail;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionHot;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionRight;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionLeft;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionTitle;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Action;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Expression;
import com.calnonor.app.ui.modelling.adapter.Adapter_SearchAction;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick method serves the two mode tabs, the action and expression toggles, and the cancel
 * and confirm buttons, dispatching on view id.
 */
public class Dialog_Unity_Event_ChatAction_New extends Base_Dialog implements View.OnClickListener{

    private final Context mCtx;
    /**
     * Fallback role id for the preset action request. It is used only when dialog entry 0 has no
     * role id of its own, and the request is skipped unless this value is above zero.
     */
    private final long avatarRoleId;
    /**
     * Source of every preselection. Only element 0 of its dialog list is read: action id, emoji
     * id, action type, role id, position and rotation. initData reads element 0 before any size
     * check, so the list must hold at least one entry.
     */
    private final Entity_DialogEntityList dialogEntityList;

    /**
     * Set by a preset tap or by the matching preset after load, and returned through selectAction
     * on confirm. Custom browsing never changes it.
     */
    private int actionType;//动作分类
    /**
     * Seeded from dialog entry 0 and replaced by any tap in the right, hot, history or search
     * lists. In custom mode confirm refuses to close while it is blank.
     */
    private String actionModelId;//动作id
    /**
     * Starts at 0 until a mode tab is tapped, so confirming before any tab is pressed behaves as
     * preset mode.
     */
    private int customAction;//1就是自定义动画 0是静态d动画

    private Adapter_Dialog_Event_Action adapterDialogEventAction;//点选模型配方动作列表
    /**
     * Backing list of the preset grid. Tap positions from the adapter index into it, so the list
     * is cleared and refilled in place once it exists.
     */
    private List<Entity_Add_EventActionList> addActionListArrayList = new ArrayList<>();//点选模型配方动作列表
    private AppCompatTextView tv_unity_dialog_Tuned;//点选模型动作
    private AppCompatTextView tv_unity_dialog_customAction;//自定义动作动作
    private ConstraintLayout cl_dialog_bg;
    private RecyclerView dialog_rec_event_no_action;//点选模型配方动作列表
    private RelativeLayout dialog_no_action_list_bg;

    private AppCompatTextView img_dialog_select_action;
    private AppCompatTextView img_dialog_select_expression;
    private ConstraintLayout cl_action_bg;

    private Adapter_Dialog_ActionTitle adapterDialogActionTitle;//动作类别
    private List<Entity_ActionTile> listActionTitle = new ArrayList<>();//动作class列表
    /**
     * Groups shown in the right panel. Each group holds an action list, and the focus flags inside
     * those lists mark the chosen action across all groups.
     */
    private List<Entity_ActionTabDetail> actionTypeLists = new ArrayList<>();//动作详细分类
    private Adapter_Dialog_ActionLeft adapterDialogActionLeft;//动作一级分类
    private List<Entity_ActionTile> listLeft = new ArrayList<>();//动作一级分类
    private Adapter_ActionRight adapterActionRight;//动作二级分类

    private Adapter_ActionDetail adapterActionDetail;//实际使用的动作模型
    private List<TabDetailAction> tabDetailActionArrayList = new ArrayList<>();//实际使用的动作模型

    private Adapter_ActionHot adapterActionHot;//热门的动作模型
    private List<Entity_ActionHot> actionHotTileList = new ArrayList<>();//热门的动作模型

    private Adapter_SearchAction adapterSearchAction;//搜索的动作模型
    private List<TabDetailAction> detailActionList = new ArrayList<>();//搜索的动作模型

    private Adapter_Dialog_Expression adapterDialogExpression;
    private List<Entity_ExpressionBean> expression = new ArrayList<>();
    /**
     * Current expression, or null. Its expression type, as a decimal string, is the emoji id sent
     * on action taps; when it is null an empty string is sent instead.
     */
    private Entity_ExpressionBean expressionData = null;


    private RecyclerView rv_dialog_expression_List;

    /**
     * Index into actionTypeLists of the group the right adapter opens. A title tab tap resets it
     * to 0, and a group whose tab id equals rightTabId overwrites it.
     */
    private int expandedPosition = 0;//动作二级表格位置
    /**
     * Preset title tab id from the layer lookup. The value 0 means no preset; in that case the
     * title list focuses index 2 and the action panels are not opened.
     */
    private long tabIdA;
    /**
     * Preset left tab id. At 0 the child loader focuses the first child instead. A title tab tap
     * clears it, so a manual pick does not fall back to the preset.
     */
    private long tabIdB;
    /**
     * Preset group id. While it is null, the detail loader leaves expandedPosition as it was.
     */
    private Integer rightTabId;
    private RelativeLayout rl_dialog_ActionLeftBg;
    private RelativeLayout rl_dialog_ActionRightBg;

    private AppCompatImageView dialog_img_no_search;
    private RecyclerView dialog_rec_actionHistory;//动作历史
    private RelativeLayout rl_HistoryBg;

    private RelativeLayout rl_PopularBg;
    private AppCompatImageView dialog_img_Popular_no_search;
    private RecyclerView dialog_rec_actionPopular;

    private RelativeLayout rl_SearchBg;
    private AppCompatImageView dialog_Search_no_search;
    private RecyclerView dialog_rec_actionSearch;
    private RecyclerView dialog_rec_actionRight;//动作二级分类
    private RecyclerView dialog_rec_actionLeft;//动作一级分类
    private RecyclerView dialog_rec_actionTitle;//动作类别

    private RelativeLayout rl_dialog_actionBg;

    private AppCompatTextView dialog_tv_cancel;
    private AppCompatTextView dialog_tv_affirm;

    /**
     * Placement that goes with actionModelId. Each list tap copies all four values from the tapped
     * item, and an expression tap forwards them unchanged.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;

    /**
     * Callbacks to the host. selectPlayerAction and selectPlayerEmoJi fire on each tap for
     * preview, and selectAction fires once on confirm. selectHistory, selectPopularAction and
     * selectSearch are never called from this class.
     */
    public interface OnItemCloseListener {
        void selectPlayerAction(String actionId , String emojiId, Float positionX, Float positionY, Float positionZ, Float rotationY);

        void selectPlayerEmoJi(String actionId , Entity_ExpressionBean expressionBean, Float positionX, Float positionY, Float positionZ, Float rotationY);

        void selectHistory();
        void selectPopularAction();
        void selectSearch(Entity_ExpressionBean expressionBean);
        void selectAction(int actionType, String actionId ,Entity_ExpressionBean expressionData,int customAction);

    }

    /**
     * May be null: every call site checks it first. setVideoListener can swap it after
     * construction.
     */
    private OnItemCloseListener Listener;


    public Dialog_Unity_Event_ChatAction_New(Context context, long avatarRoleId, Entity_DialogEntityList dialogEntityList, OnItemCloseListener onItemSelectedListener) {
        // Uses the BottomSheetEdit style. Gravity, background and size are then set directly on
        // the window in setContentLayout.
        super(context, R.style.BottomSheetEdit);
        this.mCtx =context;
        this.avatarRoleId = avatarRoleId;
        this.dialogEntityList = dialogEntityList;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Has to come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_event_chataction_new, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full width and 60 percent of screen height. On a 1080 by 2400 pixel display this gives
        // 1080 by 1440 pixels, anchored to the bottom.
        windowAttributes.width = (int) (dm.widthPixels * 1.0);
        windowAttributes.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(windowAttributes);
        // Back press closes the dialog without calling the listener, the same as the cancel
        // button.
        setCancelable(true);
    }

    @Override
    protected void initView() {

        //动作模型列表
        tv_unity_dialog_Tuned = findViewById(R.id.tv_unity_dialog_Tuned);
        tv_unity_dialog_customAction = findViewById(R.id.tv_unity_dialog_customAction);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_tv_affirm = findViewById(R.id.dialog_tv_affirm);
        cl_dialog_bg = findViewById(R.id.cl_dialog_bg);

        dialog_no_action_list_bg = findViewById(R.id.dialog_no_action_list_bg);
        dialog_rec_event_no_action = findViewById(R.id.dialog_rec_event_no_action);
        // Preset actions are laid out four per row in a vertical grid; with 9 presets plus the
        // marker entry that makes three rows.
        GridLayoutManager gridLayoutManager0 = new GridLayoutManager(mCtx, 4);
        gridLayoutManager0.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(gridLayoutManager0);
        adapterDialogEventAction = new Adapter_Dialog_Event_Action(mCtx);
        dialog_rec_event_no_action.setAdapter(adapterDialogEventAction);

        //动作选择框
        rl_dialog_actionBg = findViewById(R.id.rl_dialog_actionBg);
        img_dialog_select_action = findViewById(R.id.img_dialog_select_action);
        img_dialog_select_expression = findViewById(R.id.img_dialog_select_expression);
        cl_action_bg = findViewById(R.id.cl_action_bg);
        rl_dialog_ActionRightBg = findViewById(R.id.rl_dialog_ActionRightBg);

        dialog_rec_actionTitle = findViewById(R.id.dialog_rec_actionTitle);
        adapterDialogActionTitle = new Adapter_Dialog_ActionTitle(mCtx);
        dialog_rec_actionTitle.setAdapter(adapterDialogActionTitle);

        dialog_rec_actionLeft = findViewById(R.id.dialog_rec_actionLeft);
        adapterDialogActionLeft = new Adapter_Dialog_ActionLeft(mCtx);
        dialog_rec_actionLeft.setAdapter(adapterDialogActionLeft);
        rl_dialog_ActionLeftBg = findViewById(R.id.rl_dialog_ActionLeftBg);

        dialog_rec_actionRight = findViewById(R.id.dialog_rec_actionRight);
        adapterActionRight = new Adapter_ActionRight(mCtx);
        dialog_rec_actionRight.setAdapter(adapterActionRight);

        rl_HistoryBg = findViewById(R.id.rl_HistoryBg);
        dialog_rec_actionHistory = findViewById(R.id.dialog_rec_actionHistory);
        dialog_img_no_search = findViewById(R.id.dialog_img_no_search);
        // The history list is backed by tabDetailActionArrayList through the detail adapter, and
        // its tap handler indexes that list.
        adapterActionDetail = new Adapter_ActionDetail(mCtx);
        dialog_rec_actionHistory.setAdapter(adapterActionDetail);

        rl_PopularBg = findViewById(R.id.rl_PopularBg);
        dialog_rec_actionPopular = findViewById(R.id.dialog_rec_actionPopular);
        dialog_img_Popular_no_search = findViewById(R.id.dialog_img_Popular_no_search);
        adapterActionHot = new Adapter_ActionHot(mCtx);
        dialog_rec_actionPopular.setAdapter(adapterActionHot);


        rl_SearchBg = findViewById(R.id.rl_SearchBg);
        dialog_Search_no_search = findViewById(R.id.dialog_Search_no_search);
        dialog_rec_actionSearch = findViewById(R.id.dialog_rec_actionSearch);
        adapterSearchAction = new Adapter_SearchAction(mCtx);
        dialog_rec_actionSearch.setAdapter(adapterSearchAction);

        //表情列表
        rv_dialog_expression_List = findViewById(R.id.rv_dialog_expression_List);
        adapterDialogExpression = new Adapter_Dialog_Expression(mCtx);
        rv_dialog_expression_List.setAdapter(adapterDialogExpression);

    }

    @Override
    protected void initData() {
        LogManager.i("已选动作id== "+ dialogEntityList.getDialogList().get(0).getActionId());
        // With an action id, the layer lookup runs first so its tab ids can preselect tabs. Its
        // callbacks call the title loader on success, failure and timeout alike. Without an action
        // id, the title tabs load at once with no preset.
        if (StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getActionId())){
            //动作模型列表
            //请求选择的动作分类id
            network_findActionLayer();
        }else {
            //动作模型列表
            network_selectChildActionTabList();
        }

        // Preset actions load in parallel with the tab chain, and only for a positive role id, so
        // a role id of 0 leaves the preset grid empty.
        if (avatarRoleId > 0){
            network_selectAvatarRoleActionList(avatarRoleId);
        }

        // Clearing in place rather than allocating keeps the list the adapter may already hold,
        // and a repeated call does not add a second set of 22 entries.
        if (expression == null){
            expression = new ArrayList<>();
        }else{
            expression.clear();
        }
        // Builds 22 fixed expressions. Index 0 gets type 0 and every later index i gets type i+1,
        // so type 1 is never used; index 5, for example, carries type 6 and index 21 carries type
        // 22.
        for (int i = 0; i < 22; i++) {
            Entity_ExpressionBean expressionBean = new Entity_ExpressionBean();
            if (i == 0){
                expressionBean.setExpressionName("常态");
                expressionBean.setExpressionType(0L);
            }

            if (i == 1){
                expressionBean.setExpressionName("微笑");
                expressionBean.setExpressionType(2L);
            }

            if (i == 2){
                expressionBean.setExpressionName("大笑");
                expressionBean.setExpressionType(3L);
            }

            if (i == 3){
                expressionBean.setExpressionName("生气");
                expressionBean.setExpressionType(4L);
            }

            if (i == 4){
                expressionBean.setExpressionName("愤怒");
                expressionBean.setExpressionType(5L);
            }

            if (i == 5){
                expressionBean.setExpressionName("难过");
                expressionBean.setExpressionType(6L);
            }

            if (i == 6){
                expressionBean.setExpressionName("非常难过");
                expressionBean.setExpressionType(7L);
            }

            if (i == 7){
                expressionBean.setExpressionName("惊讶");
                expressionBean.setExpressionType(8L);
            }

            if (i == 8){
                expressionBean.setExpressionName("惊吓过度");
                expressionBean.setExpressionType(9L);
            }

            if (i == 9){
                expressionBean.setExpressionName("害羞");
                expressionBean.setExpressionType(10L);
            }

            if (i == 10){
                expressionBean.setExpressionName("害羞2");
                expressionBean.setExpressionType(11L);
            }

            if (i == 11){
                expressionBean.setExpressionName("闭上右眼");
                expressionBean.setExpressionType(12L);
            }

            if (i == 12){
                expressionBean.setExpressionName("平静");
                expressionBean.setExpressionType(13L);
            }

            if (i == 13){
                expressionBean.setExpressionName("念咒");
                expressionBean.setExpressionType(14L);
            }

            if (i == 14){
                expressionBean.setExpressionName("敌意");
                expressionBean.setExpressionType(15L);
            }

            if (i == 15){
                expressionBean.setExpressionName("嘲讽");
                expressionBean.setExpressionType(16L);
            }

            if (i == 16){
                expressionBean.setExpressionName("苦笑");
                expressionBean.setExpressionType(17L);
            }

            if (i == 17){
                expressionBean.setExpressionName("苦笑偏生气");
                expressionBean.setExpressionType(18L);
            }

            if (i == 18){
                expressionBean.setExpressionName("自定义1");
                expressionBean.setExpressionType(19L);
            }

            if (i == 19){
                expressionBean.setExpressionName("自定义2");
                expressionBean.setExpressionType(20L);
            }

            if (i == 20){
                expressionBean.setExpressionName("自定义3");
                expressionBean.setExpressionType(21L);
            }

            if (i == 21){
                expressionBean.setExpressionName("自定义4");
                expressionBean.setExpressionType(22L);
            }

            expression.add(expressionBean);
        }

        // Focuses the expression whose type, written as a decimal string, equals the emoji id of
        // entry 0. An emoji id "7" matches index 6, which also becomes expressionData. With no
        // match expressionData stays null, and confirm then passes null.
        if (expression != null && expression.size() > 0){
            if (dialogEntityList != null && dialogEntityList.getDialogList().size() > 0){
                if (StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getEmojiId())){
                    for (int i = 0; i < expression.size(); i++) {
                        if (expression.get(i) != null && dialogEntityList.getDialogList().get(0) != null && dialogEntityList.getDialogList().size() > 0 && StringUtil.isNotBlank(dialogEntityList.getDialogList().get(0).getEmojiId()) && dialogEntityList.getDialogList().get(0).getEmojiId().equals(String.valueOf(expression.get(i).getExpressionType()))){
                            expression.get(i).setOnFocus(true);
                            expressionData = expression.get(i);
                        }
                    }
                }
            }
        }

        // The list is handed over after the focus flags are set, so the first draw already shows
        // the preselected expression.
        adapterDialogExpression.setData(expression);

        // Seeds the selection fields so that confirming without any tap returns the entry's
        // existing action id together with its existing position and rotation.
        if (dialogEntityList != null && dialogEntityList.getDialogList() != null && dialogEntityList.getDialogList().size() > 0){
            if (dialogEntityList.getDialogList().get(0) != null){
                actionModelId = dialogEntityList.getDialogList().get(0).getActionId();
                positionX = dialogEntityList.getDialogList().get(0).getPositionX();
                positionY = dialogEntityList.getDialogList().get(0).getPositionY();
                positionZ = dialogEntityList.getDialogList().get(0).getPositionZ();
                rotationY = dialogEntityList.getDialogList().get(0).getRotationY();
            }
        }

    }

    @Override
    protected void initListener() {

        tv_unity_dialog_Tuned.setOnClickListener(this);
        tv_unity_dialog_customAction.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        dialog_tv_affirm.setOnClickListener(this);
        img_dialog_select_action.setOnClickListener(this);
        img_dialog_select_expression.setOnClickListener(this);

        // Preset tap: moves focus to the tapped entry and takes its action type. When the emoji id
        // parses as a number, it also takes a new expression holding only that type. It reports
        // the entry's own action id, emoji id and placement, and leaves actionModelId and the
        // position fields as they were.
        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Action.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position,int type, Object obj, boolean isOnFocus) {
                Entity_Add_EventActionList addEventActionList = (Entity_Add_EventActionList) obj;
                if (addEventActionList != null && addActionListArrayList != null){
                    if (addActionListArrayList != null) {
                        // Every entry is cleared before one is focused, so at most one preset
                        // shows as chosen.
                        for (int i = 0; i < addActionListArrayList.size(); i++) {
                            addActionListArrayList.get(i).setOnFocus(false);
                        }
                        actionType = addEventActionList.getActionType();
                        if (StringUtil.isNotBlank(addEventActionList.getEmojiId())){
                            Entity_ExpressionBean expressionBean = new Entity_ExpressionBean();

                            try {
                                // The new expression carries only the parsed type, so
                                // expressionData no longer points at an entry of the expression
                                // list; the expression grid keeps its earlier focus.
                                expressionBean.setExpressionType(Long.parseLong(addEventActionList.getEmojiId()));
                                expressionData = expressionBean;
                            } catch (NumberFormatException e) {
                                // A non-numeric emoji id leaves the current expression as it is.
                            }

                        }
                        addActionListArrayList.get(position).setOnFocus(true);
                    }
                    adapterDialogEventAction.notifyDataSetChanged();

                    // Tapping the trailing marker entry reports action id "-1" with null placement
                    // values.
                    if (Listener != null){
                        Listener.selectPlayerAction(addEventActionList.getActionId() ,addEventActionList.getEmojiId(),addEventActionList.getPositionX(),addEventActionList.getPositionY(), addEventActionList.getPositionZ(), addEventActionList.getRotationY());
                    }

                }

                return false;
            }

            @Override
            public boolean onItemGoAdjust(int position) {
                return false;
            }
        });

        // Title tab tap. The tab name picks the panel: "0", "1" and "2" are the three local tabs
        // the title loader inserts at the head of the list. Any other name is a server tab whose
        // tabId loads its children into the left list.
        adapterDialogActionTitle.setSelectedListener(new Adapter_Dialog_ActionTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isOnFocus) {
                Entity_ActionTile entityActionTile = (Entity_ActionTile) obj;
                if (entityActionTile != null){
                    switch (entityActionTile.getTabName()){
                        case "0":
                            //搜索
                            Dialog_Three_Level_Search_ChatAction dialog_three_level_search_chatAction = new Dialog_Three_Level_Search_ChatAction(mCtx, new Dialog_Three_Level_Search_ChatAction.OnItemCloseListener() {
                                @Override
                                public void selectAction(String likeActionName) {
                                    for (int i = 0; i < listActionTitle.size(); i++) {
                                        listActionTitle.get(i).setOnFocus(false);
                                    }

                                    // Index 0 is the search tab the title loader inserts first, so
                                    // the search tab shows as focused whatever tab was tapped
                                    // before.
                                    listActionTitle.get(0).setOnFocus(true);
                                    adapterDialogActionTitle.notifyDataSetChanged();

                                    rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                                    rl_dialog_ActionRightBg.setVisibility(View.GONE);
                                    rl_PopularBg.setVisibility(View.GONE);
                                    rl_HistoryBg.setVisibility(View.GONE);
                                    rl_SearchBg.setVisibility(View.VISIBLE);

                                    //搜索模块
                                    network_selectLikeActionNameList(likeActionName);

                                }
                            });
                            dialog_three_level_search_chatAction.show();

                            break;

                        case "1":
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }

                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.GONE);
                            //热门模块
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.VISIBLE);
                            // The hot list is requested again on each visit rather than kept from
                            // an earlier one.
                            network_selectActionHotList();
                            break;

                        case "2":
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }

                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            //历史模块
                            rl_HistoryBg.setVisibility(View.VISIBLE);


                            // History is requested again on each visit as well; its callback
                            // decides whether the panel stays visible.
                            network_selectHistoryActionList();

                            break;

                        default:

                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);

                            //动作模块
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);

                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            // Resetting the expansion index and the preset left tab makes the
                            // child loader focus the first child and open the first group.
                            // rightTabId is kept, so a group with that id still expands if the new
                            // details contain it.
                            expandedPosition = 0;
                            tabIdB= 0;
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();

                            network_selectChildActionTabTwoList(entityActionTile.getTabId());


                            break;
                    }
                }

                return false;
            }
        });

        // Left tab tap: moves focus and loads the groups for that tab, passing the tab's leaf flag
        // on to the right adapter.
        adapterDialogActionLeft.setSelectedListener(new Adapter_Dialog_ActionLeft.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isOnFocus) {
                Entity_ActionTile entityActionTile = (Entity_ActionTile) obj;
                if (entityActionTile != null){

                    // All children are cleared before one is focused, so only the tapped child
                    // shows as chosen while its details load.
                    for (int i = 0; i < listLeft.size(); i++) {
                        listLeft.get(i).setOnFocus(false);
                    }

                    listLeft.get(position).setOnFocus(true);
                    network_selectActionTabDetailList(entityActionTile.getTabId(),entityActionTile.getIsLeaf());

                    adapterDialogActionLeft.notifyDataSetChanged();
                }

                return false;
            }

            @Override
            public boolean onItemGoAdjust(int position) {
                return false;
            }
        });

        // Right panel tap: focus is cleared in every group, then item positionItem of group
        // position is focused. That item's action id and placement become the selection, and the
        // action toggle's background is highlighted.
        adapterActionRight.setSelectedListener(new Adapter_ActionRight.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionItem, Object obj, boolean isOnFocus, int titleActionType) {
                TabDetailAction tabDetailAction = (TabDetailAction) obj;
                if (tabDetailAction != null){
                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        for (int j = 0; j < actionTypeLists.get(i).getActionList().size(); j++) {
                            actionTypeLists.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }

                    if (isOnFocus){
                        actionTypeLists.get(position).getActionList().get(positionItem).setOnFocus(false);
                    }



                    // Only the background changes here; the toggle's text color and the expression
                    // toggle keep their current look.
                    img_dialog_select_action.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                    actionModelId = tabDetailAction.getActionId();
                    positionX = tabDetailAction.getPositionX();
                    positionY = tabDetailAction.getPositionY();
                    positionZ = tabDetailAction.getPositionZ();
                    rotationY = tabDetailAction.getRotationY();



                    actionTypeLists.get(position).getActionList().get(positionItem).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();

                    // The emoji id sent is the current expression type, for example "6", or an
                    // empty string when no expression has been chosen yet.
                    if (Listener != null){
                        if (expressionData != null){
                            Listener.selectPlayerAction(actionModelId ,String.valueOf(expressionData.getExpressionType()) ,tabDetailAction.getPositionX(),tabDetailAction.getPositionY(),tabDetailAction.getPositionZ(),tabDetailAction.getRotationY());
                        }else {
                            Listener.selectPlayerAction(actionModelId ,"" ,tabDetailAction.getPositionX(),tabDetailAction.getPositionY(),tabDetailAction.getPositionZ(),tabDetailAction.getRotationY());
                        }

                    }

                }

                return false;
            }
        });

        // Hot list tap: uses the same two-level indexing as the right panel, group position then
        // item positionItem, over actionHotTileList.
        adapterActionHot.setSelectedListener(new Adapter_ActionHot.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionItem, Object obj, boolean isOnFocus, int actionType) {
                TabDetailAction tabDetailAction = (TabDetailAction) obj;
                if (tabDetailAction != null){
                    for (int i = 0; i < actionHotTileList.size(); i++) {
                        for (int j = 0; j < actionHotTileList.get(i).getActionList().size(); j++) {
                            actionHotTileList.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }

                    actionHotTileList.get(position).getActionList().get(positionItem).setOnFocus(true);

                    img_dialog_select_action.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                    actionModelId = tabDetailAction.getActionId();
                    positionX = tabDetailAction.getPositionX();
                    positionY = tabDetailAction.getPositionY();
                    positionZ = tabDetailAction.getPositionZ();
                    rotationY = tabDetailAction.getRotationY();

                    adapterActionRight.notifyDataSetChanged();

                    if (Listener != null){
                        if (expressionData != null){
                            Listener.selectPlayerAction(actionModelId ,String.valueOf(expressionData.getExpressionType()) ,tabDetailAction.getPositionX(),tabDetailAction.getPositionY(),tabDetailAction.getPositionZ(),tabDetailAction.getRotationY());
                        }else {
                            Listener.selectPlayerAction(actionModelId ,"" ,tabDetailAction.getPositionX(),tabDetailAction.getPositionY(),tabDetailAction.getPositionZ(),tabDetailAction.getRotationY());
                        }
                    }


                    adapterActionHot.notifyDataSetChanged();

                }

                return false;
            }
        });

        // History tap: the list has a single level, so position indexes tabDetailActionArrayList
        // directly.
        adapterActionDetail.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                TabDetailAction tabDetailAction = (TabDetailAction) obj;
                if (tabDetailAction != null){
                    for (int i = 0; i < tabDetailActionArrayList.size(); i++) {
                        tabDetailActionArrayList.get(i).setOnFocus(false);
                    }

                    // Focus is set before the selection fields are copied. Both come from the same
                    // tapped item, so the order does not affect the result.
                    tabDetailActionArrayList.get(position).setOnFocus(true);
                    actionModelId = tabDetailAction.getActionId();
                    positionX = tabDetailAction.getPositionX();
                    positionY = tabDetailAction.getPositionY();
                    positionZ = tabDetailAction.getPositionZ();
                    rotationY = tabDetailAction.getRotationY();

                    adapterActionDetail.notifyDataSetChanged();

                    if (Listener != null && tabDetailAction != null){

                        if (expressionData != null){
                            Listener.selectPlayerAction(actionModelId ,String.valueOf(expressionData.getExpressionType()) , tabDetailAction.getPositionX(), tabDetailAction.getPositionY(), tabDetailAction.getPositionZ(), tabDetailAction.getRotationY());
                        }else {
                            Listener.selectPlayerAction(actionModelId ,"" , tabDetailAction.getPositionX(), tabDetailAction.getPositionY(), tabDetailAction.getPositionZ(), tabDetailAction.getRotationY());
                        }

                    }
                }

                return false;
            }
        });

        // Search result tap: follows the same flow as a history tap, over detailActionList.
        adapterSearchAction.setSelectedListener(new Adapter_SearchAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                TabDetailAction tabDetailAction = (TabDetailAction) obj;
                if (tabDetailAction != null){
                    for (int i = 0; i < detailActionList.size(); i++) {
                        detailActionList.get(i).setOnFocus(false);
                    }

                    detailActionList.get(position).setOnFocus(true);
                    actionModelId = tabDetailAction.getActionId();
                    positionX = tabDetailAction.getPositionX();
                    positionY = tabDetailAction.getPositionY();
                    positionZ = tabDetailAction.getPositionZ();
                    rotationY = tabDetailAction.getRotationY();

                    adapterSearchAction.notifyDataSetChanged();

                    if (Listener != null ){

                        if (expressionData != null){
                            Listener.selectPlayerAction(actionModelId ,String.valueOf(expressionData.getExpressionType()) , tabDetailAction.getPositionX(), tabDetailAction.getPositionY(), tabDetailAction.getPositionZ(), tabDetailAction.getRotationY());
                        }else {
                            Listener.selectPlayerAction(actionModelId ,"" , tabDetailAction.getPositionX(), tabDetailAction.getPositionY(), tabDetailAction.getPositionZ(), tabDetailAction.getRotationY());
                        }
                    }
                }

                return false;
            }
        });

        // Expression tap: focus moves to the tapped expression and it becomes expressionData. The
        // listener receives the current action id and placement, which may still be the values
        // seeded in initData if no action has been tapped.
        adapterDialogExpression.setSelectedListener(new Adapter_Dialog_Expression.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position,int type, Object obj, boolean isOnFocus) {
                Entity_ExpressionBean entityExpressionBean  = (Entity_ExpressionBean) obj;
                if (entityExpressionBean != null){
                    for (int i = 0; i < expression.size(); i++) {
                        expression.get(i).setOnFocus(false);
                    }

                    if (isOnFocus){
                        expression.get(position).setOnFocus(false);
                    }

                    // Stores the object the adapter handed over, so later action taps send its
                    // type as the emoji id.
                    expressionData = entityExpressionBean;

                    expression.get(position).setOnFocus(true);
                    adapterDialogExpression.notifyDataSetChanged();
                    if (Listener != null){
                        Listener.selectPlayerEmoJi(actionModelId,entityExpressionBean,positionX,positionY,positionZ,rotationY);
                    }
                }

                return false;
            }

            @Override
            public boolean onItemGoAdjust(int position) {
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Ids that are not listed fall through to the empty default branch.
        switch (v.getId()) {
            case R.id.dialog_tv_cancel:
                //取消
                dismiss();
                break;

            case R.id.dialog_tv_affirm:
                //完成

                if (customAction == 1){
                    if (StringUtil.isBlank(actionModelId)){
                        ToastUtil.toastLongMessage("请选择动作");
                        return;
                    }
                }

                if (Listener != null) {
                    // Passes the expression object itself, which may be null, rather than its type
                    // string, together with the current mode.
                    Listener.selectAction(actionType,actionModelId ,expressionData,customAction);
                }
                dismiss();
                break;

            // Shows the action browser and hides the expression grid. The two toggles swap
            // background and text color so that only one looks selected.
            case R.id.img_dialog_select_action:
                img_dialog_select_action.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                img_dialog_select_expression.setBackgroundResource(R.drawable.bg_ffffff_16dp);
                img_dialog_select_action.setTextColor(Color.parseColor("#FFFFFF"));
                img_dialog_select_expression.setTextColor(Color.parseColor("#272E36"));
                cl_action_bg.setVisibility(View.VISIBLE);
                rv_dialog_expression_List.setVisibility(View.GONE);
                break;

            // Mirror of the action toggle: shows the expression grid and hides the action browser.
            case R.id.img_dialog_select_expression:
                cl_action_bg.setVisibility(View.GONE);
                rv_dialog_expression_List.setVisibility(View.VISIBLE);
                img_dialog_select_expression.setBackgroundResource(R.drawable.bg_7677e4_16dp);
                img_dialog_select_action.setBackgroundResource(R.drawable.bg_ffffff_16dp);
                img_dialog_select_action.setTextColor(Color.parseColor("#272E36"));
                img_dialog_select_expression.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case R.id.tv_unity_dialog_Tuned:

                //点选模型动作
                customAction = 0;
                dialog_no_action_list_bg.setVisibility(View.VISIBLE);
                rl_dialog_actionBg.setVisibility(View.GONE);

                tv_unity_dialog_Tuned.setTextColor(Color.parseColor("#FFFFFF"));
                tv_unity_dialog_customAction.setTextColor(Color.parseColor("#7677E4"));

                tv_unity_dialog_Tuned.setBackgroundResource(R.drawable.bg_dialog_7677e4_top);
                tv_unity_dialog_customAction.setBackgroundResource(R.drawable.bg_dialog_top);
                break;


            case R.id.tv_unity_dialog_customAction:
                //自己指定动作
                customAction = 1;
                dialog_no_action_list_bg.setVisibility(View.GONE);
                rl_dialog_actionBg.setVisibility(View.VISIBLE);

                tv_unity_dialog_Tuned.setTextColor(Color.parseColor("#7677E4"));
                tv_unity_dialog_customAction.setTextColor(Color.parseColor("#FFFFFF"));

                tv_unity_dialog_Tuned.setBackgroundResource(R.drawable.bg_dialog_top);
                tv_unity_dialog_customAction.setBackgroundResource(R.drawable.bg_dialog_7677e4_top);
                break;

            default:

                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; later taps and confirm report to the new
     * one.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Loads the preset actions for a role. The role id of dialog entry 0 takes priority over the
     * argument whenever it is not null.
     */
    private void network_selectAvatarRoleActionList(long avatarRoleId) {
        Network_SelectAvatarRoleActionList selectAvatarRoleActionList = new Network_SelectAvatarRoleActionList();
        if (dialogEntityList != null && dialogEntityList.getDialogList().size() > 0 && dialogEntityList.getDialogList().get(0).getAvatarRoleId() != null){
            selectAvatarRoleActionList.setAvatarRoleId(dialogEntityList.getDialogList().get(0).getAvatarRoleId());
        }else {
            selectAvatarRoleActionList.setAvatarRoleId(avatarRoleId);
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, selectAvatarRoleActionList, Entity_Add_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                // The response data is written back to JSON and parsed as a list of the entity
                // type. A null or empty result leaves only the marker entry in the grid.
                List<Entity_Add_EventActionList> listT = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Add_EventActionList.class);
                //数据展示
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                }else{
                    addActionListArrayList.clear();
                }

                if (listT != null && listT.size() > 0){
                    addActionListArrayList.addAll(listT);
                }
                // A marker entry with action type -1 and action id "-1" is appended after the
                // server entries on every successful response, so the grid is never empty after a
                // load.
                Entity_Add_EventActionList marker = new Entity_Add_EventActionList();
                marker.setActionType(-1);
                marker.setActionId("-1");

                addActionListArrayList.add(marker);

                //判断是否已选
                if (addActionListArrayList != null && addActionListArrayList.size() > 0 && dialogEntityList != null && dialogEntityList.getDialogList().size() > 0){
                    for (int i = 0; i < addActionListArrayList.size(); i++) {
                        if (dialogEntityList.getDialogList().get(0).getActionType().equals(addActionListArrayList.get(i).getActionType())){
                            addActionListArrayList.get(i).setOnFocus(true);
                            actionType = addActionListArrayList.get(i).getActionType();
                        }
                    }
                }

                // The grid is filled after the focus flags are set, so the matched preset is drawn
                // as chosen.
                adapterDialogEventAction.setData(addActionListArrayList);


            }

            // Failures and timeouts are ignored, so the preset grid stays as it was, empty on
            // first load.
            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {

            }

            @Override
            public void onTimeOut() {

            }
        },false, true, true);

    }


    /**
     * setData is also called when the detail list is empty, so the right adapter drops the groups
     * of the previous left tab.
     */
    private void redrawContribution(int isLeaf) {
        // Passes expandedPosition so the adapter knows which group to open. isLeaf comes from the
        // tapped or preset left tab.
        if (actionTypeLists != null) {
            adapterActionRight.setData(actionTypeLists,isLeaf,expandedPosition);
        }


    }

    /**
     * Loads the title tabs, then inserts three local tabs named "0", "1" and "2" at indices 0 to
     * 2, ahead of the server tabs; with 4 server tabs the list ends with 7 entries. The title
     * handler treats these three names as search, hot and history.
     */
    private void network_selectChildActionTabList() {
        Network_SelectChildActionTabList selectChildActionTabList = new Network_SelectChildActionTabList();
        RequestManager.getInstance().requestListDataByGet(mCtx, selectChildActionTabList, Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                List<Entity_ActionTile> listT = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_ActionTile.class);
                //数据展示
                if (listActionTitle == null) {
                    listActionTitle = new ArrayList<>();
                }else{
                    listActionTitle.clear();
                }
                if (listT != null && listT.size() > 0){
                    listActionTitle.addAll(listT);
                }

                Entity_ActionTile actionTile = new Entity_ActionTile();
                actionTile.setTabName("0");
                listActionTitle.add(0,actionTile);

                Entity_ActionTile actionTile2 = new Entity_ActionTile();
                actionTile2.setTabName("1");
                listActionTitle.add(1,actionTile2);

                Entity_ActionTile actionTile3 = new Entity_ActionTile();
                actionTile3.setTabName("2");
                listActionTitle.add(2,actionTile3);

                //如果预设了动作分类
                if (tabIdA > 0){
                    for (int i = 0; i < listActionTitle.size(); i++) {
                        if (tabIdA == listActionTitle.get(i).getTabId()){
                            listActionTitle.get(i).setOnFocus(true);
                        }
                    }

                    rl_HistoryBg.setVisibility(View.GONE);
                    rl_PopularBg.setVisibility(View.GONE);
                    rl_SearchBg.setVisibility(View.GONE);
                    //动作模块
                    rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                    rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);

                    network_selectChildActionTabTwoList(tabIdA);
                }else{
                    // Without a preset, only index 2, the third local tab, gets focus.
                    for (int i = 0; i < listActionTitle.size(); i++) {
                        if (i == 2){
                            listActionTitle.get(i).setOnFocus(true);
                        }
                    }
                }

                // History is requested in both cases. When it returns items, its callback makes
                // the history panel visible without hiding the action panels.
                network_selectHistoryActionList();

                // Handed to the adapter after the focus flags are set, so the preset or default
                // tab is drawn as chosen.
                redrawActionTab();

            }

            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true, true);

    }

    /**
     * Loads the children of one title tab into the left list and continues to the detail request.
     * The parameter hides the field of the same name, so the field is not changed here.
     */
    private void network_selectChildActionTabTwoList(long tabIdA) {
        Network_SelectChildActionTabList selectChildActionTabList = new Network_SelectChildActionTabList();
        selectChildActionTabList.setParentTabId(tabIdA);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectChildActionTabList, Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                List<Entity_ActionTile> listT = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_ActionTile.class);
                //数据展示
                if (listLeft == null) {
                    listLeft = new ArrayList<>();
                }else{
                    listLeft.clear();
                }
                if (listT != null && listT.size() > 0){
                    listLeft.addAll(listT);
                }

                // isLeaf stays 0 when no child's id equals tabIdB.
                int isLeaf  = 0;
                // With a preset left tab, each child with that id is focused, and the details load
                // for tabIdB even if none matched. Without a preset, the first child is focused
                // and its details load. An empty child list loads no details and leaves the right
                // panel as it was.
                if (tabIdB > 0){
                    if (listLeft.size() > 0){

                        for (int i = 0; i < listLeft.size(); i++) {
                            if (tabIdB == listLeft.get(i).getTabId()){
                                isLeaf = listLeft.get(i).getIsLeaf();
                                listLeft.get(i).setOnFocus(true);
                            }
                        }

                        network_selectActionTabDetailList(tabIdB,isLeaf);
                    }
                }else {
                    if (listLeft.size() > 0){
                        listLeft.get(0).setOnFocus(true);
                        network_selectActionTabDetailList(listLeft.get(0).getTabId(),listLeft.get(0).getIsLeaf());
                    }
                }

                // Set after the focus flags; the detail request is asynchronous and redraws the
                // right panel later.
                adapterDialogActionLeft.setData(listLeft);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true, true);

    }

    /**
     * Loads the groups of one left tab into actionTypeLists and redraws the right panel. isLeaf is
     * not sent with the request; it only passes through to the right adapter.
     */
    private void network_selectActionTabDetailList(long tabId,int isLeaf) {

        Network_SelectActionTabDetailList selectActionTabDetailList = new Network_SelectActionTabDetailList();
        selectActionTabDetailList.setTabId(tabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectActionTabDetailList, Entity_ActionTabDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                List<Entity_ActionTabDetail> actionTabList = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_ActionTabDetail.class);
                //数据展示
                if (actionTypeLists == null) {
                    actionTypeLists = new ArrayList<>();
                }else{
                    actionTypeLists.clear();
                }
                if (actionTabList != null &&  actionTabList.size() > 0){
                    actionTypeLists.addAll(actionTabList);
                }


                //判断展开

                if (rightTabId != null){
                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        if (rightTabId == actionTypeLists.get(i).getTabId()){
                            expandedPosition = i;
                        }
                    }
                }

                // Guards the index: an expandedPosition of 2 with only two groups skips the
                // marking. Inside the open group, items whose action id equals that of dialog
                // entry 0 are focused, so the preselected action appears chosen on first display.
                if (expandedPosition < actionTypeLists.size()) {
                    for (int i = 0; i < actionTypeLists.get(expandedPosition).getActionList().size(); i++) {
                        if (dialogEntityList.getDialogList().get(0).getActionId() != null && dialogEntityList.getDialogList().get(0).getActionId().equals(actionTypeLists.get(expandedPosition).getActionList().get(i).getActionId())){
                            actionTypeLists.get(expandedPosition).getActionList().get(i).setOnFocus(true);
                        }
                    }
                }

                // Called even when no groups came back, so the right panel is redrawn with an
                // empty list.
                redrawContribution(isLeaf);

            }

            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true, true);
    }


    /**
     * An empty list is skipped. The title loader always adds its three local tabs first, so a call
     * from there always has data.
     */
    private void redrawActionTab() {
        if (listActionTitle != null && listActionTitle.size() > 0) {
            adapterDialogActionTitle.setData(listActionTitle);
        }
    }

    /**
     * Loads the history list. With items it shows the history panel, hides the empty image and
     * refills the adapter. With none it hides the panel and shows the image, and the adapter keeps
     * whatever it held before.
     */
    private void network_selectHistoryActionList() {
        Network_SelectHistoryActionList selectHistoryActionList = new Network_SelectHistoryActionList();
        RequestManager.getInstance().requestListDataByGet(mCtx, selectHistoryActionList, TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                List<TabDetailAction> listT = JSON.parseArray(JSON.toJSONString(response.getData()), TabDetailAction.class);
                //数据展示
                if (tabDetailActionArrayList == null) {
                    tabDetailActionArrayList = new ArrayList<>();
                }else{
                    tabDetailActionArrayList.clear();
                }
                if (listT != null && listT.size() > 0){
                    tabDetailActionArrayList.addAll(listT);
                }

                if (tabDetailActionArrayList != null && tabDetailActionArrayList.size() > 0){
                    rl_HistoryBg.setVisibility(View.VISIBLE);
                    dialog_img_no_search.setVisibility(View.GONE);
                    adapterActionDetail.setData(tabDetailActionArrayList);
                }else {
                    rl_HistoryBg.setVisibility(View.GONE);
                    dialog_img_no_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true, true);

    }

    /**
     * Loads the hot groups. Unlike history, this toggles the list view rather than the panel, so
     * the panel stays visible and shows the empty image when nothing comes back.
     */
    private void network_selectActionHotList() {
        Network_SelectActionHotList selectActionHotList = new Network_SelectActionHotList();
        RequestManager.getInstance().requestListDataByGet(mCtx, selectActionHotList, Entity_ActionHot.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                List<Entity_ActionHot> listT = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_ActionHot.class);
                //数据展示
                if (actionHotTileList == null) {
                    actionHotTileList = new ArrayList<>();
                }else{
                    actionHotTileList.clear();
                }
                if (listT != null && listT.size() > 0){
                    actionHotTileList.addAll(listT);
                }


                if (actionHotTileList != null && actionHotTileList.size() > 0){
                    dialog_rec_actionPopular .setVisibility(View.VISIBLE);
                    dialog_img_Popular_no_search.setVisibility(View.GONE);
                    adapterActionHot.setData(actionHotTileList);
                }else {
                    dialog_rec_actionPopular .setVisibility(View.GONE);
                    dialog_img_Popular_no_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true, true);

    }

    /**
     * Searches actions by name and asks for page 1 with up to 50 results; no further pages are
     * requested.
     */
    private void network_selectLikeActionNameList(String likeActionName) {
        Network_SelectLikeActionNameList selectLikeActionNameList = new Network_SelectLikeActionNameList();
        selectLikeActionNameList.setLikeActionName(likeActionName);
        selectLikeActionNameList.setPageNum(1);
        selectLikeActionNameList.setPageSize(50);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectLikeActionNameList, TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                List<TabDetailAction> listT = JSON.parseArray(JSON.toJSONString(response.getData()), TabDetailAction.class);
                //数据展示
                if (detailActionList == null) {
                    detailActionList = new ArrayList<>();
                }else{
                    detailActionList.clear();
                }
                if (listT != null && listT.size() > 0){
                    detailActionList.addAll(listT);
                }


                // Mirrors the hot list: with no results the list view is hidden and the empty
                // image is shown, while the adapter keeps its previous results.
                if (detailActionList != null && detailActionList.size() > 0){
                    dialog_rec_actionSearch  .setVisibility(View.VISIBLE);
                    dialog_Search_no_search.setVisibility(View.GONE);
                    adapterSearchAction.setData(detailActionList);
                }else {
                    dialog_rec_actionSearch .setVisibility(View.GONE);
                    dialog_Search_no_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true, true);

    }

    /**
     * Looks up the tab path of the preselected action. Each non-null id in the reply overwrites
     * its field, and missing ids keep their defaults of 0 or null.
     */
    private void network_findActionLayer() {
        Network_FindActionLayer findActionLayer = new Network_FindActionLayer();
        findActionLayer.setActionId(dialogEntityList.getDialogList().get(0).getActionId());
        RequestManager.getInstance().requestComDataByGet(mCtx, findActionLayer, ActionLayer.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object model, String result) {
                // Reads the parsed model directly, where the list requests parse response data
                // instead.
                ActionLayer actionLayer = (ActionLayer) model;
                // The tab list is requested in every case. If the lookup fails, times out or
                // returns no layer, the tabs load with no preset.
                if (actionLayer != null){
                    if (actionLayer.getTitleTabId() != null){
                        tabIdA = actionLayer.getTitleTabId();
                    }

                    if (actionLayer.getLeftTabId() != null){
                        tabIdB = actionLayer.getLeftTabId();
                    }

                    if (actionLayer.getRightTabId() != null){
                        rightTabId = actionLayer.getRightTabId();
                    }
                }

                //动作模型列表
                network_selectChildActionTabList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object model, String result) {
                // A failed lookup still loads the title tabs, now with no preset, so the dialog
                // never stays without tabs because of the lookup.
                network_selectChildActionTabList();
            }

            @Override
            public void onTimeOut() {
                network_selectChildActionTabList();
            }
        },true,true, true);


    }

}
