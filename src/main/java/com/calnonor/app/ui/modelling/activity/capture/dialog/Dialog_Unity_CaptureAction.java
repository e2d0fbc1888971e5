/*
 * A bottom-sheet dialog for choosing an avatar action from three panels: single-person actions,
 * multi-person actions fetched for an interaction partner, and a fixed list of expressions. Single
 * actions are browsed through a first-level tab row, a second-level left list and grouped
 * right-hand actions, with search, popular and history views beside them. Each network_ method
 * replaces one cached list on success and hands it to an adapter. Each adapter's tap listener
 * focuses one entry and reports the choice through OnItemCloseListener. Tab fetches chain from
 * first level to second level to detail, and a given actionId first triggers a layer lookup whose
 * tab ids restore focus.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ActionLayer;
import com.calnonor.app.datamodel.AvatarMultiActionResponse;
import com.calnonor.app.datamodel.Entity_ActionHot;
import com.calnonor.app.datamodel.Entity_ActionTabDetail;
import com.calnonor.app.datamodel.Entity_ActionTile;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_ExpressionBean;
import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.SelfieAction;
import com.calnonor.app.datamodel.TabDetailAction;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindActionLayer;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionHotList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectActionTabDetailList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChildActionTabList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHistoryActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectLikeActionNameList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMultiActionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionDetail;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionHot;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionRight;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionLeft;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionTitle;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_CaptureAction;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Expression;
import com.calnonor.app.ui.modelling.adapter.Adapter_SearchAction;
import com.calnonor.app.ui.modelling.dialog.Dialog_Three_Level_Search_ChatAction;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every tap handler below follows one pattern. It clears onFocus on every entry of the cached
 * list, sets it on the tapped index and notifies the adapter. The adapter's reported position is
 * used directly as an index into the cached list, so the two are expected to line up.
 */
public class Dialog_Unity_CaptureAction extends Base_Dialog implements View.OnClickListener {
    /**
     * Used for inflating the layout, reading display metrics, creating adapters, Glide loads and
     * every request, so it must stay valid while the dialog is shown.
     */
    private final Context mCtx;
    /**
     * The user's own role. Only its head URL is read here; when it is null, the own avatar view
     * keeps whatever the layout gives it.
     */
    private final Entity_AddRole addRole ;
    /**
     * 按钮枚举类型
     */
    private int DrawType = 1;
    /**
     * 为2时隐藏多人动作按钮
     */
    private int bottomDrawType = 1;
    /**
     * 单人动作CardView
     */
    private CardView cv_single_personAction;
    /*
     * 多人动作CardView
     * */
    private CardView cv_Multiple_peopleAction;
    /**
     * 表情动作CardView
     */
    private CardView cv_expression;

    /**
     * 自己的头像
     */
    private View_CustomRoundHeadView item_User_headImgMy;
    /**
     * 互动对象的头像
     */
    private View_CustomRoundHeadView item_User_headImgTo;

    /**
     * 单人动作
     */
    private AppCompatTextView tv_single_personAction;
    /**
     * 多人动作
     */
    private AppCompatTextView tv_Multiple_peopleAction;
    /**
     * 表情
     */
    private AppCompatTextView tv_expression;
    /**
     * 切换角色
     */
    private AppCompatTextView dialog_tv_switchRole;
    /**
     * 单人数据布局
     */
    private ConstraintLayout cl_action_bg;
    /**
     * 多人数据布局
     */
    private RelativeLayout rl_dialog_listBg;

    /**
     * 整体背景
     */
    private ConstraintLayout cl_captureActionBg;
    /**
     * 参与互动
     */
    private ConstraintLayout cl_participate_bg;

    /**
     * 动作左侧布局
     */
    private RelativeLayout rl_dialog_ActionLeftBg;
    /**
     * 动作右侧布局
     */
    private RelativeLayout rl_dialog_ActionRightBg;
    /**
     * 动作标题一级分类
     */
    private RecyclerView dialog_rec_actionTitle;
    /**
     * Adapter for the first-level tab row. Its listener in initListener switches on each entry's
     * tab name to choose which panel to show.
     */
    private Adapter_Dialog_ActionTitle adapterDialogActionTitle;
    /**
     * First-level tabs as shown. After a fetch, indexes 0, 1 and 2 hold local entries named "0",
     * "1" and "2", which open search, popular and history. Server tabs follow from index 3.
     */
    private List<Entity_ActionTile> listActionTitle = new ArrayList<>();

    /**
     * 动作左侧二级分类
     */
    private RecyclerView dialog_rec_actionLeft;
    /**
     * Adapter for the second-level list. Tapping an entry fetches that tab's grouped actions for
     * the right-hand side.
     */
    private Adapter_Dialog_ActionLeft adapterDialogActionLeft;
    /**
     * Second-level tabs of the current first-level tab. Each fetch replaces the contents and
     * focuses the first entry when there is one.
     */
    private List<Entity_ActionTile> listLeft = new ArrayList<>();

    /**
     * 动作右侧数据
     */
    private RecyclerView dialog_rec_actionRight;
    /**
     * Shows actionTypeLists as groups of actions. It also receives the leaf flag and titlePosition
     * so it knows which group holds focus.
     */
    private Adapter_ActionRight adapterActionRight;

    /**
     * Saved 数据布局
     */
    private RelativeLayout rl_HistoryBg;
    /**
     * Saved 动作数据
     */
    private RecyclerView dialog_rec_actionHistory;
    /**
     * no search
     */
    private AppCompatImageView dialog_img_no_search;
    /**
     * Shows the history list held in tabDetailActionArrayList.
     */
    private Adapter_ActionDetail adapterActionDetail;

    /**
     * Popular 数据布局
     */
    private RelativeLayout rl_PopularBg;
    /**
     * Popular 动作数据
     */
    private RecyclerView dialog_rec_actionPopular;

    /**
     * no search
     */
    private AppCompatImageView dialog_img_Popular_no_search;
    /**
     * Shows the popular groups held in actionHotTileList.
     */
    private Adapter_ActionHot adapterActionHot;

    /**
     * search 数据布局
     */
    private RelativeLayout rl_SearchBg;

    /**
     * no search
     */
    private AppCompatImageView dialog_Search_no_search;
    /**
     * search 动作数据
     */
    private RecyclerView dialog_rec_actionSearch;
    /**
     * Shows search results held in detailActionList.
     */
    private Adapter_SearchAction adapterSearchAction;

    /**
     * 表情动作
     */
    private RecyclerView rv_dialog_expression_List;
    /**
     * Shows the locally built expression list. A tap reports the entry's expression type.
     */
    private Adapter_Dialog_Expression adapterDialogExpression;
    /**
     * Rebuilt in initData with 22 entries. Nothing here fetches it from the network.
     */
    private List<Entity_ExpressionBean> expression = new ArrayList<>();
    /**
     * The last tapped expression entry. It stays null until a tap.
     */
    private Entity_ExpressionBean expressionData = null;

    /**
     * 多人动作
     */
    private RecyclerView dialog_rec_actionList;
    /**
     * 列表Tab
     */
    private List<Entity_ActionTabDetail> actionTypeLists = new ArrayList<>();
    /**
     * 历史收藏动作
     */
    private List<TabDetailAction> tabDetailActionArrayList = new ArrayList<>();
    /**
     * 热门动作
     */
    private List<Entity_ActionHot> actionHotTileList = new ArrayList<>();
    /**
     * 搜索
     */
    private List<TabDetailAction> detailActionList = new ArrayList<>();

    /**
     * Shows the multi-person entries held in avatarMultiActionResponseList. Locked entries only
     * raise a toast when tapped.
     */
    private Adapter_Dialog_CaptureAction adapterDialogCaptureAction;

    /**
     * 互动对象角色ID
     */
    private long npcRoleId;
    /**
     * Only loaded into the partner avatar in initData. setNpcRoleId loads its own URL into the
     * view without changing this field.
     */
    private final String npcHeadUrl;

    /**
     * Receives every selection. It may be null, and each call site checks for that before calling.
     */
    private final OnItemCloseListener Listener;
    /**
     * 右侧选中分组位置
     */
    private int titlePosition;

    // 动作id
    private final String actionId;
    // 一级分类
    private long tabIdA;
    // 二级分类
    private long tabIdB;
    // 右侧选中
    private Integer rightTabId;
    // 列表
    private List<AvatarMultiActionResponse> avatarMultiActionResponseList = new ArrayList<>();

    /**
     * The current multi-person choice, taken from the constructor or from a tap on an unlocked
     * entry. While it is non-null, multi responses focus the entry with the same id, and
     * refreshAction re-reports it instead of fetching.
     */
    private MultiAction multiAction;

    /**
     * The argument named actionDrawType becomes DrawType, which picks the initially highlighted
     * card. The argument named DrawType becomes bottomDrawType, where 2 hides the multi card.
     * title seeds titlePosition, the right-hand group index used to restore focus.
     */
    public Dialog_Unity_CaptureAction(Context context, Entity_AddRole addRole,long npcRoleId, String npcHeadUrl,int actionDrawType, MultiAction multiAction,int DrawType,String actionId,long tabIdA,long tabIdB,int title,OnItemCloseListener listen) {
        super(context, R.style.BottomSheetEdit);
        this.mCtx = context;
        this.npcRoleId = npcRoleId;
        this.npcHeadUrl = npcHeadUrl;
        this.addRole=addRole;
        this.DrawType = actionDrawType;
        this.bottomDrawType = DrawType;
        this.multiAction = multiAction;
        this.actionId = actionId;
        this.tabIdA = tabIdA;
        this.tabIdB = tabIdB;
        this.titlePosition=title;
        this.Listener = listen;

    }

    /**
     * Must run before initView, because findViewById there needs the inflated layout. The window
     * is pinned to the bottom with a transparent background.
     */
    @Override
    protected void setContentLayout() {
        // 1.去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null root, so the layout's own root parameters are not applied. The
        // window size is set below instead.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_action, null));
        Window window = this.getWindow();
        //设置居底
        window.setGravity(Gravity.BOTTOM);
        //设置背景透明
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 2.定义宽高，并设置
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The width takes the full display width. The height takes 60% of the display height,
        // truncated: a 2400 px tall screen gives 1440 px.
        params.width = (int) (dm.widthPixels * 1.0);
        params.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(params);
        // A dim amount of 0 leaves whatever is behind the dialog at full brightness.
        window.setDimAmount(0);
        // 3.设置点击外面圈是否可以销毁该dialog
        setCancelable(true);
    }

    /**
     * Binds every view and attaches each RecyclerView to its own new adapter. It then sets the
     * starting panel. initListener relies on all of these fields being set here.
     */
    @Override
    protected void initView() {
        LogManager.i("打开动作DrawType== " + DrawType);
        //按钮类型
        cv_single_personAction = findViewById(R.id.cv_single_personAction);
        cv_Multiple_peopleAction = findViewById(R.id.cv_Multiple_peopleAction);
        cv_expression = findViewById(R.id.cv_expression);
        //用户头像
        item_User_headImgMy = findViewById(R.id.item_User_headImgMy);
        item_User_headImgTo = findViewById(R.id.item_User_headImgTo);
        //三种分类
        tv_single_personAction = findViewById(R.id.tv_single_personAction);
        tv_Multiple_peopleAction = findViewById(R.id.tv_Multiple_peopleAction);
        tv_expression = findViewById(R.id.tv_expression);

        dialog_tv_switchRole = findViewById(R.id.dialog_tv_switchRole);
        cl_action_bg = findViewById(R.id.cl_action_bg);

        rl_dialog_listBg = findViewById(R.id.rl_dialog_listBg);

        cl_captureActionBg = findViewById(R.id.cl_captureActionBg);
        // Alpha 204 out of 255 makes the whole background about 80% opaque.
        cl_captureActionBg.getBackground().setAlpha(204);

        cl_participate_bg = findViewById(R.id.cl_participate_bg);


        rl_dialog_ActionRightBg = findViewById(R.id.rl_dialog_ActionRightBg);
        //动作标题一级分类
        dialog_rec_actionTitle = findViewById(R.id.dialog_rec_actionTitle);
        adapterDialogActionTitle = new Adapter_Dialog_ActionTitle(mCtx);
        dialog_rec_actionTitle.setAdapter(adapterDialogActionTitle);
        //动作左侧二级分类
        dialog_rec_actionLeft = findViewById(R.id.dialog_rec_actionLeft);
        adapterDialogActionLeft = new Adapter_Dialog_ActionLeft(mCtx);
        dialog_rec_actionLeft.setAdapter(adapterDialogActionLeft);
        //动作左侧布局和右侧数据
        rl_dialog_ActionLeftBg = findViewById(R.id.rl_dialog_ActionLeftBg);

        dialog_rec_actionRight = findViewById(R.id.dialog_rec_actionRight);
        adapterActionRight = new Adapter_ActionRight(mCtx);
        dialog_rec_actionRight.setAdapter(adapterActionRight);
        //Saved动作
        rl_HistoryBg = findViewById(R.id.rl_HistoryBg);
        dialog_rec_actionHistory = findViewById(R.id.dialog_rec_actionHistory);
        dialog_img_no_search = findViewById(R.id.dialog_img_no_search);
        adapterActionDetail = new Adapter_ActionDetail(mCtx);
        dialog_rec_actionHistory.setAdapter(adapterActionDetail);
        //Popular 动作
        rl_PopularBg = findViewById(R.id.rl_PopularBg);

        dialog_rec_actionPopular = findViewById(R.id.dialog_rec_actionPopular);
        dialog_img_Popular_no_search = findViewById(R.id.dialog_img_Popular_no_search);
        adapterActionHot = new Adapter_ActionHot(mCtx);
        dialog_rec_actionPopular.setAdapter(adapterActionHot);
        //search 动作
        rl_SearchBg = findViewById(R.id.rl_SearchBg);
        dialog_Search_no_search = findViewById(R.id.dialog_Search_no_search);
        dialog_rec_actionSearch = findViewById(R.id.dialog_rec_actionSearch);
        adapterSearchAction = new Adapter_SearchAction(mCtx);
        dialog_rec_actionSearch.setAdapter(adapterSearchAction);
        //表情动作
        rv_dialog_expression_List = findViewById(R.id.rv_dialog_expression_List);
        adapterDialogExpression = new Adapter_Dialog_Expression(mCtx);
        rv_dialog_expression_List.setAdapter(adapterDialogExpression);
        //多人动作
        dialog_rec_actionList = findViewById(R.id.dialog_rec_actionList);
        adapterDialogCaptureAction = new Adapter_Dialog_CaptureAction(mCtx);
        dialog_rec_actionList.setAdapter(adapterDialogCaptureAction);

        // With bottomDrawType 2, the multi card is hidden and no card is highlighted here. Which
        // panel shows then depends only on the layout's defaults.
        if (bottomDrawType == 2) {
            cv_Multiple_peopleAction.setVisibility(View.GONE);
        } else {
            //设置初始类型
            initialCardBackgroundColor(DrawType);

            //设置进入的选中类型
            if (this.DrawType==2&&this.npcRoleId > 0) {
                network_selectMultiActionList(npcRoleId);
            }
        }

    }

    /**
     * Re-sends the existing multi choice without a request. If there is none, it fetches the
     * partner's list, and a non-empty reply then picks the first entry and reports it through
     * selectMulti.
     */
    public void refreshAction() {
        if(multiAction!=null){
            if (Listener != null) {
                Listener.selectMulti(multiAction);
            }
        }else{
            network_selectMultiActionList(npcRoleId);
        }
    }
    /**
     * Forces the multi panel and fetches the list whether or not npcRoleId is positive. This
     * differs from the card tap, which fetches only when it is positive.
     */
    public void refreshTab() {
        DrawType = 2;
        initialCardBackgroundColor(DrawType);
        network_selectMultiActionList(npcRoleId);
    }

    /**
     * Starts the tab fetches and builds the expression list, then loads both avatars. When
     * actionId is set, the layer lookup runs too, and its success fetches the first-level tabs a
     * second time using the ids it returns.
     */
    @Override
    protected void initData() {

        if (StringUtil.isNotBlank(actionId)) {
            network_findActionLayer(actionId);
        }
        // Runs even when a layer lookup is pending. The first response renders the tabs, and the
        // one triggered by the lookup re-renders them with the server's tabIdA.
        network_selectChildActionTabList();

        // 表情
        if (expression == null) {
            expression = new ArrayList<>();
        } else {
            expression.clear();
        }
        // The expression type is 0 for index 0 and index+1 for every later index, so type 1 never
        // appears. For example, i = 5 gives type 6, and i = 21 gives type 22.
        for (int i = 0; i < 22; i++) {
            Entity_ExpressionBean expressionBean = new Entity_ExpressionBean();
            if (i == 0) {
                expressionBean.setExpressionName("常态");
                expressionBean.setExpressionType(0L);
            }
            if (i == 1) {
                expressionBean.setExpressionName("微笑");

                expressionBean.setExpressionType(2L);
            }
            if (i == 2) {
                expressionBean.setExpressionName("大笑");

                expressionBean.setExpressionType(3L);
            }
            if (i == 3) {
                expressionBean.setExpressionName("生气");

                expressionBean.setExpressionType(4L);
            }
            if (i == 4) {
                expressionBean.setExpressionName("愤怒");

                expressionBean.setExpressionType(5L);
            }
            if (i == 5) {
                expressionBean.setExpressionName("难过");
                expressionBean.setExpressionType(6L);
            }
            if (i == 6) {
                expressionBean.setExpressionName("非常难过");

                expressionBean.setExpressionType(7L);
            }
            if (i == 7) {
                expressionBean.setExpressionName("惊讶");

                expressionBean.setExpressionType(8L);
            }
            if (i == 8) {
                expressionBean.setExpressionName("惊吓过度");

                expressionBean.setExpressionType(9L);
            }
            if (i == 9) {
                expressionBean.setExpressionName("害羞");

                expressionBean.setExpressionType(10L);
            }
            if (i == 10) {
                expressionBean.setExpressionName("害羞2");
                expressionBean.setExpressionType(11L);
            }
            if (i == 11) {
                expressionBean.setExpressionName("闭上右眼");
                expressionBean.setExpressionType(12L);
            }
            if (i == 12) {
                expressionBean.setExpressionName("平静");

                expressionBean.setExpressionType(13L);
            }
            if (i == 13) {
                expressionBean.setExpressionName("念咒");

                expressionBean.setExpressionType(14L);
            }
            if (i == 14) {
                expressionBean.setExpressionName("敌意");

                expressionBean.setExpressionType(15L);
            }
            if (i == 15) {
                expressionBean.setExpressionName("嘲讽");
                expressionBean.setExpressionType(16L);
            }
            if (i == 16) {
                expressionBean.setExpressionName("苦笑");

                expressionBean.setExpressionType(17L);
            }
            if (i == 17) {
                expressionBean.setExpressionName("苦笑偏生气");

                expressionBean.setExpressionType(18L);
            }
            if (i == 18) {
                expressionBean.setExpressionName("自定义1");
                expressionBean.setExpressionType(19L);
            }
            if (i == 19) {
                expressionBean.setExpressionName("自定义2");
                expressionBean.setExpressionType(20L);
            }
            if (i == 20) {
                expressionBean.setExpressionName("自定义3");
                expressionBean.setExpressionType(21L);
            }
            if (i == 21) {
                expressionBean.setExpressionName("自定义4");
                expressionBean.setExpressionType(22L);
            }

            expression.add(expressionBean);
        }
        // The list is handed over once. Later expression taps only change onFocus flags and notify
        // the adapter.
        adapterDialogExpression.setData(expression);

        // Glide shows the default head icon while loading and on failure. A blank partner URL
        // below skips the load altogether.
        if(addRole!=null){
            Glide.with(mCtx).load(addRole.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_User_headImgMy);
        }
        if (StringUtil.isNotBlank(npcHeadUrl)) {
            Glide.with(mCtx).load(npcHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_User_headImgTo);
        }


    }

    /**
     * Expects initView to have set every card, text view and adapter. The first-level listener
     * reads listActionTitle by index, so it assumes the tab list has already been fetched.
     */
    @Override
    protected void initListener() {
        cv_single_personAction.setOnClickListener(this);
        cv_Multiple_peopleAction.setOnClickListener(this);
        cv_expression.setOnClickListener(this);
        dialog_tv_switchRole.setOnClickListener(this);

        adapterDialogActionTitle.setSelectedListener(new Adapter_Dialog_ActionTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int dataPosition, int positionItem, Object obj, boolean focus) {
                Entity_ActionTile entityBean = (Entity_ActionTile) obj;
                if (entityBean != null) {
                    // Tab names decide the branch. The three local entries use "0", "1" and "2",
                    // and server tabs take the default branch unless their name matches one of
                    // those strings.
                    switch (entityBean.getTabName()) {
                        case "0":
                            // Opens a separate search dialog. The panels switch only after that
                            // dialog returns a name, so closing it without a search leaves this
                            // dialog unchanged.
                            Dialog_Three_Level_Search_ChatAction mDialogThreeLevelSearchChatAction = new Dialog_Three_Level_Search_ChatAction(mCtx, new Dialog_Three_Level_Search_ChatAction.OnItemCloseListener() {
                                @Override
                                public void selectAction(String likeActionName) {

                                    for (int i = 0; i < listActionTitle.size(); i++) {
                                        listActionTitle.get(i).setOnFocus(false);
                                    }
                                    // Index 0 is the local search entry, so focus moves there no
                                    // matter which entry was tapped.
                                    listActionTitle.get(0).setOnFocus(true);
                                    adapterDialogActionTitle.notifyDataSetChanged();
                                    rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                                    rl_dialog_ActionRightBg.setVisibility(View.GONE);
                                    rl_PopularBg.setVisibility(View.GONE);
                                    rl_HistoryBg.setVisibility(View.GONE);
                                    rl_SearchBg.setVisibility(View.VISIBLE);
                                    network_selectLikeActionNameList(likeActionName);
                                }
                            });
                            mDialogThreeLevelSearchChatAction.show();
                            break;
                        // Shows only the popular panel and refetches it on every tap. The old list
                        // stays visible until the response arrives.
                        case "1":
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            listActionTitle.get(dataPosition).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.VISIBLE);
                            network_selectActionHotList();
                            break;
                        // Shows only the history panel and refetches it. An empty reply switches
                        // to the no-data image.
                        case "2":
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            listActionTitle.get(dataPosition).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.VISIBLE);
                            network_selectHistoryActionList();
                            break;
                        // A server tab resets titlePosition to 0 and shows the left and right
                        // panels. It then fetches that tab's second level, which in turn fetches
                        // the first child's actions.
                        default:
                            titlePosition = 0;
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            listActionTitle.get(dataPosition).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            long tabId = entityBean.getTabId();
                            network_selectChildActionTabTwoList(tabId);
                            break;

                    }
                }
                return false;
            }
        });
        // Focuses the tapped second-level entry and fetches its grouped actions. The entry's
        // isLeaf value goes along so the right adapter can render to match.
        adapterDialogActionLeft.setSelectedListener(new Adapter_Dialog_ActionLeft.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int dataPosition, int positionItem, Object obj, boolean isFocus) {
                Entity_ActionTile entityBean = (Entity_ActionTile) obj;
                if (entityBean != null) {
                    for (int i = 0; i < listLeft.size(); i++) {
                        listLeft.get(i).setOnFocus(false);
                    }
                    listLeft.get(dataPosition).setOnFocus(true);
                    long tabId = entityBean.getTabId();
                    int isLeaf = entityBean.getIsLeaf();
                    network_selectActionTabDetailList(tabId, isLeaf);
                    adapterDialogActionLeft.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int positionItem) {
                return false;
            }
        });
        // dataPosition is the group index and positionItem the action's index inside that group.
        // Focus is cleared across every group, so at most one action in the whole right side stays
        // focused.
        adapterActionRight.setSelectedListener(new Adapter_ActionRight.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int dataPosition, int positionItem, Object obj, boolean isFocus, int actionType) {
                TabDetailAction entityBean = (TabDetailAction) obj;
                if (entityBean != null) {
                    // Remembered so that selectAction, and the hot, history and search taps after
                    // it, report this group index.
                    titlePosition = dataPosition;
                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        for (int j = 0; j < actionTypeLists.get(i).getActionList().size(); j++) {
                            actionTypeLists.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    if (isFocus) {
                        actionTypeLists.get(dataPosition).getActionList().get(positionItem).setOnFocus(false);
                    }
                    actionTypeLists.get(dataPosition).getActionList().get(positionItem).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();
                    // Nine values are copied from the tapped entry into a new SelfieAction.
                    // emojiId becomes text through String.valueOf, so a null Integer would give
                    // "null".
                    SelfieAction recordAction = new SelfieAction();
                    recordAction.setActionId(entityBean.getActionId());
                    recordAction.setEmojiId(String.valueOf(entityBean.getEmojiId()));
                    recordAction.setPositionX(entityBean.getPositionX());
                    recordAction.setPositionY(entityBean.getPositionY());
                    recordAction.setPositionZ(entityBean.getPositionZ());
                    recordAction.setRotationY(entityBean.getRotationY());
                    recordAction.setRotationZ(entityBean.getRotationZ());
                    recordAction.setRotationX(entityBean.getRotationX());
                    recordAction.setActionLength(entityBean.getActionLength());
                    if (Listener != null) {
                        // titlePosition goes along so the caller can pass it back through the
                        // constructor's title argument and restore this group.
                        Listener.selectAction(recordAction, titlePosition);
                    }
                }
                return false;
            }
        });
        // Works like the right-hand tap but across the popular groups. titlePosition is not
        // updated, so the last group index from the right side is reported.
        adapterActionHot.setSelectedListener(new Adapter_ActionHot.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int dataPosition, int positionItem, Object obj, boolean isFocus, int type) {
                TabDetailAction entityBean = (TabDetailAction) obj;
                if (entityBean != null) {
                    for (int i = 0; i < actionHotTileList.size(); i++) {
                        for (int j = 0; j < actionHotTileList.get(i).getActionList().size(); j++) {
                            actionHotTileList.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    // Indexes the popular group by dataPosition and the action inside it by
                    // positionItem.
                    actionHotTileList.get(dataPosition).getActionList().get(positionItem).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();
                    adapterActionHot.notifyDataSetChanged();
                    SelfieAction recordAction = new SelfieAction();
                    recordAction.setActionId(entityBean.getActionId());
                    recordAction.setEmojiId(String.valueOf(entityBean.getEmojiId()));
                    recordAction.setPositionX(entityBean.getPositionX());
                    recordAction.setPositionY(entityBean.getPositionY());
                    recordAction.setPositionZ(entityBean.getPositionZ());
                    recordAction.setRotationY(entityBean.getRotationY());
                    recordAction.setRotationZ(entityBean.getRotationZ());
                    recordAction.setRotationX(entityBean.getRotationX());
                    recordAction.setActionLength(entityBean.getActionLength());
                    if (Listener != null) {
                        Listener.selectAction(recordAction, titlePosition);
                    }
                }
                return false;
            }
        });
        // The history list is flat, so one index picks the entry. The reported titlePosition is
        // whatever value was last stored.
        adapterActionDetail.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean focus) {
                TabDetailAction entityBean = (TabDetailAction) obj;
                if (entityBean != null) {
                    for (int i = 0; i < tabDetailActionArrayList.size(); i++) {
                        tabDetailActionArrayList.get(i).setOnFocus(false);
                    }
                    tabDetailActionArrayList.get(position).setOnFocus(true);
                    adapterActionDetail.notifyDataSetChanged();
                    SelfieAction recordAction = new SelfieAction();
                    recordAction.setActionId(entityBean.getActionId());
                    recordAction.setEmojiId(String.valueOf(entityBean.getEmojiId()));
                    recordAction.setPositionX(entityBean.getPositionX());
                    recordAction.setPositionY(entityBean.getPositionY());
                    recordAction.setPositionZ(entityBean.getPositionZ());
                    recordAction.setRotationY(entityBean.getRotationY());
                    recordAction.setRotationZ(entityBean.getRotationZ());
                    recordAction.setRotationX(entityBean.getRotationX());
                    recordAction.setActionLength(entityBean.getActionLength());
                    if (Listener != null) {
                        Listener.selectAction(recordAction, titlePosition);
                    }
                }
                return false;
            }
        });
        // Search results form one flat list like history, with the same nine values copied into
        // the reported action.
        adapterSearchAction.setSelectedListener(new Adapter_SearchAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean focus) {
                TabDetailAction entityBean = (TabDetailAction) obj;
                if (entityBean != null) {
                    for (int i = 0; i < detailActionList.size(); i++) {
                        detailActionList.get(i).setOnFocus(false);
                    }
                    detailActionList.get(position).setOnFocus(true);
                    adapterSearchAction.notifyDataSetChanged();
                    SelfieAction recordAction = new SelfieAction();
                    recordAction.setActionId(entityBean.getActionId());
                    recordAction.setEmojiId(String.valueOf(entityBean.getEmojiId()));
                    recordAction.setPositionX(entityBean.getPositionX());
                    recordAction.setPositionY(entityBean.getPositionY());
                    recordAction.setPositionZ(entityBean.getPositionZ());
                    recordAction.setRotationY(entityBean.getRotationY());
                    recordAction.setRotationZ(entityBean.getRotationZ());
                    recordAction.setRotationX(entityBean.getRotationX());
                    recordAction.setActionLength(entityBean.getActionLength());
                    if (Listener != null) {
                        Listener.selectAction(recordAction, titlePosition);
                    }
                }
                return false;
            }
        });
        // Only the expression type is reported. The focused entry is kept in expressionData.
        adapterDialogExpression.setSelectedListener(new Adapter_Dialog_Expression.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int dataPosition, int positionItem, Object obj, boolean isFocus) {
                Entity_ExpressionBean entityBean = (Entity_ExpressionBean) obj;
                if (entityBean != null) {
                    for (int i = 0; i < expression.size(); i++) {
                        expression.get(i).setOnFocus(false);
                    }
                    if (isFocus) {
                        expression.get(dataPosition).setOnFocus(false);
                    }
                    expressionData = entityBean;
                    expression.get(dataPosition).setOnFocus(true);
                    adapterDialogExpression.notifyDataSetChanged();

                    if (Listener != null) {
                        // The reported type is the number assigned in initData, not the list
                        // index. Tapping index 1, for example, sends 2.
                        Listener.selectPlayerEmoJi(entityBean.getExpressionType());
                    }
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int positionItem) {
                return false;
            }
        });
        // A multi entry is usable only when getIsLock() is 0. Any other value shows a toast and
        // leaves focus and multiAction unchanged.
        adapterDialogCaptureAction.setSelectedListener(new Adapter_Dialog_CaptureAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionItem, boolean select, Object Objects) {
                AvatarMultiActionResponse entityBean = (AvatarMultiActionResponse) Objects;
                if (entityBean != null) {
                    if (entityBean.getIsLock() == 0) {
                        for (int i = 0; i < avatarMultiActionResponseList.size(); i++) {
                            avatarMultiActionResponseList.get(i).setOnFocus(false);
                        }
                        if (select) {
                            avatarMultiActionResponseList.get(positionItem).setOnFocus(false);
                        }
                        avatarMultiActionResponseList.get(positionItem).setOnFocus(true);
                        adapterDialogCaptureAction.notifyDataSetChanged();

                        // The field is replaced, so later multi responses and refreshAction use
                        // this choice. Every sub-action is copied into a new SelfieAction list,
                        // and a null or empty action list gives an empty one.
                        multiAction = new MultiAction();
                        multiAction.setAvatarMultiActionId(entityBean.getAvatarMultiActionId());
                        List<SelfieAction> recordActions = new ArrayList<>();
                        recordActions.clear();
                        if (entityBean.getActionList() != null && entityBean.getActionList().size() > 0) {
                            for (int j = 0; j < entityBean.getActionList().size(); j++) {
                                SelfieAction recordAction = new SelfieAction();
                                recordAction.setActionId(entityBean.getActionList().get(j).getActionId());
                                recordAction.setEmojiId(String.valueOf(entityBean.getActionList().get(j).getEmojiId()));
                                recordAction.setPositionX(entityBean.getActionList().get(j).getPositionX());
                                recordAction.setPositionY(entityBean.getActionList().get(j).getPositionY());
                                recordAction.setPositionZ(entityBean.getActionList().get(j).getPositionZ());
                                recordAction.setRotationY(entityBean.getActionList().get(j).getRotationY());
                                recordAction.setRotationZ(entityBean.getActionList().get(j).getRotationZ());
                                recordAction.setRotationX(entityBean.getActionList().get(j).getRotationX());
                                recordAction.setActionLength(entityBean.getActionList().get(j).getActionLength());
                                recordActions.add(recordAction);
                            }
                        }
                        multiAction.setActionDataList(recordActions);
                        if (Listener != null) {
                            // Called only for taps on unlocked entries. Responses and
                            // refreshAction report through selectMulti instead.
                            Listener.selectMultiAction(multiAction);
                        }
                    } else  {
                        ToastUtil.toastLongMessage("好感度需要达到亲密才可解锁改动作哦");
                    }
                }
                return false;
            }
        });


    }


    /**
     * Updates the partner id used by later multi fetches and card taps, and reloads the partner
     * avatar when the URL is not blank. The npcHeadUrl field stays as it was.
     */
    public void setNpcRoleId(long npcRoleId, String npcNickName, String npcHeadUrl) {
        this.npcRoleId = npcRoleId;
        if (StringUtil.isNotBlank(npcHeadUrl)) {
            Glide.with(mCtx).load(npcHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_User_headImgTo);
        }
    }

    /**
     * Handles the three cards and the switch-role text. Only the single and multi cards report
     * selectTab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sets DrawType to 1, highlights the single card, shows the single-action panel and
            // reports tab 1.
            case R.id.cv_single_personAction:
                DrawType = 1;
                initialCardBackgroundColor(DrawType);
                //返回选中的类型
                if (Listener != null) {
                    Listener.selectTab(DrawType);
                }
                break;
            case R.id.cv_Multiple_peopleAction:
                // With a partner, it switches to the multi panel and fetches that partner's list.
                // Without one, DrawType and the panel stay as they were.
                if (npcRoleId > 0) {
                    DrawType = 2;
                    initialCardBackgroundColor(DrawType);
                    network_selectMultiActionList(npcRoleId);

                } else {
                    // Without a partner, the first cached multi entry is turned into a MultiAction
                    // and sent to selectGotoAi. Null is sent when nothing is cached.
                    if (avatarMultiActionResponseList != null && avatarMultiActionResponseList.size() > 0) {
                        MultiAction mMultiAction = new MultiAction();
                        mMultiAction.setAvatarMultiActionId(avatarMultiActionResponseList.get(0).getAvatarMultiActionId());
                        List<SelfieAction> recordActions = new ArrayList<>();
                        recordActions.clear();
                        if (avatarMultiActionResponseList.get(0).getActionList() != null && avatarMultiActionResponseList.get(0).getActionList().size() > 0) {
                            for (int j = 0; j < avatarMultiActionResponseList.get(0).getActionList().size(); j++) {
                                SelfieAction recordAction = new SelfieAction();
                                recordAction.setActionId(avatarMultiActionResponseList.get(0).getActionList().get(j).getActionId());
                                recordAction.setEmojiId(String.valueOf(avatarMultiActionResponseList.get(0).getActionList().get(j).getEmojiId()));
                                recordAction.setPositionX(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionX());
                                recordAction.setPositionY(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionY());
                                recordAction.setPositionZ(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionZ());
                                recordAction.setRotationY(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationY());
                                recordAction.setRotationZ(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationZ());
                                recordAction.setRotationX(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationX());
                                recordAction.setActionLength(avatarMultiActionResponseList.get(0).getActionList().get(j).getActionLength());
                                recordActions.add(recordAction);
                            }
                        }

                        mMultiAction.setActionDataList(recordActions);
                        if (Listener != null) {
                            Listener.selectGotoAi(mMultiAction);
                        }
                    } else {
                        if (Listener != null) {
                            Listener.selectGotoAi(null);
                        }
                    }
                }
                // Reports DrawType whichever branch ran. Without a partner this is the previous
                // tab, so from the single tab it reports 1.
                if (Listener != null) {
                    Listener.selectTab(DrawType);
                }
                break;
            // Highlights the expression card and shows the expression list. DrawType stays as it
            // was and no listener is called.
            case R.id.cv_expression:
                initialCardBackgroundColor(3);
                break;
            case R.id.dialog_tv_switchRole:
                // This reads the first cached multi group. While no group is cached, null goes to
                // selectGotoAi, as on the multi card.
                if (avatarMultiActionResponseList == null || avatarMultiActionResponseList.isEmpty()) {
                    if (Listener != null) {
                        Listener.selectGotoAi(null);
                    }
                    break;
                }
                // Like the no-partner path of the multi card, but it ignores npcRoleId and never
                // calls selectTab.
                MultiAction mMultiAction = new MultiAction();
                mMultiAction.setAvatarMultiActionId(avatarMultiActionResponseList.get(0).getAvatarMultiActionId());
                List<SelfieAction> recordActions = new ArrayList<>();
                recordActions.clear();
                if (avatarMultiActionResponseList.get(0).getActionList() != null && avatarMultiActionResponseList.get(0).getActionList().size() > 0) {
                    for (int j = 0; j < avatarMultiActionResponseList.get(0).getActionList().size(); j++) {
                        SelfieAction recordAction = new SelfieAction();
                        recordAction.setActionId(avatarMultiActionResponseList.get(0).getActionList().get(j).getActionId());
                        recordAction.setEmojiId(String.valueOf(avatarMultiActionResponseList.get(0).getActionList().get(j).getEmojiId()));
                        recordAction.setPositionX(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionX());
                        recordAction.setPositionY(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionY());
                        recordAction.setPositionZ(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionZ());
                        recordAction.setRotationY(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationY());
                        recordAction.setRotationZ(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationZ());
                        recordAction.setRotationX(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationX());
                        recordAction.setActionLength(avatarMultiActionResponseList.get(0).getActionList().get(j).getActionLength());
                        recordActions.add(recordAction);
                    }
                }

                mMultiAction.setActionDataList(recordActions);
                if (Listener != null) {
                    Listener.selectGotoAi(mMultiAction);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置CardView的颜色。在切换类型的时候就会调用此方法
     */
    private void initialCardBackgroundColor(int position) {
        // All three cards are first reset to the neutral background and accent text. The chosen
        // card then gets the two colors swapped.
        cv_single_personAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_expression.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_single_personAction.setTextColor(Color.parseColor("#8685BC"));
        tv_Multiple_peopleAction.setTextColor(Color.parseColor("#8685BC"));
        tv_expression.setTextColor(Color.parseColor("#8685BC"));

        // Positions 1, 2 and 3 each show one panel and hide the others. The participate area shows
        // only for 2. Any other value leaves every card neutral and the panels untouched.
        if (position == 1) {
            cv_single_personAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_single_personAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.VISIBLE);
            rl_dialog_listBg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.GONE);
        } else if (position == 2) {
            cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_Multiple_peopleAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.VISIBLE);
            cl_participate_bg.setVisibility(View.VISIBLE);
            rv_dialog_expression_List.setVisibility(View.GONE);
        } else if (position == 3) {
            cv_expression.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_expression.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the partner's multi entries. The cache and adapter change only when the reply is
     * non-empty, so an empty reply keeps the previous entries on screen.
     */
    private void network_selectMultiActionList(long npcRoleId) {
        Network_SelectMultiActionList request = new Network_SelectMultiActionList();
        request.setOtherRoleId(npcRoleId);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, AvatarMultiActionResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        // The response data is serialised to JSON and parsed again with fastjson
                        // to get typed objects.
                        List<AvatarMultiActionResponse> arrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarMultiActionResponse.class);
                        if (arrayList != null && arrayList.size() > 0) {
                            if (avatarMultiActionResponseList == null) {
                                avatarMultiActionResponseList = new ArrayList<>();
                            } else {
                                avatarMultiActionResponseList.clear();
                            }
                            avatarMultiActionResponseList.addAll(arrayList);

                            if (avatarMultiActionResponseList != null && avatarMultiActionResponseList.size() > 0) {
                                // An existing choice focuses every entry whose id equals its
                                // avatarMultiActionId. Otherwise the first entry is chosen
                                // automatically and reported.
                                if (multiAction != null) {
                                    for (int i = 0; i < avatarMultiActionResponseList.size(); i++) {
                                        // A null id on the current choice matches nothing, so no
                                        // entry gets focused.
                                        if (multiAction.getAvatarMultiActionId() != null && multiAction.getAvatarMultiActionId().equals(avatarMultiActionResponseList.get(i).getAvatarMultiActionId())) {
                                            avatarMultiActionResponseList.get(i).setOnFocus(true);
                                        }
                                    }
                                } else {
                                    // The first entry becomes the chosen MultiAction, but it is
                                    // not stored in the multiAction field. A later refreshAction
                                    // fetches again rather than re-reporting it.
                                    MultiAction mMultiAction = new MultiAction();
                                    mMultiAction.setAvatarMultiActionId(avatarMultiActionResponseList.get(0).getAvatarMultiActionId());
                                    List<SelfieAction> recordActions = new ArrayList<>();
                                    recordActions.clear();
                                    if (avatarMultiActionResponseList.get(0).getActionList() != null && avatarMultiActionResponseList.get(0).getActionList().size() > 0) {
                                        for (int j = 0; j < avatarMultiActionResponseList.get(0).getActionList().size(); j++) {
                                            // All nine values are copied here, as in the tap
                                            // handler.
                                            SelfieAction recordAction = new SelfieAction();
                                            recordAction.setActionId(avatarMultiActionResponseList.get(0).getActionList().get(j).getActionId());
                                            recordAction.setEmojiId(String.valueOf(avatarMultiActionResponseList.get(0).getActionList().get(j).getEmojiId()));
                                            recordAction.setPositionX(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionX());
                                            recordAction.setPositionY(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionY());
                                            recordAction.setPositionZ(avatarMultiActionResponseList.get(0).getActionList().get(j).getPositionZ());
                                            recordAction.setRotationY(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationY());
                                            recordAction.setRotationZ(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationZ());
                                            recordAction.setRotationX(avatarMultiActionResponseList.get(0).getActionList().get(j).getRotationX());
                                            recordAction.setActionLength(avatarMultiActionResponseList.get(0).getActionList().get(j).getActionLength());
                                            recordActions.add(recordAction);
                                        }
                                    }

                                    mMultiAction.setActionDataList(recordActions);
                                    if (Listener != null) {
                                        Listener.selectMulti(mMultiAction);
                                    }
                                    // Reports tab 2 after selectMulti, even when the dialog opened
                                    // on another tab.
                                    if (Listener != null) {
                                        Listener.selectTab(2);
                                    }
                                }
                                // The adapter gets the cache only after any focus flags are set,
                                // so the focused entry is drawn at once.
                                adapterDialogCaptureAction.setData(avatarMultiActionResponseList);
                            }
                        }
                    }

                    // Failures and timeouts do nothing here, so the current lists and panels stay
                    // as they were.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 初始化一级目录
     */
    private void network_selectChildActionTabList() {
        // No parent id is set, so this requests the first-level tabs.
        Network_SelectChildActionTabList request = new Network_SelectChildActionTabList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionTile.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        List<Entity_ActionTile> arrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTile.class);
                        // The list is cleared before the local entries are added, so repeated
                        // fetches do not pile up duplicate local tabs.
                        if (listActionTitle == null) {
                            listActionTitle = new ArrayList<>();
                        } else {
                            listActionTitle.clear();
                        }
                        if (arrayList != null && arrayList.size() > 0) {
                            listActionTitle.addAll(arrayList);
                        }
                        // Inserted at indexes 0, 1 and 2 after the server tabs are added, which
                        // pushes the server tabs to index 3 and later.
                        Entity_ActionTile actionEntity1 = new Entity_ActionTile();
                        actionEntity1.setTabName("0");
                        listActionTitle.add(0, actionEntity1);

                        Entity_ActionTile actionEntity2 = new Entity_ActionTile();
                        actionEntity2.setTabName("1");
                        listActionTitle.add(1, actionEntity2);
                        Entity_ActionTile actionEntity3 = new Entity_ActionTile();
                        actionEntity3.setTabName("2");
                        listActionTitle.add(2, actionEntity3);
                        // With an actionId, the tab whose id equals tabIdA is focused and its
                        // second level is fetched. tabIdA is the constructor value, or the layer
                        // response's value when this fetch was triggered by it.
                        if (StringUtil.isNotBlank(actionId)) {
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                if (listActionTitle.get(i).getTabId() == tabIdA) {
                                    listActionTitle.get(i).setOnFocus(true);
                                }
                            }
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                            // Fetched even if no tab matched tabIdA, so the left list can fill
                            // while no first-level tab is focused.
                            network_selectChildActionTabTwoList(tabIdA);
                        } else {
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                // Index 4 is the second server tab, because indexes 0 to 2 hold
                                // the three local entries added above and index 3 holds the first
                                // server tab. With fewer than two server tabs nothing is focused
                                // and no second-level list is fetched.
                                if (i == 4) {
                                    listActionTitle.get(i).setOnFocus(true);
                                }
                            }
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            if (listActionTitle.size() > 4) {
                                network_selectChildActionTabTwoList(listActionTitle.get(4).getTabId());
                            }
                        }
                        // Hands the list to the adapter. It is never empty here, because the three
                        // local entries are always present.
                        redrawActionTab();

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Guards against an empty list, which after the local inserts never occurs on this path.
     */
    private void redrawActionTab() {
        if (listActionTitle != null && listActionTitle.size() > 0) {
            adapterDialogActionTitle.setData(listActionTitle);
        }
    }

    /**
     * Fetches the popular groups. The panel switches between the list and the no-data image
     * according to the reply.
     */
    private void network_selectActionHotList() {
        Network_SelectActionHotList request = new Network_SelectActionHotList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionHot.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        List<Entity_ActionHot> arrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionHot.class);
                        if (actionHotTileList == null) {
                            actionHotTileList = new ArrayList<>();
                        } else {
                            actionHotTileList.clear();
                        }
                        if (arrayList != null && arrayList.size() > 0) {
                            actionHotTileList.addAll(arrayList);
                        }
                        // An empty or null reply shows the no-data image and does not update the
                        // adapter, which keeps its previous data hidden.
                        if (actionHotTileList != null && actionHotTileList.size() > 0) {
                            dialog_rec_actionPopular.setVisibility(View.VISIBLE);
                            dialog_img_Popular_no_search.setVisibility(View.GONE);
                            adapterActionHot.setData(actionHotTileList);
                        } else {
                            dialog_rec_actionPopular.setVisibility(View.GONE);
                            dialog_img_Popular_no_search.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Sends the text from the search dialog as a name match and replaces the search results.
     */
    private void network_selectLikeActionNameList(String actionName) {
        Network_SelectLikeActionNameList request = new Network_SelectLikeActionNameList();
        request.setLikeActionName(actionName);
        // Only page 1 with a size of 50 is requested, and no further pages are fetched.
        request.setPageNum(1);
        request.setPageSize(50);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, TabDetailAction.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        List<TabDetailAction> arrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), TabDetailAction.class);
                        if (detailActionList == null) {
                            detailActionList = new ArrayList<>();
                        } else {
                            detailActionList.clear();
                        }
                        if (arrayList != null && arrayList.size() > 0) {
                            detailActionList.addAll(arrayList);
                        }
                        if (detailActionList != null && detailActionList.size() > 0) {
                            dialog_rec_actionSearch.setVisibility(View.VISIBLE);
                            dialog_Search_no_search.setVisibility(View.GONE);
                            adapterSearchAction.setData(detailActionList);
                        } else {
                            dialog_rec_actionSearch.setVisibility(View.GONE);
                            dialog_Search_no_search.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Fetches the history actions. An empty reply shows the no-data image, as in the popular and
     * search views.
     */
    private void network_selectHistoryActionList() {
        Network_SelectHistoryActionList request = new Network_SelectHistoryActionList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, TabDetailAction.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        List<TabDetailAction> arrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), TabDetailAction.class);
                        if (tabDetailActionArrayList == null) {
                            tabDetailActionArrayList = new ArrayList<>();
                        } else {
                            tabDetailActionArrayList.clear();
                        }
                        if (arrayList != null && arrayList.size() > 0) {
                            tabDetailActionArrayList.addAll(arrayList);
                        }
                        if (tabDetailActionArrayList != null && tabDetailActionArrayList.size() > 0) {
                            dialog_rec_actionHistory.setVisibility(View.VISIBLE);
                            dialog_img_no_search.setVisibility(View.GONE);
                            adapterActionDetail.setData(tabDetailActionArrayList);
                        } else {
                            dialog_rec_actionHistory.setVisibility(View.GONE);
                            dialog_img_no_search.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 初始化二级目录
     */
    private void network_selectChildActionTabTwoList(long tabId) {
        // The parent id makes this the second-level request. The reply replaces listLeft.
        Network_SelectChildActionTabList request = new Network_SelectChildActionTabList();
        request.setParentTabId(tabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionTile.class,
                new RequestManager.IResponseResultCallBack() {
                    private int isLeaf;

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        List<Entity_ActionTile> arrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTile.class);
                        if (listLeft == null) {
                            listLeft = new ArrayList<>();
                        } else {
                            listLeft.clear();
                        }
                        if (arrayList != null && arrayList.size() > 0) {
                            listLeft.addAll(arrayList);
                        }
                        // The first child is focused and its actions are fetched at once, so
                        // showing a first-level tab fills both sides. With no children, the right
                        // side keeps its previous groups.
                        if (listLeft.size() > 0) {
                            isLeaf = listLeft.get(0).getIsLeaf();
                            listLeft.get(0).setOnFocus(true);
                            network_selectActionTabDetailList(listLeft.get(0).getTabId(),listLeft.get(0).getIsLeaf());
                        }
                        // Called even when the list is empty, so the left side clears when a tab
                        // has no children.
                        adapterDialogActionLeft.setData(listLeft);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 根据TabId查询此标签下的单个动作列表
     *
     * @param tabId Tab列表id
     * @param isLeaf 是否末端标签
     */
    private void network_selectActionTabDetailList(long tabId,int isLeaf) {
        // Fetches the groups of actions under one tab. isLeaf is captured by the callback and
        // passed to the adapter with the result.
        Network_SelectActionTabDetailList request = new Network_SelectActionTabDetailList();
        request.setTabId(tabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionTabDetail.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        List<Entity_ActionTabDetail> arrayList =
                                JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTabDetail.class);

                        if (actionTypeLists == null) {
                            actionTypeLists = new ArrayList<>();
                        } else {
                            actionTypeLists.clear();
                        }
                        if (arrayList != null && arrayList.size() > 0) {
                            actionTypeLists.addAll(arrayList);
                        }
                        // With an actionId, the group comes from rightTabId when the layer gave
                        // one, otherwise from titlePosition. The action with that id in the group
                        // is focused.
                        if (StringUtil.isNotBlank(actionId)) {
                            LogManager.i("重新打开选中的titlePosition== " + titlePosition);
                            if (rightTabId != null) {
                                for (int i = 0; i < actionTypeLists.size(); i++) {
                                    // When several groups share the tab id, the last match wins.
                                    if (rightTabId == actionTypeLists.get(i).getTabId()) {
                                        titlePosition = i;
                                    }
                                }
                            }
                            // The bounds check means a titlePosition beyond the group count
                            // focuses nothing. The groups are still drawn.
                            if (actionTypeLists.size() > titlePosition && actionTypeLists.get(titlePosition).getActionList() != null && actionTypeLists.get(titlePosition).getActionList().size() > 0) {
                                for (int i = 0; i < actionTypeLists.get(titlePosition).getActionList().size(); i++) {
                                    if (actionId.equals(actionTypeLists.get(titlePosition).getActionList().get(i).getActionId())) {
                                        actionTypeLists.get(titlePosition).getActionList().get(i).setOnFocus(true);
                                    }
                                }
                            }
                        } else if (actionTypeLists.size() > 0 && actionTypeLists.get(0).getActionList() != null && actionTypeLists.get(0).getActionList().size() > 0) {
                            // Without an actionId, the first action of the first group is focused
                            // by default.
                            actionTypeLists.get(0).getActionList().get(0).setOnFocus(true);
                        }
                        // Runs even when nothing was focused. An empty reply clears the right
                        // side.
                        redrawContribution(isLeaf);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * The right-hand adapter is updated with every group list, an empty one too. titlePosition
     * goes along, so the adapter can restore the focused group.
     */
    private void redrawContribution(int isLeaf) {
        if (actionTypeLists != null) {
            adapterActionRight.setData(actionTypeLists,isLeaf,titlePosition);
        }
    }


    /**
     * Looks up which first-level, second-level and right-hand tabs hold actionId. It reports the
     * first two through the listener and then refetches the tab row so focus follows them.
     */
    private void network_findActionLayer(String actionId) {
        Network_FindActionLayer request = new Network_FindActionLayer();
        request.setActionId(actionId);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, ActionLayer.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                        // This request returns a single object in responseSupport rather than a
                        // list in the response data.
                        ActionLayer actionLayer = (ActionLayer) responseSupport;
                        if (actionLayer != null) {
                            if (actionLayer.getTitleTabId() != null) {
                                // Only non-null ids overwrite the stored ones, so a missing id
                                // keeps the constructor value.
                                tabIdA = actionLayer.getTitleTabId().intValue();
                                if (Listener != null) {
                                    Listener.selectClassA(tabIdA);
                                }
                            }
                            if (actionLayer.getLeftTabId() != null) {
                                tabIdB = actionLayer.getLeftTabId().intValue();
                                if (Listener != null) {
                                    Listener.selectClassB(tabIdB);
                                }
                            }
                            if (actionLayer.getRightTabId() != null) {
                                rightTabId = actionLayer.getRightTabId();
                            }
                            // Runs only when the layer is non-null. A null layer leaves the first
                            // fetch from initData as the only render.
                            network_selectChildActionTabList();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Callbacks for every choice made in the dialog. Each is called only when the dialog's
     * Listener is non-null.
     */
    public interface OnItemCloseListener {

        /**
         * Fired by taps in the right-hand, popular, history and search lists, with the last stored
         * right-hand group index.
         */
        void selectAction(SelfieAction recordAction, int titlePosition);

        /**
         * Fired by refreshAction with the stored choice, and by a multi response that picked its
         * first entry automatically.
         */
        void selectMulti(MultiAction multiAction);

        /**
         * Fired only when an unlocked multi entry is tapped.
         */
        void selectMultiAction(MultiAction mMultiAction);

        /**
         * Receives the expression type from initData: 0, or 2 to 22.
         */
        void selectPlayerEmoJi(long expression);

        /**
         * Receives 1 from the single card, the current DrawType from the multi card, and 2 after
         * an automatic multi pick.
         */
        void selectTab(int position);

        /**
         * Receives the first-level tab id from the layer lookup.
         */
        void selectClassA(long tabId);

        /**
         * Receives the second-level tab id from the layer lookup.
         */
        void selectClassB(long tabId);

        /**
         * Receives a MultiAction built from the first cached multi entry, or null when none is
         * cached. Fired by the multi card without a partner and by the switch-role text.
         */
        void selectGotoAi(MultiAction mMultiAction);
    }
}
