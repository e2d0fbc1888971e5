/*
 * Shows a bottom-sheet picker of avatar actions and facial expressions, and reports each pick
 * through OnItemCloseListener. The action side has three levels: top-level tabs (with three fixed
 * entries put in front for search, hot and recent), the children of the chosen tab in the left
 * list, and the chosen child's action groups in the right list. Each level is fetched from the
 * network, and its success callback fetches the next level, so data flows top tab to child tab to
 * groups. The lists are kept as fields, cleared and refilled in place, and selection is held in
 * per-item focus flags that the adapters read. When the passed bean carries an action id, a layer
 * lookup fills tabIdA, tabIdB and rightTabId, so that each level focuses the path that leads to
 * that action. initView must run before initData and initListener, because both use the adapters
 * it creates.
 */
package com.calnonor.app.ui.homedrama.dialog;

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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ActionLayer;
import com.calnonor.app.datamodel.AvatarMultiActionResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_ActionHot;
import com.calnonor.app.datamodel.Entity_ActionTabDetail;
import com.calnonor.app.datamodel.Entity_ActionTile;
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
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionDetail;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionHot;
import com.calnonor.app.ui.modelling.adapter.Adapter_ActionRight;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionLeft;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ActionTitle;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_EventAction;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Expression;
import com.calnonor.app.ui.modelling.adapter.Adapter_SearchAction;
import com.calnonor.app.ui.modelling.dialog.Dialog_Three_Level_Search_ChatAction;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 人物带的动作
 */
public class Dialog_Unity_ScriptTitlesAction extends Base_Dialog implements View.OnClickListener {

    /**
     * The context used for inflating, reading display metrics, building every adapter and sending
     * every request.
     */
    private final Context mCtx;
    private View_CustomRoundHeadView item_User_headImgMy, item_User_headImgTo;
    /**
     * Receives every selection the dialog makes. Each call site checks it for null first, so a
     * null listener only stops the reports.
     */
    private final OnItemCloseListener Listener;
    /**
     * The three mode cards. initialCardBackgroundColor highlights one of them and switches the
     * content panel to match.
     */
    private CardView cv_single_personAction, cv_Multiple_peopleAction, cv_expression;

    private AppCompatTextView tv_single_personAction, tv_Multiple_peopleAction, tv_expression;
    private AppCompatImageView dialog_img_no_search, dialog_img_Popular_no_search, dialog_Search_no_search;
    private RecyclerView dialog_rec_actionTitle;
    private RecyclerView dialog_rec_actionLeft, dialog_rec_actionPopular, dialog_rec_actionSearch;

    private RecyclerView dialog_rec_actionRight;
    private RecyclerView dialog_rec_actionHistory;

    private AppCompatTextView dialog_tv_switchRole;
    private ConstraintLayout cl_action_bg, cl_captureActionBg, cl_participate_bg;
    private RelativeLayout rl_dialog_listBg, rl_PopularBg, rl_SearchBg, rl_HistoryBg;
    private RelativeLayout rl_dialog_ActionRightBg, rl_dialog_ActionLeftBg;

    private RecyclerView dialog_rec_actionList, rv_dialog_expression_List;
    //适配器
    private Adapter_ActionDetail adapterActionDetail;

    private Adapter_Dialog_ActionTitle adapterDialogActionTitle;
    private Adapter_Dialog_Expression adapterDialogExpression;
    private Adapter_Dialog_ActionLeft adapterDialogActionLeft;
    private Adapter_ActionRight adapterActionRight;
    private Adapter_ActionHot adapterActionHot;
    private Adapter_SearchAction adapterSearchAction;
    private Adapter_Dialog_EventAction adapterDialogCaptureAction;
    /**
     * Top-level tabs. After a successful load, indexes 0 to 2 always hold the synthetic search,
     * hot and recent entries, and server tabs start at index 3.
     */
    private List<Entity_ActionTile> listActionTitle = new ArrayList<>();
    /**
     * Children of the focused top-level tab, shown in the left list. They are refilled each time a
     * server tab is chosen.
     */
    private List<Entity_ActionTile> listLeft = new ArrayList<>();
    /**
     * Index into actionTypeLists of the group that holds the focused action. It is passed to the
     * right adapter when drawing and to the listener on every action pick. A server tab tap resets
     * it to 0.
     */
    private int titlePosition;
    /**
     * Action groups of the focused left tab. Each group has its own action list, and the right
     * adapter addresses items by group index plus child index.
     */
    private List<Entity_ActionTabDetail> actionTypeLists = new ArrayList<>();
    /**
     * Flat list of recently used actions, indexed directly by the history adapter's position.
     */
    private List<TabDetailAction> tabDetailActionArrayList = new ArrayList<>();
    /**
     * Hot action groups. Like actionTypeLists, an item is found by group position plus child
     * position.
     */
    private List<Entity_ActionHot> actionHotTileList = new ArrayList<>();
    /**
     * Search results for the last query, holding at most one page of 50.
     */
    private List<TabDetailAction> detailActionList = new ArrayList<>();
    /**
     * The 22 fixed expressions built in initData. A list position doubles as an index into this
     * list.
     */
    private List<Entity_ExpressionBean> expression = new ArrayList<>();
    /**
     * Set to the expression last picked in the expression list.
     */
    private Entity_ExpressionBean expressionData = null;
    /**
     * Only its first entry is read, when dialog_tv_switchRole is clicked.
     */
    private List<AvatarMultiActionResponse> avatarMultiActionResponseList = new ArrayList<>();
    /**
     * Carries the preselected action. A non-blank action id in it turns on the focus-restoring
     * branches in the tab and group callbacks.
     */
    private final AvatarScriptTitleDialogDetailResponse dialogListBean;
    /**
     * Group tab id from the layer lookup. It is boxed, so null means no group tab came back, and
     * the group search is then skipped.
     */
    private Integer rightTabId;
    /**
     * Top-level tab id of the preselected action. It stays 0 until the layer lookup succeeds.
     */
    private long tabIdA;
    /**
     * Second-level tab id of the preselected action. It is only matched while the children being
     * loaded belong to tabIdA.
     */
    private long tabIdB;

    public Dialog_Unity_ScriptTitlesAction(Context context, AvatarScriptTitleDialogDetailResponse dialogListBean,
                                           OnItemCloseListener onItemSelectedListener) {
        // Passes the dialog style to the base class. The rest of the setup depends on Base_Dialog
        // driving the lifecycle methods below.
        super(context, R.style.BottomSheetEdit);
        this.mCtx = context;
        this.dialogListBean = dialogListBean;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉头部
        // Inflates with a null parent, so the root's own layout params are dropped. The window
        // attributes set below decide the size instead.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_action, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部显示
        // A transparent window background lets the inflated layout's own background show at the
        // edges instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 60 percent of screen height. For example, a 1080 by 2400 screen
        // gives a 1080 by 1440 sheet.
        attributes.width = (int) (1.0 * d.widthPixels);
        attributes.height = (int) (d.heightPixels * 0.6);
        window.setAttributes(attributes);
        // A dim amount of 0 leaves whatever is behind the sheet at full brightness.
        window.setDimAmount(0);
        // Lets the back key dismiss the dialog.
        setCancelable(true);
    }

    /**
     * Looks up every view and attaches a fresh adapter to each RecyclerView. The listeners and
     * data are bound later, in initListener and initData, and both expect these adapters to be
     * non-null.
     */
    @Override
    protected void initView() {
        //控件初始化
        cv_single_personAction = findViewById(R.id.cv_single_personAction);
        cv_Multiple_peopleAction = findViewById(R.id.cv_Multiple_peopleAction);
        // The multi-person card starts hidden, so only the single-action and expression modes can
        // be reached by touch.
        cv_Multiple_peopleAction.setVisibility(View.GONE);
        cv_expression = findViewById(R.id.cv_expression);
        item_User_headImgMy = findViewById(R.id.item_User_headImgMy);
        item_User_headImgTo = findViewById(R.id.item_User_headImgTo);
        tv_single_personAction = findViewById(R.id.tv_single_personAction);
        tv_Multiple_peopleAction = findViewById(R.id.tv_Multiple_peopleAction);
        tv_expression = findViewById(R.id.tv_expression);
        dialog_tv_switchRole = findViewById(R.id.dialog_tv_switchRole);
        cl_action_bg = findViewById(R.id.cl_action_bg);
        rl_dialog_listBg = findViewById(R.id.rl_dialog_listBg);
        cl_captureActionBg = findViewById(R.id.cl_captureActionBg);
        // Scales the background alpha to 255 × 0.8 = 204, about 80 percent opaque. The layout must
        // give this view a background, or this line throws.
        cl_captureActionBg.getBackground().setAlpha((int) (255 * 0.8));// 0~255透明度值
        cl_participate_bg = findViewById(R.id.cl_participate_bg);

        //动作左边标题
        rl_dialog_ActionRightBg = findViewById(R.id.rl_dialog_ActionRightBg);
        dialog_rec_actionTitle = findViewById(R.id.dialog_rec_actionTitle);
        adapterDialogActionTitle = new Adapter_Dialog_ActionTitle(mCtx);
        dialog_rec_actionTitle.setAdapter(adapterDialogActionTitle);
        //动作列表-二级标题
        dialog_rec_actionLeft = findViewById(R.id.dialog_rec_actionLeft);
        adapterDialogActionLeft = new Adapter_Dialog_ActionLeft(mCtx);
        dialog_rec_actionLeft.setAdapter(adapterDialogActionLeft);
        rl_dialog_ActionLeftBg = findViewById(R.id.rl_dialog_ActionLeftBg);
        //动作列表-list
        dialog_rec_actionRight = findViewById(R.id.dialog_rec_actionRight);
        adapterActionRight = new Adapter_ActionRight(mCtx);
        dialog_rec_actionRight.setAdapter(adapterActionRight);
        //历史最近
        rl_HistoryBg = findViewById(R.id.rl_HistoryBg);
        dialog_rec_actionHistory = findViewById(R.id.dialog_rec_actionHistory);
        dialog_img_no_search = findViewById(R.id.dialog_img_no_search);
        adapterActionDetail = new Adapter_ActionDetail(mCtx);
        dialog_rec_actionHistory.setAdapter(adapterActionDetail);
        //最热门
        rl_PopularBg = findViewById(R.id.rl_PopularBg);
        dialog_rec_actionPopular = findViewById(R.id.dialog_rec_actionPopular);
        dialog_img_Popular_no_search = findViewById(R.id.dialog_img_Popular_no_search);
        adapterActionHot = new Adapter_ActionHot(mCtx);
        dialog_rec_actionPopular.setAdapter(adapterActionHot);
        //搜索
        rl_SearchBg = findViewById(R.id.rl_SearchBg);
        dialog_Search_no_search = findViewById(R.id.dialog_Search_no_search);
        dialog_rec_actionSearch = findViewById(R.id.dialog_rec_actionSearch);
        adapterSearchAction = new Adapter_SearchAction(mCtx);
        dialog_rec_actionSearch.setAdapter(adapterSearchAction);

        //表情
        rv_dialog_expression_List = findViewById(R.id.rv_dialog_expression_List);
        adapterDialogExpression = new Adapter_Dialog_Expression(mCtx);
        rv_dialog_expression_List.setAdapter(adapterDialogExpression);

        //动作列表
        dialog_rec_actionList = findViewById(R.id.dialog_rec_actionList);
        adapterDialogCaptureAction = new Adapter_Dialog_EventAction(mCtx);
        dialog_rec_actionList.setAdapter(adapterDialogCaptureAction);

    }

    /**
     * Starts the tab loading and fills the expression list. With a preselected action id it also
     * starts the layer lookup, which requests the top tabs again once tabIdA and the other ids are
     * known.
     */
    @Override
    protected void initData() {
        //查询动作标题
        if (dialogListBean != null) {
            // If a bean is given, its getActionData() must be non-null, because it is dereferenced
            // here without a check.
            if (StringUtil.isNotBlank(dialogListBean.getActionData().getActionId())) {
                network_findActionLayer(dialogListBean.getActionData().getActionId());
            }
        }
        // Requested at once whether or not a lookup is running. Without an action id, this is the
        // only load of the top tabs.
        network_selectChildActionTabList();
        // The list is reused rather than replaced, because the expression listener reads this same
        // field by position.
        if (expression == null) {
            expression = new ArrayList<>();
        } else {
            expression.clear();
        }
        Entity_ExpressionBean ep = null;
        // Index i maps to expression type i + 1, except index 0, which maps to type 0. So i = 5
        // gives type 6, and type 1 is never produced.
        for (int i = 0; i < 22; i++) {
            ep = new Entity_ExpressionBean();
            if (i == 0) {
                ep.setExpressionName("常态");
                ep.setExpressionType(0L);
            }
            if (i == 1) {
                ep.setExpressionName("微笑");
                ep.setExpressionType(2L);
            }
            if (i == 2) {
                ep.setExpressionName("大笑");
                ep.setExpressionType(3L);
            }
            if (i == 3) {
                ep.setExpressionName("生气");
                ep.setExpressionType(4L);
            }
            if (i == 4) {
                ep.setExpressionName("愤怒");
                ep.setExpressionType(5L);
            }
            if (i == 5) {
                ep.setExpressionName("难过");
                ep.setExpressionType(6L);
            }
            if (i == 6) {
                ep.setExpressionName("非常难过");
                ep.setExpressionType(7L);
            }
            if (i == 7) {
                ep.setExpressionName("惊讶");
                ep.setExpressionType(8L);
            }
            if (i == 8) {
                ep.setExpressionName("惊吓过度");
                ep.setExpressionType(9L);
            }
            if (i == 9) {
                ep.setExpressionName("害羞");
                ep.setExpressionType(10L);
            }
            if (i == 10) {
                ep.setExpressionName("害羞2");
                ep.setExpressionType(11L);
            }
            if (i == 11) {
                ep.setExpressionName("闭上右眼");
                ep.setExpressionType(12L);
            }
            if (i == 12) {
                ep.setExpressionName("平静");
                ep.setExpressionType(13L);
            }
            if (i == 13) {
                ep.setExpressionName("念咒");
                ep.setExpressionType(14L);
            }
            if (i == 14) {
                ep.setExpressionName("敌意");
                ep.setExpressionType(15L);
            }
            if (i == 15) {
                ep.setExpressionName("嘲讽");
                ep.setExpressionType(16L);
            }
            if (i == 16) {
                ep.setExpressionName("苦笑");
                ep.setExpressionType(17L);
            }
            if (i == 17) {
                ep.setExpressionName("苦笑偏生气");
                ep.setExpressionType(18L);
            }
            if (i == 18) {
                ep.setExpressionName("自定义1");
                ep.setExpressionType(19L);
            }
            if (i == 19) {
                ep.setExpressionName("自定义2");
                ep.setExpressionType(20L);
            }
            if (i == 20) {
                ep.setExpressionName("自定义3");
                ep.setExpressionType(21L);
            }
            if (i == 21) {
                ep.setExpressionName("自定义4");
                ep.setExpressionType(22L);
            }
            // Added even when no branch matched, though each of the 22 indexes matches exactly one
            // branch.
            expression.add(ep);
        }
        // The adapter gets the same list object the click listener later indexes, so positions
        // line up between them.
        adapterDialogExpression.setData(expression);

    }

    /**
     * Binds the card clicks to onClick and hooks every adapter's selection callback. Each action
     * callback clears focus across its own list, focuses the tapped item, redraws, and converts
     * the item into a SelfieAction for the listener.
     */
    @Override
    protected void initListener() {
        //点击事件
        cv_single_personAction.setOnClickListener(this);
        cv_Multiple_peopleAction.setOnClickListener(this);
        cv_expression.setOnClickListener(this);
        dialog_tv_switchRole.setOnClickListener(this);
        //动作头标题的点击事件
        adapterDialogActionTitle.setSelectedListener(new Adapter_Dialog_ActionTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int childPosition, Object data, boolean enter) {
                Entity_ActionTile key = (Entity_ActionTile) data;
                if (key != null) {
                    // Synthetic entries are told apart only by tabName "0", "1" or "2". A server
                    // tab whose name equals one of these strings would be handled as that
                    // synthetic entry.
                    switch (key.getTabName()) {
                        //自己搜索的
                        case "0":
                            // Opens the search dialog. Focus and panels change only when that
                            // dialog calls back with a term, so closing it without searching
                            // leaves the current tab shown.
                            new Dialog_Three_Level_Search_ChatAction(mCtx, new Dialog_Three_Level_Search_ChatAction.OnItemCloseListener() {
                                @Override
                                public void selectAction(String likeActionName) {
                                    for (int i = 0; i < listActionTitle.size(); i++) {
                                        listActionTitle.get(i).setOnFocus(false);
                                    }
                                    // The search entry always sits at index 0, so focus goes there
                                    // directly rather than through the tapped position.
                                    listActionTitle.get(0).setOnFocus(true);
                                    adapterDialogActionTitle.notifyDataSetChanged();
                                    rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                                    rl_dialog_ActionRightBg.setVisibility(View.GONE);
                                    rl_PopularBg.setVisibility(View.GONE);
                                    rl_HistoryBg.setVisibility(View.GONE);
                                    rl_SearchBg.setVisibility(View.VISIBLE);
                                    // The results land in detailActionList and the search panel
                                    // that was just made visible.
                                    network_selectLikeActionNameList(likeActionName);
                                }
                            }).show();
                            break;
                        //最热门
                        case "1":
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            // The hot panel is made visible before the request finishes, so the
                            // old contents or the placeholder show until the callback refills it.
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            rl_dialog_ActionLeftBg.setVisibility(View.GONE);
                            rl_dialog_ActionRightBg.setVisibility(View.GONE);
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.VISIBLE);
                            network_selectActionHotList();
                            break;
                        //最近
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
                            rl_HistoryBg.setVisibility(View.VISIBLE);
                            network_selectHistoryActionList();
                            break;
                        //后台配置的分类
                        default:
                            rl_HistoryBg.setVisibility(View.GONE);
                            rl_PopularBg.setVisibility(View.GONE);
                            rl_SearchBg.setVisibility(View.GONE);
                            rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                            rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                            for (int i = 0; i < listActionTitle.size(); i++) {
                                listActionTitle.get(i).setOnFocus(false);
                            }
                            // Reset so a group index from the previous tab can't point past the
                            // groups about to be loaded.
                            titlePosition = 0;
                            listActionTitle.get(position).setOnFocus(true);
                            adapterDialogActionTitle.notifyDataSetChanged();
                            // The children go into listLeft. Their callback then focuses one child
                            // and loads its groups.
                            network_selectChildActionTabTwoList(key.getTabId());
                            break;
                    }
                }

                return false;
            }

        });
        //动作列表父级标题点击事件
        adapterDialogActionLeft.setSelectedListener(new Adapter_Dialog_ActionLeft.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int childPosition, Object data, boolean enter) {
                Entity_ActionTile key = (Entity_ActionTile) data;
                if (key != null) {
                    for (int i = 0; i < listLeft.size(); i++) {
                        listLeft.get(i).setOnFocus(false);
                    }
                    listLeft.get(position).setOnFocus(true);
                    // The request runs before the redraw below, but its result arrives later in
                    // its own callback, which refreshes the right list.
                    network_selectActionTabDetailList(key.getTabId(), key.getIsLeaf());
                    adapterDialogActionLeft.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int position) {
                return false;
            }
        });
        //动作列表点击事件
        adapterActionRight.setSelectedListener(new Adapter_ActionRight.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int childItemPosition, Object data, boolean enter, int actionTile) {
                TabDetailAction key = (TabDetailAction) data;
                if (key != null) {
                    // Remembered so the next reload and the hot, recent and search picks report
                    // this group index too.
                    titlePosition = position;
                    // Focus is cleared in every group, not just the tapped one, so only one action
                    // is focused across the whole right list.
                    for (int i = 0; i < actionTypeLists.size(); i++) {
                        for (int ii = 0; ii < actionTypeLists.get(i).getActionList().size(); ii++) {
                            actionTypeLists.get(i).getActionList().get(ii).setOnFocus(false);
                        }
                    }
                    if (enter) {
                        actionTypeLists.get(position).getActionList().get(childItemPosition).setOnFocus(false);
                    }
                    // Whatever enter is, the tapped item ends up focused.
                    actionTypeLists.get(position).getActionList().get(childItemPosition).setOnFocus(true);
                    adapterActionRight.notifyDataSetChanged();
                    // Copies the pick's id, position, rotation and length into a new SelfieAction.
                    // The emoji id is turned into its string form.
                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(key.getActionId());
                    selfieAction.setEmojiId(String.valueOf(key.getEmojiId()));
                    selfieAction.setPositionX(key.getPositionX());
                    selfieAction.setPositionY(key.getPositionY());
                    selfieAction.setPositionZ(key.getPositionZ());
                    selfieAction.setRotationY(key.getRotationY());
                    selfieAction.setRotationZ(key.getRotationZ());
                    selfieAction.setRotationX(key.getRotationX());
                    selfieAction.setActionLength(key.getActionLength());
                    if (Listener != null) {
                        // Reports the group index together with the action.
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }

                return false;
            }

        });
        //热门动作列表点击事件
        adapterActionHot.setSelectedListener(new Adapter_ActionHot.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int childItemPosition, Object data, boolean enter, int actionTile) {
                TabDetailAction key = (TabDetailAction) data;
                if (key != null) {
                    for (int i = 0; i < actionHotTileList.size(); i++) {
                        for (int ii = 0; ii < actionHotTileList.get(i).getActionList().size(); ii++) {
                            actionHotTileList.get(i).getActionList().get(ii).setOnFocus(false);
                        }
                    }
                    actionHotTileList.get(position).getActionList().get(childItemPosition).setOnFocus(true);
                    // The right adapter is also refreshed here, though only hot-list flags
                    // changed.
                    adapterActionRight.notifyDataSetChanged();
                    adapterActionHot.notifyDataSetChanged();
                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(key.getActionId());
                    selfieAction.setEmojiId(String.valueOf(key.getEmojiId()));
                    selfieAction.setPositionX(key.getPositionX());
                    selfieAction.setPositionY(key.getPositionY());
                    selfieAction.setPositionZ(key.getPositionZ());
                    selfieAction.setRotationY(key.getRotationY());
                    selfieAction.setRotationZ(key.getRotationZ());
                    selfieAction.setRotationX(key.getRotationX());
                    selfieAction.setActionLength(key.getActionLength());
                    if (Listener != null) {
                        // titlePosition is not updated by a hot pick, so this reports whichever
                        // group index was last set by the right list or a tab change.
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }

                return false;
            }

        });
        //最近动作列表点击事件
        adapterActionDetail.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean enter) {
                TabDetailAction key = (TabDetailAction) data;
                if (key != null) {
                    for (int i = 0; i < tabDetailActionArrayList.size(); i++) {
                        tabDetailActionArrayList.get(i).setOnFocus(false);
                    }
                    tabDetailActionArrayList.get(position).setOnFocus(true);
                    adapterActionDetail.notifyDataSetChanged();
                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(key.getActionId());
                    selfieAction.setEmojiId(String.valueOf(key.getEmojiId()));
                    selfieAction.setPositionX(key.getPositionX());
                    selfieAction.setPositionY(key.getPositionY());
                    selfieAction.setPositionZ(key.getPositionZ());
                    selfieAction.setRotationY(key.getRotationY());
                    selfieAction.setRotationZ(key.getRotationZ());
                    selfieAction.setRotationX(key.getRotationX());
                    selfieAction.setActionLength(key.getActionLength());
                    if (Listener != null) {
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }
                return false;
            }

        });
        //搜索动作列表点击事件
        adapterSearchAction.setSelectedListener(new Adapter_SearchAction.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean enter) {
                TabDetailAction key = (TabDetailAction) data;
                if (key != null) {
                    for (int i = 0; i < detailActionList.size(); i++) {
                        detailActionList.get(i).setOnFocus(false);
                    }
                    detailActionList.get(position).setOnFocus(true);
                    adapterSearchAction.notifyDataSetChanged();
                    SelfieAction selfieAction = new SelfieAction();
                    selfieAction.setActionId(key.getActionId());
                    selfieAction.setEmojiId(String.valueOf(key.getEmojiId()));
                    selfieAction.setPositionX(key.getPositionX());
                    selfieAction.setPositionY(key.getPositionY());
                    selfieAction.setPositionZ(key.getPositionZ());
                    selfieAction.setRotationY(key.getRotationY());
                    selfieAction.setRotationZ(key.getRotationZ());
                    selfieAction.setRotationX(key.getRotationX());
                    selfieAction.setActionLength(key.getActionLength());
                    if (Listener != null) {
                        Listener.selectAction(selfieAction, titlePosition);
                    }
                }
                return false;
            }

        });
        // Handles expression taps. It focuses the tapped expression and sends its type code, not
        // its list position, to the listener.
        adapterDialogExpression.setSelectedListener(new Adapter_Dialog_Expression.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int childItemPosition, Object data, boolean enter) {
                // This local shadows the field of the same name, so the qualified assignment below
                // is what updates the field.
                Entity_ExpressionBean expressionData = (Entity_ExpressionBean) data;
                if (expressionData != null) {
                    for (int i = 0; i < expression.size(); i++) {
                        expression.get(i).setOnFocus(false);
                    }
                    if (enter) {
                        expression.get(position).setOnFocus(false);
                    }
                    Dialog_Unity_ScriptTitlesAction.this.expressionData = expressionData;
                    expression.get(position).setOnFocus(true);
                    adapterDialogExpression.notifyDataSetChanged();
                    // 执行播放人物表情的接口
                    if (Listener != null) {
                        // For example, tapping position 5 sends type 6, following the mapping
                        // built in initData.
                        Listener.selectPlayerEmoJi(expressionData.getExpressionType());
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

    /**
     * Routes the card and button taps. The mode cards only restyle the sheet, while the
     * switch-role button builds a MultiAction from the first multi-action response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_single_personAction:
                initialCardBackgroundColor(1);
                break;
            // Left empty, so a tap on the multi-person card changes nothing.
            case R.id.cv_Multiple_peopleAction:
                break;
            case R.id.cv_expression:
                initialCardBackgroundColor(3);
                break;
            //应用动作
            case R.id.dialog_tv_switchRole:
                MultiAction multiAction = new MultiAction();
                // With no responses, the MultiAction is sent without a multi-action id.
                if (avatarMultiActionResponseList.size() > 0) {
                    multiAction.setAvatarMultiActionId(avatarMultiActionResponseList.get(0).getAvatarMultiActionId());
                }
                // A new list that is cleared right away, so it starts empty either way.
                List<SelfieAction> selfieAction = new ArrayList<>();
                selfieAction.clear();
                // Guards against a missing first entry and a null or empty action list. In those
                // cases an empty list is sent.
                if (avatarMultiActionResponseList.size() > 0 && avatarMultiActionResponseList.get(0).getActionList() != null && avatarMultiActionResponseList.get(0).getActionList().size() > 0) {
                    for (int i = 0; i < avatarMultiActionResponseList.get(0).getActionList().size(); i++) {
                        SelfieAction selfieAction1 = new SelfieAction();
                        selfieAction1.setActionId(avatarMultiActionResponseList.get(0).getActionList().get(i).getActionId());
                        selfieAction1.setEmojiId(String.valueOf(avatarMultiActionResponseList.get(0).getActionList().get(i).getEmojiId()));
                        selfieAction1.setPositionX(avatarMultiActionResponseList.get(0).getActionList().get(i).getPositionX());
                        selfieAction1.setPositionY(avatarMultiActionResponseList.get(0).getActionList().get(i).getPositionY());
                        selfieAction1.setPositionZ(avatarMultiActionResponseList.get(0).getActionList().get(i).getPositionZ());
                        selfieAction1.setRotationY(avatarMultiActionResponseList.get(0).getActionList().get(i).getRotationY());
                        // Only the action id, emoji id, the three positions and the Y rotation are
                        // copied. Rotation X and Z and the action length are left at the
                        // SelfieAction defaults.
                        selfieAction.add(selfieAction1);
                    }
                }
                multiAction.setActionDataList(selfieAction);
                if (Listener != null) {
                    // Sent even when the action list is empty.
                    Listener.selectGotoAi(multiAction);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Resets all three cards and labels to the unselected colours, then highlights the card for
     * type 1, 2 or 3 and shows its panel. Any other value only resets the colours.
     */
    private void initialCardBackgroundColor(int type) {
        cv_single_personAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_expression.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_single_personAction.setTextColor(Color.parseColor("#8685BC"));
        tv_Multiple_peopleAction.setTextColor(Color.parseColor("#8685BC"));
        tv_expression.setTextColor(Color.parseColor("#8685BC"));
        if (type == 1) {
            cv_single_personAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_single_personAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.VISIBLE);
            rl_dialog_listBg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.GONE);
            // The participate panel is hidden for types 1 and 3, but type 2 leaves its visibility
            // as it was.
            cl_participate_bg.setVisibility(View.GONE);
        } else if (type == 2) {
            cv_Multiple_peopleAction.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_Multiple_peopleAction.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.VISIBLE);
            rv_dialog_expression_List.setVisibility(View.GONE);
        } else if (type == 3) {
            cv_expression.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_expression.setTextColor(Color.parseColor("#FFFFFF"));
            cl_action_bg.setVisibility(View.GONE);
            rl_dialog_listBg.setVisibility(View.GONE);
            cl_participate_bg.setVisibility(View.GONE);
            rv_dialog_expression_List.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取动作系统标题-tab
     * */
    private void network_selectChildActionTabList() {
        // No parent tab id is set here, unlike the child request that reuses this request class.
        Network_SelectChildActionTabList request = new Network_SelectChildActionTabList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The data is serialized to JSON and parsed again to get a list typed as
                // Entity_ActionTile.
                List<Entity_ActionTile> actionTiles = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTile.class);
                if (listActionTitle == null) {
                    listActionTitle = new ArrayList<>();
                } else {
                    // Cleared in place because the title adapter may still hold this same list
                    // object.
                    listActionTitle.clear();
                }
                if (actionTiles != null && actionTiles.size() > 0) {
                    listActionTitle.addAll(actionTiles);
                }
                //添加“搜索”布局分类
                Entity_ActionTile addActionTile = new Entity_ActionTile();
                addActionTile.setTabName("0");
                listActionTitle.add(0, addActionTile);
                //添加“最热门”布局分类
                Entity_ActionTile recentlyActionTile = new Entity_ActionTile();
                recentlyActionTile.setTabName("1");
                listActionTitle.add(1, recentlyActionTile);
                //添加“最近使用”布局分类
                Entity_ActionTile populactionTile = new Entity_ActionTile();
                populactionTile.setTabName("2");
                listActionTitle.add(2, populactionTile);
                //有已选动作时，按解析出的分类选中标题
                if (StringUtil.isNotBlank(dialogListBean.getActionData().getActionId())) {
                    for (int i = 0; i < listActionTitle.size(); i++) {
                        // Focuses every entry whose tab id equals tabIdA. Before the layer lookup
                        // returns, tabIdA is still 0 at this point.
                        if (listActionTitle.get(i).getTabId() == tabIdA) {
                            listActionTitle.get(i).setOnFocus(true);
                        }
                    }
                    rl_HistoryBg.setVisibility(View.GONE);
                    rl_PopularBg.setVisibility(View.GONE);
                    rl_SearchBg.setVisibility(View.GONE);
                    rl_dialog_ActionLeftBg.setVisibility(View.VISIBLE);
                    rl_dialog_ActionRightBg.setVisibility(View.VISIBLE);
                    // Loads the children of tabIdA, so that the left-list callback can focus
                    // tabIdB.
                    network_selectChildActionTabTwoList(tabIdA);
                } else {
                    //默认选中下标4的标题
                    for (int i = 0; i < listActionTitle.size(); i++) {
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
                    //查询二级分类
                    if (listActionTitle.size() > 4) {
                        network_selectChildActionTabTwoList(listActionTitle.get(4).getTabId());
                    }
                }
                // Hands the refilled list to the title adapter, which draws the focus flags set
                // above.
                redrawActionTab();
            }

            // Failures and timeouts are ignored. The lists keep whatever they held before.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void redrawActionTab() {
        // After a successful load the list holds at least the three synthetic entries, so this
        // guard only matters for a list cleared without them.
        if (listActionTitle != null && listActionTitle.size() > 0) {
            adapterDialogActionTitle.setData(listActionTitle);
        }
    }

    /**
     * 获取热门动作
     */
    private void network_selectActionHotList() {

        Network_SelectActionHotList request = new Network_SelectActionHotList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionHot.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Parsed through JSON like the other loads, so hot groups become Entity_ActionHot
                // objects with nested action lists.
                List<Entity_ActionHot> tabDetails = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionHot.class);
                if (actionHotTileList == null) {
                    actionHotTileList = new ArrayList<>();
                } else {
                    actionHotTileList.clear();
                }
                if (tabDetails != null && tabDetails.size() > 0) {
                    actionHotTileList.addAll(tabDetails);
                }
                // With no hot groups, the list is hidden and the placeholder image shown. The
                // adapter is then not updated, so it keeps its previous data.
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
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 获取模糊数据
     */
    private void network_selectLikeActionNameList(String likeActionName) {

        Network_SelectLikeActionNameList request = new Network_SelectLikeActionNameList();
        request.setLikeActionName(likeActionName);
        // Requests page 1 with 50 per page, so only the first 50 matches are ever shown.
        request.setPageNum(1);
        request.setPageSize(50);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<TabDetailAction> tabDetails = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), TabDetailAction.class);
                if (detailActionList == null) {
                    detailActionList = new ArrayList<>();
                } else {
                    detailActionList.clear();
                }
                if (tabDetails != null && tabDetails.size() > 0) {
                    detailActionList.addAll(tabDetails);
                }
                // An empty result swaps the list for the placeholder image and leaves the
                // adapter's previous data in place.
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
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 默认获取最近使用动作列表
     */
    private void network_selectHistoryActionList() {

        Network_SelectHistoryActionList request = new Network_SelectHistoryActionList();
        // Sends the request with no parameters set.
        RequestManager.getInstance().requestListDataByGet(mCtx, request, TabDetailAction.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<TabDetailAction> tabDetails = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), TabDetailAction.class);
                if (tabDetailActionArrayList == null) {
                    tabDetailActionArrayList = new ArrayList<>();
                } else {
                    tabDetailActionArrayList.clear();
                }
                if (tabDetails != null && tabDetails.size() > 0) {
                    tabDetailActionArrayList.addAll(tabDetails);
                }
                // As with the other panels, an empty response shows the placeholder and skips the
                // adapter update.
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
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 查询任意子集，具体返回哪一级别，根据入参决定
     */
    private void network_selectChildActionTabTwoList(long tabId) {
        // Reuses the tab-list request with a parent id, so it returns that tab's direct children.
        // The preset child (tabIdB under tabIdA), or else the first, is focused and its groups loaded.
        Network_SelectChildActionTabList request = new Network_SelectChildActionTabList();
        // Passing a tab id as the parent narrows the response to that tab's direct children.
        request.setParentTabId(tabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionTile.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<Entity_ActionTile> actionTiles = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTile.class);
                if (listLeft == null) {
                    listLeft = new ArrayList<>();
                } else {
                    // Cleared in place, because the left-list click handler indexes this same list
                    // by adapter position.
                    listLeft.clear();
                }
                if (actionTiles != null && actionTiles.size() > 0) {
                    listLeft.addAll(actionTiles);
                }
                int isLeaf = 0;
                if (listLeft.size() > 0) {
                    int leftIndex = 0;
                    // A match counts only while the children belong to tabIdA. Later matches
                    // overwrite earlier ones, and with none the index stays 0. For example, tabIdA
                    // 12 with children [28, 30, 31] and tabIdB 30 gives index 1.
                    for (int i = 0; i < listLeft.size(); i++) {
                        if (tabId == tabIdA && listLeft.get(i).getTabId() == tabIdB) {
                            leftIndex = i;
                        }
                    }
                    isLeaf = listLeft.get(leftIndex).getIsLeaf();
                    //默认选中预设的，否则第一个
                    listLeft.get(leftIndex).setOnFocus(true);
                    //查询第三级
                    network_selectActionTabDetailList(listLeft.get(leftIndex).getTabId(), listLeft.get(leftIndex).getIsLeaf());
                }
                //二级菜单
                adapterDialogActionLeft.setData(listLeft);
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
     * 动作tab列表
     */
    private void network_selectActionTabDetailList(long tabId, int isLeaf) {
        Network_SelectActionTabDetailList request = new Network_SelectActionTabDetailList();
        // Only the tab id is sent. The isLeaf argument is kept for the redraw once the response
        // arrives.
        request.setTabId(tabId);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_ActionTabDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Each Entity_ActionTabDetail is one group with its own action list, which the
                // right adapter shows.
                List<Entity_ActionTabDetail> actionTypeList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ActionTabDetail.class);
                if (actionTypeLists == null) {
                    actionTypeLists = new ArrayList<>();
                } else {
                    actionTypeLists.clear();
                }
                if (actionTypeList != null && actionTypeList.size() > 0) {
                    actionTypeLists.addAll(actionTypeList);
                }

                // This runs on every group load while the bean has an action id, including loads
                // started by later taps, so the preset action is focused again whenever its group
                // appears.
                if (StringUtil.isNotBlank(dialogListBean.getActionData().getActionId())) {
                    //获取当前RightTabId n级的titlePosition，重新按titlePosition打开动作列表
                    LogManager.i("重新打开选中的titlePosition== " + titlePosition);
                    //按rightTabId查找对应的titlePosition
                    if (rightTabId != null) {
                        for (int i = 0; i < actionTypeLists.size(); i++) {
                            // The last group whose tab id matches rightTabId wins. If none
                            // matches, titlePosition keeps its current value, which is 0 after a
                            // tab change.
                            if (rightTabId.intValue() == actionTypeLists.get(i).getTabId()) {
                                titlePosition = i;
                            }
                        }
                    }
                    //重新给默认选中
                    if (actionTypeLists.size() > titlePosition && actionTypeLists.get(titlePosition).getActionList() != null && actionTypeLists.get(titlePosition).getActionList().size() > 0) {
                        for (int i = 0; i < actionTypeLists.get(titlePosition).getActionList().size(); i++) {
                            //默认动作列表选中的ID
                            if (dialogListBean.getActionData().getActionId().equals(actionTypeLists.get(titlePosition).getActionList().get(i).getActionId())) {
                                actionTypeLists.get(titlePosition).getActionList().get(i).setOnFocus(true);
                            }
                        }
                    }
                } else if (actionTypeLists.size() > 0 && actionTypeLists.get(0).getActionList() != null && actionTypeLists.get(0).getActionList().size() > 0) {
                    //默认选中第一个动作
                    actionTypeLists.get(0).getActionList().get(0).setOnFocus(true);
                }

                //刷新动作列表
                redrawContribution(isLeaf);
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
     * An empty list is passed on too, so the right adapter drops the previous groups.
     */
    private void redrawContribution(int isLeaf) {
        //断言:标题不为null
        if (actionTypeLists != null) {
            // The right adapter gets the group list, the leaf flag and titlePosition together, so
            // it can draw focus in the right group.
            adapterActionRight.setData(actionTypeLists, isLeaf, titlePosition);
        }
    }

    /**
     * 根据动作id查询他们的角色标题，一二三级tabid
     */
    private void network_findActionLayer(String actionId) {
        // Resolves the tab path of the preselected action: the title tab goes into tabIdA, the
        // second-level tab into tabIdB and the group tab into rightTabId. The first two are
        // reported to the listener as they are stored.
        Network_FindActionLayer request = new Network_FindActionLayer();
        request.setActionId(actionId);
        // Unlike the list loads, this expects one object, so the parsed ActionLayer arrives as
        // responseSupport.
        RequestManager.getInstance().requestComDataByGet(mCtx, request, ActionLayer.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                ActionLayer actionLayer = ((ActionLayer) responseSupport);
                if (actionLayer != null) {
                    if (actionLayer.getTitleTabId() != null) {
                        // Each id is stored only when present, so a missing level keeps the
                        // previous value, which is 0 for tabIdA and tabIdB on the first lookup.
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
                        // Kept boxed, so a missing group id leaves rightTabId null and turns off
                        // the group search.
                        rightTabId = actionLayer.getRightTabId();
                    }
                    // Reloads the top tabs now that tabIdA and tabIdB are set, so the focus path
                    // is applied. If the lookup fails, only the load started from initData runs.
                    network_selectChildActionTabList();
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

    public void refreshAction() {
    }

    public void refreshTab() {

    }


    /**
     * Receives the picks made in the dialog. All callbacks run on whatever thread delivers the
     * adapter events or the RequestManager results.
     */
    public interface OnItemCloseListener {

        void selectTab(int position);

        /**
         * titlePosition is the group index into the right-list groups last set by this dialog, not
         * a position in the tab bar.
         */
        void selectAction(SelfieAction selfieAction, int titlePosition);

        void selectMultiAction(MultiAction multiAction);

        /**
         * Called from the layer lookup with the preselected action's top-level tab id.
         */
        void selectClassA(long tabId);

        /**
         * Called from the layer lookup with the preselected action's second-level tab id.
         */
        void selectClassB(long tabId);

        /**
         * 选择表情
         *
         * @param expressionId 表情ID
         */
        void selectPlayerEmoJi(long expressionId);

        void selectMulti(MultiAction multiAction);

        /**
         * Called from the switch-role button with the first multi-action response's actions. The
         * action list can be empty.
         */
        void selectGotoAi(MultiAction multiAction);

    }

}
